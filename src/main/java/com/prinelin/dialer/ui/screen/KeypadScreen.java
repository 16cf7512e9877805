/*
 * Keypad screen for typing and dialing numbers. The outer Path holds the number the keypad opens
 * with and whether it should call at once. The inner Presenter reads and clears those two fields.
 * Its onLoad prepares the clipboard, the valid-extension list, the audio mode and the sound pool,
 * and dropView undoes these for the view being dropped. Calls go through observeUserName, which
 * resolves a display name (a contact name or the formatted number) and hands it to MakeCallHelper.
 */
package com.prinelin.dialer.ui.screen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.common.business.AppSettings;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIExtension;
import com.common.util.Logging;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.KeypadItem;
import com.prinelin.dialer.ui.view.KeypadView;
import com.prinelin.dialer.util.DialerSpecial;
import com.prinelin.dialer.util.KeypadSoundPoolHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import dagger.Lazy;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * The annotations tie this path to the keypad_view layout and to the inner Presenter class.
 */
@Layout(R.layout.keypad_view)
@WithPresenter(KeypadScreen.Presenter.class)
public class KeypadScreen extends Path {

    /**
     * Starts as null when the no-argument constructor is used. getInitNumber treats null and ""
     * alike, and setInitNumber replaces the value with "" once it has been consumed.
     */
    private String targetNumber;
    /**
     * Defaults to false. Only the two-argument constructor can set it, and makeCall clears it so
     * the automatic call is not placed a second time.
     */
    private boolean invokeCall;

    public KeypadScreen(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    public KeypadScreen(String targetNumber, boolean invokeCall) {
        this(targetNumber);
        this.invokeCall = invokeCall;
    }

    public KeypadScreen() {
    }

    /**
     * Declared as an inner, non-static class so its methods can read and reset targetNumber and
     * invokeCall on the path that created it.
     */
    public class Presenter extends ScreenPresenter<KeypadView> {

        @Inject Application app;
        @Inject MakeCallHelper makeCallPresenter;
        @Inject RxPreferences rxPreferences;
        @Inject AudioManager audioManager;
        @Inject Vibrator vibrator;
        /**
         * Wrapped in Lazy so the sound pool is only built when get() is first called; onLoad calls
         * it early so the first keypress does not pay the setup cost.
         */
        @Inject Lazy<KeypadSoundPoolHelper> soundPoolHelper;
        @Inject VoipHelper voipHelper;

        @Inject ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe;
        @Inject ActionPipe<GetContactsCommand> getContactsPipe;

        @Inject RxPermissions rxPermissions;
        @Inject DialerSpecial special;

        @Inject Activity activity;
        /**
         * Remains null until onLoad; formatIfExtensionNumber skips the extension check entirely
         * while it is null.
         */
        private List<APIExtension> validExtensions;
        @Inject UserDataHelper userDataHelper;
        /**
         * Assigned in onLoad. getPasteData tolerates null, but copy(String) dereferences it
         * directly, so copy must not run before onLoad.
         */
        private ClipboardManager clipboard;

        @Inject TrackEventCase trackEvent;
        @Inject TrackEventDataCase trackEventData;

        @Inject PhoneHelper phoneHelper;

        /**
         * The restart callback uses special and userDataHelper right after super returns, so both
         * fields must already be injected by the base constructor.
         */
        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
            special.restartCallback(() -> {
                userDataHelper.logout();
            });
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // Keeps the soft keyboard hidden while the keypad is showing; dropView puts the mode
            // back to unspecified.
            setInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            makeCallPresenter.onLoad(this);

            activityHelper.setVolumeControlStream(AudioManager.STREAM_SYSTEM);

            clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

            // When the view detaches, the audio mode is returned to normal, so the mode is reset
            // on every way the keypad leaves the screen.
            RxView.detaches(getView()).subscribe(v -> audioManager.setMode(AudioManager.MODE_NORMAL));
            validExtensions = userDataHelper.getValidExtensions();
            // The cached pipe binding refreshes the action bar each time a settings sync succeeds
            // while this presenter is bound.
            bindPipeCached(syncUserSettingsPipe)
                    .onSuccess(syncUserSettingsCommand -> getView().updateActionBar());

            //trigger creation
            soundPoolHelper.get();
        }

        /**
         * Saves the number as the last one dialed before the name lookup, so it is stored even
         * when the lookup fails. On failure the error is only logged and no call is placed.
         */
        public void makeCall(String targetNumber) {
            invokeCall = false;
            AppSettings.saveLastDialed(getContext(), targetNumber);
            Timber.d("Keypad Screen - Make a Call");
            observeUserName(targetNumber)
                    .subscribe(userName -> makeCallPresenter.makeCall(targetNumber, userName),
                            throwable -> Timber.e(throwable, "Keypad Screen - user name lookup failed"));
        }

        public Observable<String> observeUserName() {
            return observeUserName(targetNumber);
        }

        /**
         * With READ_CONTACTS granted, the number is converted to E.164 and that same string is
         * used as the key into the contacts result, so both sides must use one format. An empty
         * name, or a denied permission, falls back to the formatted number. Results arrive on the
         * main thread and stop once the view is gone.
         */
        private Observable<String> observeUserName(String targetNumber) {
            return rxPermissions.request(Manifest.permission.READ_CONTACTS)
                    .flatMap(granted -> {
                        if (granted) {
                            String targetNumberE164 = phoneHelper.getE164Number(targetNumber);

                            return getContactsPipe.createObservableResult(new GetContactsCommand(targetNumberE164))
                                    .map(cmd -> cmd.getResult().get(targetNumberE164))
                                    .map(name -> StringUtils.isEmpty(name) ? phoneHelper.formatNumber(targetNumber) : name);
                        } else {
                            String formattedNumber = phoneHelper.formatNumber(targetNumber);

                            return Observable.just(formattedNumber);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()));
        }

        public boolean isNumberFullFilled(String text) {
            return phoneHelper.isNumberFullFilled(text);
        }

        /**
         * The first lowercase "x" is stripped so an extension already shown as "x101" can be
         * reformatted. Tracing "x101" with 101 valid gives "101", then "x101". A number that is
         * not an extension gets "" from the helper and falls through. Numbers with * or # are
         * returned unformatted.
         */
        public String formatPhoneNumber(String number) {
            number = number.replaceFirst("[x]", "");
            String tmp = formatIfExtensionNumber(number);
            if (!TextUtils.isEmpty(tmp)) return tmp;
            return number.contains("*") || number.contains("#")
                    ? number
                    : phoneHelper.formatPhoneNumberOnType(number);
        }

        /**
         * Three outcomes: the input is returned unchanged if it is empty or the extension list is
         * missing, the input with an "x" prefix on the first match, or "" when the list exists and
         * nothing matches.
         */
        private String formatIfExtensionNumber(String number) {
            String result = number;
            if (!TextUtils.isEmpty(number) && validExtensions != null) {
                result = "";
                for (APIExtension validExtension : validExtensions) {
                    if (validExtension.getNumber().equals(number)) {
                        result = "x" + number;
                        break;
                    }
                }
            }
            return result;
        }

        public String getValidNumber(String text) {
            return phoneHelper.getValidNumber(text);
        }

        public void openFavoritesScreen() {
            Flow.get(getView()).set(new FavoritesMainScreen());
        }

        public void playSound(KeypadItem item) {
            soundPoolHelper.get().playSound(item);
        }

        /**
         * A short 25 ms pulse for each key, but only while the ringer is in vibrate mode. Any
         * exception from the vibrator is logged and swallowed.
         */
        public void vibrateItem() {
            boolean isRingtoneVibrate = (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);
            if(isRingtoneVibrate) {
                try {
                    vibrator.vibrate(25);
                } catch(Exception ex) {
                    Logging.logInfo("Exception in keypad vibrate");
                }
            }
        }

        /**
         * Deleting everything vibrates for 50 ms regardless of ringer mode, which is twice as long
         * as a single delete, so the two are felt differently.
         */
        public void vibrateDeleteAll() {
            try {
                vibrator.vibrate(50);
            } catch (Exception ex) {
                Logging.logInfo("Exception in keypad vibrate");
            }
        }

        public void vibrateDelete() {
            try {
                vibrator.vibrate(25);
            } catch (Exception ex) {
                Logging.logInfo("Exception in keypad vibrate");
            }
        }

        /**
         * Returns the starting number in formatted form, or "" when the path was opened without
         * one.
         */
        public String getInitNumber() {
            return TextUtils.isEmpty(targetNumber) ? "" : phoneHelper.formatNumber(targetNumber);
        }

        public void setInitNumber() {
            KeypadScreen.this.targetNumber = "";
        }

        public boolean invokeCall() {
            return invokeCall;
        }

        public String getLastDialedNumber() {
            return AppSettings.loadLastDialed(getContext());
        }

        /**
         * True only when the voip_enabled preference is set and the text contains at least one
         * ASCII letter. For example, "bob" with the preference off returns false.
         */
        private boolean isName(String number) {
            return rxPreferences.getBoolean("voip_enabled").get() && number.matches(".*[a-zA-Z].*");
        }

        public Observable<Object> observeCallPlaced() {
            return makeCallPresenter.observeCallPlaced();
        }

        public List<APIAccessPoint> getAccessPoints() {
            return userDataHelper.getAccessPoints();
        }

        public String loadOutGoingNumber() {
            return AppSettings.loadOutGoingNumber(getContext());
        }

        /**
         * Stores the number first and then refreshes the VoIP settings, so the refresh runs after
         * the new value is saved.
         */
        public void saveOutGoingNumber(String number) {
            AppSettings.saveOutGoingNumber(getContext(), number);
            voipHelper.updateVoipSettings();
        }

        /**
         * Reads only the first clip item and removes every "%20" sequence. For example,
         * "555%20123" becomes "555123". A missing clipboard, an empty clip, or a non-text item all
         * yield "".
         */
        public String getPasteData() {
            if (clipboard == null) return "";
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() != 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null && item.getText() != null) {
                    return item.getText().toString().replaceAll("%20", "");
                }
            }
            return "";
        }

        public void copy() {
            copy(phoneHelper.formatNumber(loadOutGoingNumber()));
        }

        public void copy(final String numberText) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", numberText));
            toastHelper.showStatusToast(0, R.string.copy_to_clipboard);
        }

        /**
         * Tear-down runs only when the dropped view is the one currently attached, so dropping a
         * stale view leaves the active view's helpers alone. The base dropView runs in every case.
         */
        @Override
        public void dropView(KeypadView view) {
            if(view != null && getView() != null && view.equals(getView())) {
                setInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
                makeCallPresenter.dropView(this);
                activityHelper.dropView();
                soundPoolHelper.get().dropView();
            }

            super.dropView(view);
        }

        private void setInputMode(int mode) {
            if (activity != null) {
                activity.getWindow().setSoftInputMode(mode);
            }
        }

        /**
         * The three track methods each send one fixed event type and take no details of the number
         * involved.
         */
        public void trackDialCallInitiated() {
            trackEvent.invoke(EventType.DIAL_CALL_INITIATED);
        }

        public void trackDialFavorite() {
            trackEvent.invoke(EventType.DIAL_FAVORITES);
        }

        public void trackDialPasteNumber() {
            trackEvent.invoke(EventType.DIAL_PASTE_NUMBER);
        }
    }
}
