// Stand-in for Janet core (io.techery.janet), which is not served: a service that hands each action
// to the wrapped service, with hooks on the way in and on each report on the way out.
package io.techery.janet;

import java.lang.annotation.Annotation;

public abstract class ActionServiceWrapper extends ActionService {

    private final ActionService actionService;

    public ActionServiceWrapper(ActionService actionService) {
        this.actionService = actionService;
        actionService.callback = new Callback() {
            @Override
            public void onStart(ActionHolder<?> holder) {
                callback.onStart(holder);
            }

            @Override
            public void onProgress(ActionHolder<?> holder, int progress) {
                onInterceptProgress(holder, progress);
                callback.onProgress(holder, progress);
            }

            @Override
            public void onSuccess(ActionHolder<?> holder) {
                onInterceptSuccess(holder);
                callback.onSuccess(holder);
            }

            @Override
            public void onFail(ActionHolder<?> holder, JanetException e) {
                if (!onInterceptFail(holder, e)) {
                    callback.onFail(holder, e);
                }
            }
        };
    }

    /** Called before the action reaches the wrapped service; returning true keeps it from there. */
    protected abstract <A> boolean onInterceptSend(ActionHolder<A> holder);

    protected abstract <A> void onInterceptCancel(ActionHolder<A> holder);

    protected abstract <A> void onInterceptProgress(ActionHolder<A> holder, int progress);

    protected abstract <A> void onInterceptSuccess(ActionHolder<A> holder);

    /** Returning true swallows the failure: observers then see no FAIL state. */
    protected abstract <A> boolean onInterceptFail(ActionHolder<A> holder, JanetException e);

    @Override
    protected Class<? extends Annotation> getSupportedAnnotationType() {
        return actionService.getSupportedAnnotationType();
    }

    @Override
    protected <A> void sendInternal(ActionHolder<A> holder) throws JanetException {
        if (!onInterceptSend(holder)) {
            actionService.sendInternal(holder);
        }
    }

    @Override
    protected <A> void cancel(ActionHolder<A> holder) {
        onInterceptCancel(holder);
        actionService.cancel(holder);
    }
}
