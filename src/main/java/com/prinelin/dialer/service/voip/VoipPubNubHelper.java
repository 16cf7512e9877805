/*
 * Turns VoIP messages into incoming-call actions. Messages arrive from PubNub and, through
 * onGCMVoipMessage, from push; both are merged and passed through one filter chain per subtype.
 * The constructor injects dependencies, reads the voip_enabled preference and then starts two
 * lifelong subscriptions. An Originate message starts an incoming call unless one is already in
 * progress, and a Hangup or PickedOff message stops the ringtone and cancels the incoming-call
 * notification. None of these subscriptions is unsubscribed here.
 */
package com.prinelin.dialer.service.voip;

import android.app.Application;
import android.app.NotificationManager;

import com.common.business.AppSettings;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageType;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel.Subtype;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.presenta.mortar.DaggerService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class VoipPubNubHelper {

    @Inject Application application;
    @Inject VoipHelper voipHelper;
    @Inject RxPreferences rxPreferences;
    @Inject PubNubMAPIHelper pubNubHelper;
    @Inject UserDataHelper userDataHelper;
    @Inject NotificationManager notificationManager;

    /**
     * A PublishSubject does not replay, so a push message sent before a subscriber exists is lost.
     * Each call to observeVoipMessages subscribes separately, so one push message reaches the
     * Originate, Hangup and PickedOff chains, and each chain keeps only its own subtype.
     */
    public PublishSubject<PubNubVoipModel> gcmPublishSubject = PublishSubject.create();

    public Preference<Boolean> voipEnabled;

    public VoipPubNubHelper(GHMApplication app) {
        ((AppComponent) DaggerService.getDaggerComponent(app)).inject(this);
        // This must come after injection because rxPreferences is null until then. The preference
        // is read per message, so toggling it takes effect without resubscribing.
        voipEnabled = rxPreferences.getBoolean("voip_enabled");

        // A new Originate arriving while a call is in progress is dropped, not queued.
        observeVoipMessages(Subtype.Originate)
                .filter(model -> !voipHelper.isCallInProgress())
                .doOnError(e-> Timber.e(e, "Observe voip message faile"))
                .subscribe(model -> {
                    // sendInfo runs before startIncomingCall for each accepted message.
                    voipHelper.sendInfo(
                            AppSettings.loadOutGoingNumber(app),
                            userDataHelper.getMyCellNumber(),
                            model);
                    voipHelper.startIncomingCall(model);
                });

        // observe hangup and picked-off messages from PubNub and GCM
        Observable.merge(observeHangupMessages(), observePickedOffMessages())
                .subscribe(pubNubVoipModel -> {
                    voipHelper.stopRingtone();
                    voipHelper.cancelIncomingNotification();
                }, Timber::e);
    }

    public Observable<PubNubVoipModel> observePickedOffMessages() {
        return observeVoipMessages(Subtype.PickedOff);
    }

    public Observable<PubNubVoipModel> observeHangupMessages() {
        return observeVoipMessages(Subtype.Hangup);
    }

    /**
     * Observes VoIP messages from PubNub and GCM
     * @param subtype - message subtype
     */
    public final Observable<PubNubVoipModel> observeVoipMessages(Subtype subtype) {
        // Filters apply in order: app setting, user preference, VOIP type, channel matching the
        // registered number without its first two characters, matching VPS id, age below
        // PENDING_DELAY_MILLIS, and subtype. A timestamp in the future gives a negative age and
        // passes the age filter.
        return Observable.merge(pubNubHelper.observeMessages(PubNubMessageType.VOIP), gcmPublishSubject)
                .filter(__ -> AppSettings.isVoipEnabled(application))
                .filter(voipModel -> voipEnabled.get())
                .filter(message -> message.getType() == PubNubMessageType.VOIP)
                .cast(PubNubVoipModel.class)
                .filter(message -> message.getChannelId()
                        .contains(pubNubHelper.getRegisteredCellNumber()
                                .substring(2)))
                .filter(message -> message.getVpsID().equals(userDataHelper.getVpsId().toString()))
                .filter(pubNubVoipModel -> (System.currentTimeMillis() - pubNubVoipModel.getUnixTimeMillis()) < VoipHelper.PENDING_DELAY_MILLIS)
                .filter(voipModel -> voipModel.getSubtype() == subtype)
                .distinct(model -> TimeUnit.MILLISECONDS.toSeconds(model.getUnixTimeMillis()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Push messages enter here and pass through exactly the same filters as PubNub ones.
     */
    public void onGCMVoipMessage(PubNubVoipModel pubNubVoipModel) {
        gcmPublishSubject.onNext(pubNubVoipModel);
    }
}
