package com.common.dacmobile;

import retrofit2.b_2;
import retrofit2.b.c_2;
import retrofit2.b.e;
import retrofit2.b.o;
import retrofit2.b.s;

/**
 * Retrofit service that posts form-encoded user info to a path given at call time.
 */
public interface ISlackAPI {

    /**
     * The key fills the whole path and is not URL-encoded. The payload is sent as the form field
     * "payload".
     */
    @e
    @o(a = "{key}")
    b_2<Object> sendUserInfo(@s(a = "key", b = false) String key,
                             @c_2(a = "payload") String payload);
}
