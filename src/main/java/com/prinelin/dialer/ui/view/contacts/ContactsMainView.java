/*
 * Hosts the contacts section: a three-tab bar above a container that shows one tab's screen at a
 * time, with the toolbar set up for search. On attach the view registers with its Mortar
 * presenter, rebuilds the tabs and asks the presenter to open the current tab's screen.
 * replaceTabScreen takes the screen to show and swaps it into the container. Before a screen is
 * swapped out, its view hierarchy state is saved under the tab it was shown for, and it is
 * restored when that tab's screen returns.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;

import butterknife.BindView;

import com.common.entities.APIExtension;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen;
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.EditView;
import com.prinelin.dialer.ui.view.FavoriteNumberView;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.SimpleTabLayoutListener;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import java.util.HashMap;

public class ContactsMainView extends ToolbarView {
    @BindView (R.id.tabs)
    TabLayout tabLayout;
    @BindView (R.id.container)
    FrameLayout container;
    @BindView (R.id.edit_view)
    EditView editView;
    @BindView (R.id.call_ext)
    TextView callExt;
    @BindView (R.id.add_to_favorites)
    View addToFavorites;
    @BindView (R.id.toolbar)
    CustomToolbar toolbar;

    /**
     * The constructor sets at most one of the first two, depending on the presenter's mode.
     */
    LocalContactsScreen localContactsScreen;
    ContactsPageScreen contactsPageScreen;
    FavoriteNumbersScreen favoriteContactsScreen;

    private ContactsMainScreen.Presenter presenter;

    // saved view hierarchy state per tab position
    private HashMap<Integer, SparseArray<Parcelable>> states;
    /**
     * Length in milliseconds of the fade-in for each newly shown tab screen.
     */
    private static final long SCREEN_APPEAR_DURATION = 250;

    /**
     * Tab of the screen now in the container, used as the key when that screen's state is saved.
     */
    private int selectedTabPosition;

    APIExtension ext;

    public ContactsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The presenter is looked up from the view's context, so the view must be inflated in a
        // context that provides a ContactsMainScreen.Presenter.
        this.presenter = ((ContactsMainScreen.Presenter) PresenterService.getPresenter(getContext()));
        // LOCAL builds a LocalContactsScreen. PHONE and CHAT share a ContactsPageScreen that
        // carries the mode. Any other mode builds neither.
        switch (presenter.getCurrentMode()) {
            case LOCAL:
                localContactsScreen = new LocalContactsScreen();
                break;

            case PHONE:
            case CHAT:
                contactsPageScreen = new ContactsPageScreen(presenter.getCurrentMode());
                break;

            default:
                break;
        }
        states = new HashMap<>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding after inflation sets the @BindView fields before onAttachedToWindow uses
        // tabLayout and toolbar.
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with takeView on attach, so the presenter is not left holding a detached view.
        presenter.dropView(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // Runs on every attach; initUI rebuilds the tabs each time the view is re-attached.
        initUI();
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.title_contacts);
        toolbar.attachSearch();
        enableElevation(false);
    }

    /**
     * getTabAt returns null for a position outside the three tabs, so the presenter's tab position
     * must be 0 to 2 or tab.select() throws.
     */
    private void setCurrentSelectedTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.select();
        // No tab listener is registered when this runs from initUI, so the screen is opened
        // explicitly.
        presenter.openScreen(tab);
    }

    private void initUI() {
        // Clearing listeners and tabs first stops repeated attaches from stacking duplicate tabs
        // or listeners.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_contacts_grasshopper));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_contacts_favorites));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.title_tab_contacts_local));
        // Selecting before the listener is added means the initial screen is opened once, by the
        // explicit openScreen call.
        setCurrentSelectedTab(presenter.getCurrentTabPosition());
        tabLayout.setVisibility(presenter.isTabVisible() ? VISIBLE : GONE);

        // From here on, each tab the user selects asks the presenter to open that tab's screen.
        tabLayout.addOnTabSelectedListener(new SimpleTabLayoutListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.openScreen(tab);
            }
        });
    }

    public void replaceTabScreen(ScreenHelper.ScreenScopeData<?, ?> screenScopeData) {
        // Saved under selectedTabPosition, which still holds the outgoing screen's tab because it
        // is updated only afterwards. Switching from tab 0 to tab 2 stores the old state under 0,
        // then sets the field to 2. On the first call the container is empty and nothing is saved.
        saveViewState(container.getChildAt(0));

        container.removeAllViews();
        selectedTabPosition = tabLayout.getSelectedTabPosition();
        View view = screenScopeData.inflateView(container);
        // Each screen takes over the toolbar in its own way. Tab 0 with a ContactsPageView and tab
        // 1 with a FavoriteNumberView get their own hooks. Every other case is treated as a
        // LocalContactsView, so the view inflated there must be one.
        if (selectedTabPosition == 0 && view instanceof ContactsPageView)
            ((ContactsPageView) view).replaceToolbarFromParent(this);
        else if (selectedTabPosition == 1 && view instanceof FavoriteNumberView)
            ((FavoriteNumberView) view).setToolbar(toolbar);
        else ((LocalContactsView) view).replaceToolbarFromParent(this);
        container.addView(view);
        // A tab shown for the first time has no saved entry and is left as inflated.
        restoreViewState(view);

        ObjectAnimator.ofFloat(view, ALPHA,
                0, 1f)
                .setDuration(SCREEN_APPEAR_DURATION)
                .start();
    }

    private void saveViewState(View view) {
        if (view == null) {
            return;
        }
        SparseArray<Parcelable> state = new SparseArray<Parcelable>();
        view.saveHierarchyState(state);
        // One entry per position; a later save for the same tab replaces the earlier one.
        states.put(selectedTabPosition, state);
    }

    private void restoreViewState(View view) {
        if (view == null) {
            return;
        }
        // Reads the tab selected now, the same value replaceTabScreen just stored in
        // selectedTabPosition.
        int position = tabLayout.getSelectedTabPosition();
        SparseArray<Parcelable> state = states.get(position);
        if (state == null) {
            return;
        }
        view.restoreHierarchyState(state);
    }
}
