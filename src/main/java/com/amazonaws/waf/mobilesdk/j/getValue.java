package com.amazonaws.waf.mobilesdk.j;

import android.content.Context;
import android.util.Log;

import com.amazonaws.waf.mobilesdk.model.RefreshResult;
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.refresh.TokenManager;
import com.amazonaws.waf.mobilesdk.state.TokenState;
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback;

import java.util.List;

/**
 * The token provider's fetcher: hands requests to the SDK's TokenManager. When the manager
 * cannot be set up (it needs the SDK's hidden classes), every request ends with an SDKError.
 */
public final class getValue {

    private static final String TAG = getValue.class.getSimpleName();

    private final TokenManager manager;

    public getValue(Context context, WAFConfiguration configuration) {
        // Throwable, not only Exception, so errors while loading the manager's classes leave
        // manager null instead of failing this constructor. manager is final, so setup is never
        // retried.
        TokenManager created = null;
        try {
            created = new TokenManager(context, configuration);
        } catch (Throwable e) {
            Log.e(TAG, "Unable to start the WAF token manager", e);
        }
        this.manager = created;
    }

    /**
     * A task that hands the current token to callback, or null when callback waits for the
     * refresh in progress.
     */
    public Runnable valueOf(WAFTokenResultCallback callback) {
        // Never null on this path: the task reports INTERNAL_ERROR when it runs, not when it is
        // created.
        if (manager == null) {
            return () -> callback.onTokenResult(null, SDKError.INTERNAL_ERROR);
        }
        return manager.createCallbackRunnable(callback);
    }

    /** Refreshes the token now, retrying as configured. */
    public TokenState WAFToken() {
        // The failed state has no expiry, so its isValid() is always false.
        if (manager == null) {
            return new TokenState(new TokenState.Builder()
                    .setStatus(RefreshResult.Status.FAILED)
                    .setError(SDKError.INTERNAL_ERROR));
        }
        return manager.refreshTokenBlocking();
    }

    /** Hands state's token, or its error, to each callback. */
    public static void WAFToken(TokenState state, List callbacks) {
        TokenManager.notifyCallbacks(state, callbacks);
    }
}
