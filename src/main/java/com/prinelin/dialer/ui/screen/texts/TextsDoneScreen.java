/*
 * Screen that shows the texts_view layout for the Archive conversation type. Its Presenter reuses
 * all of TextsPresenter and overrides only getConversationType.
 */
package com.prinelin.dialer.ui.screen.texts;

import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.texting.ConversationType;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

@Layout(R.layout.texts_view)
@WithPresenter(TextsDoneScreen.Presenter.class)
public class TextsDoneScreen extends Path {

    /**
     * As a non-static inner class, each Presenter needs an enclosing TextsDoneScreen instance to
     * be created.
     */
    public class Presenter extends TextsPresenter {

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public ConversationType getConversationType() {
            return ConversationType.Archive;
        }
    }
}
