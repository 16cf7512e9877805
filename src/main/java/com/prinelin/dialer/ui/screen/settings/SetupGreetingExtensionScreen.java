/*
 * Shows a list of extensions and, when one is chosen, opens a VoicemailGreetingScreen for it. The
 * presenter builds on ExtensionListPresenter: it supplies the description text, reports
 * isSelectable as false, and sets a radial background each time it loads. Choosing an item pushes
 * the new screen onto the Flow history.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.view.View;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter;
import com.prinelin.dialer.ui.view.login.SetupExtensionView;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

@Layout(R.layout.setup_extension_view)
@WithPresenter(SetupGreetingExtensionScreen.Presenter.class)
public class SetupGreetingExtensionScreen extends Path {

    /**
     * Declared as a static nested class, so instances are not tied to an enclosing
     * SetupGreetingExtensionScreen.
     */
    public static class Presenter extends ExtensionListPresenter<SetupExtensionView> {

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public String getDescriptionText() {
            return getString(R.string.description_text);
        }

        /**
         * Returning false tells ExtensionListPresenter that this list is not in selectable mode;
         * tapping an item still reaches onItemSelected.
         */
        @Override
        public boolean isSelectable() {
            return false;
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Runs on every load, so the radial background is applied again whenever this screen
            // is shown.
            activityHelper.setMainBackground(R.drawable.radial_bg);
        }

        @Override
        public void onItemSelected(APIExtension extension) {
            // getView() is cast to View because Flow.get looks up the Flow from a View; set pushes
            // a new VoicemailGreetingScreen built for the chosen extension.
            Flow.get((View) getView()).set(new VoicemailGreetingScreen(extension));
        }
    }

}
