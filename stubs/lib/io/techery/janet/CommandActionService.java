// Stand-in for Janet's command service (io.techery.janet:command-service), which is not served: runs
// each @CommandAction command; a failure reaches observers as a CommandServiceException whose cause
// is what the command failed with.
package io.techery.janet;

import java.lang.annotation.Annotation;

import io.techery.janet.command.annotations.CommandAction;
import io.techery.janet.command.exception.CommandServiceException;

public class CommandActionService extends ActionService {

    @Override
    protected Class<? extends Annotation> getSupportedAnnotationType() {
        return CommandAction.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <A> void sendInternal(ActionHolder<A> holder) throws JanetException {
        Command<Object> command = (Command<Object>) holder.action();
        callback.onStart(holder);
        try {
            command.run(new Command.CommandCallback<Object>() {
                @Override
                public void onProgress(int progress) {
                    callback.onProgress(holder, progress);
                }

                @Override
                public void onSuccess(Object result) {
                    if (holder.canceled) {
                        return;
                    }
                    command.setResult(result);
                    callback.onSuccess(holder);
                }

                @Override
                public void onFail(Throwable throwable) {
                    callback.onFail(holder, new CommandServiceException(command, throwable));
                }
            });
        } catch (Throwable t) {
            callback.onFail(holder, new CommandServiceException(command, t));
        }
    }

    @Override
    protected <A> void cancel(ActionHolder<A> holder) {
        Command<?> command = (Command<?>) holder.action();
        command.markCanceled();
        command.cancel();
    }
}
