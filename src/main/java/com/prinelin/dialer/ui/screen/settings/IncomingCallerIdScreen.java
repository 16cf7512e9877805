/*
 * Lets the user switch which number incoming calls present as caller ID. It does this by flipping
 * the caller-ID pass-through type of every acceptable call forwarding between CallerDNIS and
 * CallerANI. toggleIncomingCallerId picks the new type from the first forwarding, writes it to all
 * of them and to CallForwardingHelper, and sends a save action. onLoad binds that action pipe so a
 * save shows progress and then refreshes the view. isUseGHMNumberAsCallerId reports the current
 * state from the same first forwarding.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.view.View;

import com.common.dacmobile.SharedData;
import com.common.entities.APICallForwarding;
import com.common.entities.APICallerIDPassThruType;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.settings.IncomingCallerIdView;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

@Layout(R.layout.incoming_caller_id_view)
@WithPresenter(IncomingCallerIdScreen.Presenter.class)
public class IncomingCallerIdScreen extends Path
{
    public static class Presenter extends ScreenPresenter<IncomingCallerIdView>
    {
        @Inject
        UserDataHelper userDataHelper;

        @Inject
        CallForwardingHelper callingForwardingHelper;

        @Inject
        ActionPipe<SaveCallForwardingAction> saveCallForwardingPipe;

        @Inject
        SharedData sharedData;

        public Presenter(InjectablePresenter.PresenterInjector injector)
        {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState)
        {
            super.onLoad(savedInstanceState);
            // Every save sent on the pipe shows the horizontal progress when it starts. When it
            // finishes, the view re-reads its state and the progress is hidden.
            bindPipeCached(saveCallForwardingPipe)
                    .onStart((Action1<SaveCallForwardingAction>) action -> showHorizontalProgress())
                    .onFinish(() ->
                    {
                        getView().updateUI();
                        hideProgress();
                    });
        }

        private Observable<List<APICallForwarding>> getCallForwarding()
        {
            // Bound to the view, so the list subscription ends when the view detaches.
            return callingForwardingHelper.getAcceptableCallForwardingList().compose(RxLifecycle.bindView((View)getView()));
        }

        public void toggleIncomingCallerId()
        {
            // An empty list is filtered out, so nothing is changed or saved.
            getCallForwarding()
                    .filter(callForwardings -> !callForwardings.isEmpty())
                    .subscribe(callForwardings ->
                    {
                        setCallerTypeByFirst(callForwardings);
                        saveCallForwardingPipe.send(new SaveCallForwardingAction(callForwardings));
                    });
        }

        private void setCallerTypeByFirst(List<APICallForwarding> callForwardings)
        {
            // The first entry decides for all. CallerDNIS becomes CallerANI, and any other type,
            // including CallerANI, becomes CallerDNIS. Entries with mixed types all end up with
            // the same one.
            APICallerIDPassThruType type = (callForwardings.get(0).getCallerIDPassThruType() == APICallerIDPassThruType.CallerDNIS) ?
                    APICallerIDPassThruType.CallerANI :
                    APICallerIDPassThruType.CallerDNIS;

            for (APICallForwarding item : callForwardings)
            {
                item.setCallerIDPassThruType(type);
            }

            // The items were changed in place, and the helper gets the list before the save action
            // is sent.
            callingForwardingHelper.setCallForwarding(callForwardings);
        }

        public Observable<Boolean> isUseGHMNumberAsCallerId()
        {
            return getCallForwarding()
                    .map(callForwardings -> !callForwardings.isEmpty() && callForwardings.get(0).getCallerIDPassThruType() == APICallerIDPassThruType.CallerDNIS)
                    .compose(RxLifecycle.bindView((View)getView()));
        }
    }
}
