/*
 * Static setters that copy the Janet instance, application and RxPreferences into
 * GetActiveGreetingAction's package-visible fields; run() creates its pipes through janet and
 * reads the saved greeting id through rxPreferences, so both must be set before it runs.
 */
package com.prinelin.dialer.service.api;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

import io.techery.janet.Janet;

public abstract class GetActiveGreetingAction_MembersInjector implements MembersInjector<GetActiveGreetingAction> {
  public static void injectApplication(GetActiveGreetingAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectRxPreferences(GetActiveGreetingAction instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectJanet(GetActiveGreetingAction instance, Janet janet) {
    instance.janet = janet;
  }

}
