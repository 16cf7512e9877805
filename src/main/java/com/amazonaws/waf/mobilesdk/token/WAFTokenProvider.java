/*
 * Runs WAF token requests on a background executor and reports the outcome through
 * WAFTokenResultCallback. The constructor gets its ExecutorService by calling a static no-argument
 * method found through reflection. It then creates the token fetcher from the context and
 * configuration. onTokenReady chooses what to schedule from the configuration's background refresh
 * flag.
 */
package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.amazonaws.waf.mobilesdk.b.WAFToken;
import com.amazonaws.waf.mobilesdk.j.getValue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class WAFTokenProvider {
    public WAFConfiguration configuration;
    public ExecutorService executorService;
    public getValue tokenFetcher;
    
    public WAFTokenProvider(Context context, WAFConfiguration configuration) {
        try {
            ExecutorService service;
            // The executor factory method is resolved reflectively and cached under a fixed key.
            try {
                // A shared map caches the looked-up Method, so only the first provider does the
                // reflective lookup and later ones reuse it.
                Map methodCache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                Object cachedMethod = methodCache.get(235062008);
                if (cachedMethod == null) {
                    int offset = View.resolveSize(0, 0) + 44;
                    int length = TextUtils.indexOf("", "", 0) + 42;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    cachedMethod = ((Class) WAFToken.SDKError(offset, length,
                            (char) (14874 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("SDKError", null);
                    methodCache.put(235062008, cachedMethod);
                }
                service = (ExecutorService) ((Method) cachedMethod).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.executorService = service;
            this.configuration = configuration;
            this.tokenFetcher = new getValue(context, configuration);
        } catch (Throwable error) {
            // Passes checked throwables to the caller unwrapped, though the constructor declares
            // none.
            throw sneakyThrow(error);
        }
    }


    public void onTokenReady(WAFTokenResultCallback response) {
        Runnable task = null;
        // Without background refresh, each call schedules a direct requestToken. With it, the
        // fetcher supplies the task, and a null task means nothing is scheduled.
        if (!this.configuration.isBackgroundRefreshEnabled()) {
            task = () -> this.requestToken(response);
        } else {
            task = tokenFetcher.valueOf(response);
        }
        if (task != null) {
            executorService.execute(task);
        }
    }

    public final void requestToken(WAFTokenResultCallback response) {
        // The single callback is wrapped in a one-element list for the fetcher's static method.
        getValue.WAFToken(tokenFetcher.WAFToken(), Arrays.asList(response));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
