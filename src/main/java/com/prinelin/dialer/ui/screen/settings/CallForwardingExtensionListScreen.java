/*
 * Shows the list of the user's extensions so one can be picked for call-forwarding setup. When the
 * presenter loads, it sends a GetCallForwardingAction for the user's valid extensions and shows a
 * progress bar while it runs. On success it refreshes the view's list. On failure it shows an
 * error popup that leaves the screen when answered. The view reads the extensions through
 * observeExtensionList, and picking one opens CallForwardingScreen for that extension.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.view.View;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.HorizontalProgressSwitcher;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.CallForwardingExtensionListView;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@Layout(R.layout.call_forwarding_extension_view)
@WithPresenter(CallForwardingExtensionListScreen.Presenter.class)
public class CallForwardingExtensionListScreen extends Path{

    public CallForwardingExtensionListScreen() {
    }

    /**
     * Inner, non-static presenter. Its injected fields are package-visible, so the matching
     * MembersInjector can assign them.
     */
    public class Presenter extends ScreenPresenter<CallForwardingExtensionListView> {

        @Inject
        UserDataHelper userDataHelper;

        @Inject
        ActionPipe<GetCallForwardingAction> callForwardingPipe;

        /**
         * Created in onLoad and released in dropView, so each view attach gets its own popup host.
         */
        private SimpleConfirmerPopup confirmer;

        /**
         * The callback ignores the answer, so confirming or dismissing both go back one screen.
         */
        private final SimplePopupPresenter loadDataErrorConfirmer=new SimplePopupPresenter(confirmed -> {
            Flow.get((View) getView()).goBack();
        });

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstance) {
            super.onLoad(savedInstance);
            // Binding happens before the send below so the progress bar and list refresh see this
            // request's result. Not cached: an earlier load's failure is not replayed as this one's.
            bindPipe(callForwardingPipe)
                    .afterEach(new HorizontalProgressSwitcher<GetCallForwardingAction>(this))
                    .onSuccess((GetCallForwardingAction action) -> getView().refreshList())
                    .onFail((action, error) -> loadDataErrorConfirmer.show(new Confirmation.Builder((View) getView())
                            .setTitle(R.string.error)
                            .setBody(R.string.something_went_wrong)
                            .setPositive(R.string.ok)
                            .build()));

            confirmer=new SimpleConfirmerPopup((View) getView());
            // The popup host is attached before the send below, so a failing load has a view to
            // show its popup in.
            loadDataErrorConfirmer.takeView(confirmer);
            activityHelper.setMainBackground(R.drawable.radial_bg);
            // Requests forwarding data for getValidExtensions only. The list itself comes
            // separately from getSortedExtensions in observeExtensionList.
            callForwardingPipe.send(new GetCallForwardingAction(userDataHelper.getValidExtensions()));
        }

        @Override
        public void dropView(CallForwardingExtensionListView view) {
            super.dropView(view);
            // Detaches the error popup from the host created in onLoad, matching the takeView made
            // there.
            loadDataErrorConfirmer.dropView(confirmer);
        }

        /**
         * An extension that is null or has a null id is ignored. Otherwise the extension is pushed
         * onto the Flow history as a new CallForwardingScreen.
         */
        public void selectExtension(APIExtension extension)
        {
            if (extension==null || extension.getId()==null)
            {
                return;
            }
            Flow.get((View) getView()).set(new CallForwardingScreen(extension));
        }
        
        /**
         * Bound to the view's lifecycle with RxLifecycle, so the subscription ends when the view
         * detaches.
         */
        public Observable<List<APIExtension>> observeExtensionList()
        {
            return userDataHelper.getSortedExtensions()
                    .compose(RxLifecycle.bindView((View) getView()));
        }
    }


}
