/*
 * Sets the same text on every stored instant response message. It reads the current list, builds a
 * replacement per item keeping phone number, id and toll-free flag, and saves them in parallel on
 * a four-thread pool owned by this instance. After all saves finish it force-reloads the list,
 * then rethrows a save failure if one happened.
 */
package com.prinelin.dialer.usecase.autoreply;

import com.common.entities.InstantResponseMessage;
import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.usecase.Usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class SaveInstantResponseToAllItem implements Usecase<String, Void> {

    public final ExecutorService executorService;
    public final AutoreplyStateRepository repository;

    @Inject
    public SaveInstantResponseToAllItem(AutoreplyStateRepository repository) {
        this.repository = repository;
        this.executorService = Executors.newFixedThreadPool(4);
    }

    @Override
    public Void onBackground(String message) {
        List<InstantResponseMessage> list = repository.getMessages(CachePolicy.NORMAL);
        // Collects save failures from the worker threads; each failure overwrites the previous
        // one, so at most one is rethrown.
        AtomicReference<Exception> exception = new AtomicReference<>();
        List<Future> futures = new ArrayList<>(list.size());

        for (InstantResponseMessage item : list) {
            InstantResponseMessage newItem = new InstantResponseMessage(item.getPhoneNumber(),
                    message,
                    true,
                    item.getId(),
                    item.isTollfree());
            futures.add(executorService.submit(() -> {
                try {
                    repository.saveInstantResponseMessage(newItem);
                    return null;
                } catch (Exception e) {
                    exception.set(e);
                    return null;
                }
            })
            );
        }
        // Tasks catch their own exceptions, so get() just waits for completion; it throws here
        // when the wait is interrupted or a task ends in an Error.
        for (Future future : futures) {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                throw sneakyThrow(e);
            }
        }

        // The reload runs even after a failed save, before the failure is rethrown.
        repository.getMessages(CachePolicy.FORCE_RELOAD);
        if (exception.get() != null) {
            throw sneakyThrow(exception.get());
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
