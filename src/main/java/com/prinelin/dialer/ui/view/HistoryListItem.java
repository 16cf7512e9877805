/*
 * One swipeable row of the call history list that offers call, chat and more actions. The
 * constructor inflates the row layout, binds its views, injects helpers from the activity
 * component and reads the caller-name setting once. bind fills the icon, date, name and extension
 * for a call and decides whether the info icon and swipe are available. The click observables let
 * the list owner react to the row's buttons.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.business.AppSettings;
import com.common.entities.APICall;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.CustomSwipeLayout;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DateUtils;
import com.jakewharton.rxbinding.view.RxView;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class HistoryListItem extends CustomSwipeLayout {
    @Inject ApiCallHelper callApiHelper;
    @Inject UserDataHelper userDataHelper;
    @Inject PhoneHelper phoneHelper;
    @Inject CNameLoader userNameLoader;
    @Inject ContactHelper contactHelper;
    @Inject ApiCallHelper apiCallHelper;

    @BindView(R.id.received_time) TextView receivedTime;
    @BindView(R.id.from) TextView from;
    @BindView(R.id.icon) ImageView icon;
    @BindView(R.id.layout) View layout;

    @BindView(R.id.extension_name) TextView extension;

    @BindView(R.id.call_details_info) ImageView detailsInfo;
    @BindView(R.id.swipe_call) TextView swipeCall;
    @BindView(R.id.swipe_chat) TextView swipeChat;
    @BindView(R.id.swipe_more) TextView swipeMore;

    private APICall call;
    private Subscription nameSubscription;
    /**
     * Read once at construction, so a settings change only affects rows built afterwards.
     */
    private final boolean cnamEnabled;

    public HistoryListItem(Context context) {
        super(context);
        View.inflate(context, R.layout.history_item_view, this);
        ButterKnife.bind(this);
        ActivityComponent component = DaggerService.getDaggerComponent(context);
        component.inject(this);

        cnamEnabled = AppSettings.loadCNAMEnabled(context);
    }

    /**
     * The row can be reused for another call. The name load from an earlier bind is unsubscribed
     * when the row is bound again. Load errors are only logged, which
     * leaves the previous text.
     */
    public void bind(APICall call) {
        this.call = call;
        icon.setImageResource(getIcon());
        receivedTime.setText(DateUtils.getShortFormattedDate(getContext(), call.getDate()));

        if (nameSubscription != null) {
            nameSubscription.unsubscribe();
        }
        // The loaded value is ignored; each emission recomputes the title from the call through
        // callApiHelper, passing the caller-name setting.
        nameSubscription = userNameLoader.loadCallName(call)
                .subscribe((data) ->
                        this.from.setText(callApiHelper.title(call, cnamEnabled)), (error) -> Timber.d(error, "bind:observeGHContactName"));

        extension.setText(ApiCallHelper.getExtensionInfoForInstantResponse(getContext(), call));

        // Swipe needs both a connected call and a non-empty number to dial; for example, a
        // connected call with no number keeps its info icon but cannot be swiped. INVISIBLE rather
        // than GONE keeps the icon's space in the row.
        boolean isSuccessfulCall = callApiHelper.isCallConnected(call);
        boolean handleSwipe = !TextUtils.isEmpty(phoneHelper.getPhoneToDial(call));

        detailsInfo.setVisibility(isSuccessfulCall ? VISIBLE : INVISIBLE);
        setSwipeEnabled(isSuccessfulCall && handleSwipe);
    }

    /**
     * Maps the call type to an icon; any type not listed gets the received-call icon.
     */
    private int getIcon() {
        switch (call.getType()) {
            case Dialed:
                return R.drawable.ic_history_placed;
            case Missed:
                return R.drawable.ic_history_missed;
            case Hangup:
                return R.drawable.ic_history_hang_up;
            case FaxFailed:
                return R.drawable.ic_history_fax_failed;
            case FaxReceived:
                return R.drawable.ic_history_fax_successful;
            default:
                return R.drawable.ic_history_recieved;
        }
    }

    /**
     * Each call returns a fresh observable of clicks on the button; subscribing sets the view's
     * click listener and unsubscribing clears it.
     */
    public Observable<Void> onChat() {
        return RxView.clicks(swipeChat);
    }

    public Observable<Void> onCall() {
        return RxView.clicks(swipeCall);
    }

    public Observable<Void> onInfo() {
        return RxView.clicks(detailsInfo);
    }

    public Observable<Void> onMore() {
        return RxView.clicks(swipeMore);
    }
}
