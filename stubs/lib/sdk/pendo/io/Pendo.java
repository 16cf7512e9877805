// Stand-in for Pendo (sdk.pendo.io:pendoIO), not served here: event tracking. Pendo cannot be had,
// so tracked events go nowhere.
package sdk.pendo.io;

import java.util.Map;

public final class Pendo {

    private Pendo() {
    }

    public static void track(String event, Map<String, ?> properties) {
    }
}
