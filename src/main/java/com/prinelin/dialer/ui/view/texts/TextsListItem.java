/*
 * Renders one conversation row of the texts list inside a swipe layout and turns its swipe buttons
 * into click streams. bind fills the row from a MessageData in a fixed order: read state and
 * background, body preview, sender name, timestamp, then which swipe actions apply and per-message
 * accessibility labels. The read flag that bind stores and the checked flag from the Checkable
 * methods together decide the background in processBackgroundColor. Each on… method returns an
 * Observable that closes the swipe layout on every click, and some also send a tracking event.
 */
package com.prinelin.dialer.ui.view.texts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.message.MessageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.ui.util.CustomSwipeLayout;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.jakewharton.rxbinding.view.RxView;

import io.techery.presenta.mortar.DaggerService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import rx.Observable;

public class TextsListItem extends CustomSwipeLayout implements Checkable {

    @BindView(R.id.is_read_indicator) View readIndicator;
    @BindView(R.id.received_time) TextView receivedTime;
    @BindView(R.id.from) TextView from;
    @BindView(R.id.from_center) TextView fromCenter;
    @BindView(R.id.message) TextView message;

    @BindView(R.id.swipe_call) TextView swipeCall;
    @BindView(R.id.swipe_archive) TextView swipeArchive;
    @BindView(R.id.swipe_as_read) TextView swipeAsRead;
    @BindView(R.id.swipe_more) TextView swipeMore;
    @BindView(R.id.swipe_details) TextView swipeDetails;
    @BindView(R.id.swipe_delete) TextView swipeDelete;

    @BindColor(R.color.background_color_unread) int backgroundUnread;
    @BindColor(R.color.colorSelected) int colorSelected;
    @BindColor(android.R.color.transparent) int transparent;

    @Inject
    PhoneHelper phoneHelper;
    @Inject TrackEventCase trackEvent;
    @Inject TrackEventDataCase trackEventData;

    /**
     * List-selection state; it changes only through setChecked or toggle, and it takes priority
     * over read state when the background is chosen.
     */
    private boolean checked;
    /**
     * Holds the read flag of the last bound message, so processBackgroundColor can run again later
     * without the MessageData.
     */
    private boolean isRead;


    public TextsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.texts_item_view, this);
        // Binding must follow inflate because the annotated views exist only once texts_item_view
        // has been inflated into this layout. The Dagger injection after it fills phoneHelper and
        // the two tracking cases that bind and the swipe streams rely on.
        ButterKnife.bind(this);
        ((ActivityComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }

    /**
     * Delegates with null attributes, so rows created in code get the same inflation, view binding
     * and injection.
     */
    public TextsListItem(Context context) {
        this(context, null);
    }

    /**
     * Runs each time the row shows a message. It depends on the injected phoneHelper, so it must
     * come after construction. Read state is handled first so the background matches the message
     * before the text changes.
     */
    public void bind(MessageData messageData) {
        processReadStatus(messageData);
        processMessageField(messageData);
        processFromField(messageData);

        String receivedTimeText = DateUtils.getShortFormattedDate(getContext(), messageData.getDateTime());
        receivedTime.setText(receivedTimeText);

        // A message with null or empty groupNumbers counts as a one-to-one conversation.
        boolean isSingleMessage = TextUtils.isEmpty(messageData.groupNumbers);

        // Archived (done) messages offer restore instead of archive. The label set here is also
        // what onArchive reads to choose its tracking value.
        swipeArchive.setText(messageData.getDoneStatus() ? R.string.restore : R.string.archive);
        if (messageData.getDoneStatus()){
            swipeArchive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_restore, 0, 0);
        }
        // One-to-one rows get the call and more actions; group rows get details instead.
        swipeCall.setVisibility(isSingleMessage ? VISIBLE : GONE);
        swipeMore.setVisibility(isSingleMessage ? VISIBLE : GONE);
        swipeDetails.setVisibility(isSingleMessage ? GONE : VISIBLE);

        // Each label gets the hashed UUID suffix, so the same element in different rows has a
        // distinct content description that stays the same for a given message.
        message.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_Body), messageData));
        receivedTime.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_Timestamp), messageData));
        from.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_From), messageData));
        swipeDelete.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_Delete_Button), messageData));
    }

    /**
     * For deleted messages the name goes in the centered view, and from becomes INVISIBLE rather
     * than GONE, so it keeps its layout space. Otherwise the name goes in from.
     */
    private void processFromField(MessageData data) {
        boolean isDeleted = data.isDeleted();

        String name = phoneHelper.getDisplayGroupNumbers(data.getName());

        fromCenter.setVisibility(isDeleted ? VISIBLE : GONE);
        from.setVisibility(isDeleted ? INVISIBLE : VISIBLE);
        if (isDeleted) {
            fromCenter.setText(name);
        } else {
            from.setText(name);
        }
    }

    /**
     * Deleted messages hide the preview entirely, so from here getSnapshot is only reached for
     * messages that are not deleted.
     */
    private void processMessageField(MessageData messageData) {
        boolean isDeleted = messageData.isDeleted();

        message.setVisibility(isDeleted ? GONE : VISIBLE);
        if (!isDeleted) {
            message.setText(getSnapshot(messageData));
        }
    }

    /**
     * Builds the preview text. Outbound messages get a "you" or instant-response prefix, inbound
     * group messages get the sender's name, and everything else shows the bare body.
     */
    private String getSnapshot(MessageData messageData) {
        StringBuilder sb = new StringBuilder();
        if (messageData.isDeleted()) {
            return messageData.body;
        } else if (messageData.isOutboundMessage()) {
            if (messageData.isAutoreply()) {
                sb.append(getString(R.string.prefix_instant_response, messageData.body));
            } else {
                sb.append(getString(R.string.prefix_you, messageData.body));
            }
        } else if (!StringUtils.isEmpty(messageData.groupNumbers) && !StringUtils.isEmpty(messageData.name)) {

            // Both comma lists are split without trimming and paired by position. For example,
            // groupNumbers "111,222", name "Ann,Bob" and mOtherNumber "222" give index 1 and the
            // preview "Bob: " followed by the body.
            List<String> mGroupPhones = Arrays.asList(messageData.groupNumbers.split(","));
            List<String> mGroupNames = Arrays.asList(messageData.name.split(","));

            if (mGroupPhones.size() == mGroupNames.size()) {
                int index = mGroupPhones.indexOf(messageData.mOtherNumber);
                // If the sender number is not in the list, nothing is appended and the preview is
                // an empty string.
                if (index >= 0) {
                    sb.append(mGroupNames.get(index));
                    sb.append(": ").append(messageData.body);
                }
            } else {
                // When the lists differ in length, names can't be paired with numbers, so the
                // formatted sender number is used as the prefix instead.
                sb.append(phoneHelper.formatNumber(messageData.mOtherNumber))
                        .append(": ")
                        .append(messageData.body);
            }
        } else {
            sb.append(messageData.body);
        }

        return sb.toString();
    }

    /**
     * The swipe action offers the opposite of the current state: a read message shows the unread
     * icon and label, and an unread one shows the read icon and label. The dot indicator is
     * visible only while the message is unread.
     */
    private void processReadStatus(MessageData messageData) {
        isRead = messageData.isRead();
        readIndicator.setVisibility(isRead ? INVISIBLE : VISIBLE);
        int readDrawable = isRead ? R.drawable.ic_unread : R.drawable.ic_read;
        swipeAsRead.setCompoundDrawablesWithIntrinsicBounds(0, readDrawable, 0, 0);
        swipeAsRead.setText(isRead ? R.string.unread : R.string.read);
        processBackgroundColor();
    }

    /**
     * Selection wins over read state: checked rows use colorSelected, read rows are transparent,
     * and unread rows use backgroundUnread. setChecked does not call this, so the background
     * follows a change in the checked flag only after this runs again.
     */
    public void processBackgroundColor() {
        if (checked) {
            setBackgroundColor(colorSelected);
        } else {
            if (isRead) {
                setBackgroundColor(transparent);
            } else {
                setBackgroundColor(backgroundUnread);
            }
        }
    }

    private String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * Each stream is built on RxView.clicks, so subscribers get every click on that button.
     * doOnNext closes the swipe layout before the event reaches them.
     */
    public Observable<Void> onCall() {
        return RxView.clicks(swipeCall)
                .doOnNext(aVoid -> close());
    }

    public Observable<Void> onArchive() {
        // The cta value is fixed from the button label at the moment this method is called:
        // "archive" if bind last set R.string.archive, "restore" otherwise. A later rebind does
        // not change it for a subscription that already exists.
        String archiveCta = TextUtils.equals(swipeArchive.getText(), getContext().getResources().getText(R.string.archive)) ? "archive" : "restore";
        return RxView.clicks(swipeArchive)
                .doOnNext(aVoid -> {
                    // The tracking payload is a single cta entry, sent with the swipe-left event
                    // before the layout closes.
                    HashMap data = new HashMap<>();
                    data.put("cta", archiveCta);
                    trackEventData.invoke(EventType.MESSAGES_SWIPE_LEFT, data);
                    close();
                });
    }

    public Observable<Void> onDelete() {
        return RxView.clicks(swipeDelete)
                .doOnNext(aVoid -> {
                    // Delete clicks are tracked without extra data.
                    trackEvent.invoke(EventType.CONVERSATION_SWIPE_DELETE);
                    close();
                });
    }

    public Observable<Void> onAsRead() {
        // As in onArchive, the value comes from the label when the stream is created: "unread" if
        // the button currently offers unread, "read" otherwise.
        String readCta = TextUtils.equals(swipeAsRead.getText(), getContext().getResources().getText(R.string.unread)) ? "unread" : "read";
        return RxView.clicks(swipeAsRead)
                .doOnNext(aVoid -> {
                    HashMap data = new HashMap<>();
                    data.put("value", readCta);
                    trackEventData.invoke(EventType.MESSAGES_SWIPE_RIGHT, data);
                    close();
                });
    }

    public Observable<Void> onMore() {
        return RxView.clicks(swipeMore)
                .doOnNext(aVoid -> close());
    }

    public Observable<Void> onDetails() {
        return RxView.clicks(swipeDetails)
                .doOnNext(aVoid -> close());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only stores the flag; processBackgroundColor has to run for the row to repaint.
        this.checked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    // Label suffixed with the hex SHA-256 of the message UUID
    private String getLocatorID (String text, MessageData data){
        // encodeHex turns the 32-byte SHA-256 digest into 64 lowercase hex characters, which
        // follow the label after an underscore.
        String uuidHash = new String(Hex.encodeHex(DigestUtils.sha256(data.getUUID())));
        return text +  "_" + uuidHash;
    }
}
