/*
 * Fills an ActivityHelper's view fields and its offset tag string from a view tree and its
 * resources, and clears the view fields on unbind.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.flow.AppMortarFramePathContainerView;
import com.prinelin.dialer.ui.util.CircleProgressBar;

public class ActivityHelper_ViewBinding implements Unbinder {
  private ActivityHelper target;

  /**
   * Each required lookup throws an exception naming the field if its id is absent or the view has
   * a different type, so the layout must contain all four ids.
   */
  public ActivityHelper_ViewBinding(ActivityHelper target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AppMortarFramePathContainerView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressBar.class);
    target.rootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    target.internetStateContainer = Utils.findRequiredViewAsType(source, R.id.snackbar_container, "field 'internetStateContainer'", FrameLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string comes from the source view's resources, and unbind leaves it in place.
    target.offsetViewTag = res.getString(R.string.offset_view_tag);
  }

  @Override
  public void unbind() {
    ActivityHelper target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.circleProgress = null;
    target.rootContainer = null;
    target.internetStateContainer = null;
  }
}
