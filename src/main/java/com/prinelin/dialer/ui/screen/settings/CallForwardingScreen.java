/*
 * Shows and edits the call-forwarding destinations of one extension. The presenter wires three
 * action pipes. Saving a destination triggers a reload of forwarding data. Saving forwarding
 * settings redraws the screen or shows an error. A finished reload hides progress and redraws.
 * observeDestinations reads the cached forwarding snapshot and remembers the latest one. If
 * forwarding is disabled, it offers to enable it, and accepting saves that snapshot with
 * forwarding on. Otherwise it emits the destinations with duplicates removed, sorted by priority.
 * add and onItemSelect open AddCallDestinationScreen for a new or an existing destination.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.view.View;

import com.common.entities.APICallForwarding;
import com.common.entities.APICallForwardingDestination;
import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.CallForwardingView;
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

@Layout(R.layout.settings_call_forwarding_view)
@WithPresenter(CallForwardingScreen.Presenter.class)
public class CallForwardingScreen extends Path {

    /**
     * The extension whose forwarding is shown. The inner Presenter uses it for the data query, for
     * new destinations and for the title, and never null-checks it, so it must be non-null.
     */
    private APIExtension selectedExtension;

    public CallForwardingScreen(final APIExtension selectedExtension) {
        this.selectedExtension=selectedExtension;
    }

    public class Presenter extends ScreenPresenter<CallForwardingView> {

        @Inject
        UserDataHelper userDataHelper;

        @Inject
        ActionPipe<SaveCallForwardingAction> saveCallForwardingPipe;

        @Inject
        ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe;

        @Inject
        ActionPipe<GetCallForwardingAction> callForwardingPipe;

        private SimpleConfirmerPopup confirmer;

        private SimplePopupPresenter forwardingDisabledConfirmer;
        private SimplePopupPresenter saveSettingsErrorConfirmer;
        private SimplePopupPresenter errorMaximumCallExtensionReachedPresenter;

        @Inject
        PhoneHelper phoneHelper;

        @Inject
        CallForwardingHelper callForwardingHelper;

        /**
         * Latest snapshot seen by observeDestinations. It stays null until that stream emits. The
         * disabled-forwarding popup changes this object and saves it.
         */
        private APICallForwarding callForwarding;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstance) {
            super.onLoad(savedInstance);

            // Saving a destination shows progress, then reloads forwarding data for the valid
            // extensions whether the save succeeds or fails. The progress bar stays visible until
            // the reload's onFinish hides it.
            bindPipeCached(saveCallDestinationPipe)
                    .onStart((SaveCallDestinationAction action) -> showHorizontalProgress())
                    .onFinish(() -> {
                        callForwardingPipe.send(new GetCallForwardingAction(userDataHelper.getValidExtensions()));

                    });

            // On success the view redraws. On failure the save-error popup opens, and either
            // answer to it leaves the screen.
            bindPipeCached(saveCallForwardingPipe)
                    .onStart((SaveCallForwardingAction action) -> showHorizontalProgress())
                    .onFinish(() -> hideHorizontalProgress())
                    .onSuccess((SaveCallForwardingAction action) -> getView().updateUI())
                    .onFail((action, error) -> saveSettingsErrorPopup());

            // Final step of the save-destination chain, and also handles any other reload: it
            // hides the progress bar and redraws on success.
            bindPipeCached(callForwardingPipe)
                    .onFinish(() -> hideHorizontalProgress())
                    .onSuccess((GetCallForwardingAction action) -> getView().updateUI());

            initPopupPresenter();

            // Draws once from the current state. Later redraws come from the pipe callbacks above.
            getView().updateUI();
        }


        private void initPopupPresenter() {
            // Confirming saves the last snapshot with forwarding turned on; declining leaves the
            // screen.
            forwardingDisabledConfirmer = new SimplePopupPresenter(confirmed -> {
                if (confirmed) {
                    callForwarding.setCallForwardingEnabled(true);
                    saveCallForwarding(callForwarding);
                }
                else {
                    Flow.get((View) getView()).goBack();
                }
            });

            // Has no callback, so its answer triggers no action here.
            errorMaximumCallExtensionReachedPresenter = new SimplePopupPresenter();

            saveSettingsErrorConfirmer = new SimplePopupPresenter(confirmed -> {
                Flow.get((View) getView()).goBack();
            });
            // One SimpleConfirmerPopup hosts all three popup presenters. dropView releases each of
            // them from it.
            confirmer = new SimpleConfirmerPopup((View) getView());
            saveSettingsErrorConfirmer.takeView(confirmer);
            forwardingDisabledConfirmer.takeView(confirmer);
            errorMaximumCallExtensionReachedPresenter.takeView(confirmer);
        }

        public void callForwardingDisabledPopup() {
            forwardingDisabledConfirmer.show(new Confirmation.Builder((View) getView())
                    .setTitle(R.string.call_forwarding_disabled_popup_title)
                    .setBody(R.string.call_forwarding_disabled_popup_message)
                    .setPositive(R.string.dialog_positive_button)
                    .setNegative(R.string.cancel)
                    .build());
        }

        public void saveSettingsErrorPopup() {
            saveSettingsErrorConfirmer.show(new Confirmation.Builder((View) getView())
                    .setTitle(R.string.call_forwarding_save_error_popup_title)
                    .setBody(R.string.call_forwarding_save_error_popup_message)
                    .setPositive(R.string.dialog_positive_button)
                    .setNegative(R.string.cancel)
                    .build());
        }


        @Override
        public void dropView(final CallForwardingView view) {
            super.dropView(view);
            saveSettingsErrorConfirmer.dropView(confirmer);
            forwardingDisabledConfirmer.dropView(confirmer);
            errorMaximumCallExtensionReachedPresenter.dropView(confirmer);
        }


        public Observable<List<APICallForwardingDestination>> observeDestinations() {
            // doOnNext runs on every subscription, so both subscribers below keep callForwarding
            // set to the newest snapshot.
            final Observable<APICallForwarding> observable = callForwardingHelper.getCallForwardingCachedForExtension(selectedExtension)
                    .doOnNext((final APICallForwarding snapshot) -> callForwarding=snapshot);

                    // This internal subscription only handles disabled snapshots, showing the
                    // enable-forwarding popup for each one. It stops when the view detaches.
                    observable.filter((APICallForwarding snapshot) -> !snapshot.getCallForwardingEnabled())
                            .compose(RxLifecycle.bindView((View) getView()))
                            .subscribe((final APICallForwarding snapshot) -> {
                                callForwardingDisabledPopup();
                            }, (throwable) -> {
                                // Errors leave the screen through the returned chain below.
                            });
                    // Only enabled snapshots reach the list. distinct keeps the first destination
                    // with each id, and toSortedList emits once, when the source completes,
                    // ordered by ascending priority. Example: ids a, b, a with priorities 3, 1, 2
                    // give [b(1), a(3)]. Any error goes back one screen.
                    return observable.filter((APICallForwarding snapshot) -> snapshot.getCallForwardingEnabled())
                            .flatMap(snapshot -> Observable.from(snapshot.getDestinations()))
                            .distinct(APICallForwardingDestination::getId)
                            .toSortedList((lhs, rhs) -> Integer.valueOf(lhs.getPriorityNumber()).compareTo(Integer.valueOf(rhs.getPriorityNumber())))
                            .doOnError((throwable) -> Flow.get((View) getView()).goBack())
                            .compose(RxLifecycle.bindView((View) getView()));
        }

        public void onItemSelect(APICallForwardingDestination item) {
            startEditDestinationScreen(item);
        }

        public void saveCallDestination(APICallForwardingDestination destination) {
            saveCallDestinationPipe.send(new SaveCallDestinationAction(destination));
        }

        public void saveCallForwarding(APICallForwarding callForwarding)
        {
            saveCallForwardingPipe.send(new SaveCallForwardingAction(callForwarding));
        }

        private void startEditDestinationScreen(APICallForwardingDestination destination) {
            Flow.get((View) getView()).set(new AddCallDestinationScreen(destination));
        }

        /**
         * If userDataHelper reports the limit reached, only the info popup is shown. Otherwise a
         * blank destination for this extension opens in the editor.
         */
        public void add(int maxCallDestinationsPerExtension) {
            if (userDataHelper.isMaximumCallDestinationsPerExtReached(maxCallDestinationsPerExtension))
            {
                onMaximumCallDestinationsPerExtReached();
            }
            else
            {
                // The blank destination carries this extension's id, so the editor saves it under
                // the current extension.
                APICallForwardingDestination callForwardingDestination = phoneHelper.getEmptyDestination(null, selectedExtension.getId());
                startEditDestinationScreen(callForwardingDestination);
            }
        }

        private void onMaximumCallDestinationsPerExtReached() {
            errorMaximumCallExtensionReachedPresenter.show(new Confirmation.Builder((View) getView())
            .setBody(R.string.call_forwarding_add_error_max_destination_reached_message)
            .setPositive(R.string.dialog_positive_button)
            .build());
        }

        /**
         * Title comes from the extension name and fails if selectedExtension is null.
         */
        public String getTitle() {
            return selectedExtension.getExtensionName();
        }
    }
}
