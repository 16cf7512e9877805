/*
 * Names the server destinations; the constants carry no fields and the empty constructor adds
 * nothing.
 */
package com.common.dacmobile;

public enum WebConnectionDestinationType {
        Production,
        QA,
        STAGING,
        DEV,
        UCFT1,
        UCFT2,
        UCFT3,
    AUTO_REP,
    BUDAP,
    MONTREAL,
    BEYOND;

        WebConnectionDestinationType(){

        }

}
