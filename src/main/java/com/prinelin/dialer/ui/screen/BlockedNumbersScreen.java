/*
 * Shows the stored list of blocked numbers and lets the user unblock one. On load the presenter
 * subscribes to the list and delete pipes and then requests the list. A successful delete requests
 * the list again, so the view reloads after each unblock. Unblocking goes through a confirmation
 * dialog before the delete action is sent, and two methods report tracking events.
 */
package com.prinelin.dialer.ui.screen;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.common.entities.BlockNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.HorizontalProgressSwitcher;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.BlockedNumberView;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The annotations tie this path to its layout resource and to the presenter class that drives it.
 */
@Layout(R.layout.blocknumberlist)
@WithPresenter(BlockedNumbersScreen.Presenter.class)
public class BlockedNumbersScreen extends Path {

    public class Presenter extends ScreenPresenter<BlockedNumberView> implements BackSupport.HandlesBack {

        @Inject
        ActionPipe<GetBlockNumberListAction> blockNumberListPipe;
        @Inject
        ActionPipe<DeleteBlockNumberAction> deleteBlockNumberPipe;
        @Inject
        PhoneHelper phoneHelper;
        @Inject
        TrackEventCase trackEvent;
        @Inject
        TrackEventDataCase trackEventData;

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Both pipes are bound before the first send, so the first list result already has a
            // subscriber that passes it to the view.
            bindPipeCached(blockNumberListPipe)
                    .afterEach(new HorizontalProgressSwitcher<>(this))
                    .onSuccess(action -> getView().setData(action.getResult()));
            // Reload the list once a number has been unblocked
            bindPipeCached(deleteBlockNumberPipe)
                    .afterEach(new HorizontalProgressSwitcher<>(this))
                    .onSuccess(action -> blockNumberListPipe.send(new GetBlockNumberListAction()));
            blockNumberListPipe.send(new GetBlockNumberListAction());
        }

        /**
         * Nothing is deleted until the positive button is pressed; cancel only dismisses the
         * dialog. The message shows the number as formatted by phoneHelper, while the delete
         * action is keyed by the entry's id, not its phone number.
         */
        public void onDeleteBlockedNumber(final BlockNumber blockNumber) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.unblock_dialog_message, phoneHelper.formatNumber(blockNumber.phoneNumber)))
                    .setPositiveButton(R.string.unblock_dialog_confirm, (dialog, which) -> {
                        // The list is not touched here; the reload happens only when the delete
                        // pipe reports success in onLoad.
                        deleteBlockNumberPipe.send(new DeleteBlockNumberAction(blockNumber.id));
                        trackEvent.invoke(EventType.SETTINGS_BLOCKED_NUMBERS_SWIPE_TO_UNBLOCK);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.alert_dialog_cancel, (dialog, which) -> dialog.dismiss())
                    .create().show();
        }

        @Override
        public boolean onBackPressed() {
            hideKeyboard();
            // Returning false reports the back press as not handled, so normal back navigation
            // still runs after the keyboard is hidden.
            return false;
        }

        /**
         * Puts the count under the key "blocked"; for example, 3 blocked numbers gives a map of
         * blocked → 3, sent with the open event.
         */
        public void onBlockedNumberOpen(int numberOfBlockedNumbers) {
            HashMap parameters = new HashMap<>();
            parameters.put("blocked", numberOfBlockedNumbers);
            trackEventData.invoke(EventType.SETTINGS_BLOCKED_NUMBERS_OPEN, parameters);
        }

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }
    }

}
