/*
 * Plays a video from a message with a caption of its date and sender, and lets the user save or
 * share it. On load, the presenter sends a LoadMediaCommand for the media URL. Once the file
 * arrives on the main thread, the presenter keeps it and hands its path to the view. Download and
 * share both work on that kept file and do nothing until it is set. Download infers an extension
 * from the file's MIME type and then copies the file into the public Downloads directory.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.common.message.MediaData;
import com.common.message.MessageData;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ActivityUtils;
import com.prinelin.dialer.ui.view.MessageVideoDetailsView;
import com.prinelin.dialer.util.DateUtils;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@Layout(R.layout.message_video_details_view)
@WithPresenter(MessageVideoDetailsScreen.Presenter.class)
public class MessageVideoDetailsScreen extends Path {

    private final MessageData messageData;
    private final MediaData mediaData;

    public MessageVideoDetailsScreen(MessageData messageData, MediaData mediaData) {
        this.messageData = messageData;
        this.mediaData = mediaData;
    }

    /**
     * Copies only the date and one display name. The name falls back from sender name to contact
     * name to the other number, and then to "Unknown". For example, an entry with only a number
     * gets that number as the name.
     */
    public MessageVideoDetailsScreen(UnifiedConversationsData unifiedConversationsData, MediaData mediaData) {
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

    public class Presenter extends ScreenPresenter<MessageVideoDetailsView> {

        @Inject
        Application application;

        @Inject
        ActivityResultPresenter activityResult;

        @Inject
        ActionPipe<LoadMediaCommand> loadMediaPipe;

        /**
         * Stays null until the load command succeeds. download and share check it and return early
         * while it is null, and inferredFileExtension reads its path.
         */
        private File videoFile;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // The filter keeps only results whose URL equals this screen's media URL, so a result
            // for another command on the same pipe cannot replace this video. Results move to the
            // main thread before they touch the view. bindView ends the subscription when the view
            // detaches, so a late result never reaches a view that has gone.
            loadMediaPipe.createObservableResult(new LoadMediaCommand(getMediaData().url))
                    .filter(command -> command.getUrl().equals(getMediaData().url))
                    .map(Command::getResult)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(videoFile -> {
                        this.videoFile = videoFile;
                        getView().setVideoPath(videoFile.getAbsolutePath());
                    }, e -> {
                        // On failure videoFile stays null, so download and share remain no-ops,
                        // and the toast shows the raw exception message.
                        Timber.d(e, "Failed to load video");
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }

        public MediaData getMediaData() {
            return mediaData;
        }

        public String getImageInfo() {
            return DateUtils.getShortFormattedDate(getContext(),
                    messageData.getDateTime()) + " by " + messageData.getGHSenderName();
        }

        /**
         * Reads the MIME type from the file's metadata and maps it to one of six extensions; for
         * example, video/quicktime maps to mov. Returns null when the MIME type is missing or not
         * in the map, or when reading throws, and in that last case it only prints the exception.
         */
        private String inferredFileExtension() {
            String extension;

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                // The file's path is parsed as a Uri and read with the application context, so
                // this needs videoFile to be non-null, which download guarantees.
                retriever.setDataSource(application, Uri.parse(videoFile.getPath()));
                String mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

                if (mime != null) {
                    Map<String, String> mimeToExtension = new HashMap<>();
                    mimeToExtension.put("video/mpeg", "mpeg");
                    mimeToExtension.put("video/mp4", "mp4");
                    mimeToExtension.put("video/quicktime", "mov");
                    mimeToExtension.put("video/webm", "webm");
                    mimeToExtension.put("video/3gpp", "3gp");
                    mimeToExtension.put("video/3gpp2", "3g2");

                    extension = mimeToExtension.get(mime);

                    if (extension != null) {
                        return extension;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        /**
         * For a URL ending in clip and a file of type video/mp4, the saved name is clip.mp4. With
         * no inferred extension, the name from the URL is kept as it is. copyFile overwrites any
         * existing file of that name in Downloads.
         */
        public void download() {
            if (videoFile == null) {
                return;
            }

            try {
                String fileName = FilenameUtils.getName(getMediaData().url);
                String extension = inferredFileExtension();
                if (extension != null) {
                    fileName += "." + extension;
                }

                FileUtils.copyFile(videoFile, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName));
                toastHelper.showStatusToast(null,
                        getString(R.string.video_downloaded_message, FilenameUtils.getName(getMediaData().url)));
            } catch (IOException e) {
                // On an IOException the stack trace is printed and no toast is shown.
                e.printStackTrace();
            }
        }

        public void share() {
            if (videoFile == null) {
                return;
            }

            Intent shareIntent = ActivityUtils.getShareFileIntent(getContext(), videoFile);
            shareIntent.setType("video/*");
            activityResult.startActivity(Intent.createChooser(shareIntent,
                    getString(R.string.share)));
        }

    }
}
