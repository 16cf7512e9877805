/*
 * Gives GHCallListener an implementation in which every callback does nothing.
 */
package com.prinelin.dialer.util;

import com.gh.client.GHCall;
import com.gh.client.GHCallListener;
import com.gh.client.GHError;

/**
 * A subclass or anonymous instance can override just the callbacks it needs and inherit no-ops for
 * the rest.
 */
public class GHConnectionListener implements GHCallListener {
    @Override
    public void onConnecting(GHCall ghCall) {

    }

    @Override
    public void onConnected(GHCall ghCall) {

    }

    @Override
    public void onDisconnected(GHCall ghCall) {

    }

    @Override
    public void onRinging(GHCall ghCall) {

    }

    @Override
    public void onDisconnected(GHCall ghCall, GHError ghError) {

    }

    @Override
    public void onMediaQualityError(GHCall ghCall, GHError ghError, String s) {

    }

    @Override
    public void onHold(GHCall ghCall, GHError ghError) {

    }

    @Override
    public void onReconnect(GHCall ghCall, GHError ghError) {

    }

    @Override
    public void onDtmfInfo(GHCall ghCall, int i) {

    }
}
