package com.example.simplecalculate.app;

import timber.log.Timber;

/**
 * The app's logger: each level hands its format and arguments on to Timber's planted trees.
 */
public class AppLogger {
    public static final AppLogger logger = new AppLogger();

    /**
     * log, logf and debug all log at debug level; Timber formats the message with the arguments
     * only when there are any.
     */
    public void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public void logf(String message, Object... args) {
        Timber.d(message, args);
    }

    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public void error(String message, Object... args) {
        Timber.e(message, args);
    }
}
