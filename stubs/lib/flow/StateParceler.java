/*
 * Stand-in for Square Flow 0.12 (com.squareup.flow:flow, not served): flow.StateParceler.
 * Written from this app's callers (Presenta's GsonParceler implements it).
 */
package flow;

import android.os.Parcelable;

/** Turns a screen into a Parcelable for saved state, and back. */
public interface StateParceler {
    Parcelable wrap(Object instance);

    Object unwrap(Parcelable parcelable);
}
