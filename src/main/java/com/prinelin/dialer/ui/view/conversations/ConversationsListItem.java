/*
 * Renders one row of a conversation list as a swipeable, checkable view. bind fills the read
 * marker, preview text, sender, type icon, timestamp, swipe actions and test locators from a
 * UnifiedConversationsData, then starts an asynchronous name lookup that replaces the sender text
 * and picks an initials avatar or an image avatar. The on* methods expose click streams for the
 * swipe buttons; each stream closes the swipe panel, and archive and delete also record a tracking
 * event. Checked and read state are kept in fields, and processBackgroundColor combines them to
 * pick the row colour. Views are bound and dependencies injected in the constructor, so bind can
 * run only after construction.
 */
package com.prinelin.dialer.ui.view.conversations;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.message.MediaData;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.util.CustomSwipeLayout;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.jakewharton.rxbinding.view.RxView;

import io.techery.presenta.mortar.DaggerService;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import rx.Observable;
import rx.Subscription;

public class ConversationsListItem extends CustomSwipeLayout implements Checkable {
    @BindColor(R.color.background_color_unread)
    int backgroundUnread;
    @BindColor(R.color.colorSelected)
    int colorSelected;
    @BindColor(android.R.color.transparent)
    int transparent;

    @BindView(R.id.is_read_indicator)
    View readIndicator;
    @BindView(R.id.received_time)
    TextView receivedTime;
    @BindView(R.id.from)
    TextView from;
    @BindView(R.id.from_center)
    TextView fromCenter;
    @BindView(R.id.message_type_icon)
    ImageView messageTypeIcon;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.swipe_call)
    TextView swipeCall;
    @BindView(R.id.swipe_archive)
    TextView swipeArchive;
    @BindView(R.id.swipe_as_read)
    TextView swipeAsRead;
    @BindView(R.id.swipe_more)
    TextView swipeMore;
    @BindView(R.id.swipe_details)
    TextView swipeDetails;
    @BindView(R.id.swipe_delete)
    TextView swipeDelete;
    @BindView(R.id.avatar_icon)
    TextView avatarIcon;
    @BindView(R.id.avatar_icon_2)
    ImageView avatarIcon2;

    @Inject
    CNameLoader userNameLoader;
    @Inject
    PhoneHelper phoneHelper;
    @Inject
    TrackEventCase trackEvent;

    /**
     * Selection flag from Checkable; it takes priority over read state when processBackgroundColor
     * picks the colour.
     */
    private boolean checked;
    /**
     * Read flag from the last bound item, cached so processBackgroundColor can run later without
     * the data.
     */
    private boolean isRead;
    /**
     * Name lookup for the currently bound item, kept so that a rebind can cancel the previous
     * lookup.
     */
    private Subscription nameSubscription;

    public ConversationsListItem(Context context) {
        this(context, null);
    }

    public ConversationsListItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the child views by id; the context's Dagger component is cast to
        // ActivityComponent.
        inflate(context, R.layout.conversation_item_view, this);

        ButterKnife.bind(this);
        ((ActivityComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }

    public void bind(final UnifiedConversationsData data) {
        // Order matters here. processReadStatus caches isRead before painting. processMessageField
        // writes the preview text first, so processMessageTypeANDIconField can overwrite it with a
        // type label for calls, faxes, voicemails and MMS, while SMS keeps the preview.
        processReadStatus(data);
        processMessageField(data);
        // The sender field shows the formatted number text until the name lookup below emits.
        processFromField(data);
        processMessageTypeANDIconField(data);

        String dateTime = DateUtils.getShortFormattedDate(getContext(), data.getDateTime());

        receivedTime.setText(dateTime);

        // A reused row may still have a lookup running for its previous conversation; cancelling
        // it stops an older result from overwriting this row's name and avatar.
        if (nameSubscription != null) {
            nameSubscription.unsubscribe();
        }
        nameSubscription = userNameLoader.loadConversationName(data)
                .subscribe(conversationName -> {
                    // The contact name replaces the number text set by processFromField; the error
                    // handler below does nothing, so on failure that number text stays.
                    from.setText(conversationName.getContactName());
                    // A null or empty group number list marks a one-to-one conversation; groups
                    // always get the image avatar.
                    boolean conversationIsNotGroup =
                            conversationName.getGroupNumbers() == null || conversationName.getGroupNumbers().isEmpty();
                    if (conversationName.getFirstName() != null && conversationName.getLastName() != null && conversationIsNotGroup) {
                        avatarIcon.setVisibility(VISIBLE);
                        // The colour is keyed by the two numbers joined together, so the same pair
                        // of numbers gets the same avatar colour on every bind.
                        String colorKey = conversationName.getMVPSNumber() + conversationName.getOtherNumber();
                        ColorStateList newColors = ColorStateList.valueOf(getResources().getColor(ConversationListItemUtil.INSTANCE.getAvatarColor(colorKey), null));
                        avatarIcon.setBackgroundTintList(newColors);
                        avatarIcon2.setVisibility(View.INVISIBLE);
                        // E.g. first name "Ann" and last name "Lee" give "AL"; a blank first name
                        // gives just "L".
                        String firstLastName = getFirstLetter(conversationName.getFirstName()) + getFirstLetter(conversationName.getLastName());
                        avatarIcon.setText(firstLastName);
                    } else {
                        // Without both names, a company name gives a one-letter avatar, e.g.
                        // "Acme" gives "A".
                        if (conversationName.getCompany() != null && conversationIsNotGroup) {
                            avatarIcon.setVisibility(VISIBLE);
                            String colorKey = conversationName.getMVPSNumber() + conversationName.getOtherNumber();
                            ColorStateList newColors = ColorStateList.valueOf(getResources().getColor(ConversationListItemUtil.INSTANCE.getAvatarColor(colorKey), null));
                            avatarIcon.setBackgroundTintList(newColors);
                            avatarIcon2.setVisibility(View.INVISIBLE);
                            String firstLetterOfCompanyName = getFirstLetter(conversationName.getCompany());
                            avatarIcon.setText(firstLetterOfCompanyName);
                        } else {
                            // Groups and contacts without names or a company show the image avatar
                            // instead of initials.
                            avatarIcon.setVisibility(View.INVISIBLE);
                            avatarIcon2.setVisibility(View.VISIBLE);
                        }
                    }
                }, it -> {
                });

        // The archive button becomes a restore action when the conversation is already archived;
        // onArchive reads this label to choose its tracking event.
        swipeArchive.setText(data.isArchived() ? R.string.restore : R.string.archive);
        if (data.isArchived()) {
            swipeArchive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_restore, 0, 0);
        }

        // On every bind, details stays hidden and the other swipe actions are shown.
        swipeArchive.setVisibility(VISIBLE);
        swipeDelete.setVisibility(VISIBLE);
        swipeDetails.setVisibility(GONE);
        swipeCall.setVisibility(VISIBLE);
        swipeMore.setVisibility(VISIBLE);

        setAccessibilityInformation(data);
    }

    // first character of the name, or an empty string for null or blank names
    private String getFirstLetter(String name ) {
        Character fLetter;
        if (name != null && !StringsKt.isBlank(name)) {
            // isBlank rejects whitespace-only names such as "  ", so they give an empty string
            // rather than a space.
            fLetter = StringsKt.firstOrNull(name);
        } else {
            fLetter = null;
        }
        return fLetter != null ? fLetter.toString() : "";
    }

    private void processFromField(UnifiedConversationsData data) {
        boolean isDeleted = data.isDeleted();
        // A deleted conversation shows the number centred in fromCenter; from is set INVISIBLE,
        // which keeps its space, rather than GONE.
        String displayGroupNumbers = phoneHelper.getDisplayGroupNumbers(data.getContactName());
        fromCenter.setVisibility(isDeleted ? VISIBLE : GONE);
        from.setVisibility(isDeleted ? INVISIBLE : VISIBLE);
        if (isDeleted) {
            fromCenter.setText(displayGroupNumbers);
        } else {
            from.setText(displayGroupNumbers);
        }
    }

    private void processMessageField(UnifiedConversationsData data) {
        boolean isDeleted = data.isDeleted();
        // A deleted conversation hides the preview entirely; otherwise the preview is set here and
        // may be replaced by the type label afterwards.
        message.setVisibility(isDeleted ? View.GONE : View.VISIBLE);
        if (!isDeleted) {
            message.setText(getSnapshot(data));
        }
    }

    private void processMessageTypeANDIconField(UnifiedConversationsData data) {
        // Set visible first, because only the SMS branch hides the icon and rows are reused.
        messageTypeIcon.setVisibility(VISIBLE);

        // The checks run in this order and the first matching flag wins; both kinds of hangup
        // share one label but use different icons.
        if (data.isMissedCall()) {
            messageTypeIcon.setImageResource(R.drawable.ic_missed_call_for_message_bubble);
            message.setText(R.string.missed_call);
        } else if (data.isOutgoingCall()) {
            messageTypeIcon.setImageResource(R.drawable.ic_outgoing_call_for_message_bubble);
            message.setText(R.string.outgoing_call);
        } else if (data.isHangupIncomingCall()) {
            messageTypeIcon.setImageResource(R.drawable.ic_hangup_incoming_call_for_message_bubble);
            message.setText(R.string.hangup_call);
        } else if (data.isHangupOutgoingCall()) {
            messageTypeIcon.setImageResource(R.drawable.ic_hangup_outgoing_call_for_message_bubble);
            message.setText(R.string.hangup_call);
        } else if (data.isFax()) {
            messageTypeIcon.setImageResource(R.drawable.ic_fax_read);
            message.setText(data.isOutbound() ? R.string.fax_sent : R.string.fax_received);
        } else if (data.isVoicemail()) {
            messageTypeIcon.setImageResource(R.drawable.ic_voicemail_read);
            message.setText(data.isOutbound() ? R.string.voicemail_sent : R.string.voicemail_received);
        } else if (data.isReceivedCall()) {
            messageTypeIcon.setImageResource(R.drawable.ic_incoming_call_for_message_bubble);
            message.setText(R.string.incoming_call_received);
        } else if (data.isMMS()) {
            MediaData.MediaType attachmentType = data.getAttachmentType();
            // An MMS without an attachment type returns early and keeps the preview text from
            // processMessageField.
            if(attachmentType == null) return;
            switch (attachmentType) {
                case VIDEO:
                    messageTypeIcon.setImageResource(R.drawable.ic_video_camera);
                    message.setText(data.isOutbound() ? R.string.video_sent : R.string.video_received);
                    break;
                case DOC:
                    messageTypeIcon.setImageResource(R.drawable.icon_document);
                    message.setText(data.isOutbound() ? R.string.document_sent : R.string.document_received);
                    break;
                // Any attachment type other than VIDEO or DOC is shown as a photo.
                default:
                    messageTypeIcon.setImageResource(R.drawable.ic_message_type_photo);
                    message.setText(data.isOutbound() ? R.string.mms_sent : R.string.mms_received);
                    break;
            }
        } else if (data.isSMS()) {
            // SMS hides the icon and keeps the preview text.
            messageTypeIcon.setVisibility(GONE);
        }
    }

    private String getString(int resId, Object... args) {
        // Formats the resource string with the given arguments, e.g. placing the message body into
        // a prefix template.
        return getContext().getString(resId, args);
    }

    private String getSnapshot(UnifiedConversationsData item) {
        StringBuilder builder = new StringBuilder();
        // A deleted item returns its raw body with no prefix.
        if (item.isDeleted()) {
            return item.getBody();
        }

        // Outbound text gets a prefix: the instant-response template for auto-replies, otherwise
        // the "you" template. An item type of exactly "MMS" gives a fixed English phrase instead.
        if (item.isOutbound()) {
            if (Objects.equals(item.getItemType(), "MMS")) {
                builder.append("Image sent.");
            } else if (item.isAutoReply()) {
                builder.append(getString(R.string.prefix_instant_response, item.getBody()));
            } else {
                builder.append(getString(R.string.prefix_you, item.getBody()));
            }
        } else if (item.isInbound()) {
            // Inbound text gets a prefix only for auto-replies; group and one-to-one messages both
            // show the bare body.
            if (Objects.equals(item.getItemType(), "MMS")) {
                builder.append("Image received.");
            } else if (item.isAutoReply()) {
                builder.append(getString(R.string.prefix_instant_response, item.getBody()));
            } else if (item.isGroupMessage()) {
                builder.append(item.getBody());
            } else {
                builder.append(item.getBody());
            }
        } else {
            // Items that are neither inbound nor outbound show the bare body.
            builder.append(item.getBody());
        }
        return builder.toString();
    }

    private void processReadStatus(final UnifiedConversationsData data) {
        isRead = data.isRead();
        // The indicator marks unread rows. The swipe button offers the opposite action, so a read
        // row shows the unread icon and label.
        readIndicator.setVisibility(isRead ? INVISIBLE : VISIBLE);
        int iconID = isRead ? R.drawable.ic_unread : R.drawable.ic_read;
        swipeAsRead.setCompoundDrawablesWithIntrinsicBounds(0, iconID, 0, 0);
        swipeAsRead.setText(isRead ? R.string.unread : R.string.read);

        // Repaints at once, because the read state may have changed.
        processBackgroundColor();
    }

    /**
     * Colour precedence is selected, then read (transparent), then the unread background.
     * setChecked only stores the flag, so callers must call this afterwards to repaint.
     */
    public void processBackgroundColor() {
        if (checked) {
            setBackgroundColor(colorSelected);
        } else if (isRead) {
            setBackgroundColor(transparent);
        } else {
            setBackgroundColor(backgroundUnread);
        }
    }

    public Observable<Void> onCall() {
        // Each on* call builds a new click stream; doOnNext closes the swipe panel before
        // subscribers receive the click.
        return RxView.clicks(swipeCall).doOnNext(event -> close());
    }

    public Observable<Void> onArchive() {

        // The event type is fixed when onArchive is called, using the label set by the last bind.
        // A later bind that flips the label does not change it for streams already created.
        EventType trackEventType = (swipeArchive.getText().toString().contentEquals(
                getContext().getResources().getText(R.string.archive))) ?
                EventType.ARCHIVE_CONVERSATION :
                EventType.UNARCHIVE_CONVERSATION;

        return RxView.clicks(swipeArchive).doOnNext(consumer -> {
            trackEvent.invoke(trackEventType);
            close();
        });
    }

    public Observable<Void> onDelete() {
        return RxView.clicks(swipeDelete).doOnNext(event -> {
            // Each delete click records a tracking event and then closes the panel.
            trackEvent.invoke(EventType.CONVERSATION_SWIPE_DELETE);
            close();
        });
    }

    public Observable<Void> onAsRead() {
        return RxView.clicks(swipeAsRead).doOnNext(event -> close());
    }

    public Observable<Void> onMore() {
        return RxView.clicks(swipeMore).doOnNext(event -> close());
    }

    public Observable<Void> onDetails() {
        return RxView.clicks(swipeDetails).doOnNext(event -> close());
    }

    @Override
    public void setChecked(boolean checked) {
        // Only stores the flag; the background is not repainted here.
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * @param input - prefix string
     * @return the prefix joined by "_" to the hex-encoded sha256 hash of the conversation uuid
     */
    private String getLocatorID(String input, UnifiedConversationsData data) {

        // DigestUtils hashes the UTF-8 bytes of the uuid into 32 bytes, which encodeHex turns into
        // 64 lowercase hex characters, so the same conversation always gets the same suffix.
        byte[] hashBytes = DigestUtils.sha256(data.getUuid());
        char[] hexChars = Hex.encodeHex(hashBytes);

        String hexString = new String(hexChars);

        return input + "_" + hexString;
    }

    //calls after binding the data input
    private void setAccessibilityInformation(final UnifiedConversationsData input) {
        // Each locator joins a per-view prefix to the same conversation hash, so the five views of
        // one row share a suffix and differ only by prefix.
        messageTypeIcon.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_MessageType_Icon), input));
        message.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_Body), input));
        receivedTime.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_Timestamp), input));
        from.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_From), input));
        swipeDelete.setContentDescription(getLocatorID(getResources().getString(R.string.Texts_Conversation_Delete_Button), input));
    }
}
