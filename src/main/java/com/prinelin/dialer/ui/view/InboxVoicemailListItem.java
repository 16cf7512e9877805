/*
 * Builds one voicemail row. The constructor inflates the layout, binds the views, injects the
 * helpers and reads the CNAM setting once. bind repaints every field for the given message each
 * time it is called. The caller text is set at once and then replaced when the name loader
 * answers, as long as the row still shows that message. Each swipe action and the info button are
 * exposed as click Observables.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.business.AppSettings;
import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.presenta.mortar.DaggerService;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Inbox row for a voicemail: caller (contact, CNAM or number), extension, length, received time
 * and the start of the transcription, with read styling and swipe actions for call, text back,
 * delete/undelete and more; the info button opens the voicemail's details.
 */
public class InboxVoicemailListItem extends InboxListItem {

    /**
     * Filled by the activity component's inject near the end of the constructor, so these are null
     * until then.
     */
    @Inject
    UserDataHelper userDataHelper;

    @Inject
    PhoneHelper phoneHelper;

    @Inject
    CNameLoader userNameLoader;

    @Inject
    ApiCallHelper apiCallHelper;

    @BindView(R.id.dot_icon)
    ImageView readIndicatorIcon;
    @BindView(R.id.from)
    TextView from;
    @BindView(R.id.received_time)
    TextView receivedTime;
    @BindView(R.id.voicemail_length)
    TextView length;
    @BindView(R.id.voicemail_transcription)
    TextView transcription;
    @BindView(R.id.extension_info)
    TextView extensionInfo;
    @BindView(R.id.voicemail_info)
    ImageView info;
    @BindView(R.id.swipe_call)
    TextView swipeCall;
    @BindView(R.id.swipe_chat)
    TextView swipeChat;
    @BindView(R.id.swipe_delete)
    TextView swipeDelete;

    /**
     * Read once in the constructor; a row built before the setting changes keeps the old value.
     */
    private final boolean cnameEnabled;

    public InboxVoicemailListItem(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind, which looks the ids up among the inflated
        // children and throws if one is missing.
        inflate(context, R.layout.inbox_item_voicemail_view, this);
        ButterKnife.bind(this);
        DaggerService.<ActivityComponent>getDaggerComponent(context).inject(this);
        this.cnameEnabled = AppSettings.loadCNAMEnabled(getContext());
    }

    @Override
    public void bind(APIMessage message) {
        // Painted before super.bind so that, on a checked row, the selection colour set there
        // replaces the unread background.
        processReadStatus(message);

        super.bind(message);

        receivedTime.setText(DateUtils.getShortFormattedDate(getContext(), message.getDateTimeReceived()));
        int seconds = message.getLengthInSeconds();
        // Minutes and zero-padded seconds: 125 seconds gives "2:05"; Locale.US keeps the digits
        // ASCII.
        length.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));

        String text = message.getMachineTranscription();
        transcription.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        transcription.setText(text);

        setFromText(message);
        // The filter reads this.message when the name arrives, so a result for a message the row
        // no longer shows is dropped. Results are applied on the main thread, and the subscription
        // ends when the view detaches.
        userNameLoader
                .loadMessageName(message)
                .filter(m -> this.message.getId().equals(m.getId()))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bindView(this))
                .subscribe(this::setFromText, throwable -> Timber.d(throwable, "loadMessageName"));

        boolean deleted = message.getMessageFolder() == APIMessageFolderType.Deleted;
        swipeDelete.setCompoundDrawablesWithIntrinsicBounds(0,
                deleted ? R.drawable.swipe_undelete : R.drawable.swipe_delete, 0, 0);
        swipeDelete.setText(deleted ? R.string.undelete : R.string.delete);

        // If both are empty, the row shows the generic voicemail label. If only a name is set, it
        // shows the name. If a number is set, it is formatted together with the name, which may be
        // empty.
        String extensionNumber = message.getExtensionNumber();
        String extensionName = message.getExtensionName();
        if (StringUtils.isEmpty(extensionNumber) && StringUtils.isEmpty(extensionName)) {
            extensionInfo.setText(R.string.voicemail);
        } else if (StringUtils.isEmpty(extensionNumber)) {
            extensionInfo.setText(extensionName);
        } else {
            extensionInfo.setText(getResources().getString(R.string.extension_number_and_name, extensionNumber, extensionName));
        }
        // With at most one valid extension the extension line says nothing new.
        extensionInfo.setVisibility(userDataHelper.getValidExtensions().size() <= 1 ? GONE : VISIBLE);

        // Call and text back need a number-like caller id.
        boolean isCallerIDAvailable = !TextUtils.isEmpty(message.getCallerId()) &&
                Patterns.PHONE.matcher(message.getCallerId()).matches();
        // Call is hidden but text back is only disabled, since showText controls its visibility.
        // More stays shown for any non-null caller id, even one that fails the phone pattern.
        swipeCall.setVisibility(isCallerIDAvailable ? VISIBLE : GONE);
        swipeChat.setEnabled(isCallerIDAvailable);
        swipeMore.setVisibility(message.getCallerId() == null ? GONE : VISIBLE);
    }

    private void setFromText(APIMessage message) {
        from.setText(apiCallHelper.getInboundNumber(getContext(), message, cnameEnabled));
    }

    /**
     * A null status counts as unread. INVISIBLE keeps the dot's space so the text does not shift.
     * Clearing the background removes the unread colour left from an earlier bind.
     */
    private void processReadStatus(APIMessage message) {
        boolean read = APIMessageStatusType.Read.equals(message.getMessageStatus());
        readIndicatorIcon.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        receivedTime.setTextColor(ContextCompat.getColor(getContext(),
                read ? R.color.colorAccentGrey : R.color.inbox_unread));
        if (read) {
            setBackground(null);
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color_unread));
        }
    }

    @Override
    public void showText(boolean show) {
        swipeChat.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * RxView.clicks sets the view's click listener on subscribe, so only the latest subscriber to
     * each of these Observables receives clicks.
     */
    public Observable<Void> onInfo() {
        return RxView.clicks(info);
    }

    @Override
    public Observable<Void> onCall() {
        return RxView.clicks(swipeCall);
    }

    @Override
    public Observable<Void> onChat() {
        return RxView.clicks(swipeChat);
    }

    @Override
    public Observable<Void> onDelete() {
        return RxView.clicks(swipeDelete);
    }

    @Override
    public Observable<Void> onMore() {
        return RxView.clicks(swipeMore);
    }
}
