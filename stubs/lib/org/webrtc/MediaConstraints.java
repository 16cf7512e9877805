/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Key/value constraints for offers, answers and sources. */
public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return key + ": " + value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    /** The value of a mandatory constraint, else of an optional one, else null. */
    String find(String key) {
        for (KeyValuePair pair : mandatory) {
            if (pair.getKey().equals(key)) {
                return pair.getValue();
            }
        }
        for (KeyValuePair pair : optional) {
            if (pair.getKey().equals(key)) {
                return pair.getValue();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "mandatory: " + mandatory + ", optional: " + optional;
    }
}
