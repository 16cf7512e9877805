// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library), not served here: a FrameLayout whose
// last child (the surface) the user drags aside to show the other children (the bottom views) under
// it. A bottom view sits at the edge its layout_gravity names (left/start, right/end, top, bottom;
// none: the right edge); dragging the surface away from that edge opens it. Tells its listeners when
// it starts to open or close and when it is open or closed, and its layout listeners after each
// layout. With click-to-close, a tap on the open surface closes it instead of clicking. One made in
// code (a list's row) spans its parent's width: it starts with match_parent layout params, which those
// of a layout that holds it replace.
package com.daimajia.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    /**
     * Private here, so callers cannot read the open state. The library's Status is public, and its
     * SwipeLayout offers getOpenStatus().
     */
    private enum Status {
        Close, Middle, Open
    }

    /**
     * Only four callbacks. The library's listener also has onUpdate, told of each offset change,
     * and onHandRelease, told of the release velocity.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private final Map<DragEdge, View> bottomViews = new EnumMap<>(DragEdge.class);

    private DragEdge currentDragEdge = DragEdge.Right;
    private Status status = Status.Close;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private boolean clickToClose;

    /** The surface's laid-out (closed) place, and its offset from there. */
    private int closedLeft;
    private int closedTop;
    private int offsetX;
    private int offsetY;

    private float downX;
    private float downY;
    private boolean dragged;
    private boolean tapClosing;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** Whether the bottom view at the left edge may be dragged open. */
    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }

    /** Whether the bottom view at the right edge may be dragged open. */
    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    public void open() {
        open(true, true, currentDragEdge);
    }

    public void open(boolean smooth) {
        open(smooth, true, currentDragEdge);
    }

    /** Opens toward the bottom view of the given edge (if it has one); notify=false tells no listener. */
    public void open(boolean smooth, boolean notify, DragEdge edge) {
        if (bottomViews.containsKey(edge) || bottomViews.isEmpty()) {
            currentDragEdge = edge;
        }
        moveSurface(openOffsetX(), openOffsetY(), smooth, notify, Status.Open);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    /** Closes; notify=false tells no listener. */
    public void close(boolean smooth, boolean notify) {
        moveSurface(0, 0, smooth, notify, Status.Close);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private static boolean isHorizontal(DragEdge edge) {
        return edge == DragEdge.Left || edge == DragEdge.Right;
    }

    private int openOffsetX() {
        View bottom = bottomViews.get(currentDragEdge);
        if (bottom == null) {
            return 0;
        }
        if (currentDragEdge == DragEdge.Left) {
            return bottom.getWidth();
        }
        return currentDragEdge == DragEdge.Right ? -bottom.getWidth() : 0;
    }

    private int openOffsetY() {
        View bottom = bottomViews.get(currentDragEdge);
        if (bottom == null) {
            return 0;
        }
        if (currentDragEdge == DragEdge.Top) {
            return bottom.getHeight();
        }
        return currentDragEdge == DragEdge.Bottom ? -bottom.getHeight() : 0;
    }

    private void moveSurface(int x, int y, boolean smooth, boolean notify, Status target) {
        View surface = getSurfaceView();
        if (surface == null || getWidth() == 0) {
            // Not laid out yet: the next layout places the surface for this state.
            status = target;
            return;
        }
        if (smooth) {
            setBottomViewsVisible(true);
            if (dragHelper.smoothSlideViewTo(surface, closedLeft + x, closedTop + y)) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                onSurfaceMoved(true);
            }
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(closedLeft + x - surface.getLeft());
            surface.offsetTopAndBottom(closedTop + y - surface.getTop());
            onSurfaceMoved(notify);
        }
    }

    /** Takes the status from the surface's place and tells the listeners of the change. */
    private void onSurfaceMoved(boolean notify) {
        View surface = getSurfaceView();
        offsetX = surface.getLeft() - closedLeft;
        offsetY = surface.getTop() - closedTop;
        Status now;
        if (offsetX == 0 && offsetY == 0) {
            now = Status.Close;
        } else if (offsetX == openOffsetX() && offsetY == openOffsetY()) {
            now = Status.Open;
        } else {
            now = Status.Middle;
        }
        Status before = status;
        if (now == before) {
            return;
        }
        status = now;
        setBottomViewsVisible(now != Status.Close);
        if (!notify) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (before == Status.Close) {
                listener.onStartOpen(this);
            } else if (before == Status.Open) {
                listener.onStartClose(this);
            }
            if (now == Status.Open) {
                listener.onOpen(this);
            } else if (now == Status.Close) {
                listener.onClose(this);
            }
        }
    }

    private void setBottomViewsVisible(boolean visible) {
        for (View bottom : bottomViews.values()) {
            bottom.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        bottomViews.clear();
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            DragEdge edge = edgeOf(child);
            bottomViews.put(edge, child);
            int x = child.getLeft();
            int y = child.getTop();
            if (edge == DragEdge.Left) {
                x = getPaddingLeft();
            } else if (edge == DragEdge.Right) {
                x = width - getPaddingRight() - child.getWidth();
            } else if (edge == DragEdge.Top) {
                y = getPaddingTop();
            } else {
                y = height - getPaddingBottom() - child.getHeight();
            }
            // Bottom views stay fixed at their edge while the surface slides off them, as in the
            // library's LayDown show mode. The library's default PullOut mode moves them in with
            // the surface, and this stub has no show-mode setting.
            child.offsetLeftAndRight(x - child.getLeft());
            child.offsetTopAndBottom(y - child.getTop());
        }
        if (!bottomViews.isEmpty() && !bottomViews.containsKey(currentDragEdge)) {
            currentDragEdge = bottomViews.keySet().iterator().next();
        }
        closedLeft = surface.getLeft();
        closedTop = surface.getTop();
        if (status == Status.Open) {
            offsetX = openOffsetX();
            offsetY = openOffsetY();
        } else if (status == Status.Close) {
            offsetX = 0;
            offsetY = 0;
        }
        surface.offsetLeftAndRight(offsetX);
        surface.offsetTopAndBottom(offsetY);
        setBottomViewsVisible(status != Status.Close);
        for (OnLayout listener : new ArrayList<>(onLayoutListeners)) {
            listener.onLayout(this);
        }
    }

    private static DragEdge edgeOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == -1) {
            return DragEdge.Right;
        }
        int horizontal = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(child))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            return DragEdge.Left;
        }
        if (horizontal == Gravity.RIGHT) {
            return DragEdge.Right;
        }
        if (vertical == Gravity.TOP) {
            return DragEdge.Top;
        }
        return vertical == Gravity.BOTTOM ? DragEdge.Bottom : DragEdge.Right;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        Rect hit = new Rect();
        surface.getHitRect(hit);
        return hit.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && status == Status.Open && clickToClose && isOnSurface(ev)) {
            // The surface's own children get no tap while open: the tap closes it.
            dragHelper.shouldInterceptTouchEvent(ev);
            return true;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragged = false;
                tapClosing = status == Status.Open && clickToClose && isOnSurface(ev);
                if (!tapClosing) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    dragged = true;
                    if (!tapClosing) {
                        cancelClick(ev);
                    }
                }
                if (!dragged && !tapClosing) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapClosing) {
                    if (!dragged) {
                        close();
                    }
                } else if (!dragged) {
                    super.onTouchEvent(ev);
                }
                return true;
            default:
                if (!tapClosing && !dragged) {
                    super.onTouchEvent(ev);
                }
                return true;
        }
    }

    private void cancelClick(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView() && !bottomViews.isEmpty();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return bottomViews.containsKey(DragEdge.Left) || bottomViews.containsKey(DragEdge.Right) ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return bottomViews.containsKey(DragEdge.Top) || bottomViews.containsKey(DragEdge.Bottom) ? getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (status == Status.Close && dx != 0) {
                DragEdge toward = dx < 0 ? DragEdge.Right : DragEdge.Left;
                if (bottomViews.containsKey(toward)) {
                    currentDragEdge = toward;
                }
            }
            if (!isHorizontal(currentDragEdge)
                    || (currentDragEdge == DragEdge.Left ? !leftSwipeEnabled : !rightSwipeEnabled)) {
                return closedLeft;
            }
            int open = closedLeft + openOffsetX();
            return Math.max(Math.min(closedLeft, open), Math.min(Math.max(closedLeft, open), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (status == Status.Close && dy != 0 && !isHorizontal(currentDragEdge)) {
                DragEdge toward = dy < 0 ? DragEdge.Bottom : DragEdge.Top;
                if (bottomViews.containsKey(toward)) {
                    currentDragEdge = toward;
                }
            }
            // No enable switch is checked for the top and bottom edges, so they can be dragged
            // open whenever they have a bottom view. The library also has top and bottom
            // swipe-enabled setters.
            if (isHorizontal(currentDragEdge)) {
                return closedTop;
            }
            int open = closedTop + openOffsetY();
            return Math.max(Math.min(closedTop, open), Math.min(Math.max(closedTop, open), top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                // A sideways drag keeps the list around from scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            onSurfaceMoved(true);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int openX = openOffsetX();
            int openY = openOffsetY();
            boolean open;
            if (isHorizontal(currentDragEdge)) {
                float toward = Math.signum(openX) * xvel;
                // Without a fling, a drag past half the open distance opens the layout whether the
                // drag began closed or open. The library uses separate thresholds instead: by
                // default a quarter when the drag began closed and three quarters when it began
                // open, both settable through its will-open-percent setters.
                open = toward > 0 || (toward == 0 && Math.abs(offsetX) * 2 > Math.abs(openX));
            } else {
                float toward = Math.signum(openY) * yvel;
                open = toward > 0 || (toward == 0 && Math.abs(offsetY) * 2 > Math.abs(openY));
            }
            int x = open ? openX : 0;
            int y = open ? openY : 0;
            if (dragHelper.settleCapturedViewAt(closedLeft + x, closedTop + y)) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            } else {
                onSurfaceMoved(true);
            }
        }
    }
}
