/*
 * Lists the third-party libraries whose license texts can be viewed, and navigates to the chosen
 * one. Each Library constant pairs a display name with the URL of its license text. openLicense
 * turns the chosen constant into a LicenseTextScreen and makes it the current Flow path. That
 * screen's presenter then fetches and shows the text.
 */
package com.prinelin.dialer.ui.screen;

import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.LicensesView;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

@Layout(R.layout.licenses_view)
@WithPresenter(LicensesScreen.Presenter.class)
public class LicensesScreen extends Path{
   /**
    * A static nested class, unlike the one in LicenseTextScreen, because it needs nothing from the
    * enclosing screen, which has no fields.
    */
   public static class Presenter extends ScreenPresenter<LicensesView> {

      public Presenter(InjectablePresenter.PresenterInjector injector) {
         super(injector);
      }

      /**
       * Flow.get finds the Flow through the view's context, and the cast assumes LicensesView is
       * an Android View. The name goes in as the title argument, matching LicenseTextScreen's
       * (title, url) order. Swapping the two would make the screen try to fetch the display name
       * as a URL.
       */
      public void openLicense(Library library) {
         Flow.get((View) getView()).set(new LicenseTextScreen(library.getName(), library.getUrl()));
      }

      /**
       * getName returns the display string, which can differ from the constant's own name(). For
       * example, the constant dagger gives "Dagger 2", and okhttp3 gives "OkHttp".
       */
      public enum Library {
         androidGifDrawable("Android GIF Drawable", "https://raw.githubusercontent.com/koral--/android-gif-drawable/dev/LICENSE"),
         AndroidSwipeLayout("Android Swipe Layout", "https://raw.githubusercontent.com/daimajia/AndroidSwipeLayout/master/LICENSE"),
         androidTranscoder("Android Transcoder","https://raw.githubusercontent.com/ypresto/android-transcoder/master/LICENSE"),
         ApacheCommonsIO("Apache Commons IO","https://raw.githubusercontent.com/apache/commons-io/master/LICENSE.txt"),
         ButterKnife("Butter Knife","https://raw.githubusercontent.com/JakeWharton/butterknife/master/LICENSE.txt"),
         ChipsLayoutManager("Chips Layout Manager","https://raw.githubusercontent.com/BelooS/ChipsLayoutManager/master/LICENSE"),
         circleimageview("Circle ImageView","https://raw.githubusercontent.com/hdodenhof/CircleImageView/master/LICENSE.txt"),
         dagger("Dagger 2","https://raw.githubusercontent.com/google/dagger/master/LICENSE.txt"),
         gson("Gson","https://raw.githubusercontent.com/google/gson/master/LICENSE"),
         kryo("Kryo","https://raw.githubusercontent.com/EsotericSoftware/kryo/master/license.txt"),
         LeakCanary("Leak Canary","https://raw.githubusercontent.com/square/leakcanary/master/LICENSE.txt"),
         mockito("Mockito","https://raw.githubusercontent.com/mockito/mockito/master/LICENSE"),
         Mortar("Mortar","https://raw.githubusercontent.com/square/mortar/master/LICENSE.txt"),
         okhttp3("OkHttp","https://raw.githubusercontent.com/square/okhttp/master/LICENSE.txt"),
         PDFViewPager("PDF ViewPager","https://raw.githubusercontent.com/voghDev/PdfViewPager/master/LICENSE"),
         picasso("Picasso","https://raw.githubusercontent.com/square/picasso/master/LICENSE.txt"),
         PubNUb("PubNub", "https://raw.githubusercontent.com/pubnub/java/master/LICENSE"),
         ReactiveNetwork("ReactiveNetwork","https://raw.githubusercontent.com/pwittchen/ReactiveNetwork/RxJava1.x/LICENSE"),
         Retrofit("Retrofit","https://raw.githubusercontent.com/square/retrofit/master/LICENSE.txt"),
         robolectric("Robolectric","https://raw.githubusercontent.com/robolectric/robolectric/master/LICENSE"),
         Rxjava("RxJava","https://raw.githubusercontent.com/ReactiveX/RxJava/2.x/LICENSE"),
         rxlifecycle("RxLifecycle","https://raw.githubusercontent.com/trello/RxLifecycle/2.x/LICENSE"),
         rxpaper("RxPaper","https://raw.githubusercontent.com/pakoito/RxPaper/master/LICENSE"),
         rxpermissions("RxPermissions","https://raw.githubusercontent.com/tbruyelle/RxPermissions/master/LICENSE"),
         rxpreferences("RxPreferences","https://raw.githubusercontent.com/f2prateek/rx-preferences/master/LICENSE.txt"),
         rxsensor("RxSensor","https://raw.githubusercontent.com/nvanbenschoten/RxSensor/master/LICENSE.txt"),
         swipy("Swipy RefreshLayout","https://raw.githubusercontent.com/OrangeGangsters/SwipyRefreshLayout/master/LICENSE"),
         Timber("Timber","https://raw.githubusercontent.com/JakeWharton/timber/master/LICENSE.txt"),
         webrtcAndroid("WebRTC Android","https://raw.githubusercontent.com/pristineio/webrtc-android/master/LICENSE");

         private final String name;
         private final String url;

         /**
          * The enum constructor is implicitly private. Every constant passes both strings in
          * (name, url) order, and getName and getUrl return them unchanged.
          */
         Library(String name, String url) {
            this.name = name;
            this.url = url;
         }

         public String getName() {
            return name;
         }

         public String getUrl() {
            return url;
         }
      }
   }
}
