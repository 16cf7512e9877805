/*
 * Defines a navigation path bound to a layout, with an inner Presenter that lets the user choose
 * where contacts are stored by default. The presenter sends UpdateUserContactSettingsAction
 * requests through an injected Janet action pipe and runs a horizontal progress switcher after
 * each pipe event. It also records the chosen location as a tracking event. An error popup
 * presenter, wired in onLoad to a confirmer popup, navigates back when its callback fires.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.HorizontalProgressSwitcher;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.ContactsStoreLocationView;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventDataCase;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Layout(R.layout.v2_contacts_store_location_view) @WithPresenter(ContactsStoreLocationScreen.Presenter.class)
public class ContactsStoreLocationScreen extends Path {

    public static enum StoreLocation {
        GRASSHOPPER,
        LOCAL
    }

    /**
     * As a non-static inner class, each presenter is tied to one enclosing screen instance.
     */
    public class Presenter extends ScreenPresenter<ContactsStoreLocationView> {

        @Inject ActionPipe<UpdateUserContactSettingsAction> updateUserContactSettingsActionActionPipe;
        private SimpleConfirmerPopup confirmer;
        /**
         * The callback ignores its argument and goes back in the Flow history from the current
         * view, so getView() must still return a view when it fires.
         */
        private final SimplePopupPresenter loadDataErrorConfirmer = new SimplePopupPresenter(b -> {
            Flow.get(getView()).goBack();
        });
        @Inject UserDataHelper userDataHelper;
        @Inject TrackEventDataCase trackEventData;

        public Presenter(InjectablePresenter.PresenterInjector scopeInjector) {
            super(scopeInjector);
        }

        @Override public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // The confirmer popup needs the view, so it is built only after super.onLoad. It must
            // exist before it is handed to loadDataErrorConfirmer on the next line.
            confirmer = new SimpleConfirmerPopup(getView());
            loadDataErrorConfirmer.takeView(confirmer);

            activityHelper.setMainBackground(R.drawable.radial_bg);

            // Binds the cached form of the action pipe and runs a HorizontalProgressSwitcher after
            // each action event, so progress follows every update request.
            bindPipeCached(updateUserContactSettingsActionActionPipe).afterEach(new HorizontalProgressSwitcher<>(this));
        }

        @Override public void dropView(ContactsStoreLocationView view) {
            super.dropView(view);
            loadDataErrorConfirmer.takeView(confirmer);
        }

        /**
         * Both flags go to the action constructor in this order. Because they are boxed Booleans,
         * a caller may pass null.
         */
        public void updateDefaultStoreLocation(Boolean shareContactsDeviceLocal, Boolean share) {
            updateUserContactSettingsActionActionPipe.send(new UpdateUserContactSettingsAction(shareContactsDeviceLocal, share));
        }

        /**
         * Builds a new single-entry tag map on each call under the key default. The value is local
         * here and grasshopper in onGrasshopperTrack, and both use the same event type.
         */
        public void onLocalSelectedTrack() {
            final Map<String, String> tags = new HashMap<>();
            tags.put("default", "local");
            trackEventData.invoke(EventType.SETTINGS_CONTACTS_DEFAULT_LOCATION, tags);
        }

        public void onGrasshopperTrack() {
            final Map<String, String> tags = new HashMap<>();
            tags.put("default", "grasshopper");
            trackEventData.invoke(EventType.SETTINGS_CONTACTS_DEFAULT_LOCATION, tags);
        }
    }
}
