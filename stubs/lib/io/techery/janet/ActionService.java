// Stand-in for Janet core (io.techery.janet), which is not served: a service runs the actions whose
// class carries its annotation and reports each one's start, progress and end to Janet.
package io.techery.janet;

import java.lang.annotation.Annotation;

public abstract class ActionService {

    /** Where the service reports; set by Janet, or by the wrapper around this service. */
    Callback callback;

    interface Callback {
        void onStart(ActionHolder<?> holder);

        void onProgress(ActionHolder<?> holder, int progress);

        void onSuccess(ActionHolder<?> holder);

        void onFail(ActionHolder<?> holder, JanetException e);
    }

    protected abstract Class<? extends Annotation> getSupportedAnnotationType();

    /** Runs the action; ends it through the callback, or by throwing. */
    protected abstract <A> void sendInternal(ActionHolder<A> holder) throws JanetException;

    /** Stops a running action. */
    protected abstract <A> void cancel(ActionHolder<A> holder);
}
