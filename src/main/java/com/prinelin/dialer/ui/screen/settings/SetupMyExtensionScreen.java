/*
 * Shows the extension picker under the "selected extension" title with no checkbox, and leaves the
 * list and selection handling to SelectExtensionPresenter. When a SaveUserDetailsAction bound here
 * succeeds, the presenter requests the autoreply settings and makes the home screen the only entry
 * in the navigation history. Back first calls UserDataHelper.goBackFromExtensions and then
 * navigates back.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.SelectExtensionPresenter;
import com.prinelin.dialer.ui.util.ViewEnabledAction;
import com.prinelin.dialer.ui.view.settings.SetupMyExtensionSettingView;

import flow.Flow;
import flow.History;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

@Layout(R.layout.settings_my_extension_view)
@WithPresenter(SetupMyExtensionScreen.Presenter.class)
public class SetupMyExtensionScreen extends Path {
    /**
     * Declares its own saveUserDetailsPipe and userDataHelper. The members injector sets these as
     * well as passing values to SelectExtensionPresenter's setters of the same names.
     */
    public static class Presenter extends SelectExtensionPresenter<SetupMyExtensionSettingView> implements BackSupport.HandlesBack {

        @Inject ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe;
        @Inject ActionPipe<GetAutoreplyAction> getAutoreplyAction;
        @Inject UserDataHelper userDataHelper;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // While a save runs, the progress circle is shown, and each result is also handed to a
            // ViewEnabledAction built on this view. The success handler runs only after a save
            // completes.
            bindPipe(saveUserDetailsPipe)
                    .afterEach(new ViewEnabledAction<>((View) getView()))
                    .onStart(action -> showCircleProgress())
                    .onFinish(this::hideProgress)
                    .onSuccess(o -> {
                        // This is a fire-and-forget send: nothing here waits for or reads the
                        // autoreply result before navigating.
                        getAutoreplyAction.send(new GetAutoreplyAction());
                        // History.single with REPLACE drops every earlier screen, so Back from
                        // home cannot return to this setup step.
                        Flow.get((View) getView()).setHistory(History.single(new HomeScreen()), Flow.Direction.REPLACE);
                    });

            activityHelper.setMainBackground(R.drawable.radial_bg);
        }

        @Override
        public boolean onBackPressed() {
            userDataHelper.goBackFromExtensions();

            // goBackFromExtensions is called first, and goBack's result is then returned to report
            // whether Back was consumed.
            return goBack();
        }

        @Override
        public int getTitle() {
            return R.string.selected_extension;
        }

        @Override
        public boolean hasCheckbox() {
            return false;
        }
    }
}
