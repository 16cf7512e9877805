package com.prinelin.dialer.ui.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.util.HintView;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.instantresponse.banner.InstantResponseBannerFragment;
import com.prinelin.dialer.util.ViewUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.PresenterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * This view controls the main view which encapsulates the tabs and holds the content for each tab
 */
public class HomeView extends RelativeLayout {
    /**
     * Home screen holding the bottom tab bar and one container showing the current tab's screen.
     * Each tab screen's view state is kept under a key of its view class name and tab position, so
     * switching tabs and back restores scroll and input state.
     */
    public static final String TAG = HomeView.class.getSimpleName();
    private static final String VIEW_STATE_KEYS = "state_keys";

    @BindView(R.id.hint_container)
    FrameLayout hintContainer;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomBar;

    private static final String SELECTED_POSITION = "selected_position";
    private static final long SCREEN_APPEAR_DURATION = 250L;

    private int selectedItem;
    private final LinkedHashMap<Integer, AHBottomNavigationItem> bottomNavigationItems = new LinkedHashMap<>();
    private final HomeScreen.Presenter presenter;
    private HashMap<String, SparseArray<Parcelable>> states;
    private Bundle homeViewState;
    /**
     * Key under which this view's own Bundle is stored in the hierarchy state array. It must not
     * collide with any child view id saved into the same SparseArray, or one entry would overwrite
     * the other.
     */
    private static final int HOME_VIEW_STATE = 0b1_0000_1111_1111;

    private HintView firstHint;
    private HintView secondHint;
    private HintView groupHint;

    /**
     * Set on every attach and never cleared on detach, so it may still point to a detached
     * instance.
     */
    public static HomeView homeViewInstance;

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = PresenterService.getPresenter(context);
        this.states = new HashMap<>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        secondHint = new HintView(getContext())
                .title(R.string.hint_sms_title)
                .body(R.string.hint_sms_body)
                .background(R.drawable.help_bubble_sms)
                .withId("texts_hint");

        firstHint = new HintView(getContext())
                .title(R.string.hint_call_title)
                .body(R.string.hint_call_body)
                .background(R.drawable.help_bubble_call)
                .withId("call_hint");

        groupHint = new HintView(getContext())
                .title(R.string.hint_group_title)
                .body(R.string.hint_group_body)
                .background(R.drawable.help_bubble_sms)
                .withId("group_hint");

        // The presenter takes the view before the bar is configured, so presenter calls made
        // during takeView see a bar with no items yet.
        presenter.takeView(this);

        bottomBar.setAccentColor(ContextCompat.getColor(getContext(), R.color.bottom_bar_active));
        bottomBar.setInactiveColor(ContextCompat.getColor(getContext(), R.color.bottom_bar_inactive));
        float activeTabSize = getResources().getDimensionPixelSize(R.dimen.active_tab);
        float inactiveTabSize = getResources().getDimensionPixelSize(R.dimen.inactive_tab);
        bottomBar.setBehaviorTranslationEnabled(false);
        bottomBar.setTitleTextSize(activeTabSize, inactiveTabSize);
        bottomBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomBar.setDefaultBackgroundColor(ContextCompat.getColor(getContext(), R.color.bottom_bar_bg));
        bottomBar.setNotificationBackground(ContextCompat.getDrawable(getContext(), R.drawable.bottom_bar_notif_bg));
        bottomBar.setSoundEffectsEnabled(false);
        bottomBar.setOnTabSelectedListener((position, wasSelected) -> {
            onTabSelected(position);
            // Every tab except the dialer triggers a survey evaluation; returning true lets the
            // bar accept the selection.
            if (position != HomeScreen.Tab.DIALER.ordinal()) {
                this.presenter.evaluateQualtricsSurvey();
            }
            return true;
        });

        // homeViewState is only non-null when restoreHierarchyState ran before attach; otherwise
        // start on the presenter's default tab.
        if (homeViewState == null) {
            selectedItem = presenter.getTabPositionInBottomBar(presenter.getDefaultTab());
            bottomBar.setCurrentItem(selectedItem, false);
        } else {
            restoreState();
        }

        // Called even when the bar has no items yet. onTabSelected then only records the position
        // and clears hints, and the screen opens later from updateUI.
        onTabSelected(selectedItem);
        homeViewInstance = this;

        // A pending dynamic link overrides the restored or default tab.
        setTabBasedOnDynamicLink(BaseActivity.dynamicLink);

        ViewUtil.observeKeyboard(this)
                .subscribe(isOpen -> bottomBar.setVisibility(isOpen ? View.GONE : View.VISIBLE),
                        throwable -> Timber.d(throwable, "HomeView::observeKeyboard"));

        // Subscribed last so the first unified-view value rebuilds the tabs with selectedItem
        // already set.
        setupAndConfigureUIUpdates();
    }

    private void onTabSelected(int position) {
        selectedItem = position;
        //Number of items may modify when position goes to TEXTS tab - then it replaces
        //with CONVERSATIONS tab in UI update, that changes initial tab's position.
        //Because of this, we need to simulate properly position
        if (position == HomeScreen.Tab.MESSAGES.ordinal() && !presenter.showText()) {
            // Positions are shifted by one when texting is off. With no messages item, the item
            // after it sits one slot earlier than its ordinal. Example: with ordinal positions
            // 0,1,2,3 and MESSAGES at 1 removed, position 1 maps to the id at index 2. updateUI
            // makes the opposite adjustment.
            position++;
        }

        Object[] array = bottomNavigationItems.keySet().toArray();
        // Skip opening a screen while no tabs are added yet
        if (array.length > 0) {
            // Index into the ids in insertion order, which matches the bar's order because
            // updateTabs adds both together. A shifted position past the last item throws.
            final int tabId = (int) array[position];

            presenter.openScreen(HomeScreen.Tab.getTabById(tabId));
        }

        // remove any existing hint view
        if (hintContainer.getChildCount() > 0) {
            // Only the first child is removed, so only one hint is expected at a time.
            hintContainer.removeViewAt(0);
        }
    }


    /**
     * Sets up and configures the UI update listener. This listener will listen for changes of the
     * showUnifiedMessages flag, and then it will update the view that changes based on that value
     */
    public void setupAndConfigureUIUpdates() {
        presenter
                .observeIsUnifiedViewEnabled()
                .compose(RxLifecycle.bindView(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateUI,
                Timber::e);
    }


    /**
     * Will set the same tab that matches to a desired path from dynamic link
     */
    public void setTabBasedOnDynamicLink(Uri dynamicLinkUri) {
        // With a null link, the current tab is simply reselected.
        if (dynamicLinkUri != null) {
            HomeScreen.Tab tab = getTabBasedOnDynamicLink(dynamicLinkUri);
            // Before updateTabs has added the bar's items no title can match below, so the
            // presenter gives the tab's position (-1 when hidden in this mode) for updateUI to open.
            int position = presenter.getTabPositionInBottomBar(tab);
            if (bottomBar.getItemsCount() == 0 && position >= 0) selectedItem = position;

            // Get the tab name that corresponds with the tab
            String tabName = getContext().getResources().getString(tab.getTabName());
            // Iterate through all the tabs to find the match of the name
            for (
                    int i = 0;
                    i < bottomBar.getItemsCount();
                    i++
            ) {
                AHBottomNavigationItem ahNav = bottomBar.getItem(i);
                String title = ahNav.getTitle(getContext());
                // Matching is by displayed title, so it depends on the current locale strings. If
                // no title matches, selectedItem is left unchanged.
                if (title.equals(tabName)) {
                    selectedItem = i;
                }
            }
        }

        bottomBar.setCurrentItem(selectedItem, false);
        onTabSelected(selectedItem);
    }

    /**
     * Given the dynamic link uri, will return the VM Tab based on path
     */
    public HomeScreen.Tab getTabBasedOnDynamicLink(Uri dynamicLinkUri) {
        Uri dynamicLinkUriTemp = dynamicLinkUri;
        // A link wrapped in a "link" query parameter is unwrapped first. Opaque URIs are skipped
        // because getQueryParameter throws on them.
        if (!dynamicLinkUriTemp.isOpaque() && dynamicLinkUri.getQueryParameter("link") != null) {
            dynamicLinkUriTemp = Uri.parse(dynamicLinkUri.getQueryParameter("link"));
        }
        String dynamicLinkPath = dynamicLinkUriTemp.getPath();
        //Set the default to be the default tab
        HomeScreen.Tab tab = presenter.getDefaultTab();
        if (dynamicLinkPath != null) {
            switch (dynamicLinkPath) {
                case "/Call":
                case "/Recent":
                case "/Inbox":
                    tab = HomeScreen.Tab.CALLS;
                    break;
                case "/Texts":
                    tab = HomeScreen.Tab.MESSAGES;
                    break;
                case "/Settings":
                    tab = HomeScreen.Tab.SETTINGS;
                    break;
                case "/Conversations":
                    tab = HomeScreen.Tab.CONVERSATIONS;
                    break;
                default:
                    break;
            }
        }
        return tab;
    }

    public void showHint() {
        // show the texts hint as soon as the call hint is detached
        showCallHint(integerWrapper ->
                showTextsHint()
        );
    }

    /**
     * Shows the call hint and runs the given action once the call hint is detached from the screen
     */
    private void showCallHint(Action1 onComplete) {
        RxView.detaches(firstHint)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bindView(this))
                .subscribe(onComplete, throwable -> Timber.d(throwable, "observeKeyboard"));

        firstHint.show(hintContainer);

        final FrameLayout.LayoutParams layoutParams
                = (FrameLayout.LayoutParams) firstHint.getLayoutParams();

        if (!presenter.showText() && layoutParams != null) {
            //Move the hint over to avoid the dialer button
            layoutParams.leftMargin = (int) (getResources().getDisplayMetrics().widthPixels * -0.02f);
            firstHint.requestLayout();
        }
    }

    private void showTextsHint() {
        // getParent is checked because this runs asynchronously after the call hint, when this
        // view may already be gone.
        if (presenter.showText() && getParent() != null) {

            //show hint for texts
            secondHint.show(hintContainer);
            final FrameLayout.LayoutParams layoutParams
                    = (FrameLayout.LayoutParams) secondHint.getLayoutParams();

            if (layoutParams != null) {
                layoutParams.leftMargin = (int) (getResources().getDisplayMetrics().widthPixels * -0.1f);
                secondHint.requestLayout();
            }
        }

        // The group hint chain is set up even when the texts hint was not shown, but it fires only
        // if secondHint detaches.
        if (presenter.isMMSEnable()) {
            RxView.detaches(secondHint)
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bindView(this))
                    .subscribe(integerWrapper -> {

                        //Show hint for group messaging
                        groupHint.show(hintContainer);

                        final FrameLayout.LayoutParams groupLayoutParams
                                = (FrameLayout.LayoutParams) groupHint.getLayoutParams();
                        if (groupLayoutParams != null) {
                            groupLayoutParams.leftMargin = (int) (getResources().getDisplayMetrics().widthPixels * -0.1f);
                            groupHint.requestLayout();
                        }
                    }, throwable -> Timber.d(throwable, "showTextsHint"));
        }
    }

    private void restoreState() {
        selectedItem = homeViewState.getInt(SELECTED_POSITION);

        //We need first select tab and only after restore view states
        bottomBar.setCurrentItem(selectedItem, false);

        // The key list is expected to exist whenever the bundle was written by saveHierarchyState;
        // a null list would throw.
        for (final String key : homeViewState.getStringArrayList(VIEW_STATE_KEYS)) {
            states.put(key, homeViewState.getSparseParcelableArray(key));
        }

        restoreViewState(container.getChildAt(0));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @Override
    public void saveHierarchyState(SparseArray<Parcelable> container) {
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_POSITION, bottomBar.getCurrentItem());
        // The visible screen is captured first so its latest state is included in the saved key
        // list.
        saveViewState(this.container.getChildAt(0));

        bundle.putStringArrayList(VIEW_STATE_KEYS, new ArrayList<>(states.keySet()));
        for (final String key : states.keySet()) {
            bundle.putSparseParcelableArray(key, states.get(key));
        }

        container.put(HOME_VIEW_STATE, bundle);
        // The super call still saves child views by id into the same array.
        super.saveHierarchyState(container);
    }

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
        // The Bundle is only read here; it is applied in restoreState on the next attach.
        homeViewState = (Bundle) container.get(HOME_VIEW_STATE);
    }

    public void replaceTabScreen(ScreenHelper.ScreenScopeData<View, ScreenPresenter<View>> screenData) {
        // The outgoing screen is saved under the bar's current item. When the bar has already
        // moved, that key is the new tab's position, not the old one.
        saveViewState(this.container.getChildAt(0));
        this.container.removeAllViews();
        View frame = screenData.inflateView(this.container);
        // For a ToolbarView, only its first child fades in, so the toolbar stays opaque.
        View contentView = frame instanceof ToolbarView ? ((ViewGroup) frame).getChildAt(0) : frame;
        this.container.addView(frame);
        restoreViewState(frame);

        ObjectAnimator.ofFloat(contentView, ALPHA, 0, 1).setDuration(SCREEN_APPEAR_DURATION).start();
    }

    private void saveViewState(View screen) {
        if (screen == null) return;
        SparseArray<Parcelable> states = new SparseArray<>();
        screen.saveHierarchyState(states);
        this.states.put(getName(screen, bottomBar.getCurrentItem()), states);
    }

    private void restoreViewState(View screen) {
        if (screen == null) return;
        SparseArray<Parcelable> states = this.states.get(getName(screen, selectedItem));
        if (states == null) return;
        screen.restoreHierarchyState(states);
    }

    @SuppressLint("DefaultLocale")
    private String getName(View surface, int position) {
        // Key is "<class name>_<position>", for example "com.x.CallsView_0". The same class at
        // another position is kept apart.
        return String.format("%s_%d", surface.getClass().getName(), position);
    }

    public AHBottomNavigationItem getNavigationItem(HomeScreen.Tab tab) {
        return new AHBottomNavigationItem(tab.getTabName(), tab.getTabIcon(), tab.getTabColor());
    }

    /**
     * Sets the badge count for the texts tab in the bottom bar
     *
     * @param textsBadgeCount The number to set the badge too
     */
    public void setTextsBadgeCount(String textsBadgeCount) {
        // An empty bar is first built with the non-unified tabs so the badge has an item to attach
        // to.
        if (bottomBar.getItemsCount() == 0) {
            updateUI(false);
        }
        // The badge is blanked when texting is off or there are no message access points.
        bottomBar.setNotification(!presenter.showText() || presenter.isMessageAccessPointsEmpty() ?
                "" : textsBadgeCount, HomeScreen.Tab.MESSAGES.ordinal());
    }

    /**
     * Sets the badge count for the conversations tab in the bottom bar
     *
     * @param conversationsBadgeCount The number to set the badge too
     */
    public void setConversationsBadgeCount(String conversationsBadgeCount) {
        if (bottomBar.getItemsCount() == 0) {
            // Both badge setters target the MESSAGES ordinal as index, which matches the
            // conversations item's index in unified mode.
            updateUI(true);
        }
        bottomBar.setNotification(!presenter.showText() || presenter.isMessageAccessPointsEmpty() ?
                        "" : conversationsBadgeCount,
                HomeScreen.Tab.MESSAGES.ordinal());
    }

    /**
     * Sets the badge count for the calls tab in the bottom bar
     *
     * @param callsBadgeCount The number to set the badge too
     */
    public void setCallsTabBadeCount(int callsBadgeCount) {
        if (bottomBar.getItemsCount() == 0) {
            return;
        }
        int callsTabid = presenter.getTabPositionInBottomBar(HomeScreen.Tab.CALLS);

        if (callsBadgeCount == 0) {
            // An empty AHNotification clears the badge instead of showing "0".
            bottomBar.setNotification(new AHNotification(), callsTabid);
        } else {
            bottomBar.setNotification(Integer.toString(callsBadgeCount), callsTabid);
        }
    }

    /**
     * Updates the UI based on the unifiedViewFlag
     *
     * @param unifiedViewFlag the unified flag
     */
    public void updateUI(Boolean unifiedViewFlag) {
        updateTabs(unifiedViewFlag);
        int position = selectedItem;
        if (!presenter.showText()) {
            // This reverses the shift in onTabSelected: with no messages item, later tabs sit one
            // index lower in the bar.
            if (position > HomeScreen.Tab.MESSAGES.ordinal()) {
                position--;
            }
        }

        // This check comes after updateTabs, which checks for null itself.
        if (bottomBar == null) return;

        bottomBar.setCurrentItem(position, false);
        onTabSelected(position);
    }

    /**
     * Shows instant response intro dialog
     */
    public void showInstantResponseBanner() {
        Timber.d("Instant Response Banner showed");
        // The tag check keeps repeated calls from stacking a second banner.
        if (presenter.getFragmentManager().findFragmentByTag(InstantResponseBannerFragment.TAG) == null) {
            InstantResponseBannerFragment intro = InstantResponseBannerFragment.show(presenter.getFragmentManager());
            intro.setOnActivateClickListener(presenter::handleInstantResponseDialogActivateClick);
            intro.setOnCloseListener(presenter::handleInstantResponseDialogClose);
            intro.setOnDismissListener(presenter::handleInstantResponseDialogClose);
        }
    }

    /**
     * Shows receptionist popup
     */
    public void showReceptionistPopup() {
        Timber.d("ReceptionistPopup dialog showed");
        FragmentManager fragmentManager = presenter.getFragmentManager();

        if (fragmentManager.findFragmentByTag("ReceptionistPopup") == null) {
            ReceptionistPopup receptionistPopup = new ReceptionistPopup();
            receptionistPopup.setOnActivateClickListener(presenter::handleReceptionistPopupTellMeMoreClick);
            receptionistPopup.show(fragmentManager, "ReceptionistPopup");
        }
    }

    /**
     * Will add the tabs to the bottom bar based on the flag send
     *
     * @param unifiedViewFlag the flag of whether show unified or not
     */
    private void updateTabs(Boolean unifiedViewFlag) {
        if (bottomBar == null) return;
        // The bar and the id map are rebuilt together so their indices stay aligned.
        bottomBar.removeAllItems();
        bottomNavigationItems.clear();
        for (HomeScreen.Tab tab : HomeScreen.Tab.values()) {
            if (unifiedViewFlag && HomeScreen.Tab.MESSAGES == tab) {
                //If the unified view is enabled, skip the messages tab
            } else if (!unifiedViewFlag && HomeScreen.Tab.CONVERSATIONS == tab) {
                //If the unified view is disabled, skip the conversations tab
            } else if (tab == HomeScreen.Tab.MESSAGES && !presenter.showText()) {
                //If tab is regular Messages tab, and the current app flavor does not support text messaging, do nothing
            } else {
                //Add the tab to the bottom bar
                bottomNavigationItems.put(tab.getTabId(), getNavigationItem(tab));
                bottomBar.addItem(bottomNavigationItems.get(tab.getTabId()));
                // Tab views exist only after layout, so the id is assigned on each layout change
                // once the view at that index appears.
                final int index = bottomBar.getItemsCount() - 1;
                RxView.layoutChanges(bottomBar)
                        .compose(RxLifecycle.bindView(this))
                        .map(ignored -> bottomBar.getViewAtPosition(index))
                        .filter(Objects::nonNull)
                        .subscribe(bottomBarTab ->
                                        bottomBarTab.setId(tab.getTabId()),
                                throwable -> Timber.d(throwable, "layoutChanges"));
            }
        }
    }
}
