/*
 * Hosts screen views and hands each traversal to one AppPathContainer keyed by the screen-switcher
 * tag; callers can register a hook that the container runs with the outgoing view before the swap.
 */
package com.prinelin.dialer.ui.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.prinelin.dialer.R;

import io.techery.presenta.addition.FramePathContainerView;

import rx.functions.Action1;

public class AppMortarFramePathContainerView extends FramePathContainerView {
    private final AppPathContainer container = new AppPathContainer(R.id.mortar_screen_switcher_tag);

    public AppMortarFramePathContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContainer(container);
    }

    public void viewPreAttached(Action1<ViewGroup> viewPreAttached) {
        container.viewPreAttached(viewPreAttached);
    }
}
