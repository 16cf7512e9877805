/*
 * FromInt maps 1 to UK and every other integer, including 0, to US.
 */
package com.common.dacmobile;

public enum CountryEnvironmentType {
    US, UK;

    public static CountryEnvironmentType FromInt(int i) {
        switch (i) {
            default:
            case 0:
                return US;
            case 1:
                return UK;
        }
    }
}
