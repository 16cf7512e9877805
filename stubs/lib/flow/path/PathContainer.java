/*
 * Stand-in for Square Flow path 0.12 (com.squareup.flow:flow-path, not served):
 * flow.path.PathContainer. Written from this app's callers (AppPathContainer, Presenta's container
 * view).
 */
package flow.path;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import flow.Flow;
import flow.History;

/**
 * Carries out a traversal in a container view. Each screen view it shows is tagged (under tagKey)
 * with its history entry, so the next traversal knows what it replaces and where that screen's view
 * state goes.
 */
public abstract class PathContainer {
    private final int tagKey;

    protected PathContainer(int tagKey) {
        this.tagKey = tagKey;
    }

    /**
     * Hands the traversal to performTraversal, unless the container already shows the destination's
     * top entry (the same history handed again, e.g. on resume): then it completes at once.
     */
    public final void executeTraversal(PathContainerView view, Flow.Traversal traversal,
            Flow.TraversalCallback callback) {
        View currentChild = view.getCurrentChild();
        History.Entry from = currentChild == null ? null : (History.Entry) currentChild.getTag(tagKey);
        History.Entry to = traversal.destination.topEntry();
        if (from == to) {
            callback.onTraversalCompleted();
            return;
        }
        performTraversal(view.getContainerView(), new TraversalState(tagKey, from, to),
                traversal.direction, callback);
    }

    protected abstract void performTraversal(ViewGroup containerView, TraversalState traversalState,
            Flow.Direction direction, Flow.TraversalCallback callback);

    public static final class TraversalState {
        private final int tagKey;
        private final History.Entry from;
        private final History.Entry to;

        TraversalState(int tagKey, History.Entry from, History.Entry to) {
            this.tagKey = tagKey;
            this.from = from;
            this.to = to;
        }

        /** The screen shown before, or null on the first traversal. */
        public Path fromPath() {
            return from == null ? null : (Path) from.getPath();
        }

        public Path toPath() {
            return (Path) to.getPath();
        }

        /** Keeps the old screen view's state in its history entry, for when it is shown again. */
        public void saveViewState(View view) {
            if (from == null) {
                return;
            }
            SparseArray<Parcelable> state = new SparseArray<>();
            view.saveHierarchyState(state);
            from.setViewState(state);
        }

        /** Marks the new view as the destination's, and gives it the state saved for it, if any. */
        public void restoreViewState(View view) {
            view.setTag(tagKey, to);
            SparseArray<Parcelable> state = to.getViewState();
            if (state != null) {
                view.restoreHierarchyState(state);
            }
        }
    }
}
