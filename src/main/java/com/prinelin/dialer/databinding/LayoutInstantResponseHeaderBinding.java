/*
 * Holds the two child views of the instant response header, an illustration ImageView and a
 * how-it-works LinearLayout, under a ConstraintLayout root. Only bind is offered, so the caller
 * must already have the view tree; bind resolves each child by id once and throws a
 * NullPointerException naming the first one missing.
 */
package com.prinelin.dialer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.prinelin.dialer.R;

public final class LayoutInstantResponseHeaderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView instantResponseWelcomeHeaderIllustration;

  @NonNull
  public final LinearLayout instantResponseWelcomeHowItWorks;

  public LayoutInstantResponseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView instantResponseWelcomeHeaderIllustration,
      @NonNull LinearLayout instantResponseWelcomeHowItWorks) {
    this.rootView = rootView;
    this.instantResponseWelcomeHeaderIllustration = instantResponseWelcomeHeaderIllustration;
    this.instantResponseWelcomeHowItWorks = instantResponseWelcomeHowItWorks;
  }

  @NonNull
  public static LayoutInstantResponseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still names the child that was missing, and the exception below
    // reports it.
    missingId: {
      id = R.id.instant_response_welcome_header_illustration;
      ImageView instantResponseWelcomeHeaderIllustration = ViewBindings.findChildViewById(rootView, id);
      if (instantResponseWelcomeHeaderIllustration == null) {
        break missingId;
      }

      id = R.id.instant_response_welcome_how_it_works;
      LinearLayout instantResponseWelcomeHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (instantResponseWelcomeHowItWorks == null) {
        break missingId;
      }

      // The given view must be the ConstraintLayout root itself, not a parent that contains it, or
      // this cast fails.
      return new LayoutInstantResponseHeaderBinding((ConstraintLayout) rootView,
          instantResponseWelcomeHeaderIllustration, instantResponseWelcomeHowItWorks);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
