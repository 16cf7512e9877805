/*
 * Looks up the required PdfViewPager in a source view and assigns it to PDFViewerView.pdfView. The
 * one-argument constructor uses the view itself as the source. Unbind clears both the field and
 * the stored target, so calling it twice throws IllegalStateException.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.PdfViewPager;

public class PDFViewerView_ViewBinding implements Unbinder {
    private PDFViewerView target;

    public PDFViewerView_ViewBinding(PDFViewerView target) {
        this(target, target);
    }

    public PDFViewerView_ViewBinding(PDFViewerView target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view_pager, "field 'pdfView'", PdfViewPager.class);
    }

    @Override
    public void unbind() {
        PDFViewerView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pdfView = null;
    }
}
