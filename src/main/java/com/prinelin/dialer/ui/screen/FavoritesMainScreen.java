/*
 * Navigation path for the favorites screen, bound to favorites_main_view. Its presenter keeps a
 * list of Favorite entries in an RxPreferences preference under the key "favorites". onLoad opens
 * that preference and registers with makeCallHelper, and dropView unregisters. observeAdded reads
 * the stored list once to test membership by number, and the FavoriteExtensionsScreen built by
 * getFavoriteExtensionScreen uses it to call an extension already in favorites or to open the edit
 * view otherwise. addToFavorites reads the list once, appends a missing entry and writes the list
 * back.
 */
package com.prinelin.dialer.ui.screen;

import android.os.Bundle;
import android.view.View;

import com.common.dacmobile.SharedData;
import com.common.entities.APIExtension;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen;
import com.prinelin.dialer.ui.util.Favorite;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.FavoritesMainView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

@WithPresenter(FavoritesMainScreen.Presenter.class)
@Layout(R.layout.favorites_main_view)
public class FavoritesMainScreen extends Path  {

    public class Presenter extends ScreenPresenter<FavoritesMainView> implements BackSupport.HandlesBack {

        /**
         * Null until onLoad, so addToFavorites, observeAdded and the callback from
         * getFavoriteExtensionScreen need onLoad to have run.
         */
        private Preference<List<Favorite>> favorites;

        @Inject
        UserDataHelper userDataHelper;
        @Inject
        SharedData sharedData;
        @Inject
        MakeCallHelper makeCallHelper;
        @Inject
        RxPreferences rxPreference;
        @Inject
        PhoneHelper phoneHelper;
        @Inject
        TrackEventCase trackEvent;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            favorites = rxPreference.getList("favorites", Favorite.class);
            makeCallHelper.onLoad(this);
        }

        public boolean isTabVisible() {
            // The tab shows only with two or more extensions; one or none hides it.
            return userDataHelper.getExtensions().size() > 1;
        }

        @Override
        public boolean onBackPressed() {
            hideKeyboard();
            // Returning false leaves the back press unhandled, so normal back navigation still
            // happens after the keyboard hides.
            return false;
        }

        public FavoriteExtensionsScreen getFavoriteExtensionScreen() {
            return new FavoriteExtensionsScreen(extension -> observeAdded(extension)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe((added) -> {
                        if (added) {
                            makeCall(extension);
                        } else {
                            getView().showEdit(extension);
                        }
                    }));
        }

        public void addToFavorites(APIExtension extension) {
            // observeAdded probes with an empty name and zero time, so matching an entry saved
            // here relies on Favorite.equals comparing by number.
            Favorite favorite = new Favorite(extension.getExtensionName(), extension.getNumber(), System.currentTimeMillis());
            // take(1) reads only the current value. The list is changed in place and then always
            // written back through asAction, so a duplicate is neither added nor toasted but still
            // rewrites the unchanged list; errors are only logged.
            favorites.asObservable()
                    .take(1)
                    .doOnNext(favorites -> {
                        if (!favorites.contains(favorite)) {
                            favorites.add(favorite);
                            toastHelper.showStatusToast(R.string.success, R.string.added_to_favorites);
                        }
                    })
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(favorites.asAction(), e -> Timber.d(e, "addToFavorites"));
        }

        public void makeCall(APIExtension extension) {
            trackEvent.invoke(EventType.DIAL_FAVORITES_SELECT_CALL);
            // The tracking event is sent before dialing, and phoneHelper cleans the number before
            // it reaches makeCallHelper.
            makeCallHelper.makeCall(phoneHelper.cleanNumber(extension.getNumber()), extension.getExtensionName());
        }

        public Observable<Boolean> observeAdded(APIExtension apiExtension) {
            // take(1) gives one answer for the list as stored now and then completes, so later
            // changes to favorites are not reported.
            return favorites.asObservable()
                    .take(1)
                    .map(favorites -> favorites.contains(new Favorite("", apiExtension.getNumber(), 0L)))
                    .compose(RxLifecycle.bindView(getView()));
        }

        @Override
        public void dropView(FavoritesMainView view) {
            super.dropView(view);
            makeCallHelper.dropView(this);
        }

        @Override
        public void showHorizontalProgress() {
        }
    }
}
