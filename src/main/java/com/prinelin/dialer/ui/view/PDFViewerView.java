/*
 * Toolbar screen that shows a PDF file in a pager and offers share and download actions through
 * its presenter. onFinishInflate binds the pager and wires the menu items. The presenter attaches
 * when the view enters a window and can then call showPDFView with a file. On detach the pager's
 * adapter is closed to release the open document.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.PDFViewerScreen;
import com.prinelin.dialer.ui.util.PdfViewPager;
import com.prinelin.dialer.util.ViewUtil;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import io.techery.presenta.mortar.PresenterService;

import java.io.File;

import timber.log.Timber;

public class PDFViewerView extends ToolbarView{

    @BindView(R.id.pdf_view_pager)
    PdfViewPager pdfView;

    private final PDFViewerScreen.Presenter presenter;

    public PDFViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        toolbar.inflateMenu(R.menu.image_detail);
        // Errors from either click stream are only logged at debug level.
        toolbar.itemClick(R.id.share)
                .subscribe(o -> presenter.share(), throwable -> Timber.d(throwable, "onFinishInflate::toolbar:share"));

        toolbar.itemClick(R.id.download)
                .subscribe(o -> presenter.download(), throwable -> Timber.d(throwable, "onFinishInflate::toolbar:download"));
        toolbar.setTitle(R.string.pdf);
        toolbar.showBackButton();
    }

    public void showPDFView(File file){
        try {
            // A separate PDFViewPager builds an adapter for the file path, and only that adapter
            // is handed to the bound pager. Any exception is logged and leaves the pager's current
            // adapter in place.
            PDFViewPager pdfViewPager = new PDFViewPager(getContext(), file.getAbsolutePath());
            pdfView.setAdapter(pdfViewPager.getAdapter());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
        // The cast expects the adapter set by showPDFView. Null means no PDF was ever shown, so
        // there is nothing to close.
        PDFPagerAdapter adapter = (PDFPagerAdapter) pdfView.getAdapter();
        if (adapter != null) {
            adapter.close();
        }
    }
}
