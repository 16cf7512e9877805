/*
 * Produces a rounded thumbnail bitmap for a video URL and keeps a PNG copy of it beside the
 * downloaded media. A saved thumbnail is decoded and returned directly. Otherwise the video is
 * obtained through the LoadMediaCommand pipe, which downloads it or reuses the file on disk. A
 * mini-kind frame is then extracted, rounded, saved and returned.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.common.dacmobile.MessageDataService;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.RoundedTransformation;
import com.prinelin.dialer.util.FileUtil;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

@CommandAction
public class LoadVideoThumbnailCommand extends Command<Bitmap> {
    @Inject
    ActionPipe<LoadMediaCommand> loadMediaPipe;

    @Inject
    Application app;

    public String url;

    public LoadVideoThumbnailCommand(String url) {
        this.url = url;
    }

    @Override
    public void run(CommandCallback callback) {
        // The suffix keeps the thumbnail apart from the video file: a URL ending in clip.mp4 gives
        // clip.mp4_thumbnail in the same directory.
        String fileName = FilenameUtils.getName(url) + "_thumbnail";
        File file = new File(MessageDataService.getGrasshopperDirectory(app), fileName);

        if (file.exists()) {
            // Touching the file refreshes its last-modified time, so a reused thumbnail looks
            // recently used.
            file.setLastModified(System.currentTimeMillis());
            callback.onSuccess(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            // RoundedTransformation gets half of the chat_radius dimension in pixels. A failure in
            // download, frame extraction or transformation goes to onFail.
            loadMediaPipe.createObservableResult(new LoadMediaCommand(url))
                    .map(Command::getResult)
                    .map(file1 -> ThumbnailUtils.createVideoThumbnail(file1.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND))
                    .compose(new RoundedTransformation(app.getResources().getDimensionPixelOffset(R.dimen.chat_radius)/2, 0))
                    .subscribe(bitmap -> {
                                // saveImage only prints its exceptions, so a failed write still
                                // ends in onSuccess; the thumbnail is then rebuilt on the next
                                // call.
                                saveImage(file, bitmap);
                                FileUtil.clearOldFiles(MessageDataService.getGrasshopperDirectory(app), 100000000L);
                                callback.onSuccess(bitmap);
                            },
                            callback::onFail);
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. The stream is closed in finally
     * even when compress throws.
     */
    public final void saveImage(File file, Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getUrl() {
        return url;
    }
}
