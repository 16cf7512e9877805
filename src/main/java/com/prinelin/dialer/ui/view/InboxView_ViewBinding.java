/*
 * Wires InboxView's ten view fields, two click handlers and one dimension from a source view, and
 * clears them again on unbind. modify_contact is bound both as a field and as a click target;
 * block_phone_number has only a click handler and no field. Every lookup is required, so a missing
 * id fails at bind time. unbind nulls the view fields and listeners but leaves the int
 * updateDatePadding as it is.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class InboxView_ViewBinding implements Unbinder {
  private InboxView target;

  /**
   * These two click targets are kept only so unbind can remove their listeners.
   */
  private View view2131755382;
  private View view2131755350;

  public InboxView_ViewBinding(InboxView target) {
    this(target, target);
  }

  public InboxView_ViewBinding(final InboxView target, View source) {
    this.target = target;

    View view;
    target.inboxList = Utils.findRequiredViewAsType(source, R.id.inbox_list, "field 'inboxList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'emptyTitle'", TextView.class);
    target.emptyBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'emptyBody'", TextView.class);
    // emptyView and bottomSheetBg are plain View fields, so they need no cast.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.layout_bottom_sheet, "field 'bottomSheet'", FrameLayout.class);
    target.bottomSheetBg = Utils.findRequiredView(source, R.id.bottom_sheet_bg, "field 'bottomSheetBg'");
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.update_date, "field 'updateDate'", TextView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    view = Utils.findRequiredView(source, R.id.modify_contact, "field 'modifyContact' and method 'onModifyClick'");
    target.modifyContact = Utils.castView(view, R.id.modify_contact, "field 'modifyContact'", TextView.class);
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModifyClick();
      }
    });
    // This view is found only for its click handler; no field of InboxView receives it.
    view = Utils.findRequiredView(source, R.id.block_phone_number, "method 'onBlockNumberClick'");
    view2131755350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlockNumberClick();
      }
    });

    Context context = source.getContext();
    // getDimensionPixelSize turns the dimension into whole pixels, so the padding is an int ready
    // for setPadding.
    target.updateDatePadding = context.getResources().getDimensionPixelSize(R.dimen.update_label_height);
  }

  @Override
  public void unbind() {
    InboxView target = this.target;
    // Nulling target below makes this check catch any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inboxList = null;
    target.refreshLayout = null;
    target.emptyTitle = null;
    target.emptyBody = null;
    target.emptyView = null;
    target.bottomSheet = null;
    target.bottomSheetBg = null;
    target.updateDate = null;
    target.editView = null;
    // updateDatePadding is not reset here; as an int it keeps the bound value.
    target.modifyContact = null;

    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
  }
}
