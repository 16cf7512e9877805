/*
 * Holds the UI state of one instant-response message card and drives its edit, cancel,
 * enable-switch, save and apply-to-all flows. setMessage must run first: it stores the card as the
 * original and copies its phone, text, enabled flag and saved state into LiveData fields. Edits go
 * into content, whose forever-observer recomputes validity, which together with enabled drives the
 * apply-all flag. Saves and toggles build a new message from the original and run it through the
 * usecase handler; on success the original is rebuilt with the returned id and its fields are
 * re-published. One-shot SingleLiveEvent fields tell the screen to show dialogs, errors, loading,
 * a swipe or completion.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.instantresponse.settings.CardContentHelper;
import com.prinelin.dialer.ui.view.instantresponse.settings.pager.SwipeHandler;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseMessageUsecase;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseToAllItem;
import com.prinelin.dialer.util.Formatters;
import com.prinelin.dialer.util.LiveDataHelper;
import com.prinelin.dialer.util.Observer;
import com.prinelin.dialer.util.SingleLiveEvent;
import com.prinelin.domain.tracking.EventType;

import java.util.Objects;

import javax.inject.Inject;

public class InstantResponseMessageCardViewModel extends AndroidViewModel {

    private final UsecaseHandler usecaseHandler;
    private final SaveInstantResponseMessageUsecase saveInstantResponseMessageUsecase;
    private final SaveInstantResponseToAllItem saveInstantResponseToAllItem;
    /**
     * The last loaded or saved message. Cancel compares against it, and saves copy its phone
     * number, id and toll-free flag. It is null until setMessage runs, so the click and save
     * methods need that call first.
     */
    private InstantResponseMessage original;

    private final MutableLiveData phoneNumber = new MutableLiveData();
    private final MutableLiveData content = new MutableLiveData();
    private final MutableLiveData enabled = new MutableLiveData();
    private final MutableLiveData validity = new MutableLiveData();
    private final MutableLiveData editable = new MutableLiveData();
    /**
     * True only when both enabled and validity are true. It is recomputed when either source
     * changes, and a missing value counts as false.
     */
    private final MediatorLiveData applyAllEnabled = new MediatorLiveData();
    private final MutableLiveData alreadySaved = new MutableLiveData();

    /**
     * Carries the direction passed to save, emitted once after that save succeeds.
     */
    private final SingleLiveEvent needToSwipe = new SingleLiveEvent();

    private final SingleLiveEvent errorMessage = new SingleLiveEvent();
    private final SingleLiveEvent errorWithBack = new SingleLiveEvent();
    private final SingleLiveEvent loading = new SingleLiveEvent();

    private final SingleLiveEvent applyAllFinished = new SingleLiveEvent();
    private final SingleLiveEvent showDiscard = new SingleLiveEvent();
    private final SingleLiveEvent showSwitchDiscard = new SingleLiveEvent();
    private final SingleLiveEvent navigateOutFromScreen = new SingleLiveEvent();

    @Inject
    public InstantResponseMessageCardViewModel(Application application, UsecaseHandler usecaseHandler, SaveInstantResponseMessageUsecase saveInstantResponseMessageUsecase, SaveInstantResponseToAllItem saveInstantResponseToAllItem) {
        super(application);
        this.usecaseHandler = usecaseHandler;
        this.saveInstantResponseMessageUsecase = saveInstantResponseMessageUsecase;
        this.saveInstantResponseToAllItem = saveInstantResponseToAllItem;
        // Every change to content recomputes validity, whether it comes from the view or from
        // updateSync and update. The observer is registered forever, so it runs without a
        // lifecycle owner.
        content.observeForever(object -> this.onContentChanged((String) object));
        // Both sources feed one mediator. A change on either side recomputes the combined flag
        // using the other side's current value; for example, enabled true with validity still null
        // yields false.
        applyAllEnabled.addSource(enabled, object -> onApplyAllEnabledChanged((Boolean) object));
        applyAllEnabled.addSource(validity, object -> onApplyAllValidityChanged((Boolean) object));
    }

    private void onApplyAllEnabledChanged(Boolean isApplyAllEnabled) {
        boolean valid = getSafeBoolean((Boolean) validity.getValue());
        boolean enabled = getSafeBoolean(isApplyAllEnabled);
        // postValue delivers on the main thread later, so the combined flag lags the source change
        // by one dispatch.
        applyAllEnabled.postValue(valid && enabled);
    }
    private void onApplyAllValidityChanged(Boolean isValid) {
        boolean valid = getSafeBoolean(isValid);
        boolean enabled = getSafeBoolean((Boolean) this.enabled.getValue());
        applyAllEnabled.postValue(valid && enabled);
    }

    /**
     * Maps null to false, as happens before setMessage has filled enabled or validity.
     */
    private boolean getSafeBoolean(Boolean isValid) {
        return isValid == null ? false : isValid;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        content.observeForever(object -> this.onContentChanged((String) object));
    }

    public LiveData getPhoneNumber() { return phoneNumber; }

    public MutableLiveData getContent() { return content; }

    public MutableLiveData getEnabled() { return enabled; }

    public LiveData getValidity() { return validity; }

    public LiveData getEditable() { return editable; }

    public LiveData isLoading() { return loading; }

    public LiveData isApplyAllEnabled() { return applyAllEnabled; }

    public LiveData getErrorMessage() { return errorMessage; }
    public LiveData getErrorMessageWithBack() { return errorWithBack; }
    public LiveData getApplyAllFinished() { return applyAllFinished; }

    public LiveData getShowDiscard() { return showDiscard; }

    public LiveData getShowSwitchDiscard() { return showSwitchDiscard; }

    public LiveData getNeedToSwipe() { return needToSwipe; }

    public LiveData getNavigateOutFromScreen() { return navigateOutFromScreen; }

    public LiveData getAlreadySaved() {
        return alreadySaved;
    }

    /**
     * Clicks matching the current state are ignored. While editing, the toggle is not saved; the
     * switch-discard dialog is requested instead, and its answer returns through
     * onSwitchDiscardPositive or onSwitchDiscardNegative. Otherwise the choice is logged and saved
     * at once.
     */
    public void onSwitchClicked(boolean isSwitchChecked) {
        boolean isEditable = LiveDataHelper.getSafeValue(this.editable);
        boolean currentState = LiveDataHelper.getSafeValue(this.enabled);
        boolean choiceIsTheSame = isSwitchChecked == currentState;
        if (choiceIsTheSame)
            return;

        if (isEditable) {
            showSwitchDiscard.postValue(null);
        } else {
            Analytics.logEvent(isSwitchChecked ?
                    EventType.INSTANT_RESPONSE_EDITOR_ACTIVATE_NUMBER_TOGGLE_CLICK :
                    EventType.INSTANT_RESPONSE_EDITOR_DEACTIVATE_NUMBER_TOGGLE_CLICK);
            saveStateChange(isSwitchChecked);
            // Edit mode ends synchronously. The new enabled state appears only when the save
            // callback re-publishes from the original.
            editable.setValue(false);
        }
    }

    /**
     * Re-applies the original, which drops unsaved text and leaves edit mode, and then saves the
     * card with enabled set to false.
     */
    public void onSwitchDiscardPositive() {
        setMessage(original);
        saveStateChange(false);
    }

    /**
     * Puts the switch back to on in the UI only; nothing is saved.
     */
    public void onSwitchDiscardNegative() {
        enabled.postValue(true);
    }

    private void onContentChanged(String content) {
        validity.setValue(isValid(content));
    }

    public void onCancelClicked() {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_EDITOR_CANCEL_BUTTON_CLICK);
        // Objects.equals also copes with a null content value. Unchanged text leaves edit mode at
        // once; changed text asks the screen to confirm, and confirmation returns through
        // onDiscardChanged.
        boolean isChanged = !Objects.equals(((String) content.getValue()), original.getMessage());
        if (isChanged) {
            showDiscard.postValue(null);
        } else {
            reset();
            editable.postValue(false);
        }
    }

    /**
     * Re-publishes the fields from the original, which overwrites the edited text, then leaves
     * edit mode.
     */
    public void onDiscardChanged() {
        reset();
        editable.postValue(false);
    }

    public void onEditClicked() {
        boolean isEditable = LiveDataHelper.getSafeValue(editable, false);
        boolean isEnabled = LiveDataHelper.getSafeValue(enabled, false);
        // Editing starts only for an enabled card that is not already in edit mode; any other
        // click is ignored and not logged.
        if (isEditable || !isEnabled) {
            return;
        }
        Analytics.logEvent(EventType.INSTANT_RESPONSE_EDITOR_EDIT_BUTTON_CLICK);
        editable.postValue(true);
    }

    public void onActivateClicked() {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_EDITOR_ACTIVATE_NUMBER_ACTIVATE_HYPERLINK_CLICK);
        saveStateChange(true);
    }

    public void onSaveClicked() {
        Analytics.logEvent(EventType.INSTANT_RESPONSE_EDITOR_SAVE_BUTTON_CLICK);
        save(SwipeHandler.SwipeDirection.NO_DIRECTION);
    }

    /**
     * Publishes with setValue, so observers and validity see the new card before this returns,
     * which requires the main thread.
     */
    public void setMessage(InstantResponseMessage card) {
        this.original = card;
        updateSync();
        editable.setValue(false);
    }

    private void updateSync() {
        phoneNumber.setValue(Formatters.formatPhone(original.getPhoneNumber()));
        content.setValue(original.getMessage());
        enabled.setValue(original.isEnabled());
        validity.setValue(isValid(original.getMessage()));
        // The card counts as already saved once it has an id.
        alreadySaved.setValue(original.getId() != null);
    }

    /**
     * Does the same as updateSync but with postValue, so the save callbacks can call it from any
     * thread; values reach observers on the main thread later.
     */
    private void update() {
        phoneNumber.postValue(Formatters.formatPhone(original.getPhoneNumber()));
        content.postValue(original.getMessage());
        enabled.postValue(original.isEnabled());
        validity.postValue(isValid(original.getMessage()));
        alreadySaved.postValue(original.getId() != null);
    }

    /**
     * Empty text is invalid. Non-empty text is valid only if it is not over the limit that
     * CardContentHelper picks for that text.
     */
    private boolean isValid(String message) {
        boolean notEmpty = !message.isEmpty();
        if (notEmpty) {
            return !CardContentHelper.isOverTheLimit(message, CardContentHelper.getLimit(message));
        } else
            return false;
    }

    /**
     * Saves the edited text as an enabled message. On success it re-publishes from the updated
     * original, leaves edit mode, stops loading and emits the swipe direction. On failure it shows
     * the error-with-back message and stops loading, leaving edit mode and the typed text
     * unchanged.
     */
    private void save(SwipeHandler.SwipeDirection swipeDirection) {
        InstantResponseMessage dto = new InstantResponseMessage(original.getPhoneNumber(), ((String) content.getValue()), true, original.getId(), original.isTollfree());
        loading.postValue(true);
        usecaseHandler.execute(saveInstantResponseMessageUsecase, dto).subscribe(new Observer<>((InstantResponseMessageId id, Throwable throwable) -> {
            if (throwable == null) {
                original = dto;
                // The usecase's id replaces the original's, so the first save of a card turns
                // alreadySaved true.
                original = new InstantResponseMessage(dto.getPhoneNumber(), dto.getMessage(), dto.isEnabled(), id.getId(), dto.isTollfree());
                reset();
                editable.postValue(false);
                onCallComplete();
                needToSwipe.postValue(swipeDirection);
            } else {
                errorWithBack.postValue(getApplication().getString(R.string.instant_response_message_error_save_failed));
                loading.postValue(false);
            }
        }));
    }

    private void reset() {
        update();
    }

    /**
     * Saves only the enabled flag. The text comes from the original, not from content, so unsaved
     * edits are not stored. On success the switch is re-published from the rebuilt original; on
     * failure the original is untouched and an error is shown.
     */
    private void saveStateChange(boolean isSwitchChecked) {
        loading.postValue(true);
        InstantResponseMessage dto = new InstantResponseMessage(original.getPhoneNumber(), original.getMessage(), isSwitchChecked, original.getId(), original.isTollfree());
        usecaseHandler.execute(saveInstantResponseMessageUsecase, dto).subscribe(new Observer<>((InstantResponseMessageId id, Throwable throwable) -> {
            if (throwable == null) {
                original = new InstantResponseMessage(dto.getPhoneNumber(), dto.getMessage(), dto.isEnabled(), id.getId(), dto.isTollfree());
                reset();
                onCallComplete();
            } else {
                errorWithBack.postValue(getApplication().getString(R.string.instant_response_message_error_save_failed));
                loading.postValue(false);
            }
        }));
    }

    private void onCallComplete() {
        loading.postValue(false);
    }

    /**
     * setValue shows loading at once, so this must run on the main thread. Items emitted by the
     * apply-to-all usecase are ignored. Completion fires applyAllFinished and ends loading, and an
     * error reports the save failure. This card's original is not rebuilt here.
     */
    public void onApplyAllClicked() {
        loading.setValue(true);
        usecaseHandler.execute(saveInstantResponseToAllItem, ((String) content.getValue()))
                .subscribe(
                        (ignored) -> { },
                        (throwable) -> {
                            errorWithBack.postValue(getApplication().getString(R.string.instant_response_message_error_save_failed));
                            loading.postValue(false);
                        },
                        () -> {
                            applyAllFinished.postValue(null);
                            onCallComplete();
                        }
                );
    }

    /**
     * Saves like onSaveClicked but logs no event and emits the given direction when the save
     * succeeds.
     */
    public void onSaveClickedWithSwipe(SwipeHandler.SwipeDirection direction) {
        save(direction);
    }

    /**
     * Returns the injected view model when the requested class is its class or a subclass of it,
     * and null otherwise. Every create call hands back that same instance.
     */
    public static final class Factory implements ViewModelProvider.Factory {

        private final InstantResponseMessageCardViewModel viewModel;

        @Inject
        public Factory(InstantResponseMessageCardViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (viewModel.getClass().isAssignableFrom(modelClass))
                return (T) viewModel;
            return null;
        }
    }

}
