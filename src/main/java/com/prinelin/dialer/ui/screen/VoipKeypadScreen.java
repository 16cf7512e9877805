package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;

import com.common.util.Logging;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.KeypadItem;
import com.prinelin.dialer.ui.view.VoipKeypadView;
import com.prinelin.dialer.util.KeypadSoundPoolHelper;

import dagger.Lazy;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The keypad shown over a VoIP call: each key plays its tone and is sent to the call as a DTMF
 * digit; the end button hangs the call up. The call screen hands in both actions.
 */
@Layout(R.layout.voip_keypad_view)
@WithPresenter(VoipKeypadScreen.Presenter.class)
public class VoipKeypadScreen extends Path {

    /**
     * Held by the path. The non-static Presenter reads them through its enclosing screen.
     */
    private final Action1<String> sendDigit;
    private final Action0 endCall;

    public VoipKeypadScreen(Action1<String> sendDigit, Action0 endCall) {
        this.sendDigit = sendDigit;
        this.endCall = endCall;
    }

    public class Presenter extends ScreenPresenter<VoipKeypadView> {

        @Inject Application app;
        @Inject MakeCallHelper makeCallPresenter;
        @Inject PhoneHelper phoneHelper;
        @Inject UserDataHelper userDataHelper;
        @Inject Vibrator vibrator;
        @Inject AudioManager audioManager;
        /**
         * Lazy, so the sound pool is only made on the first get(), which onLoad makes early.
         */
        @Inject Lazy<KeypadSoundPoolHelper> soundPoolHelper;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // The tones load in the background; creating the helper now has them ready for the
            // first key.
            soundPoolHelper.get();
        }

        /** Plays the key's tone, vibrates in vibrate mode, and sends the digit to the call. */
        public void onKeyPressed(KeypadItem item) {
            soundPoolHelper.get().playSound(item);
            vibrateItem();
            // The digit goes out after the tone and the vibration, as the key's string value.
            sendDigit.call(item.getValue());
        }

        private void vibrateItem() {
            // Vibrates only in vibrate mode. Normal and silent modes get no vibration.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                try {
                    // A 25 ms buzz. A failure is only logged, so the digit is still sent.
                    vibrator.vibrate(25);
                } catch (Exception ex) {
                    Logging.logInfo("Exception in keypad vibrate");
                }
            }
        }

        public void endCall() {
            endCall.call();
        }

        @Override
        public void dropView(VoipKeypadView view) {
            // Only dropping the current view releases the sound helper. Dropping a stale view
            // leaves it in place.
            if (view != null && view.equals(getView())) {
                soundPoolHelper.get().dropView();
            }
            super.dropView(view);
        }
    }
}
