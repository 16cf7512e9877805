// Stand-in for Qualtrics Digital (com.qualtrics:digital), not served here: the result of evaluating
// an intercept. Qualtrics cannot be had, so a result never passes and names no survey.
package com.qualtrics.digital;

public class TargetingResult {

    public boolean passed() {
        return false;
    }

    public String getSurveyUrl() {
        return null;
    }
}
