/*
 * Shows a searchable list of extensions and passes the tapped one to a callback supplied when the
 * path is created. The Presenter keeps its own extensions list, which starts as the full list from
 * the base class. A debounced search query replaces that list with a filtered result and then asks
 * the view to refresh. getExtensionList is overridden to return this cached list, while filtering
 * always starts from the base class's full list, so both narrowing and widening a query work.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;
import android.view.View;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.view.FavoriteExtensionsView;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Layout(R.layout.favorite_extension_view) @WithPresenter(FavoriteExtensionsScreen.Presenter.class)
public class FavoriteExtensionsScreen extends Path {

    private Action1<APIExtension> extensionAction = extension -> {
        // do nothing
    };

    public FavoriteExtensionsScreen(Action1<APIExtension> extensionAction) {
        this.extensionAction = extensionAction;
    }

    public class Presenter extends ExtensionListPresenter<FavoriteExtensionsView> {

        @Inject MakeCallHelper makeCallHelper;
        @Inject TrackEventCase trackEvent;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            makeCallHelper.onLoad(this);
            this.extensions = super.getExtensionList();
            // Skips the first search emission and waits until the text has been quiet for 400 ms
            // before lowercasing the query. debounce delivers on a scheduler other than the main
            // thread, so observeOn brings results back for the view. bindView unsubscribes when
            // the view detaches.
            getView().observeSearch().skip(1)
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .map(event -> event.queryText().toString().toLowerCase())
                    .flatMap(this::filterExtensions)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(extensions -> {
                        this.extensions = extensions;
                        this.getView().refreshList();
                    });
            // Recorded on every onLoad, including reloads of the same presenter.
            trackEvent.invoke(EventType.CLICK_EXTENSION);
        }

        /**
         * Matches against the name and number joined with no separator. For name Sales and number
         * 101 the text is sales101, so the query es1 matches. An empty query matches every
         * extension, and toList emits one list, which may be empty.
         */
        private Observable<List<APIExtension>> filterExtensions(String query) {
            return Observable.from(super.getExtensionList())
                    .filter(extension -> (extension.getExtensionName() + extension.getNumber()).toLowerCase().contains(query))
                    .toList();
        }

        @Override public String getDescriptionText() {
            return "";
        }

        /**
         * Forwards the extension straight to the callback given to the screen's constructor.
         */
        @Override public void onItemSelected(APIExtension extension) {
            extensionAction.call(extension);
        }

        @Override public boolean isSelectable() {
            return false;
        }

        /**
         * Null until onLoad assigns it. Because getExtensionList returns this field, any caller
         * sees the current filtered list, not the full one.
         */
        private List<APIExtension> extensions;

        @Override public List<APIExtension> getExtensionList() {
            return extensions;
        }

        /**
         * The helper is detached after the base presenter drops the view, mirroring the order used
         * in onLoad.
         */
        @Override public void dropView(FavoriteExtensionsView view) {
            super.dropView(view);
            makeCallHelper.dropView(this);
        }
    }
}
