/*
 * Intercepts outgoing calls by answering the hooks of BaseGHDialerHandler: a stored preference
 * picks the interception mode, an ask-mode screen can be opened for a dialled number, and
 * `callInterception` either hands the call to the app's VoIP screen or asks a PSTN command for a
 * number to dial instead. Dependencies are injected at the start of each `onReceive`, before the
 * base handler runs. The injected `rxPreferences` and `app` are shared by the hooks.
 */
package com.prinelin.dialer.receiver;

import android.content.Context;
import android.content.Intent;

import com.common.business.AppSettings;
import com.common.dialer.BaseGHDialerHandler;
import com.common.dialer.GHDialerHandlerResult;
import com.common.entities.CallInterceptType;
import com.common.entities.PhoneNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;

import io.techery.janet.ActionPipe;
import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OutgoingCallReceiver extends BaseGHDialerHandler {

  @Inject UserDataHelper userDataHelper;
  @Inject ActionPipe<CreatePSTNCallCommand> createPSTNCallPipe;
  @Inject PhoneHelper phoneHelper;
  @Inject Context app;
  @Inject RxPreferences rxPreferences;
  @Inject ContactHelper contactHelper;

  @Override public void onReceive(final Context context, Intent intent) {
    AppComponent daggerComponent = DaggerService.getDaggerComponent(context.getApplicationContext());
    // Injection comes before `super.onReceive` so that any hook the base class reaches from it
    // finds the injected fields set.
    daggerComponent.inject(this);
    super.onReceive(context, intent);
  }

  @Override public CallInterceptType getCallInterceptType(Context context) {
    // An unset preference reads as DISABLED, so interception is off until the user picks a mode.
    InterceptCallType type = rxPreferences.getEnum("making_call_key", InterceptCallType.class, InterceptCallType.DISABLED).get();
    if (type == InterceptCallType.ENABLED) {
      return CallInterceptType.Enabled;
    }
    else if (type == InterceptCallType.ENABLED_ON_ASK) {
      return CallInterceptType.Ask;
    }
    return CallInterceptType.Disabled;
  }


  /**
   * The number travels as the "dnis" extra; NEW_TASK is set because the context may not be an
   * activity.
   */
  @Override public void openLaunchOptionScreen(Context context, final String dnis) {
    Intent launchAskOption = new Intent(context, OutgoingCallAskActivity.class);
    launchAskOption.putExtra("dnis", dnis);
    launchAskOption.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(launchAskOption);
  }


  @Override public boolean callInterception(final PhoneNumber targetNumber, final GHDialerHandlerResult result) {
    // VoIP is used only when both the app setting and the "voip_enabled" preference are true;
    // otherwise the call goes the PSTN way.
    if (AppSettings.isVoipEnabled(app) && rxPreferences.getBoolean("voip_enabled").get()) {
      result.ResultCompleted = true;
      result.ResultSuccess = true;
      result.NumberToDial = null;
      // `just` evaluates the contact lookup at once on the calling thread; only the fallback and
      // the launch run on the main thread, and an empty name falls back to the raw number.
      Observable.just(contactHelper.getContactName(targetNumber.PhoneNumber))
          .observeOn(AndroidSchedulers.mainThread())
          .map(s -> StringUtils.isEmpty(s) ? targetNumber.PhoneNumber : s)
          .subscribe(name -> {
            Intent intent = new Intent(app, BaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("outgoing_call_action");
            intent.putExtra("name_key", name);
            intent.putExtra("target_number_key", targetNumber.PhoneNumber);
            app.startActivity(intent);
      });
      return false;
    }
    else {
      String callingNumber = phoneHelper.cleanNumber(AppSettings.loadOutGoingNumber(app));
      // The result fields are filled later, when the command emits, not before this method
      // returns. The filter drops results for other target numbers; on error only ResultCompleted
      // is set, leaving ResultSuccess as it was.
      createPSTNCallPipe.createObservableResult(new CreatePSTNCallCommand(targetNumber, callingNumber))
          .filter(command -> command.getTargetNumber().equals(targetNumber))
          .subscribe(command -> {
            result.NumberToDial = command.getResult();
            result.ResultCompleted = true;
            result.ResultSuccess = true;
          }, error -> result.ResultCompleted = true);
      return true;
    }
  }

  /**
   * Modes stored under "making_call_key"; each holds a string resource id for its label.
   */
  public enum InterceptCallType {
    DISABLED(R.string.call_intercept_default),
    ENABLED(R.string.enabled_call_interception),
    ENABLED_ON_ASK(R.string.enabled_on_ask_call_interception);

    InterceptCallType(int name) {
      this.name = name;
    }

    public final int name;

    public int getName() {
      return name;
    }

  }

}
