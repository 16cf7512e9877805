/*
 * Keeps the current setup step in one lazily created instance reached through getInstance; the
 * step starts at SETUP_LOGIN and changes only when a caller sets it or writes the public field.
 */
package com.common.entities;

public class SigninSteps {
    private static SigninSteps stepsInstance;

    public SETUP_STEPS currentStep = SETUP_STEPS.SETUP_LOGIN;

    /**
     * The steps are listed from login to the finished home screen, but setCurrentStep accepts any
     * value, so nothing here enforces that order.
     */
    public enum SETUP_STEPS {
        SETUP_LOGIN,
        SETUP_PHONE_NUMBER,
        SETUP_EXTENSIONS,
        SETUP_WELCOME_BUSINESS_CONTACTS,
        SETUP_BUSINESS_CONTACTS_PICKER_ACTIVITY,
        SETUP_WELCOME_CALL_EXPERIENCE,
        SETUP_CALL_EXPERIENCE_WEB_VIEW,
        SETUP_COMPLETE_HOME
    }

    private SigninSteps() {
    }

    public static SigninSteps getInstance() {
        if (null == stepsInstance) {
            stepsInstance = new SigninSteps();
        }
        return stepsInstance;
    }

    public void setCurrentStep(SETUP_STEPS step) {
        currentStep = step;
    }

    public SETUP_STEPS getCurrentStep() {
        return currentStep;
    }
}
