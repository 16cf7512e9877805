/*
 * Runs use cases on the injected executor and exposes each run's outcome through a new Rx subject,
 * returned as the Observable. For a Usecase the handler itself emits the result and completes; a
 * CustomUsecase receives the subject and drives it. Every submission's Future is recorded so
 * shutdown can cancel unfinished work.
 */
package com.prinelin.dialer.usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.Subject;

public class AndroidUsecaseHandler implements UsecaseHandler {

    public final ExecutorService executorService;
    public final SubjectFactory  subjectFactory;
    /**
     * Grows with every execute call; this class removes entries only in shutdown.
     */
    public final List<Future>    executions;

    @Inject
    public AndroidUsecaseHandler(ExecutorService executorService) {
        this.executions = new ArrayList<>();
        this.executorService = executorService;
        this.subjectFactory = new ReleaseSubjectFactory();

    }

    @Override
    public <P, R> Observable<R> execute(Usecase<P, R> usecase, P params) {
        Subject subject = subjectFactory.getInstance();
        if (usecase == null) {
            subject.onError(new NullPointerException("The usecase cannot be null"));
        }
        executions.add(executorService.submit(() -> {
            try {
                R response = usecase.onBackground(params);
                // A null result, as from every Void use case, completes with no value.
                if (response != null) {
                    subject.onNext(response);
                }
                subject.onCompleted();
            } catch (Exception ex) {
                subject.onError(ex);
            }
        }));
        return subject;
    }

    @Override
    public Observable execute(CustomUsecase usecase, Object params) {
        Subject subject = subjectFactory.getInstance();
        if (usecase == null) {
            subject.onError(new NullPointerException("The usecase cannot be null"));
        }
        executions.add(executorService.submit(() -> {
            try {
                // Only RuntimeExceptions are caught here; the custom use case terminates the
                // subject itself.
                usecase.execute(subject, params);
            } catch (RuntimeException ex) {
                subject.onError(ex);
            }
        }));

        return subject;
    }

    @Override
    public void shutdown() {
        for (Future submission : executions) {
            if (!submission.isDone() && !submission.isCancelled()) {
                submission.cancel(true);
            }
        }
        executions.clear();
    }
}
