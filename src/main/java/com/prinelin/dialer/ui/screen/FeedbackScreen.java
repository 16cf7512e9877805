/*
 * Navigation path for the feedback screen, bound to feedback_view, with a presenter that adds
 * nothing beyond ScreenPresenter.
 */
package com.prinelin.dialer.ui.screen;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.FeedbackView;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

@Layout(R.layout.feedback_view)
@WithPresenter(FeedbackScreen.Presenter.class)
public class FeedbackScreen extends Path {


    /**
     * Static nested, so unlike FavoritesMainScreen.Presenter it holds no reference to an enclosing
     * screen instance.
     */
    public static class Presenter extends ScreenPresenter<FeedbackView> {

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }
    }

}
