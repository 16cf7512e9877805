/*
 * A dismissible hint banner that inflates its own layout, is set up through chained setters, and
 * is added to a parent at most once per preference key. withId picks a boolean preference that
 * records whether the hint was already seen. show skips adding the view when that preference is
 * set, and detaching from the window sets it. So a hint that was displayed and then removed stays
 * hidden afterwards. Call withId before show, otherwise nothing is remembered.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.DaggerService;

public class HintView extends LinearLayout {

    /**
     * Ids that can be passed to withId, which prefixes them to form the stored key, e.g.
     * "call_hint" becomes "hint_keycall_hint".
     */
    public static final String TEXT_HINT_KEY = "texts_hint";
    public static final String CALL_HINT_KEY = "call_hint";
    public static final String MMS_HINT_KEY = "mms_hint";
    public static final String GROUP_START_HINT_KEY = "start_group_hint";
    public static final String GROUP_HINT_KEY = "group_hint";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.container)
    View container;

    private RxPreferences rxPreferences;

    private Preference hintShowed;

    public HintView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflation must come before binding so that the title, body and container views exist
        // when they are looked up.
        inflate(getContext(), R.layout.hint_layout, this);
        ViewUtil.bindButterKnife(this);
        rxPreferences = ((ActivityComponent) DaggerService.getDaggerComponent(getContext()))
                .sharedPreferences();
    }

    public HintView title(int titleId) {
        title.setText(titleId);
        return this;
    }

    public HintView body(int bodyId) {
        body.setText(bodyId);
        return this;
    }

    public HintView background(int bg) {
        container.setBackgroundResource(bg);
        return this;
    }

    public HintView withId(String id) {
        hintShowed = rxPreferences.getBoolean("hint_key" + id);
        return this;
    }

    public void show(ViewGroup parent) {
        // Returns early when the hint was already seen or the view already has a parent, which
        // also keeps the same view from being added twice.
        if ((hintShowed != null && (Boolean) hintShowed.get()) || getParent() != null) {
            return;
        }

        parent.addView(this);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }

        parent.removeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any removal, including cancel or the parent itself going away, marks the hint as seen; a
        // null preference means withId was never called.
        if (hintShowed != null) {
            hintShowed.set(true);
        }
    }
}
