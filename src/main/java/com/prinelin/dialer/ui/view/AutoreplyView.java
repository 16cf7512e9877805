/*
 * Settings screen that turns an automatic text reply on or off and edits its message, driven by a
 * presenter looked up from the view's context. On attach the view registers with the presenter and
 * fills the switch and text from presenter.k() and presenter.l(). On detach it hands itself back
 * through presenter.b(this). Toggling the switch or tapping save passes the switch state and text
 * to presenter.a(boolean, String). saveResult forwards them to presenter.b(boolean, String) and
 * turns save off until the text changes again.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.prinelin.dialer.R;
import com.prinelin.dialer.a.b_2;
import com.prinelin.dialer.a.bo;
import com.prinelin.dialer.a.i;
import com.prinelin.dialer.ui.screen.m;

import io.techery.presenta.mortar.PresenterService;

import okhttp3.ad;

public class AutoreplyView extends ToolbarView {
    @BindView(R.id.rl_settings_autoreply_saveButton)
    Button saveButton;
    @BindView(R.id.tv_auto_reply_switch)
    Switch autoreplySwitch;
    @BindView(R.id.rl_settings_autoreply_text_input)
    TextView editView;
    @BindView(R.id.rl_settings_autoreply_input_section)
    View inputLayout;
    @BindView(R.id.rl_settings_autoreply_input_saved_label)
    TextView savedLabel;
    @BindView(R.id.rl_settings_autoreply_input_wordcount)
    TextView wordCountLabel;
    @BindView(R.id.autoreply_view_layout)
    LinearLayout layout;
    @BindView(R.id.auto_reply_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_auto_reply_status_label)
    TextView autorep_status;

    private m.a_2 presenter;
    private i emailFeedbackUtil;

    /**
     * The presenter is fetched once, at construction, so every later handler uses that same
     * instance.
     */
    public AutoreplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bo.a(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        updateUI();
    }

    /**
     * Step order matters here. setChecked fires onToggleAutoreplySwitch whenever the state
     * changes, but the switch then equals presenter.k(), so nothing is sent. setText fires the
     * text watcher, which turns save on and recounts the characters; the last two lines turn save
     * back off, so a freshly loaded screen starts with save disabled. The count set first uses the
     * old text and is replaced by that recount.
     */
    private void updateUI() {
        toolbar.showBackButton();
        toolbar.setTitle(R.string.auto_reply_title);
        wordCountLabel.setText(editView.getText().length() + " CHARACTERS".toUpperCase());
        inputLayout.setVisibility(presenter.k() ? VISIBLE : GONE);
        autoreplySwitch.setChecked(presenter.k());
        savedLabel.setVisibility(GONE);
        editView.setFocusableInTouchMode(true);
        autorep_status.setText(autoreplySwitch.isChecked() ? R.string.autorep_on : R.string.autorep_off);
        editView.setText(presenter.l());
        saveButton.setEnabled(false);
        saveButton.setBackgroundResource(R.drawable.autoreply_save_button_disabled);
    }

    /**
     * Runs after a save attempt: it turns save off, then passes the current switch state and text
     * to the presenter.
     */
    public void saveResult(ad response) {
        saveButton.setEnabled(false);
        saveButton.setBackgroundResource(R.drawable.autoreply_save_button_disabled);
        presenter.b(autoreplySwitch.isChecked(), editView.getText().toString());
        presenter.a();
    }

    /**
     * Updates the counter label and reports whether the text is too long. For example, 161
     * characters shows the over-limit message in the error colour and returns true, while 160
     * shows "160 CHARACTERS" in the normal colour and returns false.
     */
    private Boolean checkWordsCountOverLimit() {
        final Boolean overLimit;
        if (editView.getText().length() > 160) {
            wordCountLabel.setText(R.string.autorep_wordcount_over_limit);
            wordCountLabel.setTextColor(getResources().getColor(R.color.error_color));
            overLimit = true;
        } else {
            wordCountLabel.setText(editView.getText().length() + " CHARACTERS".toUpperCase());
            wordCountLabel.setTextColor(getResources().getColor(R.color.textColor));
            overLimit = false;
        }

        return overLimit;
    }

    @OnClick(R.id.rl_settings_autoreply_saveButton)
    void saveAutoreplyButtonClicked() {
        b_2.b("instresponse_savemessage");
        // Text over the limit is never passed on; presenter.m() runs instead. Otherwise the saved
        // label shows only while the switch is on.
        if (checkWordsCountOverLimit()) {
            presenter.m();
        } else {
            presenter.a(autoreplySwitch.isChecked(), editView.getText().toString());
            savedLabel.setVisibility(autoreplySwitch.isChecked() ? VISIBLE : GONE);

        }

    }

    @OnCheckedChanged(R.id.tv_auto_reply_switch)
    void onToggleAutoreplySwitch() {
        autorep_status.setText(autoreplySwitch.isChecked() ? R.string.autorep_on : R.string.autorep_off);
        inputLayout.setVisibility(autoreplySwitch.isChecked() ? VISIBLE : GONE);
        savedLabel.setVisibility(GONE);
        // Only a state that differs from presenter.k() is sent, so a setChecked that restores the
        // same value sends nothing.
        if (autoreplySwitch.isChecked() != presenter.k()) {
            b_2.b(autoreplySwitch.isChecked() ? "instresponse_enabled" : "instresponse_disable");
            presenter.a(autoreplySwitch.isChecked(), editView.getText().toString());
        }
    }

    @OnTextChanged(R.id.rl_settings_autoreply_text_input)
    void OnEditViewTextChange() {
        // Any edit turns save on, even one that puts back the previously loaded text.
        saveButton.setEnabled(true);
        saveButton.setBackgroundResource(R.drawable.autoreply_save_button_enabled);
        checkWordsCountOverLimit();
    }

    @OnTouch(R.id.auto_reply_scroll_view)
    boolean onTouch() {
        // Every touch on the scroll view calls presenter.a() and hides the saved label.
        presenter.a();
        savedLabel.setVisibility(GONE);

        // Let the scroll view handle the touch as well.
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.b(this);
    }

    @OnClick(R.id.rl_settings_autoreply_sendfeedback)
    void onSendFeebackButton() {
        b_2.b("instresponse_feedback");
        // A fresh helper is created on each tap and kept in the field.
        emailFeedbackUtil = new i(getContext());
        emailFeedbackUtil.a();
    }
}
