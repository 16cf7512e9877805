/*
 * Shows the details of one call-history entry. A header block lists the from and to parties, the
 * number, the time and the duration, with a list of related calls below it. A bottom bar holds
 * action tabs, and a panel toggled from the MORE tab blocks or unblocks the number. Views are
 * bound on inflate. On attach the view registers with the presenter taken from its context, builds
 * the list and tabs, and fills them from presenter data; the presenter is released on detach.
 * updateUI recomputes header text and tab visibility and writes into the header views that
 * getHeader stores in fields, so getHeader must run first.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.entities.APICall;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.adapter.RelatedCallsAdapter;
import com.prinelin.dialer.ui.screen.HistoryDetailsScreen;
import com.prinelin.dialer.ui.util.DividerItemDecoration;
import com.prinelin.dialer.ui.util.recyclerview.RecyclerViewWrapper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as its own click listener, so every tab view made by getNavigationItem shares one handler
 * that tells tabs apart by their tag.
 */
public class HistoryDetailsView extends ToolbarView implements View.OnClickListener {
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.related_calls_list) RecyclerView list;
    @BindView(R.id.bottom_navigation) LinearLayout bottomBar;
    @BindView(R.id.edit_view) EditView editView;

    @BindColor(R.color.mainColor) int mainColor;
    @BindColor(R.color.bottom_bar_active) int activeColor;
    @BindColor(R.color.bottom_bar_inactive) int inActiveColor;
    @BindString(R.string.anonymous) String anonymous;

    /**
     * Looked up from the context in the constructor, so it exists before inflation and binding;
     * takeView and dropView tie it to this view only while it is attached.
     */
    private final HistoryDetailsScreen.Presenter presenter;

    private RelatedCallsAdapter adapter;

    /**
     * Set by getHeader and read by setData for the empty state, so it stays null until initUI has
     * built the header.
     */
    private View relatedEmptyView;
    private TextView firstRowTitle;
    private TextView secondRowTitle;
    private TextView thirdRowTitle;

    /**
     * Filled once in getHeader, then overwritten by updateUI with the contact-aware text.
     */
    private TextView firstRowData;
    private TextView secondRowData;
    private TextView thirdRowData;

    /**
     * Injected, but initUI replaces it with the instance held by the context's AppComponent before
     * updateUI reads getShowContactsGH.
     */
    @Inject UserDataHelper userDataHelper;
    @Inject public ToastHelper toastHelper;
    /**
     * Shown only while the presenter reports an instant response as sent; clicks go to
     * onInstantResponseClick.
     */
    private TextView instantResponseButton;

    public HistoryDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    /**
     * Order matters: the presenter must hold the view before initUI queries it, and initUI builds
     * the header fields that updateUI writes to. The favorite contact load is requested last, once
     * the tab bar has been filled.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.showBackButton();
        toolbar.setTitle(R.string.recent_details);
        initUI();
        presenter.loadFavoriteContact();
    }

    /**
     * Binds the annotated views, colors and string; this runs before onAttachedToWindow, which
     * relies on refreshLayout, list, bottomBar and editView already being set.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void initUI() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        RecyclerViewWrapper wrapper = new RecyclerViewWrapper(list);
        // Building the adapter calls getHeader first, which fills relatedEmptyView and the row
        // fields that setData and updateUI use.
        wrapper.setAdapter(adapter = new RelatedCallsAdapter(getContext(), getHeader()));

        // Tabs are added in enum order, each tagged with its Tab; with texting allowed the bar
        // holds all six.
        for (Tab tab : Tab.values()) {
            // the text tab is only added when the presenter allows texting
            if (tab != Tab.TEXT_BACK || presenter.showText())
                bottomBar.addView(getNavigationItem(tab));
        }

        // The cast assumes the component found in this context is an AppComponent.
        userDataHelper = ((AppComponent) DaggerService.getDaggerComponent(getContext())).userDataHelper();

        updateUI();
    }

    /**
     * Swaps the FAVORITE tab's icon and label: true gives the selected icon and the unfavorite
     * label, false the unselected icon and the favorite label. Returns early while bottomBar is
     * null, as it is before binding.
     */
    public void toggleFavoriteUIButton(Boolean isFavorite) {
        if (bottomBar == null)
            return;

        Tab FAVORITE = Tab.FAVORITE;
        TextView view = getTabView(FAVORITE);
        if (view != null)
            view.setCompoundDrawablesWithIntrinsicBounds(0, isFavorite ? R.drawable.favorite_selected : R.drawable.favorite_unselected, 0, 0);

        ((TextView) bottomBar.findViewWithTag(FAVORITE)).setText(isFavorite ? R.string.unfavorite : R.string.favorite);
    }

    /**
     * Matches the tag by identity, which works because each enum constant is a single instance;
     * returns null for a tab that was never added, such as TEXT_BACK when texting is off.
     */
    @Nullable private TextView getTabView(Tab tab) {
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            TextView tabView = (TextView) bottomBar.getChildAt(i);
            if (tabView.getTag() == tab) {
                return tabView;
            }
        }
        return null;
    }

    /**
     * Same scan as getTabView, stopping at the first match; an absent tab or a null bottomBar
     * leaves everything unchanged.
     */
    private void setTabVisibility(Tab tab, int visibility) {
        if (bottomBar == null)
            return;

        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            TextView tabView = (TextView) bottomBar.getChildAt(i);
            if (tabView.getTag() == tab) {
                tabView.setVisibility(visibility);
                return;
            }
        }
    }

    /**
     * Inflates with bottomBar as parent only to get its layout params, without attaching, so the
     * caller adds the view. The icon is drawn above the text, and the Tab tag is what onClick and
     * the tab lookups read back.
     */
    public View getNavigationItem(Tab tab) {
        int resIcon = tab.getTabIcon();
        int title = tab.getTabName();
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.navigation_item, bottomBar, false);

        view.setCompoundDrawablesWithIntrinsicBounds(0, resIcon, 0, 0);
        view.setTag(tab);
        view.setText(title);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Needs initUI to have run, since both the adapter and the empty view come from it; an empty
     * list shows the header's empty view and a non-empty one hides it.
     */
    public void setData(List<APICall> calls) {
        adapter.setData(calls);
        relatedEmptyView.setVisibility(calls.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * Inflated against list for its layout params and handed to the adapter as the header. Row
     * titles follow call direction: for an outgoing call row one reads "to" and row three "from",
     * for an incoming call the reverse. This first fill uses getContactInfo(boolean); updateUI
     * later overwrites rows one and three.
     */
    public View getHeader() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.related_calls_header, list, false);

        relatedEmptyView = rootView.findViewById(R.id.call_details_empty_view);

        firstRowTitle = rootView.findViewById(R.id.first_row_title);
        secondRowTitle = rootView.findViewById(R.id.second_row_title);
        thirdRowTitle = rootView.findViewById(R.id.third_row_title);

        firstRowData = rootView.findViewById(R.id.first_row_data);
        secondRowData = rootView.findViewById(R.id.second_row_data);
        thirdRowData = rootView.findViewById(R.id.third_row_data);

        instantResponseButton = rootView.findViewById(R.id.related_call_header_instant_response);
        instantResponseButton.setOnClickListener(v -> presenter.onInstantResponseClick());

        TextView fourthRowData = rootView.findViewById(R.id.fourth_row_data);
        TextView fifthRowData = rootView.findViewById(R.id.fifth_row_data);

        boolean outgoingCall = presenter.isOutgoingCall();
        firstRowTitle.setText(outgoingCall ? R.string.to_history_details : R.string.from);
        thirdRowTitle.setText(!outgoingCall ? R.string.to_history_details : R.string.from);

        firstRowData.setText(presenter.getContactInfo(true));
        thirdRowData.setText(presenter.getContactInfo(false));
        fourthRowData.setText(presenter.getTime());
        fifthRowData.setText(presenter.getDuration());
        return rootView;
    }

    /**
     * Sets only view properties from the presenter's current contact, so it can run again whenever
     * that data changes. It writes straight to the row fields, so getHeader must have run.
     */
    public void updateUI() {
        String ghContactName = presenter.getContact() != null ? presenter.getContact().getContactFullName() : null;
        boolean showContactInfo = presenter.getContact() != null;
        // Objects.toString gives the anonymous string when the presenter returns null for a row.
        firstRowData.setText(Objects.toString(presenter.getContactInfo(ghContactName, true), anonymous));

        thirdRowData.setText(Objects.toString(presenter.getContactInfo(ghContactName, false), anonymous));

        // The second row is always filled with the formatted to-number but shown only when a
        // contact is present.
        secondRowData.setText(presenter.formatNumber(presenter.getToNumber()));

        secondRowData.setVisibility(showContactInfo ? VISIBLE : GONE);
        secondRowTitle.setVisibility(showContactInfo ? VISIBLE : GONE);

        // The whole tab bar is hidden when the presenter has no phone to dial.
        bottomBar.setVisibility(presenter.hasPhoneToDial() ? VISIBLE : GONE);

        // With a contact, EDIT_CONTACTS shows and ADD_CONTACTS hides; without one, ADD_CONTACTS
        // shows only if the user setting allows it. For example, no contact with the setting off
        // hides both.
        setTabVisibility(Tab.ADD_CONTACTS, !showContactInfo && userDataHelper.getShowContactsGH() ? VISIBLE : GONE);
        setTabVisibility(Tab.EDIT_CONTACTS, showContactInfo ? VISIBLE : GONE);

        // No contact counts as not favorite.
        if (presenter.getContact() != null) {
            toggleFavoriteUIButton(presenter.getContact().getIsContactFavorite());
        } else {
            toggleFavoriteUIButton(Boolean.FALSE);
        }

        if (instantResponseButton != null) {
            instantResponseButton.setVisibility(presenter.isInstantResponseSent()
                    ? VISIBLE : GONE);
        }
    }

    /**
     * Every view using this listener carries a Tab tag from getNavigationItem. ADD_CONTACTS and
     * EDIT_CONTACTS share one presenter action, while MORE stays inside the view and toggles the
     * edit panel.
     */
    @Override public void onClick(View view) {
        Tab tab = (Tab) view.getTag();

        switch (tab) {
            case CALL_BACK:
                presenter.makeCall();
                break;
            case TEXT_BACK:
                presenter.startChat();
                break;
            case FAVORITE:
                presenter.markFavorite();
                break;
            case ADD_CONTACTS:
            case EDIT_CONTACTS:
                presenter.addToContacts();
                break;
            case MORE:
                more();
                break;
        }
    }

    /**
     * Lets the owner react to pull-to-refresh; valid once binding has set refreshLayout.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Constant order is the order of tabs in the bar. Each constant pairs a label string with an
     * icon drawable; FAVORITE starts with the unselected icon and favorite label, which
     * toggleFavoriteUIButton changes later.
     */
    public enum Tab {
        CALL_BACK(R.string.call_back, R.drawable.call),
        TEXT_BACK(R.string.text_back, R.drawable.text),
        FAVORITE(R.string.favorite, R.drawable.favorite_unselected),
        ADD_CONTACTS(R.string.add_contacts, R.drawable.icon_contacts),
        EDIT_CONTACTS(R.string.edit_contact, R.drawable.icon_contacts),
        MORE(R.string.more, R.drawable.more);

        private final int tabName;
        private final int tabIcon;

        Tab(@StringRes int tabName, @DrawableRes int tabIcon) {
            this.tabName = tabName;
            this.tabIcon = tabIcon;
        }

        public int getTabName() {
            return tabName;
        }

        public int getTabIcon() {
            return tabIcon;
        }
    }

    /**
     * Toggles the edit panel: a second press hides what the first showed.
     */
    public void more() {
        if (isEditVisible()) {
            hideEditView();
        } else {
            editView.show();
        }
    }

    /**
     * Shows exactly one of the two buttons: a blocked number shows unblock, an unblocked number
     * shows block.
     */
    public void toggleBlockPhoneNumberButton(boolean isPhoneNumberBlocked) {
        editView.findViewById(R.id.block_phone_number).setVisibility(!isPhoneNumberBlocked ? VISIBLE : GONE);
        editView.findViewById(R.id.unblock_phone_number).setVisibility(isPhoneNumberBlocked ? VISIBLE : GONE);
    }

    /**
     * Closes the panel after asking the presenter to block, so the panel does not stay open once
     * the action is taken.
     */
    @OnClick(R.id.block_phone_number)
    public void onBlockNumber() {
        presenter.addToBlockNumber();
        hideEditView();
    }

    @OnClick(R.id.unblock_phone_number)
    public void onUnblockNumber() {
        presenter.deleteFromBlockedNumbers();
        hideEditView();
    }

    public void hideEditView() {
        editView.hide();
    }

    public boolean isEditVisible() {
        return editView.isVisible();
    }
}
