/*
 * Shows the license text for one library. The screen carries a title and a URL. Its presenter
 * fetches the text from that URL through ThirdPartyService, shows a progress bar while it waits,
 * and puts the text into the LicenseView on the main thread.
 */
package com.prinelin.dialer.ui.screen;

import android.os.Bundle;
import android.webkit.WebView;

import com.common.dacmobile.ThirdPartyService;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.LicenseView;

import flow.path.Path;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import timber.log.Timber;

@Layout(R.layout.view_license)
@WithPresenter(LicenseTextScreen.Presenter.class)
public class LicenseTextScreen extends Path {
   private final String url;
   private final String title;

   public LicenseTextScreen(String title, String url) {
      this.url = url;
      this.title = title;
   }

   /**
    * A non-static inner class, so it reads the url and title of the screen instance that created
    * it.
    */
   public class Presenter extends ScreenPresenter<LicenseView> {
      @Inject ThirdPartyService thirdPartyService;

      private CompositeDisposable compositeDisposable = new CompositeDisposable();

      public Presenter(InjectablePresenter.PresenterInjector injector) {
         super(injector);
      }

      @Override
      public void onLoad(Bundle savedInstanceState) {
         super.onLoad(savedInstanceState);
         // This is a static call, so it turns off remote debugging for every WebView in the
         // process, not only this screen's.
         WebView.setWebContentsDebuggingEnabled(false);

         showHorizontalProgress();
         compositeDisposable.add(thirdPartyService.getFromUrl(url)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(text -> {
                  hideHorizontalProgress();
                  getView().setText(text);
               }, throwable -> Timber.e(throwable)));
      }

      @Override
      public void onExitScope() {
         // Clearing disposes any fetch still pending, so its callback cannot reach the view after
         // the scope ends. The container stays usable if onLoad adds to it again.
         compositeDisposable.clear();
         super.onExitScope();
      }

      public String getTitle() {
         return title;
      }
   }
}
