/*
 * Base presenter for screens that show the user's extensions in a SetupExtensionView and let one
 * be chosen. onLoad builds one SimpleConfirmerPopup, attaches both popup presenters to it, then
 * loads the sorted extensions. A non-empty list is stored, its first entry becomes the selection
 * and the view refreshes; an empty list or a load error shows a popup whose callback logs out and
 * resets navigation to sign-in. dropView detaches both popup presenters, and subclasses supply
 * getDescriptionText and may override isSelectable and onItemSelected.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.common.dacmobile.SharedData;
import com.common.entities.APIExtension;
import com.common.util.Logging;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.login.SignInScreen;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.login.SetupExtensionView;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.History;

import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;

import java.util.List;

import javax.inject.Inject;

public abstract class ExtensionListPresenter<V extends SetupExtensionView> extends ScreenPresenter<V> {

    protected @Inject
    UserDataHelper userDataHelper;
    /**
     * The callback ignores its argument and always runs onErrorPopupSuccess.
     */
    private final SimplePopupPresenter errorLoadPopupPresenter = new SimplePopupPresenter(b -> onErrorPopupSuccess());
    private final SimplePopupPresenter errorSavePopupPresenter = new SimplePopupPresenter();
    /**
     * Stays null until the first load succeeds, so getExtensionList returns null before then.
     */
    private List<APIExtension> extensionList;
    private APIExtension selectedExtension;
    private SimpleConfirmerPopup confirmer;
    @Inject
    Application application;
    @Inject
    SharedData sharedData;

    public ExtensionListPresenter(InjectablePresenter.PresenterInjector injector) {
        super(injector);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // Both popup presenters share this one popup view, and take it before loading starts so
        // that an empty or failed result can show a popup at once.
        confirmer = new SimpleConfirmerPopup(getView());
        errorLoadPopupPresenter.takeView(confirmer);
        errorSavePopupPresenter.takeView(confirmer);

        initExtensionsList();
    }

    private void initExtensionsList() {
        userDataHelper.getAllSortedExtensions()
                .compose(RxLifecycle.bindView(getView()))
                .subscribe(extensionList -> {
                    this.extensionList = extensionList;
                    // An empty list is handled the same way as a load error.
                    if (extensionList.isEmpty()) {
                        onEmptyExtensionList();
                    } else {
                        selectedExtension = this.extensionList.get(0);
                        getView().refreshList();
                    }
                }, e -> {
                    onEmptyExtensionList();
                    Logging.logError("Failed to parse extension number for value: " + Logging.getExceptionInfo(e));
                });
    }

    @Override
    public void dropView(V view) {
        super.dropView(view);
        errorLoadPopupPresenter.dropView(confirmer);
        errorSavePopupPresenter.dropView(confirmer);
    }

    private void onEmptyExtensionList() {
        errorLoadPopupPresenter.show(new Confirmation.Builder(getView())
                .setTitle(R.string.extension_empty_title)
                .setBody(R.string.extension_empty_body)
                .setPositive(R.string.ok)
                .build());
    }

    private void onErrorPopupSuccess() {
        userDataHelper.logout();
        hideKeyboard();
        // History is replaced by a single SignInScreen, so back cannot return to this screen.
        Flow.get(getView()).setHistory(History.single(new SignInScreen()), Flow.Direction.REPLACE);
    }

    public void selectExtension(APIExtension apiExtension) {
        selectedExtension = apiExtension;
    }

    public List<APIExtension> getExtensionList() {
        return extensionList;
    }

    public abstract String getDescriptionText();


    public boolean isSelectable() {
        return true;
    }

    public void onItemSelected(APIExtension apiExtension) {

    }
}
