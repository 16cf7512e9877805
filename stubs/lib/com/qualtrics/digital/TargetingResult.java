// Stand-in for Qualtrics Digital (com.qualtrics:digital), not served here: the result of evaluating
// an intercept. Qualtrics cannot be had, so a result passes (naming its survey) only where a test
// set the intercept to pass (Qualtrics.passIntercept); by default it never passes and names no survey.
package com.qualtrics.digital;

public class TargetingResult {
    private final String surveyUrl;

    public TargetingResult() {
        this(null);
    }

    TargetingResult(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return surveyUrl != null;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
