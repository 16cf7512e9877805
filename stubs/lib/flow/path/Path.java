/*
 * Stand-in for Square Flow path 0.12 (com.squareup.flow:flow-path, not served): flow.path.Path.
 * Written from this app's callers.
 */
package flow.path;

/** Base of every screen: a value in the Flow history that a PathContainer shows. */
public abstract class Path {
    protected Path() {
    }

    /**
     * The factory a PathContainer makes each screen's context with. The delegate does all the work
     * here (the app's factory builds the screen's Mortar scope), so it is returned as it is.
     */
    public static PathContextFactory contextFactory(PathContextFactory delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        return delegate;
    }
}
