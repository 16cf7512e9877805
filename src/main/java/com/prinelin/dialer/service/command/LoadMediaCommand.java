/*
 * Downloads a URL's content into the app's media directory and returns the local File. The file is
 * named after the URL's last path segment. An existing file is reused without a download, and its
 * last-modified time is refreshed. After each fresh write, FileUtil.clearOldFiles is called on
 * that directory.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.MessageDataService;
import com.common.dacmobile.ThirdPartyService;
import com.prinelin.dialer.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

@CommandAction
public class LoadMediaCommand extends Command<File> {
    @Inject
    ThirdPartyService thirdPartyService;

    @Inject
    Application app;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public String url;

    public LoadMediaCommand(String url) {
        this.url = url;
    }

    @Override
    public void run(CommandCallback callback) {
        // FilenameUtils.getName keeps only the text after the last separator. A URL ending in
        // /media/clip.mp4 maps to clip.mp4, so different URLs with the same last segment share one
        // file.
        File file = new File(MessageDataService.getGrasshopperDirectory(app), FilenameUtils.getName(url));

        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            callback.onSuccess(file);
        } else {
            compositeDisposable.add(thirdPartyService.getFileFromUrl(url)
                    .flatMap(data -> {
                        // The file is checked again after the download because it may have
                        // appeared meanwhile; if so, the downloaded bytes are dropped and the
                        // existing file is returned.
                        if (file.exists()) {
                            return Observable.just(file);
                        }
                        try {
                            FileUtils.writeByteArrayToFile(file, data);
                        } catch (IOException e) {
                            // On a write error the partial file is removed and the error is
                            // passed on to onFail.
                            FileUtils.deleteQuietly(file);
                            return Observable.error(e);
                        }

                        // Cleanup runs only after a new file is written, not on a cache hit or on
                        // the re-check path.
                        FileUtil.clearOldFiles(MessageDataService.getGrasshopperDirectory(app), 100000000L);
                        return Observable.just(file);
                    })
                    .subscribe(callback::onSuccess, callback::onFail));
        }
    }

    public String getUrl() {
        return url;
    }
}
