/*
 * Shows one image from a message with a caption of when it was sent and by whom, and lets the user
 * save it or share it. The screen object holds the message and media data, and its inner Presenter
 * reads them through the outer instance, so each presenter serves exactly one screen. Download and
 * share both hand the media URL to Picasso and act in the callback of a file-path target: download
 * shows a status toast, and share opens an app chooser for the saved file. The second constructor
 * builds a MessageData that holds only a date and a sender name.
 */
package com.prinelin.dialer.ui.screen;

import android.content.ContentResolver;
import android.content.Intent;

import com.common.message.MediaData;
import com.common.message.MessageData;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ActivityUtils;
import com.prinelin.dialer.ui.util.DownloadImageFilePathTarget;
import com.prinelin.dialer.ui.util.ShareFilePathTarget;
import com.prinelin.dialer.ui.view.MessageImageDetailsView;
import com.prinelin.dialer.util.DateUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.File;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

@Layout(R.layout.message_image_details_view)
@WithPresenter(MessageImageDetailsScreen.Presenter.class)
public class MessageImageDetailsScreen extends Path {

    private final MessageData messageData;
    private final MediaData mediaData;

    public MessageImageDetailsScreen(MessageData messageData, MediaData mediaData) {
        this.messageData = messageData;
        this.mediaData = mediaData;
    }

    /**
     * Copies only the date and one display name from the conversation entry. The name falls back
     * from sender name to contact name to the other number, and then to the literal "Unknown". For
     * example, an entry with no sender name but with both a contact name and a number gets the
     * contact name.
     */
    public MessageImageDetailsScreen(UnifiedConversationsData unifiedConversationsData, MediaData mediaData) {
        MessageData messageData = new MessageData();
        messageData.setDateTime(unifiedConversationsData.getDateTime());
        if (unifiedConversationsData.getSenderName() != null) {
            messageData.setGHSenderName(unifiedConversationsData.getSenderName());
        } else if (unifiedConversationsData.getContactName() != null) {
            messageData.setGHSenderName(unifiedConversationsData.getContactName());
        } else if (unifiedConversationsData.getOtherNumber() != null) {
            messageData.setGHSenderName(unifiedConversationsData.getOtherNumber());
        } else {
            messageData.setGHSenderName("Unknown");
        }

        this.messageData = messageData;
        this.mediaData = mediaData;
    }

    public class Presenter extends ScreenPresenter<MessageImageDetailsView> {

        @Inject
        ActivityResultPresenter activityResult;

        @Inject
        ContentResolver contentResolver;

        /** Picasso holds a target weakly: the one loading now is kept here until it is done. */
        private Target target;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        public MediaData getMediaData() {
            return mediaData;
        }

        /**
         * Builds the caption as the short formatted date, then " by ", then the sender name. When
         * the second constructor found no name at all, the caption therefore ends in "by Unknown".
         */
        public String getImageInfo() {
            return DateUtils.getShortFormattedDate(getContext(),
                    messageData.getDateTime()) + " by " + messageData.getGHSenderName();
        }

        /**
         * Each call replaces the held target, so a second tap before the first load finishes drops
         * the reference to the first target. The success toast names the file by the last path
         * segment of the URL, for example "photo.jpg" for a URL ending in /photo.jpg.
         */
        public void download() {
            target = new DownloadImageFilePathTarget(FilenameUtils.getName(getMediaData().url),
                    getContext()){
                @Override
                public void onImageLoaded(boolean isSuccessfull) {
                    if (isSuccessfull) {
                        toastHelper.showStatusToast(null,
                                getString(R.string.image_downloaded_message, FilenameUtils.getName(getMediaData().url)));
                    } else {
                        toastHelper.showStatusToast(null,
                                getString(R.string.image_downloaded_error));
                    }
                }
            };

            Picasso.get()
                    .load(getMediaData().url)
                    .into(target);
        }

        public void share() {
            String ext = FilenameUtils.getExtension(getMediaData().url);
            // The temporary name takes its extension from the URL. A URL ending in photo.png gives
            // temp.png, and a URL with no extension gives "temp." with nothing after the dot.
            target = new ShareFilePathTarget("temp." + ext, getContext()){
                @Override
                public void onImageLoaded(boolean isSuccessfull) {
                    if (isSuccessfull) {
                        // The outer Presenter's context is named explicitly because this code runs
                        // inside the anonymous target. getPath() belongs to the target and gives
                        // the location of the file it wrote.
                        Intent shareIntent = ActivityUtils.getShareFileIntent(Presenter.this.getContext(), new File(getPath()));
                        shareIntent.setType("image/*");

                        // The chooser lets the user pick which app receives the image, and its
                        // title is the share string resource.
                        activityResult.startActivity(Intent.createChooser(shareIntent,
                                getString(R.string.share)));
                    } else {
                        // A failed load only shows the download error toast, and no chooser opens.
                        toastHelper.showStatusToast(null,
                                getString(R.string.image_downloaded_error));
                    }
                }
            };

            Picasso.get()
                    .load(getMediaData().url)
                    .into(target);
        }

    }
}
