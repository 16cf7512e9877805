/*
 * Stand-in for Square Flow path 0.12 (com.squareup.flow:flow-path, not served):
 * flow.path.PathContext. Written from this app's callers (AppPathContainer).
 */
package flow.path;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context of one shown screen: wraps the context the factory made for its path, and remembers
 * the container's (root) context every screen context is made from. A root PathContext has no
 * path. Views inflated in it find it again through {@link #get}.
 */
public final class PathContext extends ContextWrapper {
    private static final String SERVICE_NAME = PathContext.class.getName();

    private final Path path;
    private final Context rootContext;
    private final Context pathContext;

    private PathContext(Context base, Path path, Context rootContext, Context pathContext) {
        super(base);
        this.path = path;
        this.rootContext = rootContext;
        this.pathContext = pathContext;
    }

    /** A context for no screen yet, on the container's context. */
    public static PathContext root(Context baseContext) {
        return new PathContext(baseContext, null, baseContext, null);
    }

    /** The nearest PathContext of a context (e.g. a view's), or null. */
    public static PathContext get(Context context) {
        return (PathContext) context.getSystemService(SERVICE_NAME);
    }

    /**
     * The context for newPath. The same path object as before keeps its context; any other gets
     * one from the factory, made on the root context.
     */
    public static PathContext create(PathContext previousContext, Path newPath, PathContextFactory factory) {
        Context made = newPath == previousContext.path && previousContext.pathContext != null
                ? previousContext.pathContext
                : factory.setUpContext(newPath, previousContext.rootContext);
        return new PathContext(made, newPath, previousContext.rootContext, made);
    }

    /** Tears down this screen's context unless the new PathContext still uses it. */
    public void destroyNotIn(PathContext newContext, PathContextFactory factory) {
        if (pathContext != null && pathContext != newContext.pathContext) {
            factory.tearDownContext(pathContext);
        }
    }

    @Override
    public Object getSystemService(String name) {
        return SERVICE_NAME.equals(name) ? this : super.getSystemService(name);
    }
}
