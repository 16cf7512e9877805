/*
 * Stand-in for Square Flow 0.12 (com.squareup.flow:flow, not served): flow.Flow.
 * Written from this app's callers; only what they use.
 */
package flow;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Holds the screen history and moves it on through traversals that its {@link Dispatcher} carries
 * out. Traversals run one at a time, in the order asked; while there is no dispatcher (between
 * onPause and onResume of the host) they wait.
 */
public final class Flow {
    static final String SERVICE_NAME = Flow.class.getName();

    public enum Direction {
        FORWARD, BACKWARD, REPLACE
    }

    public interface Dispatcher {
        void dispatch(Traversal traversal, TraversalCallback callback);
    }

    public interface TraversalCallback {
        void onTraversalCompleted();
    }

    public static final class Traversal {
        public final History destination;
        public final Direction direction;

        Traversal(History destination, Direction direction) {
            this.destination = destination;
            this.direction = direction;
        }
    }

    /** The Flow of the view's activity, or null when its context has none. */
    public static Flow get(View view) {
        return get(view.getContext());
    }

    /** The Flow that the context (or one of its bases) serves, or null when there is none. */
    public static Flow get(Context context) {
        Object service = context.getSystemService(SERVICE_NAME);
        return service instanceof Flow ? (Flow) service : null;
    }

    private History history;
    private Dispatcher dispatcher;
    private final Deque<Traversal> pending = new ArrayDeque<>();
    private Traversal inFlight;

    Flow(History history) {
        this.history = history;
    }

    /** The history as of the last completed traversal. */
    public History getHistory() {
        return history;
    }

    public void setHistory(History history, Direction direction) {
        enqueue(new Traversal(history, direction));
    }

    /**
     * Shows newTop. When it is already in the history, the history goes back to it (dropping what
     * is above); otherwise it is pushed.
     */
    public void set(Object newTop) {
        History latest = latestHistory();
        int index = latest.indexOf(newTop);
        if (index < 0) {
            enqueue(new Traversal(latest.buildUpon().push(newTop).build(), Direction.FORWARD));
        } else if (index == latest.size() - 1) {
            enqueue(new Traversal(latest, Direction.REPLACE));
        } else {
            enqueue(new Traversal(latest.upTo(index), Direction.BACKWARD));
        }
    }

    /** Pops the top screen; false (and nothing done) when only one is left. */
    public boolean goBack() {
        History latest = latestHistory();
        if (latest.size() <= 1) {
            return false;
        }
        enqueue(new Traversal(latest.upTo(latest.size() - 2), Direction.BACKWARD));
        return true;
    }

    /**
     * Takes the dispatcher and hands it what is waiting; with nothing waiting, the current history
     * again (REPLACE), so a new host shows it.
     */
    void setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        if (inFlight == null && pending.isEmpty()) {
            pending.add(new Traversal(history, Direction.REPLACE));
        }
        next();
    }

    void removeDispatcher(Dispatcher dispatcher) {
        if (this.dispatcher == dispatcher) {
            this.dispatcher = null;
        }
    }

    /** The history once every traversal asked for so far has run. */
    History latestHistory() {
        if (!pending.isEmpty()) {
            return pending.peekLast().destination;
        }
        return inFlight != null ? inFlight.destination : history;
    }

    private void enqueue(Traversal traversal) {
        pending.add(traversal);
        next();
    }

    private void next() {
        if (dispatcher == null || inFlight != null || pending.isEmpty()) {
            return;
        }
        final Traversal traversal = pending.poll();
        inFlight = traversal;
        dispatcher.dispatch(traversal, new TraversalCallback() {
            private boolean done;

            @Override
            public void onTraversalCompleted() {
                if (done) {
                    throw new IllegalStateException("onTraversalCompleted called twice");
                }
                done = true;
                history = traversal.destination;
                inFlight = null;
                next();
            }
        });
    }
}
