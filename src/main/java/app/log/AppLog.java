/*
 * Mirrors tagged debug, error, info, verbose and warn messages to Android logcat and, after init()
 * succeeds, to size-rotated text files through a java.util.logging Logger with one FileHandler.
 * The static entry points lazily create one shared instance and forward to its instance methods.
 * Each of those writes the file record first, when a logger exists, and then the logcat line, when
 * enabled is true. initHandler reads the directory, pattern and level, so they must be set before
 * init() to shape the files.
 */
package app.log;

import android.os.Binder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Logs to logcat and, once initialized, to rotating files in the log directory.
 */
public class AppLog {

    public static AppLog instance;
    /**
     * Read only in initHandler, as is filePattern; changing either after the handler exists does
     * not move the files.
     */
    public static String logDir = Environment.getExternalStorageDirectory().getPath() + "/GmtLogs";
    /**
     * FileHandler replaces %g with the rotation generation, so with FILE_COUNT 20 the files run
     * from log0.txt to log19.txt, each up to MAX_FILE_BYTES.
     */
    public static String filePattern = "log%g.txt";
    /**
     * Every file record is logged at INFO, so a level above INFO blocks all file output and INFO
     * or below lets all of it through.
     */
    public static Level level = Level.ALL;
    public static final int FILE_COUNT = 20;
    /**
     * Gates only logcat output; file records are written either way.
     */
    public static boolean enabled = true;
    public static final int MAX_FILE_BYTES = 1024 * 1024 * 10;    // 10MB
    public static final String TAG = "a";

    public FileHandler fileHandler;
    public Logger logger;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]", Locale.KOREA);

    public static String getFilePattern() {
        return filePattern;
    }

    public static void setFilePattern(String filePattern) {
        AppLog.filePattern = filePattern;
    }

    public static String getLogDir() {
        return logDir;
    }

    public static void setLogDir(String logDir) {
        AppLog.logDir = logDir;
    }

    public static Level getLevel() {
        return level;
    }

    public static void setLevel(Level level) {
        AppLog.level = level;
        // Without a logger the value is only stored, and initHandler applies it later.
        if (AppLog.instance != null && AppLog.instance.logger != null)
            AppLog.instance.logger.setLevel(level);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppLog.enabled = enabled;
    }

    public static void debug(String tag, String msg) {
        // A null message is dropped before anything is created or written; until init() has run,
        // messages reach logcat only, because creating the instance does not open any files.
        if (msg == null) return;
        if (instance == null) instance = new AppLog();
        instance.logDebug(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (msg == null) return;
        if (instance == null) instance = new AppLog();
        instance.logError(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (msg == null) return;
        if (instance == null) instance = new AppLog();
        instance.logInfo(tag, msg);
    }

    public static void init() {
        if (instance == null) instance = new AppLog();
        instance.initHandler();
    }

    public static void verbose(String tag, String msg) {
        if (msg == null) return;
        if (instance == null) instance = new AppLog();
        instance.logVerbose(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (msg == null) return;
        if (instance == null) instance = new AppLog();
        instance.logWarn(tag, msg);
    }

    public void initHandler() {
        // Returning here keeps repeated init() calls from adding a second FileHandler; after an
        // IOException logger stays null, so init() can be retried.
        if (logger != null) return;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) dir.mkdirs();
            fileHandler = new FileHandler(logDir + File.separator + filePattern,
                    MAX_FILE_BYTES, FILE_COUNT, true);
            fileHandler.setFormatter(new Formatter() {
                @Override
                public String format(LogRecord record) {
                    StringBuilder sb = new StringBuilder(80);
                    // Stamps the time of formatting, not the record's own time, and appends the
                    // message, which already ends in a newline, giving one line per record.
                    sb.append(AppLog.this.dateFormat.format(new Date()))
                            .append(record.getMessage());
                    return sb.toString();
                }
            });

            logger = Logger.getLogger(TAG);
            logger.addHandler(fileHandler);
            logger.setLevel(level);
            logger.setUseParentHandlers(false);
            logInfo(TAG, "success to initialize");
        } catch (IOException e) {
            // logger is still null at this point, so the failure reaches logcat only.
            logError(TAG, "failure to initialize : " + e.getMessage());
        }
    }

    public final void logDebug(String tag, String msg) {
        // The file record always uses Level.INFO; severity shows only in the letter prefix,
        // followed by the tag and the pid from Binder.getCallingPid().
        if (logger != null)
            logger.log(Level.INFO,
                    String.format("D/%s(%d): %s\n", tag, Binder.getCallingPid(),
                            msg));
        if (enabled) Log.d(tag, msg);
    }

    public final void logError(String tag, String msg) {
        if (logger != null)
            logger.log(Level.INFO,
                    String.format("E/%s(%d): %s\n", tag, Binder.getCallingPid(),
                            msg));
        if (enabled) Log.e(tag, msg);
    }

    public final void logInfo(String tag, String msg) {
        if (logger != null)
            logger.log(Level.INFO,
                    String.format("I/%s(%d): %s\n", tag, Binder.getCallingPid(),
                            msg));
        if (enabled) Log.i(tag, msg);
    }

    public final void logVerbose(String tag, String msg) {
        if (logger != null)
            logger.log(Level.INFO,
                    String.format("V/%s(%d): %s\n", tag, Binder.getCallingPid(),
                            msg));
        if (enabled) Log.v(tag, msg);
    }

    public final void logWarn(String tag, String msg) {
        if (logger != null)
            logger.log(Level.INFO,
                    String.format("W/%s(%d): %s\n", tag, Binder.getCallingPid(),
                            msg));
        if (enabled) Log.w(tag, msg);
    }
}
