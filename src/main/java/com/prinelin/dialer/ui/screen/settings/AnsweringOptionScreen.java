package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.common.entities.APICallForwardingDestination;
import com.common.entities.APICallHandlingType;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.AnsweringOptionView;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Screen that switches all forwarding destinations between direct connect and call announce.
 */
@Layout(R.layout.answering_option_view)
@WithPresenter(AnsweringOptionScreen.Presenter.class)
public class AnsweringOptionScreen extends Path {

	public static class Presenter extends ScreenPresenter<AnsweringOptionView> {

		@Inject
		CallForwardingHelper callForwardingHelper;


		@Inject
		UserDataHelper userDataHelper;

		@Inject
		ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe;

		private SimpleConfirmerPopup confirmer;
		private final SimplePopupPresenter saveErrorPopupPresenter = new SimplePopupPresenter();

		public Presenter(InjectablePresenter.PresenterInjector injector) {
			super(injector);
		}

		@Override
		public void onLoad(Bundle savedInstanceState) {
			super.onLoad(savedInstanceState);

			// Not cached: an earlier save's failure, here or on another screen, is not replayed to
			// this screen. onFinish hides progress after success and failure alike.
			bindPipe(saveCallDestinationPipe)
				.onStart(ac -> showHorizontalProgress())
				.onSuccess(ac -> getView().updateUI())
				.onFinish(this::hideProgress)
				.onFail((ac, t) -> {
					// The destinations were switched in memory before the save; the stored copy
					// still holds what the server last confirmed, so it is put back and shown.
					callForwardingHelper.setCallForwarding(callForwardingHelper.getForwardingPref(userDataHelper.getDefaultExtensionId()).get());
					getView().updateUI();
					saveErrorPopupPresenter.show(new Confirmation.Builder(getView())
						.setTitle(R.string.call_forwarding_save_error_popup_title)
						.setBody(R.string.call_forwarding_save_error_popup_message)
						.setPositive(R.string.ok)
						.build());
				});

			confirmer = new SimpleConfirmerPopup(getView());
			saveErrorPopupPresenter.takeView(confirmer);
		}

		@Override
		public void dropView(AnsweringOptionView view) {
			super.dropView(view);
			saveErrorPopupPresenter.dropView(confirmer);
		}

		/**
		 * Bound to the view's lifecycle, so subscriptions end when the view detaches.
		 */
		private Observable<List<APICallForwardingDestination>> getDestination() {
			return callForwardingHelper.observeAllDestinationList()
			                           .compose(RxLifecycle.bindView(getView()));
		}

		public Observable<Boolean> isAnnounceCalls() {
			return getDestination().map(this::isCallAnnounce);
		}

		/**
		 * The filter makes it a no-op unless the list is currently announcing; only the current
		 * list is taken, so one call sends at most one save.
		 */
		public void connectCalls() {
			getDestination().take(1).filter(this::isCallAnnounce)
			                .subscribe(dl -> {
				                setCallHandling(dl, APICallHandlingType.DirectConnect);
				                final SaveCallDestinationAction action = new SaveCallDestinationAction(dl);
				                saveCallDestinationPipe.send(action);
			                });
		}

		/**
		 * Mirror of connectCalls: acts only when the list is not currently announcing.
		 */
		public void announceCalls() {
			getDestination().take(1).filter(dl -> !isCallAnnounce(dl))
			                .subscribe(dl -> {
				                setCallHandling(dl, APICallHandlingType.CallAnnounce);
				                final SaveCallDestinationAction action = new SaveCallDestinationAction(dl);
				                saveCallDestinationPipe.send(action);
			                });
		}

		private void setCallHandling(List<APICallForwardingDestination> dl, APICallHandlingType type) {
			// Mutates the destination objects in place before the save action is built.
			for (APICallForwardingDestination d : dl) d.setCallHandling(type);
		}

		// The first destination's handling stands for the whole list
		private boolean isCallAnnounce(List<APICallForwardingDestination> dl) {
			// An empty list is treated as not announcing.
			return !dl.isEmpty() && dl.get(0).getCallHandling() == APICallHandlingType.CallAnnounce;
		}


	}
}
