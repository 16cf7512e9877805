/*
 * Named loggers filter messages against a per-instance level, print them through Android's Log
 * and, when file logging is on in GHSettings, append timestamped lines to a file in the app's
 * external files directory. getLogger hands out one cached instance per name, and the level
 * methods compare LogLevel ordinals against that instance's level. Every file write goes through
 * logToFile, which rotates the file at FILESIZE bytes and passes the current file path to GHSip
 * whenever it changes. setContext must be called first, or file output is skipped.
 */
package com.gh.client.logging;

import android.content.Context;
import android.util.Log;

import com.gh.client.impl.Native.GHSip;
import com.gh.client.impl.media.util.LooperExecutor;
import com.gh.client.impl.settings.GHSettings;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

public class Logger {

    /**
     * Ordinals run from EMERG at 0 to DEBUG at 7, so a lower ordinal means a more severe message.
     */
    public enum LogLevel {
        EMERG,
        ALERT,
        CRIT,
        ERROR,
        WARN,
        NOTICE,
        INFO,
        DEBUG
    }
    private final static Map<String, Logger> loggersCache = new WeakHashMap<>();
    private final static int FILESIZE = 256*1024;
    private static Context context = null;
    /**
     * Starts true so that the very first file write also reports the log path to the native side.
     */
    private static boolean fileChanged = true;
    private static LooperExecutor executor = null;
    private static boolean changed;
    private static Object x;

    /**
     * The default of 7 enables every check method, since all of their ordinals are at most 7.
     */
    private int level = LogLevel.DEBUG.ordinal();
    private String name;

    public static void setContext(Context context) {
        Logger.context = context;
    }

    private Logger(String name) {
        this.name = name;
    }

    /**
     * Takes a raw ordinal: for example, passing LogLevel.WARN.ordinal(), which is 4, keeps warn
     * (4) and error (3) but disables info (6) and debug (7).
     */
    public void setLogLevel(int level) {
        this.level = level;
    }

    public int getLogLevel() {
        return level;
    }

    private static LooperExecutor getExecutor() {
        if (executor == null) {
            executor = new LooperExecutor();
            executor.requestStart();
        }
        return executor;
    }

    private String getName() {
        return name;
    }
    
    /**
     * The lookup and the insert are separate synchronized blocks, so a miss creates a new instance
     * with the default level and stores it under its name.
     */
    public static Logger getLogger(String name) {
        Logger retLogger;
        synchronized (loggersCache) {
            retLogger = loggersCache.get(name);
        }
        if (retLogger == null) {
            retLogger = new Logger(name);
            synchronized (loggersCache) {
                loggersCache.put(retLogger.getName(), retLogger); 
            }
        }
        return retLogger;
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger((clazz == null) ? null : clazz.getName());
    }

    public boolean isWarnEnabled() {
        // A message kind is enabled when its ordinal is at or below the logger's level.
        return LogLevel.WARN.ordinal() <= level;
    }

    public boolean isInfoEnabled() {
        return LogLevel.INFO.ordinal() <= level;
    }
    
    public boolean isDebugEnabled() {
        return LogLevel.DEBUG.ordinal() <= level;
    }
    
    public boolean isErrorEnabled() {
        return LogLevel.ERROR.ordinal() <= level;
    }
    
    public void d(String msg) {
        // Log.d returns the number of bytes written, so the file copy is made only when console
        // output succeeded.
        if (isDebugEnabled())
            if (Log.d(name, msg) > 0)
                logToFile(name, msg+"\n");
    }
    
    public void e(String msg) {
        if (isErrorEnabled())
            if (Log.d(name, msg) > 0)
                logToFile(name, msg+"\n");
    }

    public void i(String msg) {
        if (isInfoEnabled())
            if (Log.d(name, msg) > 0)
                logToFile(name, msg+"\n");
    }
    
    public void w(String msg) {
        if (isWarnEnabled())
            if (Log.d(name, msg) > 0)
                logToFile(name, msg+"\n");
    }

    // Writes the message to the log file only, without level check or console output.
    public void f(String msg) {
        logToFile(name, msg);
    }

    /**
     * The Throwable goes only to the console log; the file receives just the message, ending with
     * CRLF.
     */
    public void d(String msg, Throwable e) {
        if (isDebugEnabled())
            if (Log.d(name, msg, e) > 0)
                logToFile(name, msg+"\r\n");
    }
    
    public void e(String msg, Throwable e) {
        if (isErrorEnabled())
            if (Log.e(name, msg, e) > 0)
                logToFile(name, msg+"\r\n");
    }
    
    public void i(String msg, Throwable e) {
        if (isInfoEnabled())
            if (Log.i(name, msg, e) > 0)
                logToFile(name, msg+"\r\n");
    }
    
    public void w(String msg, Throwable e) {
        if (isWarnEnabled())
            if (Log.w(name, msg, e) > 0)
                logToFile(name, msg+"\r\n");
    }

    private static String getDateTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    // Appends to the main log file, rotating it into the backup file once it reaches FILESIZE.
    private static void logToFile(String tag, String message) {
        // The settings check comes before any filesystem work, so nothing is touched while file
        // logging is off.
        if (!GHSettings.getInstance().isLogToFile())
            return;

        if(context==null) {
            System.out.println("logToFile Logger Context is Null");
            return;
        }

        try {
            File backupLogFile = new File(context.getExternalFilesDir(null), "voip_sdk_bkp.log");
            File logfile = new File(context.getExternalFilesDir(null), "voip_sdk_main.log");
            // Rotation keeps at most two files: once the main file reaches 262,144 bytes, it is
            // renamed to the backup name and an empty main file is created.
            if (!logfile.exists()) {
                logfile.createNewFile();

                fileChanged = true;
            } else if (logfile.length() >= FILESIZE) {
                logfile.renameTo(backupLogFile);
                logfile = new File(context.getExternalFilesDir(null), "voip_sdk_main.log");
                logfile.createNewFile();
                fileChanged = true;
            }

            // Set after creation or rotation, so GHSip is told the path again only when the file
            // has been replaced.
            if (fileChanged) {
                String absolutePath = logfile.getAbsolutePath();
                GHSip.get().setNativeLogFile(absolutePath);
                Log.i("Logger", "Absolute Path:" + absolutePath + " size:" + logfile.length());
                fileChanged = false;
            }
            //true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logfile, true));
            // A call like d("x") gives "[2024-01-01 10:00:00.000] [tag]:x" followed by the
            // message's own newline and then this one.
            String logMessage =  String.format("[%1s] [%2s]:%3s\n", getDateTimeStamp(), tag, message);
            buf.write(logMessage);
            buf.close();
        } catch (IOException e) {
            // The failed message is dropped; the caller is not notified.
            Log.e("GH.Logger", "Unable to log exception to file.");
        }
    }

}
