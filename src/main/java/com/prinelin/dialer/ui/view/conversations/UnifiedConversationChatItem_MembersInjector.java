/*
 * Fills the five dependency fields of a UnifiedConversationChatItem from providers. create only
 * wraps the constructor, and the constructor just stores the providers without resolving them.
 * injectMembers asks each provider for a value at injection time, in a fixed order, and passes it
 * to a static setter that assigns the field directly. The setters need the fields to be visible
 * from this package and can also be called on their own to set a single field.
 */
package com.prinelin.dialer.ui.view.conversations;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

import javax.inject.Provider;

public final class UnifiedConversationChatItem_MembersInjector implements MembersInjector<UnifiedConversationChatItem> {
  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ActionPipe<LoadVideoThumbnailCommand>> videoThumbnailPipeProvider;

  private final Provider<SharedData> sharedDataProvider;

  public UnifiedConversationChatItem_MembersInjector(
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> videoThumbnailPipeProvider,
      Provider<SharedData> sharedDataProvider) {
    this.contactHelperProvider = contactHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.videoThumbnailPipeProvider = videoThumbnailPipeProvider;
    this.sharedDataProvider = sharedDataProvider;
  }

  public static MembersInjector<UnifiedConversationChatItem> create(
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> videoThumbnailPipeProvider,
      Provider<SharedData> sharedDataProvider) {
    return new UnifiedConversationChatItem_MembersInjector(contactHelperProvider, rxPermissionsProvider, phoneHelperProvider, videoThumbnailPipeProvider, sharedDataProvider);
  }

  /**
   * Each call fetches values from the providers anew, so whether two items share a helper instance
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(UnifiedConversationChatItem instance) {
    injectContactHelper(instance, contactHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectVideoThumbnailPipe(instance, videoThumbnailPipeProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
  }

  public static void injectContactHelper(UnifiedConversationChatItem instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(UnifiedConversationChatItem instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectPhoneHelper(UnifiedConversationChatItem instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * The pipe's type argument is kept, so only a pipe for LoadVideoThumbnailCommand can be injected
   * here.
   */
  public static void injectVideoThumbnailPipe(UnifiedConversationChatItem instance,
      ActionPipe<LoadVideoThumbnailCommand> videoThumbnailPipe) {
    instance.videoThumbnailPipe = videoThumbnailPipe;
  }

  public static void injectSharedData(UnifiedConversationChatItem instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }
}
