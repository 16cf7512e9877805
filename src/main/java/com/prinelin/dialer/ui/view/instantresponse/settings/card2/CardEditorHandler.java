/*
 * Keeps a message EditText's remaining-character counter, progress bar and border tint in step
 * with its contents and focus. The constructor registers the instance as the EditText's text
 * watcher, attach listener and focus listener, so the instance stays reachable for as long as
 * those registrations last. On every edit, afterTextChanged checks the text against
 * CardContentHelper's limit, colors the overflow, updates the counter and progress, and posts the
 * result to the isValid LiveData. Detaching the EditText from its window removes the text watcher.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.instantresponse.settings.CardContentHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CardEditorHandler implements TextWatcher, View.OnAttachStateChangeListener, View.OnFocusChangeListener {

    /**
     * Skips a post whose Boolean is the same instance as the current value, so repeated results
     * don't notify observers again; autoboxed true and false are shared instances, so the values
     * posted below compare as equal here. The check reads getValue, not a post that is still
     * pending.
     */
    private final MutableLiveData isValid = new MutableLiveData<Boolean>() {
        @Override
        public void postValue(Boolean value) {
            if (getValue() == value) {
                return;
            }
            super.postValue(value);
        }
    };


    private final EditText editText;
    private final TextView remainingTextCounter;
    private final ProgressBar remainingTextProgress;
    private final ConstraintLayout editorParent;

    private final int overTheLimitColor;
    private final int underTheLimitColor;

    private final int progressBaseColor;
    private final int counterBaseColor;

    private final ForegroundColorSpan colorSpanToOverLimit;
    private final ForegroundColorSpan colorSpanToUnderLimit;

    private final ColorStateList colorStateToOverLimit;
    private final ColorStateList colorStateToUnderLimit;

    private final ColorStateList greenBorderTintColor;
    private final ColorStateList grayBorderTintColor;

    /**
     * Starts false and is set false again on each over-limit edit. The valid branch flips it to
     * true, and only that flip removes the overflow span, so the span is removed once per return
     * under the limit rather than on every edit. Empty text leaves it unchanged.
     */
    private final AtomicBoolean isValidLastTime = new AtomicBoolean();

    public CardEditorHandler(EditText editText, TextView remainingTextCounter, ProgressBar remainingTextProgress, ConstraintLayout editorParent) {
        this.editText = editText;
        this.remainingTextCounter = remainingTextCounter;
        this.remainingTextProgress = remainingTextProgress;
        this.editorParent = editorParent;
        editText.addOnAttachStateChangeListener(this);
        editText.addTextChangedListener(this);
        // setOnFocusChangeListener holds a single listener, so this replaces any focus listener
        // set earlier on the EditText.
        editText.setOnFocusChangeListener(this);
        // getColor resolves colors through editText's context, so these lines must run after
        // editText is assigned.
        overTheLimitColor = getColor(R.color.color_instant_response_edit_error);
        underTheLimitColor = getColor(android.R.color.black);
        progressBaseColor = getColor(android.R.color.black);
        counterBaseColor = getColor(R.color.text_80);
        colorSpanToOverLimit = new ForegroundColorSpan(overTheLimitColor);
        colorSpanToUnderLimit = new ForegroundColorSpan(underTheLimitColor);
        colorStateToOverLimit = ColorStateList.valueOf(overTheLimitColor);
        colorStateToUnderLimit = ColorStateList.valueOf(progressBaseColor);
        greenBorderTintColor = ColorStateList.valueOf(getColor(R.color.color_instant_reply_banner_button_text));
        grayBorderTintColor = ColorStateList.valueOf(getColor(R.color.color_instant_reply_banner_button_stroke));
    }


    public LiveData isValid() {
        return isValid;
    }

    private int getColor(int id) {
        return ContextCompat.getColor(editText.getContext(), id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // The limit is computed from the text itself, and the counter and progress below reuse it.
        int limit = CardContentHelper.getLimit(text);
        if (text.length() == 0) {
            remainingTextCounter.setTextColor(counterBaseColor);
            remainingTextProgress.setProgressTintList(colorStateToUnderLimit);
            isValid.postValue(false);
        } else if (CardContentHelper.isOverTheLimit(text, limit)) {
            isValidLastTime.set(false);
            // The one span instance is reused, so setting it again moves it rather than adding a
            // second span. It colors from the limit index to the end: for example, a limit of 10
            // on 14 characters colors indices 10 to 13.
            editable.setSpan(colorSpanToOverLimit, CardContentHelper.getLimit(text), editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            remainingTextCounter.setTextColor(overTheLimitColor);
            remainingTextProgress.setProgressTintList(colorStateToOverLimit);
            isValid.postValue(false);
        } else {
            isValid.postValue(true);
            remainingTextCounter.setTextColor(counterBaseColor);
            remainingTextProgress.setProgressTintList(colorStateToUnderLimit);
            if (!isValidLastTime.getAndSet(true)) {
                editable.removeSpan(colorSpanToOverLimit);
            }
        }
        remainingTextCounter.setText(CardContentHelper.formatRemainingTextCount(text, limit));
        remainingTextProgress.setProgress(CardContentHelper.getPercentageOfLimit(text, limit));
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stops updating the counter once the input leaves the window.
        editText.removeTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        editorParent.setBackgroundTintList(b ? greenBorderTintColor : grayBorderTintColor);
    }
}
