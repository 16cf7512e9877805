package com.prinelin.dialer.ui.screen;

import android.app.Activity;

/**
 * Sets the injected field that VoiceMessageDetailsSheetScreen.Presenter declares itself; the
 * activity component injects the ScreenPresenter and VoiceMessagePresenter fields before it.
 */
public final class VoiceMessageDetailsSheetScreen_Presenter_MembersInjector {

  /**
   * Holds only static setters and is never instantiated.
   */
  private VoiceMessageDetailsSheetScreen_Presenter_MembersInjector() {
  }

  public static void injectActivity(VoiceMessageDetailsSheetScreen.Presenter instance,
      Activity activity) {
    // The field is package-private, so this class shares the presenter's package.
    instance.activity = activity;
  }
}
