/*
 * Stand-in for Presenta additions (com.github.techery.presenta, not served):
 * io.techery.presenta.addition.FramePathContainerView. Written from this app's callers.
 */
package io.techery.presenta.addition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import flow.Flow;
import flow.path.PathContainer;
import flow.path.PathContainerView;

/** A FrameLayout showing the top screen; its PathContainer carries out each traversal. */
public class FramePathContainerView extends FrameLayout implements PathContainerView {
    private PathContainer container;

    public FramePathContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainer(PathContainer container) {
        this.container = container;
    }

    @Override
    public ViewGroup getContainerView() {
        return this;
    }

    @Override
    public View getCurrentChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public void dispatch(Flow.Traversal traversal, Flow.TraversalCallback callback) {
        container.executeTraversal(this, traversal, callback);
    }
}
