/*
 * Binds FavoriteNumberView's list and add button, requiring both ids to be present, and routes
 * clicks on the add button to onAddFavoriteContactPress through a debouncing listener. The button
 * view is kept in view7f0a0061 so unbind can remove its click listener after clearing the target's
 * fields.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelin.dialer.R;

public class FavoriteNumberView_ViewBinding implements Unbinder {
  private FavoriteNumberView target;

  private View view7f0a0061;

  public FavoriteNumberView_ViewBinding(FavoriteNumberView target) {
    this(target, target);
  }

  public FavoriteNumberView_ViewBinding(final FavoriteNumberView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_favorite, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_favorite_contact, "field 'addNewFavorite' and method 'onAddFavoriteContactPress'");
    target.addNewFavorite = Utils.castView(view, R.id.add_favorite_contact, "field 'addNewFavorite'", FloatingActionButton.class);
    view7f0a0061 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFavoriteContactPress();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteNumberView target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addNewFavorite = null;

    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
