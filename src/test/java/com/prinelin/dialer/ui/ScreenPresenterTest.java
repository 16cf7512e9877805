/*
 * Checks that a ScreenPresenter passes on Janet action results and stream items only while its
 * view is taken. setUp builds a Janet with a CommandActionService, a Greet pipe, a presenter
 * injected through Component, and a view whose context carries a Mortar root scope with a
 * BundleServiceRunner, then gives the view to the presenter before any test binds. Each test sends
 * actions or items, idles the main looper, and asserts what its handlers saw; dropView comes
 * before the sends that should be ignored.
 */
package com.prinelin.dialer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.CommandActionService;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;
import rx.subjects.PublishSubject;

/** What every screen presenter rests on: action results reach it while its view is there. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPresenterTest {

    /**
     * Succeeds at once inside run with "Hello, " plus the name; Greet("Ann") yields "Hello, Ann".
     */
    @CommandAction
    public static class Greet extends Command<String> {
        final String name;

        public Greet(String name) {
            this.name = name;
        }

        @Override
        protected void run(CommandCallback<String> callback) {
            callback.onSuccess("Hello, " + name);
        }
    }

    public static class Presenter extends ScreenPresenter<View> {
        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }
    }

    /** The screen component: gives presenters the app's Janet. */
    public static class Component {
        final Janet janet;

        Component(Janet janet) {
            this.janet = janet;
        }

        /**
         * Hands the presenter the same Janet the test's pipe comes from, so actions sent on the
         * pipe reach the presenter's bindings.
         */
        public void inject(Presenter presenter) {
            ScreenPresenter_MembersInjector.injectJanet(presenter, janet);
        }
    }

    private Janet janet;
    private ActionPipe<Greet> pipe;
    private Presenter presenter;
    private View view;

    @Before
    public void setUp() {
        // Without CommandActionService the Janet would have no service to run Greet commands.
        janet = new Janet.Builder().addService(new CommandActionService()).build();
        pipe = janet.createPipe(Greet.class);
        presenter = new Presenter(new InjectablePresenter.PresenterInjector(new Component(janet)));

        MortarScope screenScope = MortarScope.buildRootScope()
                .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                .build("screen");
        // Starts the bundle service with no saved state before the view's context is made from
        // this scope.
        BundleServiceRunner.getBundleServiceRunner(screenScope).onCreate(null);
        view = new View(screenScope.createContext(ApplicationProvider.getApplicationContext()));
        presenter.takeView(view);
    }

    @Test
    public void aCachedBindingHandsTheLastResultToHandlersSetAfterIt() {
        pipe.send(new Greet("Ann")); // finished before the screen binds

        List<String> results = new ArrayList<>();
        // A one-slot array lets the onFinish lambda count its calls.
        int[] finished = {0};
        presenter.bindPipeCached(pipe)
                .onSuccess(action -> results.add(action.getResult()))
                .onFinish(() -> finished[0]++);
        // Idling runs whatever the binding has queued on the main looper before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        assertEquals("Hello, Ann", results.get(0));
        assertEquals(1, finished[0]);
    }

    @Test
    public void aPlainBindingSeesOnlyNewActionsAndNothingOnceTheViewIsDropped() {
        // Ann is sent before the plain binding exists, so only Bob should arrive.
        pipe.send(new Greet("Ann"));
        List<String> results = new ArrayList<>();
        presenter.bindPipe(Greet.class).onSuccess(action -> results.add(action.getResult()));

        pipe.send(new Greet("Bob"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        assertEquals("Hello, Bob", results.get(0));

        // Once the view is dropped, Cy is sent but the list must stay at one result.
        presenter.dropView(view);
        pipe.send(new Greet("Cy"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
    }

    @Test
    public void aBoundStreamStopsWhenTheViewIsDropped() {
        PublishSubject<Integer> hangups = PublishSubject.create();
        List<Integer> seen = new ArrayList<>();
        presenter.bind(hangups).subscribe(seen::add);

        hangups.onNext(1);
        ShadowLooper.idleMainLooper();
        // Item 1 is idled through before the drop; item 2 comes after it and must not arrive.
        presenter.dropView(view);
        hangups.onNext(2);
        ShadowLooper.idleMainLooper();

        assertEquals(1, seen.size());
        assertTrue(seen.contains(1));
    }
}
