/*
 * Keeps four providers for ChatItem's injected fields, including an action pipe for loading video
 * thumbnails. On injectMembers it takes one value from each provider and assigns it to the
 * matching field. The static create method and the constructor build the same injector, and each
 * static setter fills a single field on its own.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import io.techery.janet.ActionPipe;
import javax.inject.Provider;

/**
 * Dagger injector that sets ChatItem's injected fields from their providers.
 */
public final class ChatItem_MembersInjector implements MembersInjector<ChatItem> {
  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ActionPipe<LoadVideoThumbnailCommand>> videoThumbnailPipeProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public ChatItem_MembersInjector(Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> videoThumbnailPipeProvider) {
    this.contactHelperProvider = contactHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.videoThumbnailPipeProvider = videoThumbnailPipeProvider;
  }

  public static MembersInjector<ChatItem> create(Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> videoThumbnailPipeProvider) {
    return new ChatItem_MembersInjector(contactHelperProvider, rxPermissionsProvider, phoneHelperProvider, videoThumbnailPipeProvider);
  }

  @Override
  public void injectMembers(ChatItem instance) {
    // Fields are filled in constructor-argument order: contact helper, permissions, phone helper,
    // then the thumbnail pipe. get runs once for each field on every call.
    injectContactHelper(instance, contactHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectVideoThumbnailPipe(instance, videoThumbnailPipeProvider.get());
  }

  /**
   * The setters assign package-visible fields of ChatItem directly and do no null check.
   */
  public static void injectContactHelper(ChatItem instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(ChatItem instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectPhoneHelper(ChatItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * The parameter keeps its generic argument, so only a pipe of LoadVideoThumbnailCommand fits
   * this field.
   */
  public static void injectVideoThumbnailPipe(ChatItem instance,
      ActionPipe<LoadVideoThumbnailCommand> videoThumbnailPipe) {
    instance.videoThumbnailPipe = videoThumbnailPipe;
  }
}
