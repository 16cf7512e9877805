/*
 * Runs a two-tab messaging screen: the presenter swaps in a child page screen chosen by tab
 * position, keeps that page's presenter, and decides whether the selected SMS number may show
 * conversations at all. openScreen builds the child screen's scope through ScreenHelper and hands
 * it to the view. accessPointSelected saves the number, then either hides the page through
 * hideAccessPointData or reloads and shows it. firstLoad is set in onLoad and makes the first
 * usable number selection skip loadData. Each successful settings sync refreshes the view.
 */
package com.prinelin.dialer.ui.screen.texts;

import android.os.Bundle;

import com.common.business.AppSettings;
import com.common.entities.APIAccessPoint;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.texts.TextsTabView;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@Layout(R.layout.texts_tab_view)
@WithPresenter(TextsTabScreen.Presenter.class)
public class TextsTabScreen extends Path {

    public static class Presenter extends ScreenPresenter<TextsTabView> implements BackSupport.HandlesBack {

        @Inject
        TrackEventCase trackEvent;

        @Inject
        UserDataHelper userDataHelper;

        @Inject ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe;

        /**
         * Null until openScreen first runs; held so that a number change can clear, reload or
         * refresh the visible page.
         */
        private TextsPresenter selectedPagePresenter;

        /**
         * Compared by reference, so picking the tab that is already open changes nothing.
         */
        private TabLayout.Tab previousTab;
        /**
         * True from onLoad until the first accessPointSelected or the first clearing pass of
         * hideAccessPointData; while it is true, accessPointSelected does not call loadData.
         */
        private boolean firstLoad;

        public Presenter(InjectablePresenter.PresenterInjector parentInjector) {
            super(parentInjector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Registered in onLoad, when the view exists, so that each successful settings sync
            // can rebuild it.
            bindPipeCached(syncUserSettingsPipe).onSuccess(new Action1<SyncUserSettingsCommand>() {
                @Override
                public void call(SyncUserSettingsCommand userSettingsCommand) {
                    getView().updateView();
                }
            });
            firstLoad = true;
        }

        public void openScreen(TabLayout.Tab tab) {
            // Re-selecting the current tab keeps the existing page and its presenter instead of
            // building a new scope.
            if (tab == previousTab) {
                return;
            }
            Path screen;

            // Position 0 maps to TextsUndoneScreen, and any other position, for example 1, maps to
            // TextsDoneScreen.
            if (tab.getPosition() == 0) {
                screen = new TextsUndoneScreen();
            } else {
                screen = new TextsDoneScreen();
            }

            ScreenHelper.ScreenScopeData screenScopeData = ScreenHelper.getScreenScopeData(getContext(), screen);
            // The cast needs the presenter of each child screen to extend TextsPresenter, as
            // TextsUndoneScreen.Presenter does.
            selectedPagePresenter = (TextsPresenter) screenScopeData.getPresenter();
            previousTab = tab;
            getView().replaceTabScreen(screenScopeData);
        }

        public void newChat() {
            trackEvent.invoke(EventType.MESSAGES_CREATE_NEW);
            Flow.get(getContext()).set(new ChatScreen());
        }

        @Override
        public boolean onBackPressed() {
            // Back is consumed only when the view reports that it hid its edit view; false lets
            // the press go to the next handler.
            return getView().triggerHideEditView();
        }

        public boolean hasNoEnabledSyncAps() {
            return userDataHelper.hasNoEnabledSyncAps();
        }

        /**
         * Admins get a filtered copy of all access points, and other users get the helper's
         * message list unchanged.
         */
        public List<APIAccessPoint> getUseSmsAccessPoints() {
            List<APIAccessPoint> result;
            if (isAdmin()) {
                result = new ArrayList<>();
                ArrayList<APIAccessPoint> allAccessPoints = userDataHelper.getAccessPoints();
                for (APIAccessPoint accessPoint : allAccessPoints) {
                    // A point is kept if it is shown in SMS, or if it lacks SMS or texting access.
                    // Only points with both enabled but hidden from SMS are dropped. For example,
                    // showInSms false, smsEnable true and texting true means the point is left
                    // out.
                    if (accessPoint.getShowInSms()) {
                        result.add(accessPoint);
                    } else if (!accessPoint.isSmsEnable() || !accessPoint.getHasTextingAccess()) {
                        result.add(accessPoint);
                    }
                }
                return result;
            }
            return userDataHelper.getUseMessageAccessPoints();
        }

        public List<APIAccessPoint> getAccessPoints() {
            return userDataHelper.getAccessPoints();
        }

        public String getDefaultSMSNumber() {
            return userDataHelper.getDefaultSMSNumber();
        }

        public String getCurrentSMSNumber() {
            return userDataHelper.getCurrentSMSNumber();
        }

        public void setCurrentSMSNumber(String num) {
            // Only stores the number. Unlike accessPointSelected, it neither hides nor reloads the
            // page.
            AppSettings.saveCurrentSMSNumber(getContext(), num);
        }

        public Boolean hideAccessPointData(String selectedNumber) {
            APIAccessPoint selectedAccessPoint = userDataHelper.getAccessPointFromNumber(selectedNumber);
            // A number with no matching access point counts as usable, so the method returns false
            // and leaves the page alone.
            boolean shouldClear = (null != selectedAccessPoint) &&
                    (!selectedAccessPoint.getHasTextingAccess() || !selectedAccessPoint.isSmsEnable());
            if (shouldClear) {
                getView().updateDunningBanner();
                getView().updateProductBanner();
                // selectedPagePresenter is null until a tab has been opened, so the page is only
                // touched once one exists.
                if (selectedPagePresenter != null) selectedPagePresenter.clear();
                getView().hideTabScreen();
                getView().updateToolbar(true, true);
                if (selectedPagePresenter != null) selectedPagePresenter.updateEmptyTextView();
                // Cleared so that a later switch to a usable number reloads data instead of being
                // treated as the first load.
                firstLoad = false;
                return true;
            }
            return false;
        }

        public void accessPointSelected(String num) {
            AppSettings.saveCurrentSMSNumber(getContext(), num);
            // For a blocked number the page stays hidden and none of the steps below run.
            if (hideAccessPointData(num)) return;
            // The first selection after onLoad shows the page without reloading it; each later
            // selection calls loadData before showing it.
            if (selectedPagePresenter != null && !firstLoad) {
                selectedPagePresenter.loadData();
            }
            firstLoad = false;
            getView().updateToolbar(false, false);
            getView().showTabScreen();
            if (null != selectedPagePresenter) {
                selectedPagePresenter.updateEmptyTextView();
            }
        }

        public boolean isAdmin() {
            return userDataHelper.isUserAdmin();
        }
    }
}
