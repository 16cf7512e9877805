/*
 * Describes a settings screen for contact ordering, bound to its layout and presenter through
 * annotations, and carries the ordering mode chosen when the screen is opened. Its inner presenter
 * copies that mode, builds and binds a confirmer popup when the view loads, sets the main
 * background, and unbinds the popup when the view is dropped.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.ContactsOrderView;
import com.prinelin.dialer.util.RxPreferences;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

@Layout(R.layout.contacts_order_view_v2)
@WithPresenter(ContactsOrderScreen.Presenter.class)
public class ContactsOrderScreen extends Path {
    public enum OrderMode {
        DISPLAY,
        SORT,
        NONE
    }

    /**
     * The constructor always overwrites this initializer, storing its argument as given, null
     * included.
     */
    public OrderMode currentMode = OrderMode.DISPLAY;

    public ContactsOrderScreen(OrderMode orderMode) {
        this.currentMode = orderMode;
    }

    public class Presenter extends ScreenPresenter<ContactsOrderView> {
        @Inject
        public RxPreferences rxPreferences;
        @Inject
        UserDataHelper userDataHelper;
        /**
         * Reads the enclosing screen's mode once, when the presenter is created; later changes to
         * the screen's field are not seen here.
         */
        public OrderMode currentMode = ContactsOrderScreen.this.currentMode;
        private SimpleConfirmerPopup confirmer;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * Navigates back on any answer from this popup; the callback argument is ignored.
         */
        private final SimplePopupPresenter loadDataErrorConfirmer = new SimplePopupPresenter(nothing -> {
            Flow.get(getView()).goBack();
        });

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // A new confirmer is built for each loaded view and bound here, and dropView unbinds
            // that same instance.
            confirmer = new SimpleConfirmerPopup(getView());
            loadDataErrorConfirmer.takeView(confirmer);
            activityHelper.setMainBackground(R.drawable.radial_bg);
        }

        @Override
        public void dropView(ContactsOrderView view) {
            super.dropView(view);
            loadDataErrorConfirmer.dropView(confirmer);
        }
    }
}
