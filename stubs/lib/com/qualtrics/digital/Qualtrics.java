// Stand-in for Qualtrics Digital (com.qualtrics:digital), not served here: the SDK's entry point.
// Qualtrics' servers can't be had, so a project never loads and every intercept evaluates as not
// passed, unless a test sets an intercept to pass (passIntercept: what the project's targeting on
// Qualtrics' side would decide). Visitor properties set on it are kept (nothing here reads them).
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

    /** The visitor properties that targeting logic would read. */
    public static final class Properties {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void setNumber(String key, double value) {
            values.put(key, value);
        }

        public synchronized void setString(String key, String value) {
            values.put(key, value);
        }

        public synchronized void clear() {
            values.clear();
        }
    }

    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();

    /** The intercepts set to pass, with the survey each names. */
    private final Map<String, String> passing = new HashMap<>();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    /** The project cannot be loaded: the callback hears it failed. */
    public void initializeProject(Context context, String brandId, String projectId, InitializationCallback callback) {
        // Always reports failure and ignores every argument, where the SDK would fetch the project
        // from Qualtrics' servers.
        callback.run(false);
    }

    /** Each intercept asked about answers with its result: passed only if set to pass. */
    public void evaluateProject(String[] interceptIds, ProjectEvaluationCallback callback) {
        Map<String, TargetingResult> results = new HashMap<>();
        for (String interceptId : interceptIds) {
            results.put(interceptId, result(interceptId));
        }
        callback.run(results);
    }

    public void evaluateTargetingLogic(String interceptId, TargetingCallback callback) {
        callback.run(result(interceptId));
    }

    private synchronized TargetingResult result(String interceptId) {
        return new TargetingResult(passing.get(interceptId));
    }

    /** Test hook: the intercept passes from now on, naming the survey; a null survey: it no longer passes. */
    public synchronized void passIntercept(String interceptId, String surveyUrl) {
        if (surveyUrl == null) {
            passing.remove(interceptId);
        } else {
            passing.put(interceptId, surveyUrl);
        }
    }
}
