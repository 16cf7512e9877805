/*
 * Sets the package-visible activityHelper field of SetupCallExperienceView from a Dagger provider.
 * injectMembers calls the provider once for each injection. The static injectActivityHelper lets
 * callers set the field with a value they already hold.
 */
package com.prinelin.dialer.ui.view.login;

import com.prinelin.dialer.ui.view.ActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCallExperienceView_MembersInjector implements MembersInjector<SetupCallExperienceView> {
  private final Provider<ActivityHelper> activityHelperProvider;

  public SetupCallExperienceView_MembersInjector(Provider<ActivityHelper> activityHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
  }

  public static MembersInjector<SetupCallExperienceView> create(
      Provider<ActivityHelper> activityHelperProvider) {
    return new SetupCallExperienceView_MembersInjector(activityHelperProvider);
  }

  @Override
  public void injectMembers(SetupCallExperienceView instance) {
    injectActivityHelper(instance, activityHelperProvider.get());
  }

  public static void injectActivityHelper(SetupCallExperienceView instance,
      ActivityHelper activityHelper) {
    // This is a plain field write, which works because the field has package access and this class
    // is in the same package.
    instance.activityHelper = activityHelper;
  }
}
