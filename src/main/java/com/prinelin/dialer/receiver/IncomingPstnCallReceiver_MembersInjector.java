/*
 * Static setters that write the injected user data helper, use-case handler, restore use case and
 * feature flag into the receiver's package-visible fields.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;

import dagger.MembersInjector;

/**
 * All four fields must be set before onReceive, which reads the feature flag first and the other
 * three on the restore path.
 */
public abstract class IncomingPstnCallReceiver_MembersInjector implements MembersInjector<IncomingPstnCallReceiver> {
  public static void injectUserDataHelper(IncomingPstnCallReceiver instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectUsecaseHandler(IncomingPstnCallReceiver instance,
      UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  public static void injectRestoreContactUsecase(IncomingPstnCallReceiver instance,
      RestoreContactUsecase restoreContactUsecase) {
    instance.restoreContactUsecase = restoreContactUsecase;
  }

  public static void injectFeatureFlag(IncomingPstnCallReceiver instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }
}
