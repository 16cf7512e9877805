/*
 * Wraps one inflated ap_spinner_item row and holds direct references to its ConstraintLayout root,
 * a CheckedTextView and a TextView for the unread count. inflate creates the view tree and hands
 * it to bind, which looks up each child by resource id once so callers do not repeat view lookups.
 */
package com.prinelin.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.prinelin.dialer.R;

public final class ApSpinnerItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView accessPoint;

  @NonNull
  public final TextView accessPointUnreadCount;

  public ApSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView accessPoint,
      @NonNull TextView accessPointUnreadCount) {
    this.rootView = rootView;
    this.accessPoint = accessPoint;
    this.accessPointUnreadCount = accessPointUnreadCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout parameters suited to
    // that parent; attaching happens separately below so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.ap_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // first child that was not found.
    missingId: {
      id = R.id.access_point;
      CheckedTextView accessPoint = ViewBindings.findChildViewById(rootView, id);
      if (accessPoint == null) {
        break missingId;
      }

      id = R.id.access_point_unread_count;
      TextView accessPointUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (accessPointUnreadCount == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ApSpinnerItemBinding((ConstraintLayout) rootView, accessPoint,
          accessPointUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
