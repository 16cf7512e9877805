/*
 * Renders one message row: the body, the send time (plus the sender for inbound group messages),
 * and one child view per attachment, chosen by media type. bind is the entry point and runs again
 * each time the row is reused. It cancels the previous contact-name lookup, hides all attachment
 * children and rebinds them by index, creating children lazily and keeping each ViewHolder in the
 * view's tag. Images load through Picasso. Video thumbnails come from LoadVideoThumbnailCommand on
 * the injected pipe, and that Rx path, like the name lookup, stops when the view detaches through
 * RxLifecycle.bindView. move and onLayout keep an outbound row's sideways offset applied.
 */
package com.prinelin.dialer.ui.view;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.message.MediaData;
import com.common.message.MessageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.LinkHandlerTextView;
import com.prinelin.dialer.ui.util.Movable;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.RoundedTransformation;
import com.prinelin.dialer.ui.widget.AudioControlView;
import com.prinelin.dialer.ui.widget.GifControlView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * One row of a text thread (ChatMessageAdapter): inflates {@code layout} (sent, pending, failed or
 * received row) into itself and one {@code mediaLayout} child per attachment of the message. The
 * text conversation counterpart of UnifiedConversationChatItem.
 */
public class ChatItem extends FrameLayout implements Movable {

    /**
     * Extensions the app can send (MMS) and show; shared by the chat screens.
     */
    public static final List<String> OUTBOUND_SUPPORTED_EXTENSIONS =
            new ArrayList<>(Arrays.asList("mp4", "jpg", "jpeg", "png", "gif", "3gp"));
    public static final List<String> SUPPORTED_VIDEO_EXTENSIONS =
            new ArrayList<>(Arrays.asList("3gp", "m4a", "mkv", "mp4", "ts", "3gpp", "mpeg"));
    /**
     * Compared with FilenameUtils.getExtension, which returns the text after the last dot
     * unchanged, so "MP3" does not match "mp3".
     */
    public static final List<String> SUPPORTED_AUDIO_EXTENSIONS =
            new ArrayList<>(Arrays.asList("mp3", "3gp", "aac", "ogg", "flac", "mid", "m4a", "mkv", "xmf", "ts", "wav", "3gpp"));
    /**
     * Arrays.asList gives a fixed-size list, unlike the ArrayLists above, so add and remove on it
     * throw.
     */
    public static final List<String> SUPPORTED_PHOTO_EXTENSIONS =
            Arrays.asList("gif", "jpg", "jpeg", "bmp", "png");

    /**
     * Duration in milliseconds of the fade-in for a newly loaded video thumbnail.
     */
    private static final long VIDEO_VIEW_FADE_IN_DURATION = 150L;

    @Inject
    PhoneHelper phoneHelper;
    @Inject
    ContactHelper contactHelper;
    @Inject
    RxPermissions rxPermissions;
    @Inject
    ActionPipe<LoadVideoThumbnailCommand> videoThumbnailPipe;

    private final TextView timestamp;
    private final LinkHandlerTextView chatText;
    private final ViewGroup attachContainer;

    /**
     * Pixel sizes read once in the constructor: the attachment height, the corner radius and the
     * play icon width.
     */
    private final int pickFileHeight;
    private final int pickFileRadius;
    private final int videoIconWidth;

    /**
     * Gives times such as "3:05 PM" in the default locale; only bind uses it.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm aa");
    private final LayoutInflater inflater;
    /**
     * Layout resource inflated for each new attachment child.
     */
    private final int attachLayout;

    private MessageData data;
    /**
     * The contact-name lookup of the current bind, cancelled at the start of the next one.
     */
    private Subscription contactNameSubscriber;
    /**
     * No-op defaults, so a click before a setter is called does nothing instead of dereferencing
     * null.
     */
    private Action1<MediaData> mediaDataClicked = mediaData -> {};
    private Action1<MediaData> mediaDataLongClicked = mediaData -> {};
    /**
     * Last offset passed to move, reapplied after each layout.
     */
    private int offset;

    /**
     * layout is the row itself, inflated into this FrameLayout; mediaLayout is only kept and is
     * inflated later for attachment children.
     */
    public ChatItem(Context context, int layout, int mediaLayout) {
        super(context);
        // Injection needs the activity's Dagger component reachable from the context.
        inflate(context, layout, this);
        timestamp = findViewById(R.id.timestamp);
        chatText = findViewById(R.id.tv_chat_text);
        attachContainer = findViewById(R.id.attached_media_container);
        pickFileHeight = getResources().getDimensionPixelSize(R.dimen.chat_attach_image_height);
        pickFileRadius = getResources().getDimensionPixelSize(R.dimen.chat_radius);
        videoIconWidth = getResources().getDimensionPixelSize(R.dimen.ic_video_width);
        DaggerService.<ActivityComponent>getDaggerComponent(context).inject(this);
        inflater = LayoutInflater.from(context);
        attachLayout = mediaLayout;
    }

    public void bind(MessageData message) {
        // A contact-name lookup of the previous bind must not overwrite this row's timestamp.
        if (contactNameSubscriber != null && !contactNameSubscriber.isUnsubscribed()) {
            contactNameSubscriber.unsubscribe();
        }
        this.data = message;

        // An empty body hides the text view; a null body also skips setText, so the previous row's
        // text stays in the hidden view.
        chatText.setVisibility(TextUtils.isEmpty(message.body) ? View.GONE : View.VISIBLE);
        if (message.body != null) {
            chatText.setText(message.body, TextView.BufferType.SPANNABLE);
        }
        // A message with no timestamp shows an empty time.
        String date = message.timestamp != null ? dateFormat.format(message.getDateTime()) : "";
        timestamp.setText(date);

        // In a group thread an inbound row names its sender: the number at once, the contact name
        // when the lookup finds one.
        if (!message.isOutboundMessage() && !TextUtils.isEmpty(message.groupNumbers)
                && !TextUtils.isEmpty(message.mOtherNumber)) {
            // Only the first entry of a comma-separated mOtherNumber is named, e.g. "+1555,+1666"
            // gives "+1555".
            String sender = message.mOtherNumber.split(",")[0];
            timestamp.setText(date + " " + phoneHelper.formatNumber(sender));
            // Observed on the main thread and bound to the view's lifetime, so a detached row
            // receives no late name.
            contactNameSubscriber = contactHelper.observeContactName(sender,
                            rxPermissions.request(Manifest.permission.READ_CONTACTS))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(this))
                    .subscribe(name -> {
                        if (!TextUtils.isEmpty(name)) {
                            timestamp.setText(date + " " + name);
                        }
                    }, throwable -> Timber.d(throwable, "bind:observeContactName"));
        }

        // Attachment children are reused by index: all are hidden, then those of this message shown.
        hideAllMedia();
        // A null list shows no attachments; children beyond this message's count stay hidden.
        List<MediaData> media = message.getMediaData();
        if (media != null) {
            for (int i = 0; i < media.size(); i++) {
                MediaData mediaData = media.get(i);
                // Creates the child at index i the first time it is needed, so the container only
                // grows.
                ViewHolder holder = getCorrespondingView(mediaData, i);
                holder.parent.setVisibility(View.VISIBLE);
                // A null type is shown as a document, like any type not handled below.
                if (mediaData.getType() == null) {
                    showDocument(mediaData, holder);
                    continue;
                }
                switch (mediaData.getType()) {
                    case IMAGE:
                        loadImage(mediaData, holder);
                        break;
                    case GIF:
                        holder.gifMode();
                        holder.gifControlView.bindData(mediaData);
                        break;
                    case VIDEO:
                        loadVideoThumbnail(mediaData, holder);
                        break;
                    case AUDIO:
                        loadAudio(mediaData, holder);
                        break;
                    default:
                        showDocument(mediaData, holder);
                        break;
                }
            }
        }
    }

    public void setMediaDataClicked(Action1<MediaData> mediaDataClicked) {
        this.mediaDataClicked = mediaDataClicked;
    }

    public void setMediaDataLongClicked(Action1<MediaData> mediaDataLongClicked) {
        this.mediaDataLongClicked = mediaDataLongClicked;
    }

    /**
     * Shifts an outbound row sideways by offset pixels (0 puts it back).
     */
    public void move(int offset) {
        this.offset = offset;
        updatePosition();
    }

    @Override
    public boolean isMoving() {
        // Checks every child, including children still hidden from an earlier bind with more
        // attachments.
        for (int i = 0; i < attachContainer.getChildCount(); i++) {
            ViewHolder holder = (ViewHolder) attachContainer.getChildAt(i).getTag();
            if (holder.audioControl.isMoving()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A layout follows each bind, so the offset also reaches a row that became outbound after
        // move was called.
        super.onLayout(changed, left, top, right, bottom);
        updatePosition();
    }

    private void updatePosition() {
        // Inbound rows are never shifted by this method.
        if (data != null && data.isOutboundMessage()) {
            timestamp.setTranslationX(offset);
            chatText.setTranslationX(offset);
            attachContainer.setTranslationX(offset);
        }
    }

    private ViewHolder getCorrespondingView(MediaData mediaData, int position) {
        // getChildAt returns null past the last child, which is the cue to inflate a new one.
        View child = attachContainer.getChildAt(position);
        if (child == null) {
            child = inflater.inflate(attachLayout, attachContainer, false);
            attachContainer.addView(child);
            child.setTag(new ViewHolder(child));
        }
        // Listeners are set on every bind so that they report this bind's media item.
        child.setOnLongClickListener(v -> {
            mediaDataLongClicked.call(mediaData);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        child.setOnClickListener(v -> mediaDataClicked.call(mediaData));
        return (ViewHolder) child.getTag();
    }

    private void hideAllMedia() {
        for (int i = 0; i < attachContainer.getChildCount(); i++) {
            attachContainer.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void loadImage(MediaData mediaData, ViewHolder holder) {
        holder.image.setImageDrawable(null);
        holder.image.setAlpha(1f);
        holder.imageMode();
        // The image is resized into a box of screen width by pickFileHeight, and centerInside
        // keeps its aspect ratio within that box.
        int width = getResources().getDisplayMetrics().widthPixels;
        // A local file at path is preferred, then url, then origUrl.
        boolean isFile = !TextUtils.isEmpty(mediaData.path) && new File(mediaData.path).exists();
        RequestCreator creator;
        if (isFile) {
            creator = Picasso.get().load(new File(mediaData.path));
            // The file is decoded here once for the placeholder and then loaded again by Picasso.
            creator.placeholder(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(mediaData.path)));
        } else if (!TextUtils.isEmpty(mediaData.url)) {
            creator = Picasso.get().load(Uri.parse(mediaData.url));
        } else if (!TextUtils.isEmpty(mediaData.origUrl)) {
            creator = Picasso.get().load(Uri.parse(mediaData.origUrl));
        } else {
            // With no source at all, a transparent drawable still goes through the same resize and
            // transform chain, which clears the slot.
            creator = Picasso.get().load(R.drawable.transparent);
        }
        creator.resize(width, pickFileHeight)
                .centerInside()
                .transform(new RoundedTransformation(pickFileRadius, 0))
                .error(R.drawable.icon_image_error)
                .into(holder.image);
    }

    private void loadVideoThumbnail(MediaData mediaData, ViewHolder holder) {
        // Cleared and transparent first, so a reused holder does not flash the previous thumbnail.
        holder.image.setImageDrawable(null);
        holder.image.setAlpha(0f);
        holder.hideAll();
        // The filter drops any result for another url, so this holder shows only its own video's
        // thumbnail.
        videoThumbnailPipe.createObservableResult(new LoadVideoThumbnailCommand(mediaData.url))
                .filter(command -> TextUtils.equals(command.getUrl(), mediaData.url))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(this))
                .subscribe(command -> {
                    Bitmap result = command.getResult();
                    if (result != null) {
                        holder.videoMode(result);
                        // Fades in only while the image is still transparent; a result that
                        // arrives after the image became visible is shown at once.
                        if (holder.image.getAlpha() == 0f) {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.image, View.ALPHA, 0f, 1f);
                            animator.setDuration(VIDEO_VIEW_FADE_IN_DURATION);
                            animator.start();
                        }
                    } else {
                        // A null bitmap shows the generic video icon with no file name.
                        holder.unknownFormat(R.drawable.icon_video);
                        holder.fileName.setText(null);
                    }
                }, throwable -> holder.unknownFormat(R.drawable.icon_video));
    }

    private void loadAudio(MediaData mediaData, ViewHolder holder) {
        // Audio plays inside the row only when the url's extension is listed, e.g. "a.m4a";
        // "a.amr" shows the unknown-audio icon instead.
        if (SUPPORTED_AUDIO_EXTENSIONS.contains(FilenameUtils.getExtension(mediaData.url))) {
            holder.audioMode();
            holder.audioControl.bind(mediaData);
            return;
        }
        holder.unknownFormat(R.drawable.icon_unknown_audio);
        holder.fileName.setText(null);
    }

    private void showDocument(MediaData mediaData, ViewHolder holder) {
        holder.unknownFormat(R.drawable.icon_document);
        String type = mediaData.getType() != null ? mediaData.getType().getName() : "";
        // The label is the type name, a slash and the extension, e.g. "/pdf" when the type is
        // null.
        holder.fileName.setText(type + "/" + FilenameUtils.getExtension(mediaData.url));
    }

    /**
     * The views of one attachment child; each mode hides everything first, so one presentation shows.
     */
    class ViewHolder {
        final ImageView image;
        final View videoControls;
        final View unknownContainer;
        final AudioControlView audioControl;
        final View playBtn;
        final ImageView noThumbnail;
        final TextView fileName;
        final GifControlView gifControlView;
        /**
         * The attachment child itself, made visible by bind.
         */
        final View parent;

        ViewHolder(View parent) {
            this.parent = parent;
            image = parent.findViewById(R.id.image);
            videoControls = parent.findViewById(R.id.video_controlls);
            unknownContainer = parent.findViewById(R.id.unknown_container);
            audioControl = parent.findViewById(R.id.audio_control);
            playBtn = parent.findViewById(R.id.play_btn);
            noThumbnail = parent.findViewById(R.id.no_thumbnail);
            fileName = parent.findViewById(R.id.file_name);
            gifControlView = parent.findViewById(R.id.gif_image);
        }

        void imageMode() {
            hideAll();
            image.setVisibility(View.VISIBLE);
        }

        void videoMode(Bitmap bitmap) {
            hideAll();
            videoControls.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            // The play button is centred over the thumbnail as scaled to pickFileHeight.
            float ratio = bitmap.getWidth() / (float) bitmap.getHeight();
            // Example: a 1280×720 bitmap has ratio ≈1.78, so at pickFileHeight 200 it is 355 px
            // wide, and with a 48 px icon the padding is (355−48)/2 = 153 on each side.
            int padding = ((int) (ratio * pickFileHeight) - videoIconWidth) / 2;
            playBtn.setPadding(padding, 0, padding, 0);
            image.setImageBitmap(bitmap);
        }

        void unknownFormat(int res) {
            hideAll();
            image.setVisibility(View.VISIBLE);
            unknownContainer.setVisibility(View.VISIBLE);
            // The same no_thumbnail_video_bg is used behind every unknown format, audio and
            // documents included.
            noThumbnail.setImageResource(res);
            image.setImageResource(R.drawable.no_thumbnail_video_bg);
        }

        void audioMode() {
            hideAll();
            audioControl.setVisibility(View.VISIBLE);
        }

        void gifMode() {
            hideAll();
            gifControlView.setVisibility(View.VISIBLE);
        }

        void hideAll() {
            image.setVisibility(View.GONE);
            videoControls.setVisibility(View.GONE);
            unknownContainer.setVisibility(View.GONE);
            audioControl.setVisibility(View.GONE);
            gifControlView.setVisibility(View.GONE);
        }
    }
}
