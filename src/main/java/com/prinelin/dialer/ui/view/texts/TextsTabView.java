/*
 * Hosts the texts screen: a toolbar with an access-point selector and a new-chat action, an
 * All/Archive tab bar, and a container holding the current tab's TextsView. Attaching registers
 * with the presenter and builds the toolbar and tabs. Selecting a tab asks the presenter to open
 * its screen, which is then shown through replaceTabScreen. Each tab's view state is kept in
 * states, keyed by tab position, so switching tabs brings back what that tab last showed. The
 * selected tab and the child's state also go into the system hierarchy state, and detaching drops
 * the new-chat subscription and the presenter link.
 */
package com.prinelin.dialer.ui.view.texts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.common.entities.APIAccessPoint;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.screen.texts.TextsPresenter;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;
import com.jakewharton.rxbinding.view.RxView;

import io.techery.presenta.mortar.PresenterService;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TextsTabView extends ToolbarView {

    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.view_container) FrameLayout viewContainer;
    @BindView(R.id.custom_horizontal_progress) MaterialProgressBar horizontalProgress;
    /**
     * Fade-in length, in milliseconds, for a newly shown tab screen.
     */
    private static final long SCREEN_APPEAR_DURATION = 250;

    private TextsTabScreen.Presenter presenter;
    private AccessPointSelector apSelector;
    private TextsView newChild;
    /**
     * Saved view state per tab, keyed by tab position; entries last only as long as this view.
     */
    private HashMap<Integer, SparseArray<Parcelable>> states;
    /**
     * Used both as the key for saving state and as the selection to restore; 0 until a tab is
     * selected or restored.
     */
    private int selectedTabPosition;
    private Subscription newChatSubscription;
    private static final String SELECTED_TAB_KEY = "selected_tab_key";

    public TextsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The presenter comes from the Mortar scope of the context, so this view must be inflated
        // in a context that has one.
        presenter = (TextsTabScreen.Presenter) PresenterService.getPresenter(context);
        states = new HashMap<>();
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // A pending dynamic link whose text does not contain "Texts" is discarded here.
        Uri dynamicLink = BaseActivity.dynamicLink;
        if ((dynamicLink != null) && (!dynamicLink.toString().contains("Texts"))) {
            BaseActivity.dynamicLink = null;
        }
        ViewUtil.bindButterKnife(this);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // takeView runs before the toolbar and tabs are built, and dropView in
        // onDetachedFromWindow mirrors it.
        presenter.takeView(this);
        replaceHorizontalProgress(horizontalProgress);
        initToolbar();
        initUI();
    }

    private void initToolbar() {
        toolbar.inflateMenu(R.menu.texts_screen);
        toolbar.setTitle(R.string.title_texts);
        enableElevation(false);
        toolbar.attachSearch();
        updateToolbar();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing here stops menu clicks from reaching the presenter once the view is
        // dropped.
        if (newChatSubscription != null) {
            newChatSubscription.unsubscribe();
            newChatSubscription = null;
        }
        presenter.dropView(this);
    }

    /**
     * Drops any earlier click subscription first, so repeated toolbar updates leave a single
     * handler that forwards new-chat clicks to the presenter.
     */
    private void subscribeNewChat() {
        if (newChatSubscription != null) {
            newChatSubscription.unsubscribe();
        }
        newChatSubscription = toolbar.itemClick(R.id.new_chat).subscribe(menuItem -> {
            presenter.newChat();
        });
    }

    public void updateView() {
        updateToolbar();
        // With zero or one SMS access point there is no real choice, so the current number is
        // selected automatically.
        if (presenter.getUseSmsAccessPoints().size() <= 1) {
            presenter.accessPointSelected(presenter.getCurrentSMSNumber());
        }
    }

    public void updateToolbar() {
        apSelector = getAPSelector();
        toolbar.setTitle(R.string.title_texts);
        toolbar.setCustomView(apSelector);
        // The new-chat action shows only when the presenter reports enabled sync access points.
        toolbar.findItem(R.id.new_chat).setVisible(!presenter.hasNoEnabledSyncAps());

        // Each call replaces the previous click subscription. updateToolbar runs from several
        // paths, so only one subscription is kept.
        subscribeNewChat();

        // A null selector means there are no SMS access points, so both the new-chat action and
        // search are hidden.
        if (apSelector == null) {
            updateToolbar(true, true);
        }
    }

    /**
     * If flag1 is true, new chat is hidden and no click subscription is made; if false, it is
     * shown according to sync availability and resubscribed. flag2 true hides search, and false
     * shows it.
     */
    public void updateToolbar(boolean flag1, boolean flag2) {
        if (flag1){
            toolbar.findItem(R.id.new_chat).setVisible(false);
        } else {
            toolbar.findItem(R.id.new_chat).setVisible(!presenter.hasNoEnabledSyncAps());
            subscribeNewChat();
        }

        if (flag2){
            toolbar.hideSearch();
        } else {
            toolbar.showSearch();
        }
    }

    private AccessPointSelector getAPSelector() {
        List<APIAccessPoint> accessPoints = presenter.getUseSmsAccessPoints();
        // With no access points, the default SMS number becomes current and no selector is shown.
        if (accessPoints.isEmpty()) {
            presenter.setCurrentSMSNumber(presenter.getDefaultSMSNumber());
            return null;
        }
        // The first access point's number is forced as current when it is the only one, or when a
        // non-admin has no enabled sync access points. Otherwise the presenter's existing current
        // number is kept.
        if (accessPoints.size() == 1 ||
                !presenter.isAdmin() && presenter.hasNoEnabledSyncAps()) {
            presenter.setCurrentSMSNumber(
                    accessPoints.get(0).getNumber().PhoneNumber);
        }
        String noUserLabel = getString(R.string.text_for);
        String currentUserDid = presenter.getCurrentSMSNumber();
        // Choices made in the selector are passed to presenter.accessPointSelected.
        return new AccessPointSelector(getContext(), noUserLabel, accessPoints, currentUserDid, true,
                number -> {
                    presenter.accessPointSelected(number);
                });
    }

    private void initUI() {
        // The listener is added before the tabs because adding the first tab to an empty TabLayout
        // selects it, and that selection has to reach presenter.openScreen. selectedTabPosition is
        // updated only after openScreen returns.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(null) {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                presenter.openScreen(tab);
                selectedTabPosition = tabLayout.getSelectedTabPosition();
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_all));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_archive));
        // Selects the saved position, 0 by default. If that tab is already selected, no new
        // onTabSelected callback fires.
        tabLayout.getTabAt(selectedTabPosition).select();
        tabLayout.getTabAt(0).setContentDescription(R.string.Conversations_All);
        tabLayout.getTabAt(1).setContentDescription(R.string.Conversations_Archive);
        // With no SMS access points, the current number (already set to the default by
        // getAPSelector during initToolbar) is reported as selected.
        if (presenter.getUseSmsAccessPoints().isEmpty()) {
            presenter.accessPointSelected(presenter.getCurrentSMSNumber());
        }
    }

    /**
     * The outgoing child's state is saved under selectedTabPosition. When openScreen calls this
     * from onTabSelected, that field still holds the tab being left. The new child is restored
     * from the TabLayout's current selection, which is the tab being entered.
     */
    public void replaceTabScreen (ScreenHelper.ScreenScopeData<TextsView, TextsPresenter> view) {
        saveViewState(viewContainer.getChildAt(0));
        viewContainer.removeAllViews();
        newChild = view.inflateView(viewContainer);
        // The tab screen shares this view's toolbar.
        newChild.setToolbar(toolbar);
        viewContainer.addView(newChild);
        restoreViewState(newChild);

        // Fades the new screen from alpha 0 to 1 over 250 ms.
        ObjectAnimator.ofFloat(newChild, ALPHA, 0, 1).setDuration(SCREEN_APPEAR_DURATION).start();
    }

    public void showTabScreen() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    public void hideTabScreen() {
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Delegates to the current tab screen; newChild stays null until replaceTabScreen has run
     * once.
     */
    public Boolean triggerHideEditView(){
        return newChild.triggerHideEditView();
    }

    private void saveViewState(View view) {
        if (view == null) return;
        SparseArray<Parcelable> states = new SparseArray<>();
        view.saveHierarchyState(states);
        // Replaces any earlier saved state for the same tab.
        this.states.put(selectedTabPosition, states);
    }

    private void restoreViewState(View view) {
        if (view == null) return;
        int index = tabLayout.getSelectedTabPosition();
        SparseArray<Parcelable> state = states.get(index);
        // A tab shown for the first time has no entry and keeps its fresh state.
        if (state == null) return;
        view.restoreHierarchyState(state);
    }

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        // The tab position is stored under the hash of this class's name, in the same container
        // that the child and the superclass write into by view id. That key must therefore not
        // clash with any id in the hierarchy.
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_TAB_KEY, tabLayout.getSelectedTabPosition());
        container.put(getClass().getName().hashCode(), bundle);
        // The current child is saved explicitly, before the superclass pass.
        if (viewContainer.getChildCount() > 0) {
            viewContainer.getChildAt(0).saveHierarchyState(container);
        }
        super.saveHierarchyState(container);
    }

    @Override public void restoreHierarchyState(SparseArray<Parcelable> container) {
        Bundle bundle = (Bundle) container.get(getClass().getName().hashCode());

        if (bundle != null) {
            // A missing key falls back to the first tab. The saved screen is reopened through the
            // presenter before its tab is selected.
            selectedTabPosition = bundle.getInt(SELECTED_TAB_KEY, 0);
            presenter.openScreen(tabLayout.getTabAt(selectedTabPosition));
            tabLayout.getTabAt(selectedTabPosition).select();
        }

        // The tab content is added asynchronously; restore it once it has been laid out
        RxView.layoutChanges(viewContainer)
                .skipWhile(aVoid -> viewContainer.getChildCount() == 0)
                .take(1)
                .subscribe(aVoid -> viewContainer.getChildAt(0).restoreHierarchyState(container));
        super.restoreHierarchyState(container);
    }
}
