/*
 * Loads the texting phone numbers once, when the view model is built, and turns them into list
 * rows: one row per number, or a single message row when there are none. The rows are posted to
 * content. The list items toggle each row's selected flag in place, and those flags drive the
 * running total in sumPrice and the hasSelectedNumber flag. Pressing pay sends every selected
 * number to the enable use case and reports the outcome once through finishedEvent.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.entities.TextingStatus;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.texting.selectnumbers.list.EmptyListItem;
import com.prinelin.dialer.ui.view.texting.selectnumbers.list.TextingListItem;
import com.prinelin.dialer.ui.view.texting.selectnumbers.list.TextingSelectNumbersListItem;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.texting.EnableTextingUsecase;
import com.prinelin.dialer.usecase.texting.GetTextingNumbersUsecase;
import com.prinelin.dialer.util.SingleLiveEvent;
import com.prinelin.dialer.util.VoidObserver;
import com.prinelin.domain.tracking.EventType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TextingSelectNumbersViewModel extends AndroidViewModel {

	private final UsecaseHandler usecaseHandler;
	private final EnableTextingUsecase enableTextingUsecase;

	/**
	 * Holds either one EmptyListItem row or one TextingSelectNumbersListItem row per number, and
	 * stays null until the load posts its first value.
	 */
	private final MutableLiveData<List<TextingListItem.ViewContent>> content = new MutableLiveData<>();
	/**
	 * Sum of the prices of the selected rows, recomputed on every selection change.
	 */
	private final MutableLiveData<Integer> sumPrice = new MutableLiveData<>();
	private final MutableLiveData<Boolean> hasSelectedNumber = new MutableLiveData<>();
	/**
	 * Fires true once the enable use case succeeds and false once it fails.
	 */
	private final SingleLiveEvent<Boolean> finishedEvent = new SingleLiveEvent<>();
	/**
	 * Carries a string resource id, posted only when loading the numbers fails.
	 */
	private final SingleLiveEvent<Integer> error = new SingleLiveEvent<>();

	@Inject
	public TextingSelectNumbersViewModel(Application application,
										 UsecaseHandler usecaseHandler,
										 EnableTextingUsecase enableTextingUsecase,
										 GetTextingNumbersUsecase getTextingNumbersUsecase) {
		super(application);
		this.usecaseHandler = usecaseHandler;
		this.enableTextingUsecase = enableTextingUsecase;

		// The load starts from the constructor, so every new instance triggers its own request.
		usecaseHandler.execute(getTextingNumbersUsecase, new GetTextingNumbersUsecase.Params(false))
				.subscribe(getTextingNumbersUsecaseResult -> {
					List list = new ArrayList();
					// A null status object and an empty number list both end in the same message
					// row.
					if (getTextingNumbersUsecaseResult.getTextingStatuses() == null ||
							getTextingNumbersUsecaseResult.getTextingStatuses().getPhoneNumbers().isEmpty()) {
						list.add(new EmptyListItem.ViewContent(application.getString(R.string.instant_response_texting_no_number_message_title),
								application.getString(R.string.instant_response_texting_no_number_message_subtitle)));
					} else {
						for (TextingStatus item : getTextingNumbersUsecaseResult.getTextingStatuses().getPhoneNumbers()) {
							// Every row gets the same feature charge as its price and starts
							// selected when its number is already activated; for example three
							// numbers, two of them activated, at a charge of 300 give a first
							// total of 600.
							list.add(createViewContent(item, getTextingNumbersUsecaseResult.getTextingFeatureCharge()));
						}
					}

					content.postValue(list);
					// The list is passed in directly because postValue delivers later, so
					// content.getValue() could still be null or stale at this point.
					onSelectionChanged(list);
				}, throwable -> error.postValue(R.string.instant_response_texting_error));
	}

	public LiveData<List<TextingListItem.ViewContent>> getViewContent() {
		return content;
	}

	public LiveData<Integer> getSumPrice() {
		return sumPrice;
	}

	public SingleLiveEvent<Boolean> getFinishedEvent() {
		return finishedEvent;
	}

	public LiveData<Integer> getError() {
		return error;
	}

	public LiveData<Boolean> getHasSelectedNumber() {
		return hasSelectedNumber;
	}

	/**
	 * Called after a row's checkbox changes; it rereads the rows held in content, whose selected
	 * flags the row items change in place.
	 */
	public void onSelectionChanged() {
		onSelectionChanged(content.getValue());
	}

	/**
	 * Publishes the total price of the selected rows and whether any row is selected; a null list
	 * yields 0 and false.
	 */
	private void onSelectionChanged(List<?> items) {
		int sum = 0;
		boolean hasSelectedNumber = false;
		// items is the list posted by the loader, and that list may also hold an
		// EmptyListItem row, which this loop skips.
		if (items != null) {
			for (Object row : items) {
				if (!(row instanceof TextingSelectNumbersListItem.ViewContent)) {
					continue;
				}
				TextingSelectNumbersListItem.ViewContent item = (TextingSelectNumbersListItem.ViewContent) row;
				if (item.isSelected()) {
					hasSelectedNumber = true;
					sum += item.getPrice();
				}
			}
		}
		this.hasSelectedNumber.postValue(hasSelectedNumber);
		sumPrice.postValue(sum);
	}

	public void onPayButtonPressed() {
		Analytics.logEvent(EventType.INSTANT_RESPONSE_ADMIN_PAY_FOR_TEXTING_CLICK);

		// Before the loaded list reaches content this is empty, and the use case is still called
		// with the empty list.
		List<String> phoneNumbers = getSelectedPhoneNumbers();

		// Either outcome is reported only through finishedEvent, and the Throwable from a failure
		// is dropped.
		usecaseHandler.execute(enableTextingUsecase, phoneNumbers)
				.subscribe(new VoidObserver() {
					@Override
					public void onSuccess() {
						finishedEvent.postValue(true);
					}

					@Override
					public void onFailed(Throwable e) {
						finishedEvent.postValue(false);
					}
				});
	}

	/**
	 * Collects the numbers of selected rows in list order, skipping the message row.
	 */
	private List<String> getSelectedPhoneNumbers() {
		if (content.getValue() == null) {
			return new ArrayList<>();
		}

		List<String> result = new ArrayList<>();
		for (Object row : content.getValue()) {
			if (row instanceof TextingSelectNumbersListItem.ViewContent
					&& ((TextingSelectNumbersListItem.ViewContent) row).isSelected()) {
				result.add(((TextingSelectNumbersListItem.ViewContent) row).getPhoneNumber());
			}
		}
		return result;
	}

	/**
	 * The number's activated state becomes the row's initial selected state.
	 */
	private TextingSelectNumbersListItem.ViewContent createViewContent(TextingStatus item, int price) {
		return new TextingSelectNumbersListItem.ViewContent(item.getPhoneNumber(), price, item.isActivated());
	}

}
