/*
 * Defines a navigation path that shows one PDF file and lets the user save or share it. The screen
 * holds the file, and its inner presenter is a non-static class that reads that file from the
 * enclosing screen, so each presenter belongs to one screen instance. On load the presenter hands
 * the file to the view. Download copies the bytes into the shared Downloads collection on Android
 * 10 and later, or into the app's own external Downloads folder on older versions, then shows a
 * toast. Share opens a chooser with a PDF share intent.
 */
package com.prinelin.dialer.ui.screen;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.ActivityUtils;
import com.prinelin.dialer.ui.view.PDFViewerView;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

@Layout(R.layout.pdf_viewer_view)
@WithPresenter(PDFViewerScreen.Presenter.class)
public class PDFViewerScreen extends Path {

    /**
     * Fixed at construction; the view, download and share all use this same file.
     */
    private final File pdfFile;

    public PDFViewerScreen(File pdfFile) {
        this.pdfFile = pdfFile;
    }

    public class Presenter extends ScreenPresenter<PDFViewerView> {

        @Inject
        Context context;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            getView().showPDFView(pdfFile);
        }

        public void download() {
            try {
                // Keeps only the last path segment, so /cache/docs/report.pdf becomes report.pdf,
                // which is then used as the saved file's name.
                String fileName = FilenameUtils.getName(pdfFile.getPath());
                // On API 29 and up the file goes through MediaStore, which chooses the storage
                // location; older versions write straight to a File path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
                    values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    // insert creates an empty Downloads entry and returns its URI, or null if the
                    // provider refuses, in which case the method returns without writing anything
                    // or showing a toast.
                    Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        return;
                    }
                    // try-with-resources closes the stream even if the write throws; a null stream
                    // also ends the method without a toast.
                    try (OutputStream output = context.getContentResolver().openOutputStream(uri)) {
                        if (output == null) {
                            return;
                        }
                        // The whole PDF is read into memory and written in one call, so memory use
                        // grows with file size.
                        output.write(FileUtils.readFileToByteArray(pdfFile));
                    }
                    toastHelper.showStatusToast(null, getString(R.string.pdf_downloaded_message, pdfFile.getName()));
                } else {
                    // getExternalFilesDir is the app-specific folder, not the shared Downloads;
                    // FileUtils.copyFile replaces an existing file of the same name.
                    FileUtils.copyFile(pdfFile,
                            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName));
                    toastHelper.showStatusToast(null, getString(R.string.pdf_downloaded_message, fileName));
                }
            } catch (IOException e) {
                // Read, write and copy failures are only printed, and no toast is shown.
                e.printStackTrace();
            }
        }

        public void share() {
            Intent shareIntent = ActivityUtils.getShareFileIntent(getContext(), pdfFile);
            shareIntent.setType("application/pdf");
            // The chooser is started only when some activity can handle the intent, which avoids
            // ActivityNotFoundException.
            if (shareIntent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(Intent.createChooser(shareIntent, "Share PDF"));
            }
        }
    }
}
