/*
 * Binds FavoritesMainView's tab strip, container, edit panel, call label, add button and toolbar,
 * requiring each id to be present. The call label and add button also get debouncing click
 * listeners that call callExt and addToFavorites. Both views are kept in fields so unbind can
 * remove those listeners after nulling the target's fields.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;

public class FavoritesMainView_ViewBinding implements Unbinder {
  private FavoritesMainView target;

  private View view7f0a00c1;

  private View view7f0a0064;

  public FavoritesMainView_ViewBinding(FavoritesMainView target) {
    this(target, target);
  }

  public FavoritesMainView_ViewBinding(final FavoritesMainView target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    // The same found view serves as both the field and the click source, and is checked as a
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.call_ext, "field 'callExt' and method 'callExt'");
    target.callExt = Utils.castView(view, R.id.call_ext, "field 'callExt'", TextView.class);
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callExt();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_favorites, "field 'addToFavorites' and method 'addToFavorites'");
    // addToFavorites is a plain View, so no cast is needed.
    target.addToFavorites = view;
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToFavorites();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    FavoritesMainView target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.container = null;
    target.editView = null;
    target.callExt = null;
    target.addToFavorites = null;
    target.toolbar = null;

    // Listeners are removed last, through the stored views, since the target's fields are already
    // null.
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
  }
}
