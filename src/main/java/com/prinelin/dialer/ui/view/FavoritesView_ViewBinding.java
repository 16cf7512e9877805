/*
 * Wires FavoritesView's bound fields and its two click handlers from a source view, and clears
 * them again on unbind. The one-argument constructor uses the view itself as the source. Every
 * lookup is required, so a layout lacking one of these ids fails at bind time. unbind may run only
 * once, and a second call throws.
 */
package com.prinelin.dialer.ui.view;

import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.CustomToolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class FavoritesView_ViewBinding implements Unbinder {
  private FavoritesView target;

  /**
   * The two click targets are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View view2131755337;
  private View view2131755300;

  public FavoritesView_ViewBinding(FavoritesView target) {
    this(target, target);
  }

  public FavoritesView_ViewBinding(final FavoritesView target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    // One lookup serves both the callExt field and its click handler; the description string only
    // appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.call_ext, "field 'callExt' and method 'callExt'");
    target.callExt = Utils.castView(view, R.id.call_ext, "field 'callExt'", TextView.class);
    view2131755337 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers
    // callExt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callExt();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_favorites, "field 'addToFavorites' and method 'addToFavorites'");
    // No cast is needed here because the addToFavorites field is declared as a plain View.
    target.addToFavorites = view;
    view2131755300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addToFavorites();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    FavoritesView target = this.target;
    // Nulling target below makes this check catch any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.container = null;
    target.editView = null;
    target.callExt = null;
    target.addToFavorites = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping a path back to the unbound
    // FavoritesView.
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
  }
}
