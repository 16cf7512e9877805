/*
 * Shows a help message and a support line whose trailing phone number is underlined, and taps on
 * that line go to the presenter's openDialer. Both texts are built once in onFinishInflate, after
 * binding. The presenter is attached and released with the window.
 */
package com.prinelin.dialer.ui.view.login;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.login.ForgotUserIdScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class ForgotUserIdView extends ToolbarView {

    @BindView(R.id.message) TextView message;
    @BindView(R.id.usa_support) TextView usaMessage;
    @BindString(R.string.forgot_user_id_message_usa_support_number) String usaNumber;

    ForgotUserIdScreen.Presenter presenter;

    public ForgotUserIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);

        toolbar.showBackButton();

        // This re-reads the same string resource that the BindString annotation names, so
        // usaNumber holds the raw number for both the span math and the click.
        usaNumber = getResources().getString(R.string.forgot_user_id_message_usa_support_number);

        String usaString = getResources().getString(R.string.usa_support_contact_number, usaNumber);
        message.setText(getResources().getString(R.string.forgot_user_id_message));

        SpannableString string = new SpannableString(usaString);

        // The underline covers the last usaNumber.length() characters, which expects the formatted
        // line to end with the number; a 20-character line with a 12-character number underlines
        // indices 8 to 20.
        int start = usaString.length() - usaNumber.length();
        int end = usaString.length();
        string.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        usaMessage.setText(string);

        // A transparent highlight hides the press colour on the text; the tap itself is handled by
        // usaMessageClick.
        usaMessage.setMovementMethod(LinkMovementMethod.getInstance());
        usaMessage.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick(R.id.usa_support)
    public void usaMessageClick() {
        // The raw resource number is passed, not the formatted support line.
        presenter.openDialer(usaNumber);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
