/*
 * Relays each call event to a wrapped listener on the main thread rather than the thread that
 * raised it. Every callback posts a lambda to one Handler bound to the main Looper, so the wrapped
 * listener runs only after the callback has returned, and events arrive in the order they were
 * posted.
 */
package com.prinelin.dialer.util;

import android.os.Handler;
import android.os.Looper;

import com.gh.client.GHCall;
import com.gh.client.GHCallListener;
import com.gh.client.GHError;

/**
 * GHCallListener wrapper which allows that callbacks will be called on UI thread
 */
public class GHUIConnectionListener implements GHCallListener {
    public final GHCallListener listener;
    /**
     * Built from Looper.getMainLooper() rather than the current thread's looper, so the wrapper
     * can be created on any thread.
     */
    public final Handler handler;
    
    public GHUIConnectionListener(GHCallListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public void onConnecting(GHCall call) {
        handler.post(() -> listener.onConnecting(call));
    }

    @Override
    public void onConnected(GHCall call) {
        handler.post(() -> listener.onConnected(call));
    }

    @Override
    public void onHold(GHCall call, GHError error) {
        handler.post(() -> listener.onHold(call, error));
    }

    @Override
    public void onReconnect(GHCall call, GHError error) {
        handler.post(() -> listener.onReconnect(call, error));
    }

    @Override
    public void onDisconnected(GHCall call) {
        handler.post(() -> listener.onDisconnected(call));
    }

    @Override
    public void onDisconnected(GHCall call, GHError error) {
        // Each onDisconnected overload forwards to the matching overload, so the wrapped listener
        // can tell whether an error came with the disconnect.
        handler.post(() -> listener.onDisconnected(call, error));
    }

    @Override
    public void onRinging(GHCall call) {
        handler.post(() -> listener.onRinging(call));
    }

    @Override
    public void onDtmfInfo(GHCall call, int tone) {
        handler.post(() -> listener.onDtmfInfo(call, tone));
    }

    @Override
    public void onMediaQualityError(GHCall call, GHError error, String proposedAction) {
        handler.post(() -> listener.onMediaQualityError(call, error, proposedAction));
    }
}
