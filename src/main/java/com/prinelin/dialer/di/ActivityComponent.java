/*
 * Declares the Dagger component for one activity's screen scope. It is built on AppComponent and
 * uses ActivityModule for objects bound to the activity. It exposes everything that AppComponent
 * and ScreenComponent expose, plus RxPermissions, ActivityResultPresenter and MakeCallHelper. It
 * also has member-injection methods for activities, fragments, list items and views. Bindings that
 * carry this component's scope are created once per component instance, so every class injected
 * from the same component shares them.
 */
package com.prinelin.dialer.di;

import androidx.appcompat.app.AppCompatActivity;

import com.prinelin.dialer.MainActivity;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity;
import com.prinelin.dialer.ui.activity.PickerActivity;
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.view.BlockedNumberListItem;
import com.prinelin.dialer.ui.view.ChatItem;
import com.prinelin.dialer.ui.view.FavoriteExtensionsView;
import com.prinelin.dialer.ui.view.FavoriteListItem;
import com.prinelin.dialer.ui.view.HistoryListItem;
import com.prinelin.dialer.ui.view.InboxFaxListItem;
import com.prinelin.dialer.ui.view.InboxVoicemailListItem;
import com.prinelin.dialer.ui.view.ReceptionistPopup;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.dialer.ui.view.conversations.ConversationsListItem;
import com.prinelin.dialer.ui.view.conversations.UnifiedConversationChatItem;
import com.prinelin.dialer.ui.view.instantresponse.banner.InstantResponseBannerFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment;
import com.prinelin.dialer.ui.view.texts.TextsListItem;
import com.prinelin.dialer.ui.widget.GifControlView;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Component;

import io.techery.presenta.di.ScreenScope;

/**
 * The scope must match the one on ActivityModule's scoped providers, or Dagger rejects the graph
 * at compile time. Bindings that ActivityModule needs but does not provide, such as Context, must
 * come from the methods AppComponent exposes or from the included modules.
 */
@ScreenScope(AppCompatActivity.class)
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent extends AppComponent, ScreenComponent {

    /**
     * Exposes the screen-scoped RxPermissions, so code that holds only the component can get it
     * without an injection target.
     */
    RxPermissions provideRxPermissions();

    void inject(MainActivity mainActivity);

    void inject(CNameLoader cNameLoader);

    void inject(BaseActivity baseActivity);

    void inject(OutgoingCallAskActivity outgoingCallAskActivity);

    void inject(PickerActivity pickerActivity);

    void inject(ContactsChipAdapter contactsChipAdapter);

    void inject(MakeCallHelper makeCallHelper);

    void inject(BlockedNumberListItem blockedNumberListItem);

    void inject(ChatItem chatItem);

    void inject(FavoriteExtensionsView favoriteExtensionsView);

    void inject(FavoriteListItem favoriteListItem);

    void inject(HistoryListItem historyListItem);

    void inject(InboxFaxListItem inboxFaxListItem);

    void inject(InboxVoicemailListItem inboxVoicemailListItem);

    void inject(ReceptionistPopup receptionistPopup);

    void inject(WebPageOnboardingActivity webPageOnboardingActivity);

    void inject(ConversationsListItem conversationsListItem);

    void inject(UnifiedConversationChatItem unifiedConversationChatItem);

    void inject(InstantResponseBannerFragment instantResponseBannerFragment);

    void inject(InstantResponseMessageFragment instantResponseMessageFragment);

    void inject(InstantResponseMessageCardFragment instantResponseMessageCardFragment);

    void inject(WelcomeActivity welcomeActivity);

    void inject(WelcomeAdminFragment welcomeAdminFragment);

    void inject(WelcomeNonAdminFragment welcomeNonAdminFragment);

    void inject(MonthlyBillDialogFragment monthlyBillDialogFragment);

    void inject(TextingSelectNumbersFragment textingSelectNumbersFragment);

    void inject(TextsListItem textsListItem);

    void inject(GifControlView gifControlView);

    /**
     * These two return the screen-scoped instances, so repeated calls on one component give the
     * same objects that injected classes receive.
     */
    ActivityResultPresenter provideActivityResultPresenter();

    MakeCallHelper provideMakeCallPresenterHelper();
}
