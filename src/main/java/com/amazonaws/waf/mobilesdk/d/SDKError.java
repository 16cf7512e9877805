/*
 * Gson adapter factory that picks a TypeAdapter from the raw class of the requested type. The
 * checks run in order and use isAssignableFrom, so a subtype of a listed class also matches, and
 * the first matching branch wins. Two of the adapters are given the Gson instance.
 */
package com.amazonaws.waf.mobilesdk.d;

import com.amazonaws.waf.mobilesdk.a.getValue;
import com.amazonaws.waf.mobilesdk.publicmodel.builder;
import com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec;
import com.amazonaws.waf.mobilesdk.publicmodel.getTokenRefreshDelaySec;
import com.amazonaws.waf.mobilesdk.publicmodel.isBackgroundRefreshEnabled;
import com.amazonaws.waf.mobilesdk.publicmodel.isTokenNullOrEmpty;
import com.amazonaws.waf.mobilesdk.publicmodel.valueOf;
import com.amazonaws.waf.mobilesdk.publicmodel.values;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SDKError implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // The raw type drops generic arguments, so every parameterization of a class is routed the
        // same way.
        Class rawType = typeToken.getRawType();

        if (valueOf.class.isAssignableFrom(rawType)) {
            return new values();
        } else if (getValue.class.isAssignableFrom(rawType)) {
            return new com.amazonaws.waf.mobilesdk.a.values(gson);
        } else if (com.amazonaws.waf.mobilesdk.publicmodel.getValue.class.isAssignableFrom(rawType)) {
            return new getTokenRefreshDelaySec(gson);
        } else if (isTokenNullOrEmpty.class.isAssignableFrom(rawType)) {
            return new builder();
        } else if (getMaxErrorTokenRefreshDelayMSec.class.isAssignableFrom(rawType)) {
            return new isBackgroundRefreshEnabled();
        } else {
            // Returning null tells Gson that this factory does not handle the type, so Gson moves
            // on to its other factories.
            return null;
        }
    }
}
