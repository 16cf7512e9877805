// Stand-in for Janet's command service (io.techery.janet:command-service), which is not served: an
// action that does its own work in run() and reports through its callback.
package io.techery.janet;

public abstract class Command<T> {

    private volatile T result;
    private volatile boolean canceled;

    protected abstract void run(CommandCallback<T> callback) throws Throwable;

    /** Stops the work; CommandActionService calls it when the command's pipe cancels it. */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** What the command last reported through onSuccess. */
    public T getResult() {
        return result;
    }

    void markCanceled() {
        canceled = true;
    }

    void setResult(T result) {
        this.result = result;
    }

    public interface CommandCallback<T> {
        void onProgress(int progress);

        void onSuccess(T result);

        void onFail(Throwable throwable);
    }
}
