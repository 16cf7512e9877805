/*
 * Builds a Mortar scope tree and hangs views on it to check how PresentaBackSupport.onBackPressed
 * searches a container's screens. The root scope holds a Component under DaggerService's name.
 * ScreenScoper creates a child scope for each Path, and each screen's view is created in that
 * scope's context. A tab screen that handles back is nested inside a plain screen, and a sibling
 * that also handles back comes later. The test checks that the nested tab's answer becomes the
 * result, that the later sibling is never asked, and that a view which is not a group returns
 * false.
 */
package com.prinelin.dialer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import flow.path.Path;

import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;
import io.techery.presenta.mortarscreen.ScreenScoper;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import mortar.MortarScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back press goes to the first screen presenter, depth first, that handles back. */
@RunWith(RobolectricTestRunner.class)
public class PresentaBackSupportTest {

    /**
     * Registered in the root scope under DaggerService's name. It has one inject method for each
     * presenter type, and both methods are empty.
     */
    public static class Component {
        public void inject(PlainScreen.Presenter presenter) {
        }

        public void inject(BackScreen.Presenter presenter) {
        }
    }

    /**
     * WithPresenter names the presenter class that goes with this screen's scope.
     */
    @WithPresenter(PlainScreen.Presenter.class)
    public static class PlainScreen extends Path {
        public static class Presenter extends InjectablePresenter<View> {
            public Presenter(InjectablePresenter.PresenterInjector injector) {
                super(injector);
            }
        }
    }

    @WithPresenter(BackScreen.Presenter.class)
    public static class BackScreen extends Path {
        public static class Presenter extends InjectablePresenter<View> implements BackSupport.HandlesBack {
            /**
             * consumes sets what onBackPressed returns; presses counts how many times it was
             * called.
             */
            boolean consumes;
            int presses;

            public Presenter(InjectablePresenter.PresenterInjector injector) {
                super(injector);
            }

            @Override
            public boolean onBackPressed() {
                presses++;
                return consumes;
            }
        }
    }

    private static Context screenContext(Context parent, String name, Path screen) {
        // The screen's scope is built under the parent context's scope, so a context made from
        // another screen's context nests inside that screen.
        return new ScreenScoper().getScreenScope(parent, name, screen).createContext(parent);
    }

    @Test
    public void nestedHandlerFoundFirstDecidesAndLaterOnesAreNotAsked() {
        Context activity = MortarScope.buildRootScope()
                .withService(DaggerService.SERVICE_NAME, new Component())
                .build("activity")
                .createContext(ApplicationProvider.getApplicationContext());
        FrameLayout container = new FrameLayout(activity);
        // A plain View goes first in the container. It is not a group and has no presenter, so the
        // search must pass over it to reach the screens.
        container.addView(new View(activity));
        // a screen whose presenter does not handle back, holding a tab screen whose presenter does
        Context plain = screenContext(activity, "plain", new PlainScreen());
        FrameLayout plainView = new FrameLayout(plain);
        // The tab's context is built from plain's context, so the tab's scope sits inside the
        // plain screen's scope.
        FrameLayout tabView = new FrameLayout(screenContext(plain, "tab", new BackScreen()));
        plainView.addView(tabView);
        container.addView(plainView);
        FrameLayout laterView = new FrameLayout(screenContext(activity, "later", new BackScreen()));
        container.addView(laterView);
        // Each presenter is looked up through the scope of its view's context.
        BackScreen.Presenter tab = PresenterService.getPresenter(tabView.getContext());
        BackScreen.Presenter later = PresenterService.getPresenter(laterView.getContext());

        tab.consumes = true;
        // First press: the tab returns true, so the result is true. Second press: the tab returns
        // false, and the result is false. The tab was asked twice, and the later screen was never
        // asked, even though it also handles back.
        assertTrue(PresentaBackSupport.onBackPressed(container));
        tab.consumes = false;
        assertFalse(PresentaBackSupport.onBackPressed(container));
        assertEquals(2, tab.presses);
        assertEquals(0, later.presses);
        // a view that is not a group has no screens to ask
        assertFalse(PresentaBackSupport.onBackPressed(new View(activity)));
    }
}
