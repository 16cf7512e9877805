/*
 * Shows the extension picker from settings under the "my extension" title. Choosing an extension
 * lets the superclass handle the choice and then leaves the screen at once. Whenever a
 * SaveUserDetailsAction bound here succeeds, the inbox messages are fetched again, and any error
 * is only logged.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.ui.screen.SelectExtensionPresenter;
import com.prinelin.dialer.ui.view.settings.SetupMyExtensionSettingView;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import timber.log.Timber;

@Layout(R.layout.settings_my_extension_view)
@WithPresenter(SetupMyExtensionSettingScreen.Presenter.class)
public class SetupMyExtensionSettingScreen extends Path {
    /**
     * Static nested class: instances need no enclosing SetupMyExtensionSettingScreen.
     */
    public static class Presenter extends SelectExtensionPresenter<SetupMyExtensionSettingView> implements BackSupport.HandlesBack {

        /**
         * Hides a same-named member set through the superclass injector; this is the pipe that
         * bindPipe subscribes to below.
         */
        @Inject ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe;
        @Inject TextingRepository textingRepository;
        @Inject InboxRepository inboxRepository;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // A horizontal progress bar shows from the start to the finish of each save.
            bindPipe(saveUserDetailsPipe)
                    .onStart(action -> showHorizontalProgress())
                    .onFinish(this::hideProgress)
                    .onSuccess(saveUserDetailsAction -> inboxRepository.fetchMessages()
                            .subscribe(() -> {}, throwable -> Timber.e(throwable))
                    );

        }

        @Override
        public void onExitScope() {
            super.onExitScope();
        }

        @Override
        public void extensionSelected(APIExtension extension) {
            super.extensionSelected(extension);
            // goBack runs after super returns, so the superclass's selection handling has already
            // started before the screen leaves.
            goBack();
        }

        @Override
        public boolean onBackPressed() {
            // Unlike SetupMyExtensionScreen, Back here does not call UserDataHelper before
            // leaving.
            return goBack();
        }

        @Override
        public int getTitle() {
            return R.string.my_extension;
        }
    }
}
