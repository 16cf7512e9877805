/*
 * Defines the page shown at tab position 0 of TextsTabScreen: a Flow path with the texts_view
 * layout whose presenter reuses TextsPresenter and only fixes the conversation type.
 */
package com.prinelin.dialer.ui.screen.texts;

import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.texting.ConversationType;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

@Layout(R.layout.texts_view)
@WithPresenter(TextsUndoneScreen.Presenter.class)
public class TextsUndoneScreen extends Path {

    public static class Presenter extends TextsPresenter {

        public Presenter(InjectablePresenter.PresenterInjector parentInjector) {
            super(parentInjector);
        }

        @Override
        public ConversationType getConversationType() {
            // The only override, so this page differs from the shared base presenter solely by
            // asking for Restore conversations.
            return ConversationType.Restore;
        }
    }
}
