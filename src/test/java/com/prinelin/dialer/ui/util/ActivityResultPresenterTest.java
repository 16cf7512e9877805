/*
 * Tests that ActivityResultPresenter passes start requests to its attached view and delivers
 * results to listeners registered under a Mortar scope, skipping listeners whose scope is
 * destroyed. Setup builds a root scope with a BundleServiceRunner and wraps the application
 * context in it for the Host. It then attaches the Host with takeView, and each test builds its
 * child scopes under that root. The Host only records what it is asked to start, so the tests read
 * its lists to see what the presenter forwarded.
 */
package com.prinelin.dialer.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

/** Activity results go back to the screens that registered for them, while their scopes live. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultPresenterTest {

    /** The host activity: records what it is asked to start. */
    static class Host implements ActivityResultPresenter.View {
        /**
         * The scope-wrapped context that getActivity hands back.
         */
        final Context context;
        /**
         * Both start methods add to started, but only startActivityForResult adds to requestCodes.
         * The two lists line up by index only while nothing is started without a result.
         */
        final List<Intent> started = new ArrayList<>();
        final List<Integer> requestCodes = new ArrayList<>();

        Host(Context context) {
            this.context = context;
        }

        @Override
        public Context getActivity() {
            return context;
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            started.add(intent);
            requestCodes.add(requestCode);
        }

        @Override
        public void startActivity(Intent intent) {
            started.add(intent);
        }
    }

    private MortarScope activityScope;
    private ActivityResultPresenter presenter;
    private Host host;

    @Before
    public void setUp() {
        // The root scope carries a BundleServiceRunner under its service name, which Mortar's
        // bundle service lookup from this scope relies on.
        activityScope = MortarScope.buildRootScope()
                .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                .build("activity");
        host = new Host(activityScope.createContext(ApplicationProvider.getApplicationContext()));
        presenter = new ActivityResultPresenter();
        presenter.takeView(host);
    }

    @Test
    public void aScreenStartsAnActivityAndGetsItsResult() {
        MortarScope chatScope = activityScope.buildChild().build("chat");
        List<String> received = new ArrayList<>();
        // The listener joins its three arguments with colons. With RESULT_OK being -1, this result
        // is recorded as "11:-1:picked".
        presenter.register(chatScope, (requestCode, resultCode, data) ->
                received.add(requestCode + ":" + resultCode + ":" + data.getAction()));

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        presenter.startActivityForResult(pick, 11);
        assertSame(pick, host.started.get(0));
        assertEquals(Integer.valueOf(11), host.requestCodes.get(0));

        // Request code 11 matches the start above, and the single chat listener is expected to get
        // exactly one call.
        presenter.onActivityResultReceived(11, Activity.RESULT_OK, new Intent("picked"));
        assertEquals(1, received.size());
        assertEquals("11:" + Activity.RESULT_OK + ":picked", received.get(0));
    }

    @Test
    public void aScreenWhoseScopeIsGoneGetsNoMoreResults() {
        MortarScope chatScope = activityScope.buildChild().build("chat");
        MortarScope faxScope = activityScope.buildChild().build("fax");
        List<String> received = new ArrayList<>();
        presenter.register(chatScope, (requestCode, resultCode, data) -> received.add("chat " + requestCode));
        presenter.register(faxScope, (requestCode, resultCode, data) -> received.add("fax " + requestCode));

        // The fax scope is destroyed before the result arrives, so only the chat listener should
        // run. Null data is harmless here because neither listener reads it.
        faxScope.destroy();
        presenter.onActivityResultReceived(3, Activity.RESULT_CANCELED, null);

        assertEquals(1, received.size());
        assertEquals("chat 3", received.get(0));
    }

    @Test
    public void nothingIsStartedWithoutAnActivity() {
        // After dropView the presenter has no activity to start from, so both calls below are
        // expected to do nothing.
        presenter.dropView(host);
        presenter.startActivity(new Intent(Intent.ACTION_VIEW));
        presenter.startActivityForResult(new Intent(Intent.ACTION_VIEW), 4);
        assertEquals(0, host.started.size());
    }
}
