/*
 * Routes a back press to the first presenter that handles back, found by a depth-first walk of the
 * view tree.
 */
package com.prinelin.dialer.util;

import android.view.View;
import android.view.ViewGroup;

import io.techery.presenta.addition.flow.util.BackSupport.HandlesBack;
import io.techery.presenta.mortar.PresenterService;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

public class PresentaBackSupport {

    public static boolean onBackPressed(View view) {
        HandlesBack handlesBack = null;
        if (view instanceof ViewGroup) {
            handlesBack = getHandlesBack((ViewGroup) view);
        }

        return handlesBack != null && handlesBack.onBackPressed();
    }

    /**
     * Checks only descendants that are ViewGroups, never parent itself. Each child's presenter
     * comes from its context; if that presenter does not handle back, the child's subtree is
     * searched before the next sibling. Example: for children [TextView, FrameLayout] with a
     * handling presenter inside the FrameLayout, the TextView is skipped and the inner presenter
     * is returned.
     */
    public static HandlesBack getHandlesBack(ViewGroup parent) {
        HandlesBack handlesBack = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                InjectablePresenter presenter = getPresenter(child);
                if (presenter instanceof HandlesBack) {
                    handlesBack = (HandlesBack) presenter;
                    break;
                }
                else {
                    HandlesBack result = getHandlesBack((ViewGroup) child);
                    if (result != null) {
                        handlesBack = result;
                        break;
                    }
                }
            }
        }

        return handlesBack;
    }

    public static InjectablePresenter getPresenter(View child) {
        return PresenterService.getPresenter(child.getContext());
    }
}
