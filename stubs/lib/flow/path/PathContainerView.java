/*
 * Stand-in for Square Flow path 0.12 (com.squareup.flow:flow-path, not served):
 * flow.path.PathContainerView (Presenta's FramePathContainerView implements it).
 */
package flow.path;

import android.view.View;
import android.view.ViewGroup;

import flow.Flow;

/** A view that shows the top screen and swaps it as traversals come. */
public interface PathContainerView extends Flow.Dispatcher {
    ViewGroup getContainerView();

    /** The view of the screen shown now, or null. */
    View getCurrentChild();
}
