/*
 * Shows one instant-response message as a card page and relays its view model's state to a host
 * implementing ParentView. onAttach injects the view model factory, and onCreate builds the view
 * model from it. onCreate also reads the card's index from the arguments or saved state, then maps
 * each view model event to a ParentView call, a dialog or an edit-mode change. onViewCreated binds
 * the layout, attaches a CardEditorHandler to the input and feeds the host's message at that index
 * into the view model. The apply-all observer is added on resume and when the menu becomes
 * visible, and removed when the menu is hidden.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.entities.InstantResponseMessage;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.ActivityComponent;
import com.prinelin.dialer.di.ActivityModule;
import com.prinelin.dialer.ui.view.instantresponse.settings.card.InstantResponseCardFragmentBinding;
import com.prinelin.dialer.ui.view.instantresponse.settings.pager.SwipeHandler;
import com.prinelin.dialer.util.LiveDataHelper;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.presenta.mortar.DaggerService;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class InstantResponseMessageCardFragment extends Fragment  {

        private InstantResponseCardFragmentBinding binding;
        private InstantResponseMessageCardViewModel viewModel;
        /**
         * Set by getInstance and never saved. A fragment recreated by the system takes it in
         * onAttach from its parent fragment or activity if one implements ParentView; otherwise
         * onCreate throws.
         */
        private ParentView parentView;

        private static final String POSITION_KEY = "position";
        /**
         * Index of this card's message in the host's list. It is written to saved state, so a
         * recreated fragment reads the same entry.
         */
        private int position;
        private InstantResponseMessage pendingMessage;

        // Single instance so the same observer can be removed again
        private final Observer applyAllEnabledObserver = enabled -> onApplyAllEnabledChanged((Boolean) enabled);

        @Inject
        TrackEventCase trackEvent;

        /**
         * The index goes into the arguments, which the system keeps across recreation.
         */
        public static InstantResponseMessageCardFragment getInstance(ParentView parentView,int position) {
                InstantResponseMessageCardFragment fragment = new InstantResponseMessageCardFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(POSITION_KEY, position);
                fragment.setArguments(bundle);
                fragment.parentView = parentView;
                return fragment;
        }

        @Inject
        InstantResponseMessageCardViewModel.Factory factory;


        @Override
        public void onAttach(Context context) {
                super.onAttach(context);
                // Fills parentView only when getInstance did not, and prefers the parent fragment
                // over the activity.
                if (parentView == null) {
                        if (getParentFragment() instanceof ParentView)
                                parentView = (ParentView) getParentFragment();
                        else if (context instanceof ParentView)
                                parentView = (ParentView) context;
                }
                // Injection needs the activity's application component. It runs here so that
                // factory and trackEvent are set before onCreate reads factory.
                if (getActivity() != null)
                        DaggerService.createComponent(ActivityComponent.class,
                                DaggerService.getDaggerComponent(getActivity().getApplication()),
                                new ActivityModule(InstantResponseMessageCardFragment.this)
                        ).inject(InstantResponseMessageCardFragment.this);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // First creation reads the index from the arguments; a recreated fragment reads
                // the copy that onSaveInstanceState wrote.
                position = (savedInstanceState == null ? getArguments() : savedInstanceState).getInt(POSITION_KEY);
                viewModel = new ViewModelProvider(this, factory).get(InstantResponseMessageCardViewModel.class);
                ParentView parent = Objects.requireNonNull(parentView);
                // These observers use the fragment as owner, so they stay registered across view
                // recreation. They receive values only while the fragment is started, which comes
                // after onViewCreated has set binding for setEditMode. The casts are needed
                // because the LiveData types are raw.
                viewModel.getValidity().observe(this, validity -> parent.setValidity((Boolean) validity));
                viewModel.isLoading().observe(this, isLoading -> parent.loading((Boolean) isLoading));
                viewModel.getEditable().observe(this, isEditMode -> setEditMode((Boolean) isEditMode));
                viewModel.getErrorMessage().observe(this, message -> parent.showErrorMessage((String) message));
                viewModel.getApplyAllFinished().observe(this, aVoid -> onApplyAllFinished((Void) aVoid));
                viewModel.getShowDiscard().observe(this, aVoid -> showDiscardDialog((Void) aVoid));
                viewModel.getShowSwitchDiscard().observe(this, aVoid -> showSwitchDiscardDialog((Void) aVoid));
                viewModel.getNeedToSwipe().observe(this, direction -> onNeedToSwipe((SwipeHandler.SwipeDirection) direction));
                viewModel.getErrorMessageWithBack().observe(this, message -> onErrorWithoutBack((String) message));
                // The view model is now held by this fragment's ViewModelStore, so the factory is
                // released. A recreated fragment gets a new factory by injection in onAttach.
                factory = null;
        }


        @Override
        public void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                outState.putInt(POSITION_KEY, position);

        }

        private void onErrorWithoutBack(String message) {
                // Passes true as withBack, unlike the getErrorMessage observer in onCreate.
                parentView.showErrorMessage(message, true);
        }

        private void showSwitchDiscardDialog(Void aVoid) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse);
                // Both the positive and the negative button report back to the view model, unlike
                // showDiscardDialog, whose negative button only closes the dialog.
                alertDialogBuilder.setPositiveButton(R.string.instant_response_card_cancel_dialog_positive, (dialog, which) ->
                        viewModel.onSwitchDiscardPositive()
                );
                alertDialogBuilder.setNegativeButton(R.string.instant_response_card_cancel_dialog_negative, (dialog, which) ->
                        viewModel.onSwitchDiscardNegative()
                );
                alertDialogBuilder.setMessage(R.string.instant_response_card_cancel_dialog_message);
                alertDialogBuilder.setTitle(R.string.instant_response_card_cancel_dialog_title);
                AlertDialog alertDialog = alertDialogBuilder.create();
                // Buttons exist only once the dialog has been created; without this call getButton
                // returns null and the color lines throw.
                alertDialog.create();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.instant_response_card_cancel_dialog_positive_button));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.instant_response_card_cancel_dialog_negative_button));
                alertDialog.show();
        }

        private void onNeedToSwipe(SwipeHandler.SwipeDirection swipeDirection) {
                parentView.navigateToNext(swipeDirection);
        }

        private void onApplyAllEnabledChanged(boolean enabled) {
                parentView.enableApplyAllButton(enabled);
        }

        private void onApplyAllFinished(Void aVoid) {
                parentView.reload();
        }

        private void setEditMode(Boolean isEditMode) {
                parentView.setEditMode(isEditMode);
                // Resends the current validity whenever the mode changes, not only when validity
                // itself changes.
                parentView.setValidity(LiveDataHelper.getSafeValue(viewModel.getValidity()));
                // Unboxes isEditMode, so a null value throws here.
                if (isEditMode) {
                        binding.instantResponseCardContentInput.setEnabled(true);
                        // Entering edit mode enables the input, asks the input method to show the
                        // keyboard for it, focuses it, and centers the host title with the
                        // edit-mode text. Leaving edit mode disables and unfocuses the input and
                        // clears the title.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(binding.instantResponseCardContentInput, InputMethodManager.SHOW_IMPLICIT);
                        binding.instantResponseCardContentInput.requestFocus();
                        parentView.centerTitle();
                        parentView.setTitle(getString(R.string.instant_response_message_edit_mode_title));
                } else {
                        binding.instantResponseCardContentInput.setEnabled(false);
                        binding.instantResponseCardContentInput.clearFocus();
                        parentView.startTitle();
                        parentView.setTitle(null);
                }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instant_response_card, container, false);
                return binding.getRoot();

        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                // Lets the layout's data binding expressions observe the view model's LiveData,
                // with this fragment as owner.
                binding.setLifecycleOwner(this);
                binding.setViewModel(viewModel);
                binding.instantResponseCardContent.setParentClickListener(this::onContentParentClicked);
                binding.instantResponseCardTitleSwitch.setOnCheckedChangeListener(this::onSwitchChecked);
                // The handler is not kept in a field; the listeners it registers on the input hold
                // it for as long as they stay registered.
                new CardEditorHandler(binding.instantResponseCardContentInput, binding.instantResponseCardContentProgressText, binding.instantResponseCardContentProgressSpinner, binding.instantResponseCardContent);
                // Uses the view lifecycle, so the observer goes away with the view. Each new list
                // replaces the view model's message with the item at this index, and a list
                // shorter than index + 1 throws IndexOutOfBoundsException.
                parentView.getInstantResponseMessages().observe(getViewLifecycleOwner(), instantResponseMessages -> {
                        pendingMessage = (InstantResponseMessage) ((List) instantResponseMessages).get(position);
                        viewModel.setMessage(pendingMessage);
                });
        }

        private void onContentParentClicked(View view) {
                viewModel.onEditClicked();
        }

        @Override
        public void onResume() {
                super.onResume();
                // LiveData ignores a second observe with the same observer and owner, so this call
                // and onActivated can both run without adding duplicates.
                viewModel.isApplyAllEnabled().observe(this, applyAllEnabledObserver);
        }

        public void showDiscardDialog(Void aVoid) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse);
                alertDialogBuilder.setPositiveButton(R.string.instant_response_card_cancel_dialog_positive, (dialog, which) ->
                        viewModel.onDiscardChanged()
                );
                // A null listener just dismisses the dialog.
                alertDialogBuilder.setNegativeButton(R.string.instant_response_card_cancel_dialog_negative, null);
                alertDialogBuilder.setMessage(R.string.instant_response_card_cancel_dialog_message);
                alertDialogBuilder.setTitle(R.string.instant_response_card_cancel_dialog_title);
                AlertDialog alertDialog = alertDialogBuilder.create();
                // As in showSwitchDiscardDialog, the buttons must exist before they are colored.
                alertDialog.create();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.instant_response_card_cancel_dialog_positive_button));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.instant_response_card_cancel_dialog_negative_button));
                alertDialog.show();
        }


        /* Lifecycle */

        @Override
        public void setMenuVisibility(boolean visible) {
                // Only a card whose menu is visible keeps the apply-all observer, so the host's
                // apply-all button follows that card alone.
                super.setMenuVisibility(visible);
                if (visible) {
                        onActivated();
                } else {
                        onDeactivated();
                }
        }

        private void onActivated() {
                // viewModel is null until onCreate, and this method can be called before then.
                if (viewModel != null)
                        viewModel.isApplyAllEnabled().observe(this, applyAllEnabledObserver);
        }

        private void onDeactivated() {
                if (viewModel != null)
                        viewModel.isApplyAllEnabled().removeObserver(applyAllEnabledObserver);
        }


        /* External events */

        public void onSwitchChecked(View buttonView, boolean isChecked) {
                // Bound in onViewCreated as the title switch's checked listener.
                viewModel.onSwitchClicked(isChecked);
        }

        public void onSwipeDialogPositiveButtonPressed(SwipeHandler.SwipeDirection direction) {
                // Called by the host when its swipe dialog is confirmed; saving is left to the
                // view model, which receives the direction.
                viewModel.onSaveClickedWithSwipe(direction);
        }

        public void onSaveClicked() {
                viewModel.onSaveClicked();
        }

        /**
         * Callbacks the host provides. getInstantResponseMessages must emit a list with an entry
         * at every card's index.
         */
        public interface ParentView {
                void centerTitle();

                void startTitle();

                void setTitle(String s);

                void enableApplyAllButton(boolean enable);

                LiveData getInstantResponseMessages();

                void setValidity(boolean validity);

                void loading(boolean isLoading);

                void setEditMode(boolean isEditMode);

                void showErrorMessage(String message);

                void showErrorMessage(String message, boolean withBack);

                void reload();

                void navigateToNext(SwipeHandler.SwipeDirection direction);
        }


        public void onApplyAllPressed() {
                // The dialog appears only while apply-all is enabled. Apply tracks its event and
                // then asks the view model to apply; cancel only tracks its event.
                if (LiveDataHelper.getSafeValue(viewModel.isApplyAllEnabled())) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppTheme_DialogStyle_InstantResponse);
                        alertDialogBuilder.setTitle(R.string.instant_response_message_apply_all_dialog_title);
                        alertDialogBuilder.setMessage(R.string.instant_response_message_apply_all_dialog_message);
                        alertDialogBuilder.setPositiveButton(R.string.instant_response_message_apply_all_dialog_positive_button, this::onApplyAllDialogPositiveButtonClicked);
                        alertDialogBuilder.setNegativeButton(R.string.instant_response_message_apply_all_dialog_negative_button, this::onApplyAllDialogNegativeButtonClicked);
                        // The builder's show creates and shows the dialog in one step, and its
                        // buttons keep the theme colors.
                        alertDialogBuilder.show();

                }
        }

        private void onApplyAllDialogNegativeButtonClicked(DialogInterface dialog, int which) {
                trackEvent.invoke(EventType.INSTANT_RESPONSE_EDITOR_APPLY_TO_ALL_NUMBERS_MODAL_CANCEL_CLICK);
        }

        private void onApplyAllDialogPositiveButtonClicked(DialogInterface dialog, int which) {
                trackEvent.invoke(EventType.INSTANT_RESPONSE_EDITOR_APPLY_TO_ALL_NUMBERS_MODAL_APPLY_CLICK);
                viewModel.onApplyAllClicked();
        }

        @Override
        public String toString() {
                // Identifies the instance by its identity hash in hex, not by its contents.
                return Integer.toHexString(System.identityHashCode(InstantResponseMessageCardFragment.this));
        }
}
