/*
 * Binds the six views ContactsMainView needs from its layout with Butter Knife. The constructor
 * assigns each field by resource id, and unbind nulls them all. Every lookup is required, so a
 * layout missing one of these ids fails at bind time, with the field named in the error. unbind
 * works once: it clears target first and throws on a second call.
 */
package com.prinelin.dialer.ui.view.contacts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CustomToolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.EditView;

@SuppressWarnings("all")
public class ContactsMainView_ViewBinding implements Unbinder {
  private ContactsMainView target;

  public ContactsMainView_ViewBinding(ContactsMainView target) {
    // Searches under the target itself, which is the root of its own inflated children.
    this(target, target);
  }

  public ContactsMainView_ViewBinding(ContactsMainView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
    target.callExt = Utils.findRequiredViewAsType(source, R.id.call_ext, "field 'callExt'", TextView.class);
    // addToFavorites is declared as a plain View, so it is found without any type check.
    target.addToFavorites = Utils.findRequiredView(source, R.id.add_to_favorites, "field 'addToFavorites'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    ContactsMainView target = this.target;
    // Nulling target before touching the fields is what makes a second unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.container = null;
    target.editView = null;
    target.callExt = null;
    target.addToFavorites = null;
    target.toolbar = null;
  }
}
