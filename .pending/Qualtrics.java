// Stand-in for Qualtrics Digital's entry point (com.qualtrics:digital, Qualtrics.instance()), not
// served here. Qualtrics' servers can't be had: the project never loads, so every intercept it is
// asked about evaluates as not passed. Properties set on it are kept, as the SDK keeps them for its
// targeting logic.
package com.qualtrics.digital;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Qualtrics {

    public interface InitializationCallback {
        void run(boolean success);
    }

    public interface ProjectEvaluationCallback {
        void run(Map<String, TargetingResult> results);
    }

    public interface TargetingCallback {
        void run(TargetingResult result);
    }

    /** Visitor properties the targeting logic reads. */
    public static final class Properties {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void setNumber(String key, double value) {
            values.put(key, value);
        }

        public synchronized void setString(String key, String value) {
            values.put(key, value);
        }

        public synchronized Object get(String key) {
            return values.get(key);
        }

        public synchronized void clear() {
            values.clear();
        }
    }

    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(Context context, String brandId, String projectId, InitializationCallback callback) {
        callback.run(false);
    }

    public void evaluateProject(String[] interceptIds, ProjectEvaluationCallback callback) {
        Map<String, TargetingResult> results = new HashMap<>();
        for (String id : interceptIds) {
            results.put(id, new TargetingResult());
        }
        callback.run(results);
    }

    public void evaluateTargetingLogic(String interceptId, TargetingCallback callback) {
        callback.run(new TargetingResult());
    }
}
