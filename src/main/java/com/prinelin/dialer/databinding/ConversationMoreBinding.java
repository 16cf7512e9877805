/*
 * Gives typed access to the conversation_more menu, a LinearLayout root holding TextViews for
 * blocking, unblocking and modifying a contact. Both inflate overloads build the tree and end in
 * bind, which looks up the three children by id once. If any child is missing, bind throws a
 * NullPointerException naming the first one not found.
 */
package com.prinelin.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.prinelin.dialer.R;

public final class ConversationMoreBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blockPhoneNumber;

  @NonNull
  public final TextView modifyContact;

  @NonNull
  public final TextView unblockPhoneNumber;

  public ConversationMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockPhoneNumber, @NonNull TextView modifyContact,
      @NonNull TextView unblockPhoneNumber) {
    this.rootView = rootView;
    this.blockPhoneNumber = blockPhoneNumber;
    this.modifyContact = modifyContact;
    this.unblockPhoneNumber = unblockPhoneNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.conversation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it was searching for, so the
    // message below names that view.
    missingId: {
      id = R.id.block_phone_number;
      TextView blockPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (blockPhoneNumber == null) {
        break missingId;
      }

      id = R.id.modify_contact;
      TextView modifyContact = ViewBindings.findChildViewById(rootView, id);
      if (modifyContact == null) {
        break missingId;
      }

      id = R.id.unblock_phone_number;
      TextView unblockPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (unblockPhoneNumber == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root throws ClassCastException here.
      return new ConversationMoreBinding((LinearLayout) rootView, blockPhoneNumber, modifyContact,
          unblockPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
