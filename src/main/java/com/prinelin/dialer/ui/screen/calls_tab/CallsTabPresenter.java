/*
 * Defines the calls-tab screen as a flow Path with a layout and an inner Presenter that switches
 * tabs between a call-history list and an inbox list. The Path object holds the current mode and
 * tab position, and the inner Presenter reads and writes them through CallsTabPresenter.this, so
 * both share one state. When a new tab is picked, openScreen sends a tracking event, builds the
 * child screen's scope, keeps the child's presenter and swaps it into the view. Back presses are
 * then handed to whichever child presenter matches the current mode.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.os.Bundle;

import com.common.dacmobile.SharedData;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.HistoryScreen;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.calls_tab.CallsTabView;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventDataCase;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Layout(R.layout.v2_calls_tab_main_view)
@WithPresenter(CallsTabPresenter.Presenter.class)
public class CallsTabPresenter extends Path {

    public enum CallsTabMode {
        HISTORY_LIST, VOICEMAIL_LIST
    }

    private CallsTabMode currentMode;
    private int currentTabPosition = 0;

    /**
     * A null mode falls back to HISTORY_LIST. The tab position is 0 for history and 1 for any
     * other mode, so VOICEMAIL_LIST gives 1.
     */
    public CallsTabPresenter(CallsTabMode mode) {
        currentMode = mode;
        if (currentMode == null)
            currentMode = CallsTabMode.HISTORY_LIST;
        currentTabPosition = currentMode == CallsTabMode.HISTORY_LIST ? 0 : 1;
    }

    /**
     * Unlike the constructor, this keeps a null mode as is, and the position becomes 1 because
     * null is not HISTORY_LIST.
     */
    public void setCurrentMode(CallsTabMode currentMode) {
        this.currentMode = currentMode;
        currentTabPosition = currentMode == CallsTabMode.HISTORY_LIST ? 0 : 1;
    }

    public class Presenter extends ScreenPresenter<CallsTabView> implements BackSupport.HandlesBack {

        @Inject
        SharedData sharedData;
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        TrackEventDataCase trackEventData;

        private HistoryScreen.Presenter historyScreen;
        private InboxScreen.Presenter voicemailScreen;
        private TabLayout.Tab previousTab;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
        }

        /**
         * Hides the keyboard first, then returns whatever the child presenter for the current mode
         * reports.
         */
        @Override
        public boolean onBackPressed() {
            hideKeyboard();
            if (currentMode == CallsTabMode.HISTORY_LIST)
                return historyScreen.triggerHideEditView();
            else
                return voicemailScreen.onBackPressed();
        }

        public int getTitle() {
            return 0;
        }

        /**
         * Selecting the tab that was opened last does nothing, so a repeated selection neither
         * tracks again nor rebuilds the child screen. Position 0 maps to history and every other
         * position maps to the inbox screen, matching the 0 and 1 positions set by the outer
         * class.
         */
        public void openScreen(TabLayout.Tab tab) {
            if (tab == previousTab)
                return;

            setCurrentTabPosition(tab.getPosition());

            // The event is sent before the child screen is built, with destination "recent" for
            // position 0 and "voicemail_faxes" for any other position.
            Map<String, String> params = new HashMap<>();
            params.put("destination", tab.getPosition() == 0 ? "recent" : "voicemail_faxes");
            trackEventData.invoke(EventType.CALL_LIST_TAB_CHANGE, params);

            if (tab.getPosition() == 0) {// history
                HistoryScreen screen = new HistoryScreen();
                ScreenHelper.ScreenScopeData scopeData = ScreenHelper.getScreenScopeData(getContext(), screen);
                historyScreen = (HistoryScreen.Presenter) scopeData.getPresenter();
                getView().replaceTabScreen(scopeData);
                setCurrentMode(CallsTabMode.HISTORY_LIST);
            } else { // voicemail
                InboxScreen screen = new InboxScreen();
                ScreenHelper.ScreenScopeData scopeData = ScreenHelper.getScreenScopeData(getContext(), screen);
                voicemailScreen = (InboxScreen.Presenter) scopeData.getPresenter();
                getView().replaceTabScreen(scopeData);
                setCurrentMode(CallsTabMode.VOICEMAIL_LIST);
            }

            // Stored only after the screen swap, so if anything above throws, previousTab keeps
            // its old value and the same tab can be selected again.
            previousTab = tab;
        }

        /**
         * Changes only the mode on the outer Path. Unlike the outer setCurrentMode, it leaves
         * currentTabPosition alone, and openScreen sets that separately.
         */
        public void setCurrentMode(CallsTabMode currentMode) {
            CallsTabPresenter.this.currentMode = currentMode;
        }

        public CallsTabMode getCurrentMode() {
            return CallsTabPresenter.this.currentMode;
        }

        /**
         * Writes the outer class's currentTabPosition, since the Presenter declares no field of
         * that name.
         */
        public void setCurrentTabPosition(int tabPosition) {
            currentTabPosition = tabPosition;
        }

        public int getCurrentTabPosition() {
            return CallsTabPresenter.this.currentTabPosition;
        }

    }
}
