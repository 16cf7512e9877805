/*
 * Connects FaxMessageView's annotated fields and click handlers to its layout. The constructor
 * finds each view by id in the source hierarchy, stores it in the target's field and gives the
 * clickable ones a DebouncingOnClickListener that calls the matching handler on the target. unbind
 * reverses this by clearing every field and listener. It may run only once per binding, because a
 * second call finds the target already cleared and throws.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.widget.VectorTextView;

public class FaxMessageView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private FaxMessageView target;

  /**
   * The clickable views are also held here, so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewPdfButton;
  private View sharePdfButton;
  private View createContactButton;
  private View blockNumberButton;
  private View moreButton;
  private View callbackButton;

  /**
   * The one-argument form searches the view's own hierarchy.
   */
  public FaxMessageView_ViewBinding(FaxMessageView target) {
    this(target, target);
  }

  public FaxMessageView_ViewBinding(final FaxMessageView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.vmFirstData = Utils.findRequiredViewAsType(source, R.id.fm_first_row_data, "field 'vmFirstData'", TextView.class);
    target.vmSecondData = Utils.findRequiredViewAsType(source, R.id.fm_second_row_data, "field 'vmSecondData'", TextView.class);
    target.vmThirdData = Utils.findRequiredViewAsType(source, R.id.fm_third_row_data, "field 'vmThirdData'", TextView.class);
    target.vmFourthData = Utils.findRequiredViewAsType(source, R.id.fm_fourth_row_data, "field 'vmFourthData'", TextView.class);
    target.vmFirstTitle = Utils.findRequiredViewAsType(source, R.id.fm_first_row_title, "field 'vmFirstTitle'", TextView.class);
    target.vmSecondTitle = Utils.findRequiredViewAsType(source, R.id.fm_second_row_title, "field 'vmSecondTitle'", TextView.class);
    target.vmFourthTitle = Utils.findRequiredViewAsType(source, R.id.fm_fourth_row_title, "field 'vmFourthTitle'", TextView.class);
    // Plain View fields need no cast: the found view goes into the target field and the local
    // holder, then gets a listener that calls the handler.
    view = Utils.findRequiredView(source, R.id.messages_fax_view, "field 'viewPDF' and method 'onViewClick'");
    target.viewPDF = view;
    viewPdfButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_fax_share, "field 'sharePDF' and method 'onShareClick'");
    target.sharePDF = view;
    sharePdfButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.pdf_view_pager, "field 'content'", ViewPager.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    view = Utils.findRequiredView(source, R.id.create_contact, "field 'createContact' and method 'createContact'");
    // castView type-checks a view that has already been found, so one lookup serves both the field
    // and the listener.
    target.createContact = Utils.castView(view, R.id.create_contact, "field 'createContact'", TextView.class);
    createContactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_phone_number, "field 'vmBlockNumberRequst' and method 'onBlockNumber'");
    target.vmBlockNumberRequst = Utils.castView(view, R.id.block_phone_number, "field 'vmBlockNumberRequst'", TextView.class);
    blockNumberButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", VectorTextView.class);
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.messages_fax_callback, "field 'messagesFaxCallback' and method 'callback'");
    target.messagesFaxCallback = Utils.castView(view, R.id.messages_fax_callback, "field 'messagesFaxCallback'", TextView.class);
    callbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callback();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeated call fails at the check instead of
    // clearing the fields twice.
    FaxMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vmFirstData = null;
    target.vmSecondData = null;
    target.vmThirdData = null;
    target.vmFourthData = null;
    target.vmFirstTitle = null;
    target.vmSecondTitle = null;
    target.vmFourthTitle = null;
    target.viewPDF = null;
    target.sharePDF = null;
    target.content = null;
    target.editView = null;
    target.createContact = null;
    target.vmBlockNumberRequst = null;
    target.more = null;
    target.messagesFaxCallback = null;

    // Removing the listeners drops the anonymous classes that hold the target, and nulling the
    // holders releases the views.
    viewPdfButton.setOnClickListener(null);
    viewPdfButton = null;
    sharePdfButton.setOnClickListener(null);
    sharePdfButton = null;
    createContactButton.setOnClickListener(null);
    createContactButton = null;
    blockNumberButton.setOnClickListener(null);
    blockNumberButton = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
    callbackButton.setOnClickListener(null);
    callbackButton = null;
  }
}
