package com.prinelin.dialer.ui.screen;

import android.app.Activity;

/**
 * Sets the one field that VoiceMessageDetailsSheetScreen.Presenter declares itself; the fields of
 * VoiceMessagePresenter and ScreenPresenter are set through their own injectors
 * (DaggerActivityComponent calls those first).
 */
public final class VoiceMessageDetailsSheetScreen_Presenter_MembersInjector {

  private VoiceMessageDetailsSheetScreen_Presenter_MembersInjector() {
  }

  public static void injectActivity(VoiceMessageDetailsSheetScreen.Presenter instance,
      Activity activity) {
    instance.activity = activity;
  }
}
