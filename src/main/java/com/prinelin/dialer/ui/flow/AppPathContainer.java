/*
 * Swaps screen views when Flow moves between paths. performTraversal takes the context of the
 * current child, or the root context when there is none, and builds the new path context through a
 * factory that wraps CustomMortarContextFactory. It inflates the new path's layout in that
 * context, moves saved view state across, and replaces the old child. The delegate factory's
 * create-new flag is raised only when both paths are of the same class, and the finally block
 * resets it. Any exception is logged rather than thrown, and the traversal callback fires either
 * way.
 */
package com.prinelin.dialer.ui.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinelin.dialer.ui.util.ScreenHelper;

import flow.Flow;
import flow.path.Path;
import flow.path.PathContainer;
import flow.path.PathContext;
import flow.path.PathContextFactory;

import rx.functions.Action1;

import timber.log.Timber;

public class AppPathContainer extends PathContainer {
    public static final int TRANSACTION_DURATION = 0;
    private Action1<ViewGroup> viewPreAttached;

    private final CustomMortarContextFactory delegateFactory = new CustomMortarContextFactory();
    /**
     * New contexts are created and old ones destroyed through this one factory, so the delegate's
     * flag applies to both.
     */
    private final PathContextFactory contextFactory = Path.contextFactory(delegateFactory);

    public AppPathContainer(int tagKey) {
        super(tagKey);
    }

    @Override
    public void performTraversal(ViewGroup containerView, TraversalState traversal, Flow.Direction direction, final Flow.TraversalCallback callback) {
        try {
            final PathContext oldContext;

            if (containerView.getChildCount() > 0) {
                oldContext = PathContext.get(containerView.getChildAt(0).getContext());
            } else {
                oldContext = PathContext.root(containerView.getContext());
            }

            if (oldContext == null) {
                throw new IllegalArgumentException("oldPath cannot be null");
            }

            Path newPath = traversal.toPath();
            if (newPath == null) {
                throw new IllegalArgumentException("toPath cannot be null");
            }

            Path oldPath = traversal.fromPath();
            if (oldPath != null) {
                if (newPath.getClass() == oldPath.getClass()) {
                    delegateFactory.setCreateNew(true);
                }
            }

            final PathContext newContext = PathContext.create(oldContext, newPath, contextFactory);
            int layoutId = ScreenHelper.getLayout(newPath);
            LayoutInflater inflater = LayoutInflater.from(newContext);
            // The clone binds the inflater to newContext, so inflated views carry the new path's
            // context, which the next traversal reads back from child 0.
            inflater = inflater.cloneInContext(newContext);
            final View newView = inflater.inflate(layoutId, containerView, false);

            View oldChild = null;
            if (oldPath != null) {
                oldChild = containerView.getChildAt(0);
                traversal.saveViewState(oldChild);
            }

            traversal.restoreViewState(newView);

            // Runs before the swap, with the outgoing view, or null when there was no from-path.
            if (viewPreAttached != null) {
                viewPreAttached.call((ViewGroup) oldChild);
            }
            // With REPLACE, or no old view to keep, every child is cleared first; this also drops
            // any leftover children when there was no from-path.
            if (oldChild == null || direction == Flow.Direction.REPLACE) {
                containerView.removeAllViews();
                containerView.addView(newView);
            } else {
                // On other moves the new view is added before the old one is removed, so the
                // container is never empty in between.
                containerView.addView(newView);
                containerView.removeView(oldChild);
            }

            // Tears down the contexts held by the old screen that the new context does not also
            // use.
            oldContext.destroyNotIn(newContext, contextFactory);
        } catch (NullPointerException ex) {
            Timber.d(ex, "NullPointerException occurred in AppPathContainer->performTraversal");
        } catch (IllegalArgumentException ex) {
            Timber.e(ex, "IllegalArgumentException occurred in performTraversal");
        } catch (Exception ex) {
            Timber.d(ex, "Exception occurred in AppPathContainer->performTraversal");
        } finally {
            callback.onTraversalCompleted();

            // Runs whether or not a step above throws, so the create-new flag set earlier never
            // outlives this traversal.
            delegateFactory.setCreateNew(false);
        }
    }

    public void viewPreAttached(Action1<ViewGroup> viewPreAttached) {
        this.viewPreAttached = viewPreAttached;
    }
}
