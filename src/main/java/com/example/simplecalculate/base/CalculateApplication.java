package com.example.simplecalculate.base;

import org.litepal.LitePalApplication;

import timber.log.Timber;

/**
 * The app's Application: LitePalApplication keeps the context the database opens with, and a
 * Timber debug tree prints the tagged log calls.
 */
public class CalculateApplication extends LitePalApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Plants the debug tree only when none is planted yet, so each log line prints once.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
