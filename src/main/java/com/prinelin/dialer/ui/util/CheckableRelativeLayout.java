/*
 * A RelativeLayout that itself acts as a Checkable by forwarding check calls to the first
 * Checkable descendant found when inflation finishes. If none is found, it reports unchecked and
 * ignores every change.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    /**
     * Null until onFinishInflate, or if no descendant is Checkable.
     */
    private Checkable checkableView;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checkableView != null && checkableView.isChecked();
    }

    @Override
    public void toggle() {
        if (null == checkableView) return;
        setChecked(!isChecked());
    }

    @Override
    public void setChecked(boolean checked) {
        if (checkableView != null) {
            checkableView.setChecked(checked);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation are searched; views added later are not picked up.
        checkableView = getCheckableView(this);
    }

    /**
     * Depth-first in child order. A ViewGroup is always descended into, never returned, even if it
     * implements Checkable, so a nested checkable layout is skipped in favor of its own checkable
     * child.
     */
    private Checkable getCheckableView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Checkable checkable = getCheckableView(group.getChildAt(i));
                if (checkable != null) {
                    return checkable;
                }
            }
        } else if (view instanceof Checkable) {
            return (Checkable) view;
        }
        return null;
    }
}
