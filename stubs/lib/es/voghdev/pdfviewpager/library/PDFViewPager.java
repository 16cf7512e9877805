// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library), not served here: a ViewPager showing
// the pages of the PDF file at a path, one page each, through its PDFPagerAdapter.
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PDFPagerAdapter(context, pdfPath));
    }
}
