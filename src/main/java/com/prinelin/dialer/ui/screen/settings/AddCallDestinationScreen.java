/*
 * Screen for adding or editing one call-forwarding destination, which the screen object carries
 * and its inner presenter reads. On load the presenter binds the save and delete pipes so that
 * success goes back a screen, builds the popup presenters, and fills the view from the
 * destination, hiding the delete button when there is no phone number yet. saveDestination
 * validates the entered number and ring duration, writes both into the destination and sends it
 * for saving, or shows a popup. initPopupPresenters attaches the popup presenters to confirmer
 * views and dropView detaches them.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.entities.APICallForwardingDestination;
import com.common.entities.PhoneNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.AddCallDestinationView;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.Locale;

import javax.inject.Inject;

@Layout(R.layout.settings_add_call_destination_view)
@WithPresenter(AddCallDestinationScreen.Presenter.class)
public class AddCallDestinationScreen extends Path {

	/**
	 * Non-static so it can read and change the enclosing screen's destination; saves and deletes
	 * send that same object.
	 */
	public class Presenter extends ScreenPresenter<AddCallDestinationView> implements BackSupport.HandlesBack {

		@Inject
		PhoneHelper phoneHelper;

		@Inject
		ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe;

		@Inject
		ActionPipe<DeleteCallDestinationAction> deleteCallDestinationPipe;

		/**
		 * The three save-related popups share one confirmer view; the delete popup has its own, so
		 * its showing state can be checked on its own.
		 */
		private SimpleConfirmerPopup confirmer;
		private SimpleConfirmerPopup deleteConfirmer;
		private SimplePopupPresenter deletePopupPresenter;
		private SimplePopupPresenter invalidPhonePopupPresenter;
		private SimplePopupPresenter invalidRingDurationPopupPresenter;
		private SimplePopupPresenter emptyPhonePopupPresenter;

		@Inject
		UserDataHelper userDataHelper;

		public Presenter(InjectablePresenter.PresenterInjector injector) {
			super(injector);
		}

		@Override
		public void onLoad(Bundle savedInstanceState) {
			super.onLoad(savedInstanceState);

			activityHelper.setMainBackground(R.drawable.radial_bg);

			// Not cached: an earlier save's or delete's result is not replayed to this screen.
			bindPipe(saveCallDestinationPipe)
			.onStart(ac -> showHorizontalProgress())
			.onFinish(this::hideHorizontalProgress)
			.onSuccess(ac -> goBack())
			.onFail((ac, t) -> emptyPhonePopupPresenter.show(new Confirmation.Builder(getView())
				.setTitle(R.string.call_forwarding_save_error_popup_title)
				.setBody(R.string.call_forwarding_save_error_popup_message)
				.setPositive(R.string.ok)
				.build()));

			// For a delete, only success needs handling beyond progress: a finished delete returns
			// to the previous screen.
			bindPipe(deleteCallDestinationPipe)
			.onStart(ac -> showHorizontalProgress())
			.onFinish(this::hideHorizontalProgress)
			.onSuccess(ac -> goBack());

			// Runs after the pipes are bound; the save failure handler uses
			// emptyPhonePopupPresenter, which is assigned here.
			initPopupPresenters();

			if (hasPhoneNumber()) {
				getView().setPhoneText(getFormattedPhoneString(destination.getPhoneNumber()));
			}
			if (hasRingDuration()) {
				getView().setRingDuration(destination.getCallAttemptTimeoutSecs());
			}

			// No phone number means a new destination, so there is nothing to delete.
			if (!hasPhoneNumber()) {
				getView().hideDeleteButton();
			}
		}

		private String getFormattedPhoneString(String number) {
			return phoneHelper.formatNumber(number);
		}

		private void initPopupPresenters() {
			confirmer = new SimpleConfirmerPopup(getView());
			deleteConfirmer = new SimpleConfirmerPopup(getView());

			// Cancelling does nothing; confirming sends the screen's destination, and the delete
			// pipe bound in onLoad goes back on success.
			deletePopupPresenter = new SimplePopupPresenter(confirmed -> {
				if (confirmed) {
					deleteCallDestinationPipe.send(new DeleteCallDestinationAction(destination));
				}
			});

			// Confirming saves the number as entered; declining clears the field
			invalidPhonePopupPresenter = new SimplePopupPresenter(confirmed -> {
				if (confirmed) {
					saveCallDestinationPipe.send(new SaveCallDestinationAction(destination));
				} else {
					getView().setPhoneText("");
				}
			});

			invalidRingDurationPopupPresenter = new SimplePopupPresenter();
			emptyPhonePopupPresenter = new SimplePopupPresenter();
			deletePopupPresenter.takeView(deleteConfirmer);
			invalidPhonePopupPresenter.takeView(confirmer);
			emptyPhonePopupPresenter.takeView(confirmer);
			invalidRingDurationPopupPresenter.takeView(confirmer);
		}

		@Override public void dropView(AddCallDestinationView view) {
			super.dropView(view);
			deletePopupPresenter.dropView(deleteConfirmer);
			emptyPhonePopupPresenter.dropView(confirmer);
			invalidPhonePopupPresenter.dropView(confirmer);
		}

		/**
		 * Checks run in this order: empty text, then ring duration within 5 to 180 inclusive, then
		 * number validity. For example, "555" with 4 seconds shows the ring-duration popup and
		 * leaves destination untouched. With 30 seconds the parsed number and 30 are written into
		 * destination before validity is checked, so an invalid number stays in destination even
		 * if the user then declines.
		 */
		public void saveDestination(String phoneString, int ringDuration) {
			if (TextUtils.isEmpty(phoneString)) {
				showEmptyPhonePopup();
			} else if (ringDuration >= 5 && ringDuration <= 180) {
				final PhoneNumber phoneNumber = phoneHelper.getPhoneNumber(phoneString);
				destination.setPhoneNumber(phoneNumber.PhoneNumber);
				destination.setCallAttemptTimeoutSecs(ringDuration);

				if (phoneNumber.isValid()) {
					saveCallDestinationPipe.send(new SaveCallDestinationAction(destination));
				} else {
					// The popup shows the formatted number; confirming saves destination with the
					// values already written into it above.
					showInvalidPhonePopup(getFormattedPhoneString(phoneString));
				}
			} else {
				showInvalidRingDurationPopup();
			}
		}

		public void showDeletePhonePopup() {
			// Keeps a second delete popup from opening when the button is tapped while one is
			// already showing.
			if (deleteConfirmer.isShowing()) {
				return;
			}

			deletePopupPresenter.show(new Confirmation.Builder(getView())
				.setTitle(R.string.delete_destination_title)
				.setBody(R.string.delete_destination_body)
				.setPositive(R.string.delete)
				.setNegative(R.string.cancel)
				.build());
		}

		private void showInvalidPhonePopup(String formattedPhoneString) {
			invalidPhonePopupPresenter.show(new Confirmation.Builder(getView())
				.setTitle(R.string.add_destination_empty_number_title)
				.setBody(getString(R.string.add_destination_incorrect_number_body, formattedPhoneString))
				.setPositive(R.string.success_sure)
				.setNegative(R.string.cancel)
				.build());
		}

		private void showEmptyPhonePopup() {
			emptyPhonePopupPresenter.show(new Confirmation.Builder(getView())
				.setTitle(R.string.add_destination_empty_number_title)
				.setBody(R.string.add_destination_empty_number_body)
				.setPositive(R.string.ok)
				.build());
		}

		private void showInvalidRingDurationPopup() {
			invalidRingDurationPopupPresenter.show(new Confirmation.Builder(getView())
				.setTitle(R.string.add_destination_invalid_ring_duration)
				.setBody(getString(R.string.add_destination_invalid_ring_duration_body, "5", "180"))
				.setPositive(R.string.ok)
				.build());
		}

		@Override public boolean onBackPressed() {
			hideKeyboard();
			// Returning false lets the default back handling run after the keyboard is hidden.
			return false;
		}

		@Override public boolean goBack() {
			// Successful saves and deletes also leave the screen through here, so the keyboard is
			// hidden whichever way the screen is left.
			hideKeyboard();
			return super.goBack();
		}

		public boolean hasPhoneNumber() {
			return destination != null && !TextUtils.isEmpty(destination.getPhoneNumber());
		}

		public boolean hasRingDuration() {
			// Integer.toString never returns an empty string, so this is true whenever destination
			// is set, including a timeout of 0.
			return destination != null && !TextUtils.isEmpty(Integer.toString(destination.getCallAttemptTimeoutSecs()));
		}

		public Locale getCurrentLocale() {
			return userDataHelper.getCurrentLocale();
		}

	}

	/**
	 * hasPhoneNumber and hasRingDuration treat a null destination as having neither value.
	 */
	private APICallForwardingDestination destination;

	public AddCallDestinationScreen(APICallForwardingDestination destination) {
		this.destination = destination;
	}
}
