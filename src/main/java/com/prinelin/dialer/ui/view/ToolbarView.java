/*
 * A FrameLayout base for screens that inflates a shared toolbar layout into itself and manages two
 * banners below it that are never shown together: a dunning or free-trial banner driven by the
 * user's account state, and a product banner driven by the first entry of the user's banner list.
 * On inflation it takes the user data helper and three action pipes from the Dagger component,
 * renders the banners once, and then re-renders them after every successful settings sync or
 * banner fetch, each time followed by adjustMargins so the content and tab bar make room for
 * whichever banner is visible. Banner clicks navigate with Flow to a WebPageScreen. Product banner
 * shown, clicked and dismissed events go out through the update-banner pipe, and a click or
 * dismiss clears the cached banners and re-fetches them one second later. Checks on the concrete
 * subclass type decide which screens never show banners and which use the tab-bar layout.
 */
package com.prinelin.dialer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;
import androidx.core.view.ViewCompat;

import com.common.dacmobile.WebUtility;
import com.common.entities.APIUserBanner;
import com.common.util.Logging;
import com.google.android.material.appbar.AppBarLayout;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.UpdateUserBannerAction;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.ui.activity.GHActivity;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.dialer.ui.view.calls_tab.CallsTabView;
import com.prinelin.dialer.ui.view.contacts.ContactsMainView;
import com.prinelin.dialer.ui.view.texts.TextsTabView;
import com.prinelin.domain.tracking.EventType;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ToolbarView extends FrameLayout {

    /**
     * Can be swapped for the parent's toolbar by replaceToolbarFromParent, so callers should read
     * it through getToolbar after that call instead of keeping an earlier reference.
     */
    protected CustomToolbar toolbar;
    MaterialProgressBar horizontalProgress;
    protected View toolbarContainer;
    private RelativeLayout dunningBanner;
    private RelativeLayout productBanner;
    private ImageView productBannerClose;
    /**
     * Always re-read from child index 0 in adjustMargins; it is kept as a field only between calls
     * and is reset at the start of each one.
     */
    private View firstChildBelowToolbarVw;
    private View elevationPadding;
    private AppBarLayout tabBar;

    private UserDataHelper userDataHelper;
    private ActionPipe<SyncUserSettingsCommand> syncUsrPipe;
    private ActionPipe<UpdateUserBannerAction> updateUserBannersActionPipe;
    private ActionPipe<GetUserBannersAction> getUserBannersActionPipe;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onFinishInflate() {
        // Inflating with this view as root appends the toolbar layout after the children already
        // inflated from XML, so index 0 stays the screen's own content and the toolbar draws above
        // it. The call returns this view itself, which is why toolbarContainer is looked up again
        // by id a few lines below.
        toolbarContainer = LayoutInflater.from(getContext()).inflate(R.layout.base_toolbar, this);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        horizontalProgress = (MaterialProgressBar) findViewById(R.id.horizontal_progress);
        toolbarContainer = findViewById(R.id.toolbar_container);
        elevationPadding = findViewById(R.id.elevation_padding);
        dunningBanner = (RelativeLayout) findViewById(R.id.dunning_banner_layout);
        dunningBanner.setClickable(true);
        dunningBanner.setOnClickListener(v -> dunningUpdateOpenlink()
        );
        productBannerClose = (ImageView) findViewById(R.id.product_close_go);
        productBannerClose.setOnClickListener(v -> product_banner_close()
                );
        productBanner = (RelativeLayout) findViewById(R.id.product_banner_layout);
        productBanner.setClickable(true);
        productBanner.setOnClickListener(v -> product_banner_update_openlink()
        );
        // In the layout editor no component exists, so dependency lookup and banner updates are
        // skipped; banners keep their XML state and only the margins are adjusted.
        if (!isInEditMode()) {
            AppComponent component;
            Context context = getContext();
            // A GHActivity hands out its component directly; any other context is resolved through
            // the Mortar Dagger service.
            if (context instanceof GHActivity)
                component = ((GHActivity)context).getComponent();
            else
                component = (AppComponent) DaggerService.getDaggerComponent(getContext());
            syncUsrPipe = component.provideSyncUserSettingsCommand();
            userDataHelper = component.userDataHelper();
            updateUserBannersActionPipe = component.provideUpdateUserBannersAction();
            getUserBannersActionPipe = component.provideGetUserBannersAction();
            // The dunning banner takes priority: the product banner is only evaluated when the
            // dunning banner ends up hidden, so at most one is visible. The same check repeats in
            // both subscriptions below.
            updateDunningBanner();
            if (dunningBanner.getVisibility() == View.VISIBLE)
                productBanner.setVisibility(View.GONE);
            else
                updateProductBanner();
            // Observed on the main thread because the handler touches views, and bound to the view
            // with RxLifecycle so the subscription ends when the view is detached.
            syncUsrPipe
                    .observeSuccess()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(this))
                    .subscribe(output -> {
                                updateDunningBanner();
                                if (dunningBanner.getVisibility() == View.VISIBLE)
                                    productBanner.setVisibility(View.GONE);
                                else
                                    updateProductBanner();
                                adjustMargins();
                            }, throwable -> Timber.d(throwable, "syncUsrPipe")
                    );
            // Fires on each successful banner fetch, including the delayed re-fetch that
            // update_product_banner_clickordismiss schedules after a click or dismiss.
            getUserBannersActionPipe
                    .observeSuccess()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(this))
                    .subscribe(output -> {
                                updateDunningBanner();
                                if (dunningBanner.getVisibility() == View.VISIBLE)
                                    productBanner.setVisibility(View.GONE);
                                else
                                    updateProductBanner();
                                adjustMargins();
                            }, throwable -> Timber.d(throwable, "getUserBannersActionPipe")
                    );
        }
        // Runs in edit mode as well, using whatever visibility the banners have in the XML.
        adjustMargins();
        super.onFinishInflate();
    }

    /**
     * The banner shows when the user is an admin in free trial or the account is in dunning,
     * unless this view has a descendant with id text_empty_view_container or is a WebPageView or
     * FavoriteExtensionsView. Inside a WebPageOnboardingActivity it returns before touching
     * visibility at all.
     */
    public void updateDunningBanner() {
        if (getContext() instanceof WebPageOnboardingActivity)
            return;
        View EmptyviewContainer = findViewById(R.id.text_empty_view_container);
        boolean isfavnumbersshowing = false;
        if (EmptyviewContainer != null) {
            isfavnumbersshowing = true;
        }
        boolean exceptionsshowing = false;
        if (isfavnumbersshowing || this instanceof WebPageView || this instanceof FavoriteExtensionsView)
            exceptionsshowing = true;

        boolean showDunningBanner = (userDataHelper.isAdminInFreeTrial() || userDataHelper.isAccountInDunning()) && !exceptionsshowing;
        if (showDunningBanner) {
            TextView titlemsg = (TextView) findViewById(R.id.dunning_update_msg);
            TextView contentmsg = (TextView) findViewById(R.id.dunning_cc_msg);
            ImageView arrow = (ImageView) findViewById(R.id.dunning_arrow_go);

            arrow.setVisibility(View.VISIBLE);

            // Account in dunning is handled by the first two branches for admins and non-admins
            // alike, so the free-trial branch is only reached when the account is not in dunning.
            // Non-admins get a title only, with no arrow and no click.
            if (userDataHelper.isUserAdmin() && userDataHelper.isAccountInDunning()) {
                titlemsg.setText(getResources().getString(R.string.user_dunning_pls_update));
                contentmsg.setText(getResources().getString(R.string.user_dunning_cc_not_working));
                dunningBanner.setClickable(true);
            } else if (!userDataHelper.isUserAdmin() && userDataHelper.isAccountInDunning()) {
                titlemsg.setText(getResources().getString(R.string.non_admin_dunning_pls_update));
                contentmsg.setText("");
                dunningBanner.setClickable(false);
                arrow.setVisibility(View.GONE);
            } else if (userDataHelper.isAdminInFreeTrial()) {
                String dateString = userDataHelper.getUserDetails().getFreeTrialExpiry();
                titlemsg.setText(getResources().getString(R.string.user_freetrial_pls_update));
                Date dateFreeTrailExpire = null;
                try {
                    // The parsed date is midnight at the start of the expiry day in the default
                    // time zone, so from that midnight onward compareTo is positive and the
                    // expired text is shown; the raw string is appended to either message.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                    dateFreeTrailExpire = dateFormat.parse(dateString);
                } catch (ParseException e) {
                }
                if ((new Date()).compareTo(dateFreeTrailExpire) <= 0) {
                    contentmsg.setText(getResources().getString(R.string.user_freetrial_valid_until) + " " + dateString);
                } else {
                    contentmsg.setText(getResources().getString(R.string.user_freetrial_expired) + " " + dateString);
                }
            }
        }
        // Visibility is set after the texts so the banner appears with its final content; with any
        // exception present it is hidden.
        dunningBanner.setVisibility(showDunningBanner ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same exception rule as the dunning banner, without the onboarding-activity check.
     * Only index 0 of getUserBanners is rendered, so this relies on isProductBannerAvailable being
     * true only when that list has an entry.
     */
    public void updateProductBanner() {
        View EmptyviewContainer = findViewById(R.id.text_empty_view_container);
        boolean isfavnumbersshowing = false;
        if (EmptyviewContainer != null) {
            isfavnumbersshowing = true;
        }
        boolean exceptionsshowing = false;
        if (isfavnumbersshowing || this instanceof WebPageView || this instanceof FavoriteExtensionsView)
            exceptionsshowing = true;
        boolean showProductBanner = userDataHelper.isProductBannerAvailable() && !exceptionsshowing;
        ImageView productarrow = (ImageView) findViewById(R.id.product_arrow_go);
        if (showProductBanner) {
            TextView titlemsg = (TextView) findViewById(R.id.product_update_msg);
            TextView contentmsg = (TextView) findViewById(R.id.product_cc_msg);
            titlemsg.setText((userDataHelper.getUserBanners().get(0).getTitle()));
            if (!TextUtils.isEmpty((userDataHelper.getUserBanners().get(0).getSubTitle()))) {
                contentmsg.setText(userDataHelper.getUserBanners().get(0).getSubTitle());
                contentmsg.setVisibility(View.VISIBLE);
            } else {
                contentmsg.setText("");
                contentmsg.setVisibility(View.GONE);
            }

            // A banner with no link is shown as plain text: not clickable and with no arrow. The
            // click handler also re-checks the link before navigating.
            if (TextUtils.isEmpty((userDataHelper.getUserBanners().get(0).getLink()))) {
                productBanner.setClickable(false);
                productarrow.setVisibility(View.GONE);
            } else {
                productarrow.setVisibility(View.VISIBLE);
                productBanner.setClickable(true);
            }
            productBanner.setVisibility(View.VISIBLE);
            // Each time the banner is rendered as visible a Shown action is sent, so every sync or
            // fetch success while the banner is up reports it again.
            update_product_banner_shown(APIUserBanner.BannerAction.Shown);
        } else {
            productBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the content and banners below the toolbar. Screens with a tab bar place the banner
     * under the tabs, and all other screens add the banner height to the content's top margin.
     */
    public void adjustMargins() {
        firstChildBelowToolbarVw = null;
        tabBar = null;

        firstChildBelowToolbarVw = getChildAt(0);
        if (null == firstChildBelowToolbarVw) {
            return;
        }
        // For these tab screens the content gets only the toolbar height. A visible banner is
        // placed at the tab bar's height, and the tab bar gets a bottom margin of
        // dunning_banner_height.
        if (this instanceof TextsTabView
                || this instanceof FavoritesMainView
                || this instanceof FavoriteExtensionsView
                || this instanceof CallsTabView
                || this instanceof ContactsMainView) {
            tabBar = (AppBarLayout) findViewById(R.id.tabs_container);
            if (tabBar != null) {
                MarginLayoutParams viewPagerParams = (MarginLayoutParams) firstChildBelowToolbarVw.getLayoutParams();
                MarginLayoutParams bannerParams = (MarginLayoutParams) dunningBanner.getLayoutParams();
                MarginLayoutParams productBannerParams = (MarginLayoutParams) productBanner.getLayoutParams();
                MarginLayoutParams tabBarParams = (MarginLayoutParams) tabBar.getLayoutParams();
                viewPagerParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.toolbar_height); // for toolbar with tab-layout
                tabBarParams.bottomMargin = 0;
                bannerParams.topMargin = 0;
                firstChildBelowToolbarVw.setLayoutParams(viewPagerParams);

                if (dunningBanner.getVisibility() == View.VISIBLE
                        || productBanner.getVisibility() == View.VISIBLE) {
                    // if tabbar is not measured yet (ie. have width or height zero) get height from dimen
                    int tabBarHeight = tabBar.getHeight();
                    // Before the first layout the tab bar reports height 0. For example, on the
                    // initial call from onFinishInflate tabBarHeight is 0, so
                    // text_tablayout_height is used instead.
                    bannerParams.topMargin = tabBarHeight != 0 ? tabBarHeight :
                            getResources().getDimensionPixelOffset(R.dimen.text_tablayout_height); // for toolbar with tab-layout
                    productBannerParams.topMargin = tabBarHeight != 0 ? tabBarHeight :
                            getResources().getDimensionPixelOffset(R.dimen.text_tablayout_height); // for toolbar with tab-layout
                    tabBarParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dunning_banner_height);
                    // Only the visible banner's params are written back. Both banners share the
                    // same tab-bar offset and the same dunning_banner_height spacing.
                    if (dunningBanner.getVisibility() == View.VISIBLE)
                        dunningBanner.setLayoutParams(bannerParams);
                    else
                        productBanner.setLayoutParams(productBannerParams);
                }
                tabBar.setLayoutParams(tabBarParams);
            }
        } else {
            // With a single child there is no content besides the toolbar container, so nothing is
            // moved. Otherwise the top margin is toolbar_height, or toolbar_height plus
            // dunning_banner_height when either banner is visible.
            if (getChildCount() > 1) {
                MarginLayoutParams lp = (MarginLayoutParams) firstChildBelowToolbarVw.getLayoutParams();
                lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
                if (dunningBanner.getVisibility() == View.VISIBLE || productBanner.getVisibility() == View.VISIBLE) {
                    lp.topMargin += getResources().getDimensionPixelOffset(R.dimen.dunning_banner_height);
                }
                firstChildBelowToolbarVw.setLayoutParams(lp);
            }
        }
        // The fade from 0.7 to full alpha over one second replays on every call while the product
        // banner is visible, including each sync or fetch success.
        if (productBanner.getVisibility() == View.VISIBLE) {
            ObjectAnimator flip = ObjectAnimator.ofFloat(productBanner, "alpha", 0.7f, 1f);
            flip.setDuration(1000);
            flip.start();
        }
    }

    public void enableElevation(boolean enable) {
        elevationPadding.setVisibility(enable ? VISIBLE : GONE);
        // Elevation is toolbar_elevation pixels when enabled and 0 otherwise, and the padding view
        // below the toolbar is shown or hidden along with it.
        ViewCompat.setElevation(toolbar, enable ? getResources().getDimensionPixelOffset(R.dimen.toolbar_elevation) : 0);
    }

    public String getString(int res) {
        return getContext().getString(res);
    }

    public void showHorizontalProgress(boolean show) {
        // Acts on whichever bar the field currently holds, which may be the parent's or one set by
        // replaceHorizontalProgress.
        horizontalProgress.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Call it before adding view to parent!
     */
    public void replaceToolbarFromParent(ToolbarView parentToolbar) {
        // With no parent toolbar, detached stand-alone views are created so later toolbar and
        // progress calls do not hit null. They are never added to the hierarchy, so those calls
        // change nothing on screen.
        if (parentToolbar == null) {
            toolbar = new CustomToolbar(getContext());
            horizontalProgress = new MaterialProgressBar(getContext());
            return;
        }
        // Must run before this view is attached; once it has a parent this throws.
        if (getParent() != null)
            throw new IllegalAccessError("Replace toolbar before view attached to parent.");

        // The content's top margin is zeroed because the toolbar container that reserved that
        // space is removed next. The cast assumes child 0 has FrameLayout params.
        View mainContent = getChildAt(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainContent.getLayoutParams();
        layoutParams.topMargin = 0;
        mainContent.setLayoutParams(layoutParams);

        removeView(toolbarContainer);
        // From here on, toolbar and progress calls on this view act on the parent's views.
        toolbar = (CustomToolbar) parentToolbar.findViewById(R.id.toolbar);
        horizontalProgress = (MaterialProgressBar) parentToolbar.findViewById(R.id.horizontal_progress);
    }

    public void replaceHorizontalProgress(MaterialProgressBar progressBar) {
        // The old bar is hidden before the swap so it does not stay visible once the field no
        // longer tracks it.
        horizontalProgress.setVisibility(GONE);
        horizontalProgress = progressBar;
    }

    public void hideToolbar() {
        toolbar.setVisibility(GONE);
        View mainContent = getChildAt(0);
        // Zeroes both the content's top margin and the progress bar's, which would otherwise leave
        // a gap where the toolbar was. The second cast requires the progress bar to sit in a
        // RelativeLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainContent.getLayoutParams();
        layoutParams.topMargin = 0;
        mainContent.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) horizontalProgress.getLayoutParams();
        rl.topMargin = 0;
        horizontalProgress.setLayoutParams(rl);
    }

    public void dunningUpdateOpenlink() {

        Analytics.logEvent(EventType.CLICK_DUNNING_BANNER, new Pair<>("UserName", userDataHelper.getUserName()));

        StringBuilder stringBuilder = new StringBuilder(1024);
        String curCredit = "";

        // An admin in dunning gets the billing page on the base URL, and an admin in free trial
        // gets the link from the user details. In every other case the string stays empty and the
        // screen opens with an empty URL.
        if (userDataHelper.isUserAdmin() && userDataHelper.isAccountInDunning())
            curCredit = WebUtility.getNuuiBaseUrl(getContext()) + "/UpdateBilling?deviceType=Android";
        else if (userDataHelper.isAdminInFreeTrial()) {
            curCredit = userDataHelper.getUserDetails().getFreeTrialBannerLink();
        }
        stringBuilder.append(curCredit);
        if (!curCredit.isEmpty()) {
            // This check is on free-trial state alone, so an admin who is both in dunning and in
            // free trial gets these parameters on the billing URL as well. They start with an
            // ampersand, so they join an existing query string.
            if (userDataHelper.isAdminInFreeTrial())
                stringBuilder.append("&utm_source=product&utm_medium=referrer"
                        + "&utm_campaign=app-android-in-trial-banner&convert=" + userDataHelper.getToken().getAccessToken());
        }

        WebPageScreen webPageScreen = new WebPageScreen(
                getResources().getString(R.string.user_update_payment),
                stringBuilder.toString());
        webPageScreen.setIsDoneBtnShown(true);
        // Navigation goes through the Flow found from this view's context, replacing the current
        // screen with the web page.
        Flow.get(getContext()).set(webPageScreen);

    }

    public void product_banner_update_openlink() {
        // The list is checked for emptiness before index 0 is read, so an empty list or an empty
        // link only logs and returns without reporting a click.
        String curlink = userDataHelper.getUserBanners().isEmpty()
                ? null : userDataHelper.getUserBanners().get(0).getLink();
        if (userDataHelper.getUserBanners().isEmpty() || TextUtils.isEmpty(curlink)) {
            Logging.logInfo(": Product banner link is empty");
            return;
        }
        Analytics.logEvent(EventType.CLICK_PRODUCT_BANNER, new Pair<>("UserName", userDataHelper.getUserName()));
        URL reallink = null;
        if (!(curlink.toUpperCase().startsWith("HTTP://") || curlink.toUpperCase().startsWith("HTTPS://")))
            curlink = "http://" + curlink;

        try {
            // The URL constructor only serves to validate the link: any exception leaves reallink
            // null, which logs and returns with no navigation and no click report.
            reallink = new URL(curlink);
        } catch (Exception ex) {
            // do nothing
        }
        if (reallink == null) {
            Logging.logInfo(": Product banner link URL not valid");
            return;
        }
        curlink = curlink.concat("?utm_source=product&utm_medium=banner&utm_campaign=Android-");
        String title = userDataHelper.getUserBanners().get(0).getTitle();
        // All whitespace is removed from the title before it becomes the campaign suffix. For
        // example, "New Feature" gives "Android-NewFeature".
        curlink = curlink.concat(title.replaceAll("\\s+", ""));
        WebPageScreen webPageScreen = new WebPageScreen(" ", curlink);
        webPageScreen.setIsDoneBtnShown(true);


        // Flow is looked up from child index 0, not from the context. A lookup or navigation
        // failure is only logged, and the click is still reported below.
        View currentChild = getChildAt(0);
        if (null != currentChild) {
            try {
                Flow.get(currentChild).set(webPageScreen);
            } catch (Exception e) {
                Logging.logInfo(": Exception in webview");
            }
        }
        update_product_banner_clickordismiss(APIUserBanner.BannerAction.Clicked);

    }

    public void product_banner_close() {
        Analytics.logEvent(EventType.CLICK_PRODUCT_BANNER_CLOSE, new Pair<>("UserName", userDataHelper.getUserName()));
        // A dismiss hides the banner and clears the cached list exactly as a click does; it
        // differs only in the action sent.
        update_product_banner_clickordismiss(APIUserBanner.BannerAction.Dismissed);
    }

    /**
     * Only Shown sends the action. For any other value the action is built and then dropped, apart
     * from the banner id read.
     */
    public void update_product_banner_shown(APIUserBanner.BannerAction bannerAction) {
        UpdateUserBannerAction action = new UpdateUserBannerAction();
        action.setBannerUUID(userDataHelper.getUserBanners().get(0).getId());
        action.setBannerAction(bannerAction);
        if (bannerAction == APIUserBanner.BannerAction.Shown) {
            Analytics.logEvent(EventType.PRODUCT_BANNER_SHOWN, new Pair<>("UserName", userDataHelper.getUserName()));
            updateUserBannersActionPipe.send(action);
        }
    }

    public void update_product_banner_clickordismiss(APIUserBanner.BannerAction bannerAction) {
        UpdateUserBannerAction action = new UpdateUserBannerAction();
        // The banner id is read before the cached list is cleared below. The banner is hidden and
        // the margins re-applied right away, without waiting for the server.
        action.setBannerUUID(userDataHelper.getUserBanners().get(0).getId());
        action.setBannerAction(bannerAction);
        productBanner.setVisibility(GONE);
        adjustMargins();
        userDataHelper.setUserBanners(null);

        // Unlike the fire-and-forget send used for Shown, this waits for the result. On success a
        // fetch is posted one second later, and its success triggers the subscription in
        // onFinishInflate that re-renders the banners. On error the failure is only logged and no
        // re-fetch happens.
        updateUserBannersActionPipe
                .createObservableResult(action)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(this))
                .subscribe(output -> {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getUserBannersActionPipe.send(new GetUserBannersAction());
                        }
                    }, 1000);

                }, throwable -> {
                    Timber.d(throwable, "updateUserBannersActionPipe");
                });
    }
}
