/*
 * Lets the user block a phone number, or edit or delete an existing blocked entry. The screen
 * carries the number and, when editing, the old BlockNumber, and the inner presenter reads and
 * rewrites those fields. Saving checks the typed number through PhoneHelper: empty input shows an
 * info popup, and a valid number deletes the old entry, if any, and saves the new one. An invalid
 * number asks for confirmation before doing the same. Both pipes show a progress bar while running
 * and go back on success.
 */
package com.prinelin.dialer.ui.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.entities.BlockNumber;
import com.common.entities.PhoneNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.AddBlockedNumberView;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;

@Layout(R.layout.add_blockednumber_view)
@WithPresenter(AddBlockedNumberScreen.Presenter.class)
public class AddBlockedNumberScreen extends Path {
    private String numberToBlock;
    private BlockNumber oldBlockNumber;

    public AddBlockedNumberScreen() {
    }

    /**
     * Editing mode: the number is prefilled, and oldBlockNumber makes the delete menu appear and
     * has the old entry removed before a new save.
     */
    public AddBlockedNumberScreen(BlockNumber blockNumber) {
        this.numberToBlock = blockNumber.phoneNumber;
        oldBlockNumber = blockNumber;
    }

    /**
     * Non-static inner class, so it reads and writes numberToBlock and oldBlockNumber of the
     * screen that created it.
     */
    public class Presenter extends ScreenPresenter<AddBlockedNumberView> implements BackSupport.HandlesBack {
        private SimpleConfirmerPopup confirmer;
        private SimplePopupPresenter emptyPhonePopupPresenter;
        private SimplePopupPresenter invalidPhonePopupPresenter;
        @Inject PhoneHelper phoneHelper;
        @Inject UserDataHelper userDataHelper;
        @Inject ActionPipe<SaveBlockNumberAction> saveBlockNumberPipe;
        @Inject ActionPipe<DeleteBlockNumberAction> deleteBlockNumberPipe;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle bundle) {
            super.onLoad(bundle);
            activityHelper.setMainBackground(R.drawable.radial_bg);

            // Each save start shows the progress bar and onFinish hides it; a success leaves the
            // screen through goBack.
            bindPipeCached(saveBlockNumberPipe)
                    .onStart((Action1<SaveBlockNumberAction>) saveBlockNumberAction -> showHorizontalProgress())
                    .onFinish(() -> hideHorizontalProgress())
                    .onSuccess((Action1<SaveBlockNumberAction>) saveBlockNumberAction -> goBack())
                    .onFail((Action2<SaveBlockNumberAction, Throwable>) (saveBlockNumberAction, throwable) -> {
                        showEmptyPhonePopup();
                    });

            bindPipeCached(deleteBlockNumberPipe)
                    .onStart((Action1<DeleteBlockNumberAction>) deleteBlockNumberAction -> showHorizontalProgress())
                    .onFinish(() -> hideHorizontalProgress())
                    .onSuccess((Action1<DeleteBlockNumberAction>) deleteBlockNumberAction -> goBack());

            // Must run before any save is attempted, because the fail handler above and
            // saveBlockedNumber both show popups through these presenters.
            initPopupPresenters();

            if (hasPhoneNumber()) {
                getView().setPhoneText(getFormattedPhoneString(numberToBlock));
                if (oldBlockNumber != null) {
                    getView().showDeleteMenu();
                }
            }
        }

        public boolean hasPhoneNumber() {
            return numberToBlock != null && !TextUtils.isEmpty(numberToBlock);
        }

        private String getFormattedPhoneString(String s) {
            return phoneHelper.formatNumber(s);
        }

        private void initPopupPresenters() {
            confirmer = new SimpleConfirmerPopup((View) getView());

            // Confirming on the invalid-number popup saves the number anyway, deleting the old
            // entry first; cancelling clears the text field.
            invalidPhonePopupPresenter = new SimplePopupPresenter(isOk -> {
                if (isOk) {
                    startDeleteOldBlockedNumber();
                    startSaveBlockedNumber();
                } else {
                    getView().setPhoneText("");
                }
            });

            emptyPhonePopupPresenter = new SimplePopupPresenter();

            // Both popup presenters share one SimpleConfirmerPopup built on this screen's view;
            // dropView releases both when the view goes.
            invalidPhonePopupPresenter.takeView(confirmer);
            emptyPhonePopupPresenter.takeView(confirmer);
        }

        private void startDeleteOldBlockedNumber() {
            // In new-number mode there is nothing to remove, so only the save is sent.
            if (oldBlockNumber == null) {
                return;
            }

            deleteBlockNumberPipe.send(new DeleteBlockNumberAction(oldBlockNumber.id));
        }

        @Override
        public void dropView(AddBlockedNumberView view) {
            super.dropView(view);

            emptyPhonePopupPresenter.dropView(confirmer);
            invalidPhonePopupPresenter.dropView(confirmer);
        }

        private void startSaveBlockedNumber() {
            saveBlockNumberPipe.send(new SaveBlockNumberAction(numberToBlock));
        }

        public void saveBlockedNumber(String phoneToBlock) {
            if (TextUtils.isEmpty(phoneToBlock)) {
                showEmptyPhonePopup();
                return;
            }

            PhoneNumber phoneNumber = phoneHelper.getPhoneNumber(phoneToBlock);
            // numberToBlock is overwritten with the number PhoneHelper parsed before the validity
            // check, so the invalid popup's confirm path saves that parsed form, not the raw
            // input.
            numberToBlock = phoneNumber.PhoneNumber;

            if (phoneNumber.isValid()) {
                startDeleteOldBlockedNumber();
                startSaveBlockedNumber();
            } else {
                // The popup shows a number formatted from the raw text the user typed.
                String formattedPhoneNumber = getFormattedPhoneString(phoneToBlock);
                showInvalidPhonePopup(formattedPhoneNumber);
            }
        }

        private void showInvalidPhonePopup(String formattedPhoneNumber) {
            Confirmation request = new Confirmation.Builder((View) getView())
                    .setTitle(R.string.add_destination_empty_number_title)
                    .setBody(getString(R.string.add_destination_incorrect_number_body, formattedPhoneNumber))
                    .setPositive(R.string.success_sure)
                    .setNegative(R.string.cancel)
                    .build();

            invalidPhonePopupPresenter.show(request);
        }

        private void showEmptyPhonePopup() {
            Confirmation request = new Confirmation.Builder((View) getView())
                    .setTitle(R.string.add_destination_empty_number_title)
                    .setBody(R.string.add_destination_empty_number_body)
                    .setPositive(R.string.ok)
                    .build();

            emptyPhonePopupPresenter.show(request);
        }

        @Override
        public boolean onBackPressed() {
            hideKeyboard();
            // Returning false leaves back handling to the caller once the keyboard is hidden.
            return false;
        }

        @Override
        public boolean goBack() {
            hideKeyboard();
            return super.goBack();
        }

        public void deletePhoneNumber() {
            // Deletes by the id of the entry this screen was opened with; success goes back
            // through the delete pipe's handler bound in onLoad.
            deleteBlockNumberPipe.send(new DeleteBlockNumberAction(oldBlockNumber.id));
        }

        public Locale getCurrentLocale() {
            return userDataHelper.getCurrentLocale();
        }
    }
}
