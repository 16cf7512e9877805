/*
 * Declares the application-wide Dagger graph built from RootModule, through which app code obtains
 * shared objects and has the @Inject members of its own objects filled. Dagger generates the
 * implementation at compile time. Each no-argument method exposes one binding that the modules
 * must supply, and each void inject method fills the @Inject fields and methods of an instance
 * created elsewhere. Because the interface extends CommandsComponent and PipeComponent, the same
 * generated graph also serves their action, API and pipe methods. The component must be built
 * before any inject call, since the passed object's @Inject fields keep their default values until
 * then.
 */
package com.prinelin.dialer.di;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.di.modules.RootModule;
import com.prinelin.dialer.receiver.BackgroundRefreshEDGE;
import com.prinelin.dialer.receiver.BackgroundRefreshMAPI;
import com.prinelin.dialer.receiver.BackgroundRefreshWrapper;
import com.prinelin.dialer.receiver.DeleteNotificationReceiver;
import com.prinelin.dialer.receiver.EndCallReceiver;
import com.prinelin.dialer.receiver.IncomingPstnCallReceiver;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.ContactDetailsCursorAdapter;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.AccessPointListItem;
import com.prinelin.dialer.ui.view.AccessPointSelector;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.ui.widget.AudioControlView;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.nvanbenschoten.rxsensor.RxSensorManager;

import dagger.Component;

import io.techery.janet.ActionService;
import io.techery.janet.Janet;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(
    modules = {
       RootModule.class
    }
)
@Singleton
public interface AppComponent extends CommandsComponent, PipeComponent {

  SquatchManager provideSquatchManager();

  UnleashManager provideUnleashManager();

  // Context, Application and GHMApplication are three distinct binding keys, and each needs its
  // own provider in the modules.
  Context context();

  NotificationManager notificationManager();

  ContentResolver provideContentResolver();

  ConnectivityUtil provideConnectivityUtil();

  DownloadManager provideDownloadManager();

  QualtricsManager provideQualtricsManager();

  NetworkHelper provideNetworkHelper();

  VoipHelper provideVoipHelper();

  InputMethodManager inputMethodManager();

  Application application();

  GHMApplication GHMApplication();

  ExecutorService executorService();

  Gson gson();

  SensorManager sensorManager();

  RxSensorManager provideRxSensorManager();

  InstantResponseStorage instantResponseStorage();

  // The @Named qualifiers make the two Cache bindings separate keys. The string must match the one
  // on the providing method exactly, and a request for an unqualified Cache matches neither of
  // them.
  @Named("pc")
  Cache persistCache();

  @Named("imc")
  Cache inMemoryCache();

  AppRoomDatabase messageDatabase();

  MessageDataDao messageDAO();

  HistoryCallDao historyCallDao();

  InboxMessageDao inboxDao();

  UnifiedConversationsDao unifiedConversationsDao();

  TextingRepository textingRepository();

  Janet janet();

  // Dagger assembles this Set from set contributions or from a Set provider in the modules; this
  // method only exposes the result.
  Set<ActionService> provideServices();

  UserDataHelper userDataHelper();

  ConversationsRepository conversationsRepository();

  ContactRepository contactRepository();

  AutoreplyStateRepository autoreplyStateRepository();

  // A provision method and inject(HistoryCallCache) both exist. The provision returns the graph's
  // instance, while inject fills the @Inject members of whatever instance is passed in, which need
  // not be that one. The same holds for PubNubEventService.
  HistoryCallCache getHistoryCallCache();

  PubNubEventService getPubNubEventService();

  PubNubEDGEHelper pubNubEDGEHelper();

  PubNubMAPIHelper pubNubHelper();

  UsecaseHandler usecaseHandler();

  CallForwardingHelper callForwardingHelper();

  ApiCallHelper callApiHelper();

  GreetingHelper callGreetingHelper();

  PhoneHelper providePhoneHelper();

  ContactMapper contactMapper();

  ContactHelper contactHelper();

  VoipPubNubHelper provideVoipPubNubHelper();

  RxPreferences sharedPreferences();

  ChatAudioStateMediator chatAudioStateMediator();

  VoipNotificationHelper provideVoipNotificationHelper();

  AudioManager provideAudioManager();

  UnifiedViewFlag unifiedViewFlag();

  FeatureFlag featureFlag();

  ContactStorage contactStorage();

  Vibrator provideVibrator();

  SharedData sharedData();

  // Members injection goes by the parameter's declared type. Dagger fills the @Inject members of
  // that class and its superclasses, but not those added by a subclass passed in.
  void inject(GHMApplication app);

  // Android creates receivers and services itself, so Dagger cannot construct them. Their @Inject
  // fields are set only when they make these calls.
  void inject(DeleteNotificationReceiver receiver);

  void inject(EndCallReceiver receiver);

  void inject(PubNubFCMService pubNubFCMService);

  void inject(PubNubEventService service);

  void inject(HistoryCallCache cache);

  void inject(VoipNotificationHelper helper);

  void inject(UserDataHelper helper);

  void inject(PubNubEDGEHelper helper);

  void inject(PubNubMAPIHelper helper);

  void inject(IncomingPstnCallReceiver receiver);

  void inject(OutgoingCallReceiver receiver);

  void inject(PhoneHelper phoneHelper);

  void inject(VoipPubNubHelper helper);

  void inject(VoipHelper helper);

  // Views and adapters also receive their members through inject. A view built before the
  // component exists keeps null fields until it calls one of these methods.
  void inject(ActionBarSpinnerAdapter adapter);

  void inject(BackgroundRefreshMAPI backgroundRefreshMAPI);

  void inject(BackgroundRefreshWrapper backgroundRefreshWrapper);

  void inject(BackgroundRefreshEDGE backgroundRefreshEDGE);

  void inject(ChatMessageAdapter adapter);

  void inject(AudioControlView audioControlView);

  void inject(AccessPointSelector accessPointSelector);

  void inject(AccessPointListItem accessPointListItem);

  void inject(ContactDetailsCursorAdapter adapter);

  void inject(SyncSettingsView syncSettingsView);

}
