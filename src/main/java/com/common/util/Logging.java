/*
 * Routes application log messages to a replaceable Logger and formats throwables with their stack
 * and cause chain. The Logger does nothing until setLogger installs one. Errors are prefixed with
 * a class name found on the stack and passed to the Logger. They are then logged to Firebase
 * Crashlytics, with custom keys read from the SharedData singleton for whichever user, number and
 * ID values are present.
 */
package com.common.util;

import com.common.dacmobile.SharedData;
import com.common.entities.APIUserDetails;
import com.common.entities.PhoneNumber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class Logging  {

	/**
	 * Get the throwable information as a string
	 * @param t the throwable to describe
	 * @return String
	 */
	public static String getExceptionInfo(Throwable t)	{

		StringBuilder ret = new StringBuilder();

		if( t == null ){
			ret.append("Exception is null!");
		}
		else	{
			ret.append(t.getClass().toString() + ": " + ((t.getMessage() == null) ? "NULL" : t.getMessage()));
			ret.append("\n");
			for(StackTraceElement se : t.getStackTrace())	{
				ret.append(se.toString());
				ret.append("\n");
			}

			// Catch the throwable that caused this exception
			Throwable cause = t.getCause();
			// Recurses down the cause chain, so each nested cause appends its own class, message
			// and frames; a null message prints as NULL.
			if (cause != null) {
				ret.append("\n\nInternal Cause Throwable: " + getExceptionInfo(cause) + "\n");
			}
		}

		return ret.toString();
	}

    /**
     * Default no-op logger: info and error text is dropped until setLogger replaces it, though
     * logError still reaches Crashlytics.
     */
    public static Logger logger = new Logger() {
        @Override
        public void logInfo(String message) { }

        @Override
        public void logError(String message) { }
    };

	public static String getCallersClass() {
		String callingClass = "UNKNOWN";
		StackTraceElement[] stackTraceElements = java.lang.Thread.currentThread().getStackTrace();

		boolean nextIsOurs = false;
		// Walks the frames in order; after the first frame whose class name equals exactly
		// Logging, it returns the next frame's class name that differs, else UNKNOWN.
		for (int i= 0; i< stackTraceElements.length; i++) {
			if (nextIsOurs && !stackTraceElements[i].getClassName().equals("Logging")) {
				callingClass = stackTraceElements[i].getClassName();
				break;
			}
			if( !nextIsOurs && stackTraceElements[i].getClassName().equals("Logging"))
				nextIsOurs = true;
		}
		return callingClass;
	}

    /**
     * Replace the logger that receives the log messages
     */
    public static void setLogger(Logger logger){
        Logging.logger = logger;
    }

	public static void logInfo(String message) {
	    logger.logInfo(message);
	}

	// Log with the callers Class, and report to Crashlytics with the current user details
	public static void logError(String message) {
        try {
            String callersClass = getCallersClass();
            String finalMessage = callersClass + "\n" + message;
            logger.logError(finalMessage);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            SharedData d = SharedData.singleton();
            APIUserDetails userDetails = d.userDetails;
            // Each custom key is set only when its value is non-null; absent values are skipped
            // rather than written as empty.
            if (userDetails != null && userDetails.UserName != null)
                crashlytics.setCustomKey("UserName", userDetails.UserName);
            if (d.vpsID() != null)
                crashlytics.setCustomKey("VpsID", d.getVpsID());
            PhoneNumber myPhoneNumber = d.myPhoneNumber;
            if (myPhoneNumber != null && myPhoneNumber.PhoneNumber != null)
                crashlytics.setCustomKey("PhoneNumber", myPhoneNumber.PhoneNumber);
            if (d.accessPointID() != null)
                crashlytics.setCustomKey("AccessPointID", d.accessPointID().toString());
            if (d.extensionID() != null)
                crashlytics.setCustomKey("ExtensionID", d.extensionID().toString());
            crashlytics.log(callersClass + message);
        } catch(Exception e) {

            // Any failure here, for instance in the Logger or Crashlytics, is reported to Timber
            // instead of propagating to the caller.
            Timber.e(e);
        }
	}

}
