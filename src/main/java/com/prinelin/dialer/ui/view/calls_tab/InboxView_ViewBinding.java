/*
 * Connects InboxView to its layout: it looks up each required view by id into the target's fields,
 * and attaches debounced click listeners that call the target's click methods. It also reads the
 * update-label dimension in pixels. unbind reverses all of this once, clearing the fields and
 * detaching the listeners, and a second call throws.
 */
package com.prinelin.dialer.ui.view.calls_tab;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.EditView;

public class InboxView_ViewBinding implements Unbinder {

    private InboxView target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View modifyContactView, blockPhoneNumberView, unblockPhoneNumberView;

    /**
     * Uses the target view itself as the root for every lookup.
     */
    public InboxView_ViewBinding(InboxView target) {
        this(target,
             target);
    }

    public InboxView_ViewBinding(InboxView target,
                                 View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type, so a layout
        // change fails at bind time rather than later.
        target.inboxList = Utils.findRequiredViewAsType(source,
                                                        R.id.inbox_list,
                                                        "field 'inboxList'",
                                                        RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                                                            R.id.refresh_layout,
                                                            "field 'refreshLayout'",
                                                            SwipeRefreshLayout.class);
        target.emptyTitle = Utils.findRequiredViewAsType(source,
                                                         R.id.title,
                                                         "field 'emptyTitle'",
                                                         TextView.class);
        target.emptyBody = Utils.findRequiredViewAsType(source,
                                                        R.id.body,
                                                        "field 'emptyBody'",
                                                        TextView.class);
        target.emptyView = Utils.findRequiredView(source,
                                                  R.id.empty_view,
                                                  "field 'emptyView'");
        target.bottomSheet = Utils.findRequiredViewAsType(source,
                                                          R.id.layout_bottom_sheet,
                                                          "field 'bottomSheet'",
                                                          FrameLayout.class);
        target.bottomSheetBg = Utils.findRequiredView(source,
                                                      R.id.bottom_sheet_bg,
                                                      "field 'bottomSheetBg'");
        target.updateDate = Utils.findRequiredViewAsType(source,
                                                         R.id.update_date,
                                                         "field 'updateDate'",
                                                         TextView.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
        // modify_contact is both a field and a click target, so the looked-up view is kept in view
        // for the listener.
        target.modifyContact = Utils.castView(
                view = Utils.findRequiredView(source, R.id.modify_contact, "field 'modifyContact' and method 'onModifyClick'"),
                R.id.modify_contact,
                "field 'modifyContact'",
                TextView.class);
        modifyContactView = view;
        // The debouncing listener ignores extra clicks that arrive while a click is still being
        // handled, so onModifyClick fires once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onModifyClick();
            }
        });

        // The block and unblock buttons get click handlers only; InboxView reaches them through
        // editView when toggling them.
        blockPhoneNumberView = view = Utils.findRequiredView(source, R.id.block_phone_number, "method 'onBlockNumberClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBlockNumberClick();
            }
        });
        unblockPhoneNumberView = view = Utils.findRequiredView(source, R.id.unblock_phone_number, "method 'onUnBlockNumberClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUnBlockNumberClick();
            }
        });

        final Resources res = source.getContext().getResources();
        // Converted to whole pixels and stored in the field read by the keyboard padding
        // subscription.
        target.updateDatePadding = res.getDimensionPixelSize(R.dimen.update_label_height);
    }

    @Override
    public void unbind() {
        InboxView target = this.target;
        if (target == null) {
            // Guards against a second unbind, since target was set to null by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.modifyContact = null;

        // Listeners are detached from the stored views so they no longer call the target once
        // unbound.
        modifyContactView.setOnClickListener(null);
        modifyContactView = null;
        blockPhoneNumberView.setOnClickListener(null);
        blockPhoneNumberView = null;
        unblockPhoneNumberView.setOnClickListener(null);
        unblockPhoneNumberView = null;

    }

}
