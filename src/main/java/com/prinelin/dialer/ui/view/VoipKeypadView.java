/*
 * Shows a digit keypad during a call. It gets its presenter from the context's scope at
 * construction and finds its views after inflation. On each attach it registers with the presenter
 * and builds the key adapter, and on detach it drops the presenter's hold. A key press appends the
 * key's value to the digit strip and passes the key to the presenter.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.GridDialerButtonAdapter;
import com.prinelin.dialer.ui.screen.VoipKeypadScreen;

import io.techery.presenta.mortar.PresenterService;

/**
 * The keypad over a VoIP call: the twelve keys, the digits typed so far, a button that hides the
 * keypad again and one that ends the call. The call screen inflates it once and shows or hides it.
 */
public class VoipKeypadView extends FrameLayout {

    private final VoipKeypadScreen.Presenter presenter;

    private TextView digits;
    private GridView gridView;
    private GridDialerButtonAdapter adapter;

    public VoipKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        digits = findViewById(R.id.voip_keypad_digits);
        gridView = findViewById(R.id.gv_keypad);
        findViewById(R.id.voip_keypad_hide).setOnClickListener(v -> hideKeypad());
        findViewById(R.id.voip_keypad_end_call).setOnClickListener(v -> presenter.endCall());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // A new adapter is built on every attach; the second listener does nothing.
        adapter = new GridDialerButtonAdapter(getContext(), KeypadItem.values(),
                this::onKeyClick, position -> { });
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void onKeyClick(int position) {
        KeypadItem item = adapter.getItem(position);
        // Digits only accumulate; nothing in this class clears them, so hiding and showing the
        // keypad keeps what was typed.
        digits.append(item.getValue());
        presenter.onKeyPressed(item);
    }

    public void showKeypad() {
        setVisibility(VISIBLE);
    }

    /**
     * GONE takes it out of layout but keeps it attached, so it stays registered with the
     * presenter.
     */
    public void hideKeypad() {
        setVisibility(GONE);
    }
}
