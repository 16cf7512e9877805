/*
 * Base presenter for screens that list the user's extensions and let one be chosen. On load it
 * subscribes to the settings-sync pipe so that each successful sync reloads the list, and it also
 * loads the list once right away. A loaded list is kept in a field and the view is told to redraw,
 * and the view reads the list back through getExtensionList. Choosing an extension stores it,
 * marks extensions as shown and sends a save action, updating VoIP settings first when the choice
 * changed. Subclasses supply the title and can turn off the checkbox.
 */
package com.prinelin.dialer.ui.screen;

import android.os.Bundle;
import android.view.View;

import com.common.entities.APIExtension;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.settings.SetupMyExtensionSettingView;
import com.trello.rxlifecycle.RxLifecycle;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class SelectExtensionPresenter<V extends SetupMyExtensionSettingView> extends ScreenPresenter<V> implements BackSupport.HandlesBack {

    @Inject
    ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe;
    @Inject
    ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe;
    @Inject
    VoipHelper voipHelper;
    @Inject
    UserDataHelper userDataHelper;
    /**
     * Null until the first non-empty result arrives.
     */
    private List<APIExtension> extensionList;

    public SelectExtensionPresenter(InjectablePresenter.PresenterInjector injector) {
        super(injector);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // Registered before the first refresh, so a sync that finishes after load also reloads the
        // list.
        bindPipeCached(syncUserSettingsPipe).onSuccess((Action1<SyncUserSettingsCommand>) command -> refresh());
        refresh();
    }

    public void refresh() {
        userDataHelper.getSortedExtensions()
                .filter(apiExtensions -> !apiExtensions.isEmpty())
                .compose(RxLifecycle.bindView((View) getView()))
                .subscribe(items -> {
                    this.extensionList = items;
                    getView().refreshList();
                });
    }

    public List<APIExtension> getExtensionList() {
        // Returns an empty list instead of null before anything has loaded.
        return extensionList == null ? Collections.emptyList() : extensionList;
    }

    public APIExtension getSelectedExtension() {
        return userDataHelper.getSelectedExtension();
    }

    public abstract int getTitle();

    public boolean hasCheckbox() {
        return true;
    }

    public void extensionSelected(APIExtension extension) {
        // Objects.equals copes with a null current selection; VoIP settings are updated only on a
        // real change, and only while the old extension is still stored.
        if (!Objects.equals(getSelectedExtension(), extension)) {
            voipHelper.updateVoipSettings();
        }
        userDataHelper.setExtension(extension);
        userDataHelper.setExtensionsShown(true);
        // Sent on every selection, even when the same extension is picked again.
        saveUserDetailsPipe.send(new SaveUserDetailsAction());
    }
}
