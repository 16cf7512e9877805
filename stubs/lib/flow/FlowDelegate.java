/*
 * Stand-in for Square Flow 0.12 (com.squareup.flow:flow, not served): flow.FlowDelegate.
 * Written from this app's callers (BaseActivity).
 */
package flow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Ties a Flow to its host activity: keeps it across configuration changes (the non-configuration
 * instance) and across restarts (the saved-state bundle, through the StateParceler), gives it the
 * dispatcher while the activity is resumed, serves it as a system service, and takes back presses.
 */
public final class FlowDelegate {
    /** Where the history is kept in a saved-state bundle, or in an intent that carries one. */
    static final String HISTORY_KEY = FlowDelegate.class.getName() + ".HISTORY";
    private static final String ENTRIES_KEY = "entries";
    private static final String PATH_KEY = "path";
    private static final String VIEW_STATE_KEY = "viewState";

    public static final class NonConfigurationInstance {
        final Flow flow;

        NonConfigurationInstance(Flow flow) {
            this.flow = flow;
        }
    }

    private final Flow flow;
    private final StateParceler parceler;
    private final Flow.Dispatcher dispatcher;

    private FlowDelegate(Flow flow, StateParceler parceler, Flow.Dispatcher dispatcher) {
        this.flow = flow;
        this.parceler = parceler;
        this.dispatcher = dispatcher;
    }

    /**
     * The retained Flow when there is one; else one on the history saved in savedInstanceState,
     * else on a history the intent carries, else on defaultHistory. A saved history that cannot be
     * read throws.
     */
    public static FlowDelegate onCreate(NonConfigurationInstance nonConfig, Intent intent,
            Bundle savedInstanceState, StateParceler parceler, History defaultHistory,
            Flow.Dispatcher dispatcher) {
        Flow flow;
        if (nonConfig != null) {
            flow = nonConfig.flow;
        } else {
            History history = null;
            if (savedInstanceState != null) {
                history = read(savedInstanceState, parceler);
            }
            if (history == null && intent != null && intent.getExtras() != null) {
                history = read(intent.getExtras(), parceler);
            }
            flow = new Flow(history != null ? history : defaultHistory);
        }
        return new FlowDelegate(flow, parceler, dispatcher);
    }

    /** An intent carrying a history replaces the current one with it. */
    public void onNewIntent(Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        History history = read(intent.getExtras(), parceler);
        if (history != null) {
            flow.setHistory(history, Flow.Direction.REPLACE);
        }
    }

    public void onResume() {
        flow.setDispatcher(dispatcher);
    }

    public void onPause() {
        flow.removeDispatcher(dispatcher);
    }

    public Object getSystemService(String name) {
        return Flow.SERVICE_NAME.equals(name) ? flow : null;
    }

    /**
     * Saves the history (each screen through the parceler, with its saved view state), leaving out
     * screens marked @NotPersistent; nothing is saved when no screen is left.
     */
    public void onSaveInstanceState(Bundle outState) {
        ArrayList<Bundle> entries = new ArrayList<>();
        for (History.Entry entry : flow.latestHistory().entries) {
            if (entry.getPath().getClass().isAnnotationPresent(NotPersistent.class)) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(PATH_KEY, parceler.wrap(entry.getPath()));
            if (entry.getViewState() != null) {
                bundle.putSparseParcelableArray(VIEW_STATE_KEY, entry.getViewState());
            }
            entries.add(bundle);
        }
        if (entries.isEmpty()) {
            return;
        }
        Bundle history = new Bundle();
        history.putParcelableArrayList(ENTRIES_KEY, entries);
        outState.putBundle(HISTORY_KEY, history);
    }

    public NonConfigurationInstance onRetainNonConfigurationInstance() {
        return new NonConfigurationInstance(flow);
    }

    /** Goes back one screen; false when the history holds only one (the activity may finish). */
    public boolean onBackPressed() {
        return flow.goBack();
    }

    private static History read(Bundle container, StateParceler parceler) {
        container.setClassLoader(FlowDelegate.class.getClassLoader());
        Bundle saved = container.getBundle(HISTORY_KEY);
        if (saved == null) {
            return null;
        }
        saved.setClassLoader(FlowDelegate.class.getClassLoader());
        ArrayList<Bundle> entries = saved.getParcelableArrayList(ENTRIES_KEY);
        History.Builder builder = History.emptyBuilder();
        for (Bundle bundle : entries) {
            bundle.setClassLoader(FlowDelegate.class.getClassLoader());
            Parcelable wrapped = bundle.getParcelable(PATH_KEY);
            History.Entry entry = new History.Entry(parceler.unwrap(wrapped));
            SparseArray<Parcelable> viewState = bundle.getSparseParcelableArray(VIEW_STATE_KEY);
            entry.setViewState(viewState);
            builder.pushEntry(entry);
        }
        return builder.build();
    }
}
