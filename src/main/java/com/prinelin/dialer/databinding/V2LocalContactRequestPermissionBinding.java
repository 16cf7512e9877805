/*
 * Holds typed references to a LinearLayout root, its permission-request button and its
 * no-permission message text. bind looks up both children by id and builds the holder, or throws
 * an error naming the first id it cannot find.
 */
package com.prinelin.dialer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.prinelin.dialer.R;

public final class V2LocalContactRequestPermissionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRequestPermission;

  @NonNull
  public final TextView tvNoPermissionMessage;

  public V2LocalContactRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRequestPermission, @NonNull TextView tvNoPermissionMessage) {
    this.rootView = rootView;
    this.btnRequestPermission = btnRequestPermission;
    this.tvNoPermissionMessage = tvNoPermissionMessage;
  }

  @NonNull
  public static V2LocalContactRequestPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump to the error path, with id still holding
    // the resource id of the missing view.
    missingId: {
      id = R.id.btn_request_permission;
      Button btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.tv_no_permission_message;
      TextView tvNoPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermissionMessage == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new V2LocalContactRequestPermissionBinding((LinearLayout) rootView,
          btnRequestPermission, tvNoPermissionMessage);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
