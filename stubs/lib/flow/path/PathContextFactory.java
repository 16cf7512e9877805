/*
 * Stand-in for Square Flow path 0.12 (com.squareup.flow:flow-path, not served):
 * flow.path.PathContextFactory. Written from this app's callers.
 */
package flow.path;

import android.content.Context;

/** Makes the context a screen's views live in, and tears it down when the screen goes. */
public interface PathContextFactory {
    Context setUpContext(Path path, Context parentContext);

    void tearDownContext(Context context);
}
