package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.publicmodel.valueOf;

import java.util.List;

/**
 * Body of a token request as the SDK's own adapter (values) reads and writes it: the signed
 * challenge, the solution, the checksum, the client, the domain, the signals, the existing token
 * and the metrics.
 */
public final class getValue {
    /**
     * All fields start null. The two List fields are raw, so no element type is enforced here.
     */
    public valueOf getValue;
    public String valueOf;
    public String WAFToken;
    public String SDKError;
    public String values;
    /**
     * A raw List; whatever fills it decides the element type.
     */
    public List builder;
    public String getMaxErrorTokenRefreshDelayMSec;
    public List getTokenRefreshDelaySec;
}
