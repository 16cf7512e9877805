/*
 * GHCall that does nothing: every action method has an empty body, the flags report a call that is
 * neither incoming nor on hold, and the peer name is fixed text. getState returns null, so any
 * caller that reads the state must handle null.
 */
package com.prinelin.dialer.ui.util;

import com.gh.client.GHCall;
import com.gh.client.GHCallListener;
import com.gh.client.GHException;

public class EmptyGHCall implements GHCall {
    @Override
    public State getState() {
        return null;
    }

    @Override
    public String getPeerName() {
        return "Test name";
    }

    @Override
    public boolean isIncoming() {
        return false;
    }

    @Override
    public boolean isHold() {
        return false;
    }

    @Override
    public void setCallCtrlListener(GHCallListener listener) throws GHException {

    }

    @Override
    public void make(String peerNumber, String callId, String proxy, GHCallListener callCtrlListener) {

    }

    @Override
    public void reject() {

    }

    @Override
    public void reconnect() {

    }

    @Override
    public void answer() {

    }

    @Override
    public void hold() {

    }

    @Override
    public void disconnect() {

    }

    @Override
    public void mute(boolean mute) {

    }

    @Override
    public void sendDigit(String digit) {

    }

    @Override
    public void refresh() {

    }
}
