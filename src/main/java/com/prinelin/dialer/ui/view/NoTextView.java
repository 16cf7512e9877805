/*
 * Shows a fixed message in which two ranges can be tapped: the openWebText substring calls
 * presenter.l(), and the string held in phone calls presenter.k(). The spans are built once in
 * onFinishInflate from the bound strings. The presenter holds the view from attach until b(this)
 * on detach.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.a.bo;
import com.prinelin.dialer.ui.screen.lp;

import io.techery.presenta.mortar.PresenterService;

public class NoTextView extends ToolbarView {
  @BindView(R.id.no_text_description) TextView noTextView;
  @BindString(R.string.no_text) String noText;
  @BindString(R.string.no_text_open_web) String openWebText;

  private final lp.a_2 presenter;

  public NoTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    presenter = PresenterService.getPresenter(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bo.a(this);
    toolbar.setTitle(R.string.title_texts);
    Spannable span = new SpannableString(noText);
    ClickableSpan openWeb = new ClickableSpan() {
      @Override public void onClick(View widget) {
        presenter.l();
      }
    };
    ClickableSpan call = new ClickableSpan() {
      @Override public void onClick(View widget) {
        presenter.k();
      }
    };
    // The separators are en dashes, not hyphens, so noText must contain this exact character
    // sequence for the match to succeed.
    String phone = "555\u2013010\u20130199";
    // lastIndexOf picks the last match, so if noText contains the string more than once only the
    // last copy is tappable.
    int phoneStart = noText.lastIndexOf(phone);
    int openWebStart = noText.lastIndexOf(openWebText);
    // Spans end one past the last character: for example, an 8-character openWebText starting at
    // index 20 covers indexes 20 to 27.
    span.setSpan(openWeb, openWebStart, openWebStart + openWebText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    span.setSpan(call, phoneStart, phoneStart + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    noTextView.setText(span);
    // LinkMovementMethod is what routes taps in this TextView to the ClickableSpan objects.
    noTextView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.b(this);
  }
}
