package com.common.util;

/*
A simple logging interface.
You can implement your own class to your liking, make sure to implement the log* functions to do something. 
*/
public interface Logger {
    /**
     * Implementations receive messages already prefixed by Logging where it adds context.
     */
    void logInfo(String message);
    void logError(String message);
}
