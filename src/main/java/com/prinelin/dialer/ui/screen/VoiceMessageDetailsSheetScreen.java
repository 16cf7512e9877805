/*
 * Defines a navigation path that shows the details of one voice message. The message is passed in
 * through setMessage after construction. At load, the inner presenter copies it into the shared
 * voice-message presenter before the base load runs. Moving the message to another folder first
 * goes through the inbox-delete prompt and then closes the screen with a back press.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Activity;
import android.os.Bundle;

import com.common.entities.APIMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessagePresenter;
import com.prinelin.dialer.ui.view.VoiceMessageDetailsSheet;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

@Layout(R.layout.voicemessage_details_sheet_view)
@WithPresenter(VoiceMessageDetailsSheetScreen.Presenter.class)
public class VoiceMessageDetailsSheetScreen extends Path {

    /**
     * Null until setMessage is called, and it must be set before the screen loads because onLoad
     * reads it.
     */
    private APIMessage message;

    public VoiceMessageDetailsSheetScreen() {
    }

    public void setMessage(APIMessage message) {
        this.message = message;
    }

    public class Presenter extends VoiceMessagePresenter<VoiceMessageDetailsSheet> {

        @Inject
        Activity activity;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            // Set before super.onLoad so that the base load sees the message.
            setMessage(VoiceMessageDetailsSheetScreen.this.message);
            super.onLoad(savedInstanceState);
        }

        @Override
        public void toggleMessageFolder() {
            // The folder move and the back press happen only if onDeleteInboxItemPress runs this
            // callback.
            onDeleteInboxItemPress(() -> {
                super.toggleMessageFolder();
                // Closes this screen once the message has been moved.
                activity.onBackPressed();
            }, super.getMessage().getMessageType());
        }
    }
}
