package com.prinelin.dialer.service;

import com.prinelin.dialer.ui.screen.settings.JobSteps;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.AppComponent;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import stubserver.BackendServer;

/**
 * What the service-layer tests share: the stand-in backend up, the app's own Dagger graph (built by
 * GHMApplication for each test) with the stand-in's admin signed in, and an action sent on its pipe
 * awaited to its end.
 */
final class SignedInService {
    final BackendServer server;
    final AppComponent component;
    final UserDataHelper user;

    private SignedInService(BackendServer server) {
        this.server = server;
        // This is the application's single graph, so its state carries over between tests unless
        // stop() resets it.
        this.component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
        // The sign-in talks to the backend, so the backend has to be started first.
        this.user = AppStart.signIn(server);
    }

    static SignedInService start() throws Exception {
        // every device has one (Robolectric's has none until set); the app sends it as the device's id
        android.provider.Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        return new SignedInService(BackendServer.start());
    }

    void stop() {
        server.stop();
        // A fresh singleton keeps the next test from seeing this sign-in's token and users.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    /** Sends the action on the pipe and returns its final state (SUCCESS or FAIL). */
    static <A> ActionState<A> run(ActionPipe<A> pipe, A action) {
        // START and PROGRESS states are skipped. After 20 s the timeout throws from toBlocking.
        // Don't use this for actions that answer on the main thread, since it blocks that thread.
        return pipe.createObservable(action)
                .filter(state -> state.status == ActionState.Status.SUCCESS || state.status == ActionState.Status.FAIL)
                .timeout(20, TimeUnit.SECONDS)
                .toBlocking()
                .first();
    }

    /** Sends the action and returns it once it succeeded (fails the test otherwise). */
    static <A> A succeed(ActionPipe<A> pipe, A action) {
        ActionState<A> state = run(pipe, action);
        if (state.status != ActionState.Status.SUCCESS) {
            // The failure's exception is kept as the cause.
            throw new AssertionError(action.getClass().getSimpleName() + " failed", state.exception);
        }
        return state.action;
    }

    /**
     * The first value of an observable that delivers on the main thread (the test's own thread here): the main
     * looper is run until it comes.
     */
    static <T> T onMain(Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // A null value counts as none, so the wait would only end by timing out.
        observable.first().subscribe(value::set, error::set);
        JobSteps.waitUntil(() -> value.get() != null || error.get() != null, "a value");
        if (error.get() != null) throw new AssertionError(error.get());
        @SuppressWarnings("unchecked") T t = (T) value.get();
        return t;
    }

    /** Reads until the value satisfies the condition (work the app does in the background), for up to 20 s. */
    static <T> T await(java.util.function.Supplier<T> read, java.util.function.Predicate<T> until) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // The condition reads afresh on every poll, and the message shows the last value read.
        JobSteps.waitUntil(() -> {
            value.set(read.get());
            return until.test(value.get());
        }, () -> "other than " + value.get(), 20_000);
        return value.get();
    }
}
