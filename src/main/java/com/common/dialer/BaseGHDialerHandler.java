/*
 * Handles the ordered outgoing-call broadcast and decides, from the intercept setting a subclass
 * supplies, whether to let a dial proceed, cancel it and ask the user, or reroute it through a
 * gateway number. The digits come from an earlier receiver's result data or from the intent extra.
 * A stored original and gateway pair exempts the next matching dial. For automatic interception,
 * the subclass's callInterception fills a GHDialerHandlerResult while onReceive polls it. On
 * success the original call is cancelled and a new ACTION_CALL is started. SharedData's lock
 * guards every read and write of the stored pair.
 */
package com.common.dialer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.CallInterceptType;
import com.common.entities.PhoneNumber;
import com.common.util.Logging;

public abstract class BaseGHDialerHandler extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The setting is read on every broadcast, and Disabled leaves the call completely
        // untouched.
        CallInterceptType interceptType = getCallInterceptType(context);
        if (interceptType == CallInterceptType.Disabled)
        {
            Logging.logInfo("Skipping Dialer Handler because we're disabled...");
            return;
        }

        // An earlier receiver in the ordered broadcast may have rewritten the number, so its
        // result data takes priority over the original extra.
        String resultData = getResultData();
        String digits = PhoneNumber.GetValidDigitsString(resultData == null
                ? intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER) : resultData);
        // When no usable digits remain, the broadcast is left alone and the call proceeds as
        // dialed.
        if (digits.length() == 0)
        {
            return;
        }

        PhoneNumber number = PhoneNumber.FromString(digits, AppSettings.getCountryLocale(context));

        // Numbers saved by a previous intercepted dial are let through once
        synchronized (SharedData.singleton().lock)
        {
            // Matching uses contains, so a stored number found anywhere inside the dialed number
            // counts as a match.
            String ignoreActual = AppSettings.loadInterceptIgnoreActual(context);
            String ignoreGateway = AppSettings.loadInterceptIgnoreGateway(context);
            if ((!TextUtils.isEmpty(ignoreActual) && number.PhoneNumber.contains(ignoreActual))
                    || (!TextUtils.isEmpty(ignoreGateway) && number.PhoneNumber.contains(ignoreGateway)))
            {
                // Both entries are cleared together, so only the first matching dial after a
                // reroute is exempt.
                AppSettings.saveInterceptIgnoreActual(context, null);
                AppSettings.saveInterceptIgnoreGateway(context, null);
                Logging.logInfo("Ignoring " + number.PhoneNumber + " since it is in our ignore intercept list.");
                return;
            }
        }

        if (interceptType == CallInterceptType.Ask)
        {
            Logging.logInfo("Ready to dial '" + number.PhoneNumber + "', canceling the call and asking user...");
            // Clearing the result data and aborting stops the system from placing the original
            // call before the choice screen is posted.
            setResultData(null);
            abortBroadcast();
            delayedOpenLaunchOptionScreen(context, digits);
            return;
        }

        Logging.logInfo("Ready to dial '" + number.PhoneNumber + "'.  Sending request to MobileAPI...");
        AppSettings.saveLastDialed(context, number.PhoneNumber);
        Logging.logInfo("Outside App");

        GHDialerHandlerResult result = new GHDialerHandlerResult();
        // A false return cancels the call silently, with no toast and no polling.
        if (!callInterception(number, result))
        {
            setResultData(null);
            abortBroadcast();
            return;
        }

        // Wait up to 40 * 250 ms for the request to complete
        int attempt = 0;
        // This loop blocks the receiver's thread until other code sets ResultCompleted, or until
        // it times out.
        while (attempt < 40 && !result.ResultCompleted)
        {
            try
            {
                Thread.sleep(250L);
            }
            catch (Exception e)
            {
            }
            attempt++;
        }

        boolean dialed = false;
        // If attempt reaches 40, the request timed out and a late ResultSuccess is ignored. A
        // timeout, a failure or a blank NumberToDial all fall through to the toast, and the
        // original call is not cancelled.
        if (attempt < 40 && result.ResultSuccess)
        {
            String numberToDial = result.NumberToDial;
            if (numberToDial != null && numberToDial.trim().length() != 0)
            {
                // The pair is saved before the new call starts, so the broadcast that new call
                // triggers finds it and is not intercepted again.
                synchronized (SharedData.singleton().lock)
                {
                    PhoneNumber gatewayNumber = PhoneNumber.FromString(result.NumberToDial,
                            AppSettings.getCountryLocale(context));
                    if (gatewayNumber != null && gatewayNumber.PhoneNumber != null)
                    {
                        AppSettings.saveInterceptIgnoreGateway(context, gatewayNumber.PhoneNumber);
                    }
                    if (number.PhoneNumber != null)
                    {
                        AppSettings.saveInterceptIgnoreActual(context, number.PhoneNumber);
                    }
                }

                // The original call is cancelled only once a usable gateway number exists.
                setResultData(null);
                abortBroadcast();

                if (result.NumberToDial == null)
                {
                    return;
                }

                updateGatewayAndNumber(context, number.PhoneNumber, result.NumberToDial);
                dialed = true;
            }
        }

        Logging.logInfo("DialResult");
        if (!dialed)
        {
            // In every failure case the broadcast was not aborted, so the original number is still
            // dialed normally.
            Toast.makeText(context, "Unable to dial with Grasshopper.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Pair carries the context and digits into the main-thread handler, which runs 100 ms
     * later, after onReceive has returned.
     */
    public final void delayedOpenLaunchOptionScreen(Context context, String number)
    {
        Handler handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message message)
            {
                super.handleMessage(message);
                Pair pair = (Pair) message.obj;
                BaseGHDialerHandler.this.openLaunchOptionScreen((Context) pair.first, (String) pair.second);
            }
        };

        Message message = new Message();
        message.obj = Pair.create(context, number);
        handler.sendMessageDelayed(message, 100L);
    }

    /**
     * In masking mode the gateway number is dialed directly. Otherwise the original number is
     * dialed, with extras naming this package and the gateway as a tel URI. FLAG_ACTIVITY_NEW_TASK
     * is set because the context may not be an activity.
     */
    public static void updateGatewayAndNumber(Context context, String number, String gateway)
    {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Logging.logInfo("DialSuccess");

        if (AppSettings.loadNumberMaskingMode(context))
        {
            intent.setData(Uri.parse("tel:" + gateway));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        else
        {
            intent.setData(Uri.parse("tel:" + Uri.encode(number)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.android.phone.extra.GATEWAY_PROVIDER_PACKAGE", context.getPackageName());
            intent.putExtra("com.android.phone.extra.GATEWAY_URI", Uri.fromParts("tel", gateway, null).toString());
            context.startActivity(intent);
        }
    }

    /**
     * onReceive polls result.ResultCompleted, so implementations set it after filling
     * ResultSuccess and NumberToDial. Returning false means the request could not be started.
     */
    public abstract boolean callInterception(PhoneNumber number, GHDialerHandlerResult result);

    /**
     * Checked first in onReceive, and Disabled skips all further handling.
     */
    public abstract CallInterceptType getCallInterceptType(Context context);

    /**
     * Called on the main thread about 100 ms after an Ask-mode dial is cancelled, with the digits
     * of the cancelled number.
     */
    public abstract void openLaunchOptionScreen(Context context, String number);
}
