/*
 * Connects a HistoryDetailsView to its layout. The constructor looks up the four required views by
 * id and stores them in the target's fields, wires the block and unblock buttons to onBlockNumber
 * and onUnblockNumber, and reads the three colors and the anonymous string from resources. The two
 * button views are kept so that unbind can remove their listeners. unbind clears its target
 * reference first, so a second call throws.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class HistoryDetailsView_ViewBinding implements Unbinder {
  private HistoryDetailsView target;

  private View view7f0a0099;

  private View view7f0a04e9;

  @UiThread
  public HistoryDetailsView_ViewBinding(HistoryDetailsView target) {
    // Uses the target itself as the root to search, since the view's layout is its own content.
    this(target, target);
  }

  @UiThread
  public HistoryDetailsView_ViewBinding(final HistoryDetailsView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing or holds a view of
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.related_calls_list, "field 'list'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomBar'", LinearLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    view = Utils.findRequiredView(source, R.id.block_phone_number, "method 'onBlockNumber'");
    view7f0a0099 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onBlockNumber
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBlockNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.unblock_phone_number, "method 'onUnblockNumber'");
    view7f0a04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnblockNumber();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mainColor = ContextCompat.getColor(context, R.color.mainColor);
    target.activeColor = ContextCompat.getColor(context, R.color.bottom_bar_active);
    target.inActiveColor = ContextCompat.getColor(context, R.color.bottom_bar_inactive);
    target.anonymous = res.getString(R.string.anonymous);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colors and the string stay on the target because they are
    // plain values.
    target.refreshLayout = null;
    target.list = null;
    target.bottomBar = null;
    target.editView = null;

    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
  }
}
