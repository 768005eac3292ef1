/*
 * Holds the module instances and Provider fields that ComponentProvider reads on every get() call.
 * The fields are public and mutable, so each one a branch uses must be assigned before that branch
 * runs.
 */
package app.di;

import Z2.AppModule;

import javax.inject.Provider;

import m3.PrefsModule;

public final class AppComponentHolder {
    public PrefsModule prefsModule;
    public AppModule moduleStorage;
    public AppModule moduleServices;

    public Provider application;
    public Provider database;

    public Provider dataStore;
    public Provider prefsStore;
    public Provider analyticsSession;
    public Provider sessionStore;
    public Provider cacheStore;
    public Provider notificationManager;
    public Provider ioExecutor;
    public Provider mainExecutor;
    public Provider crashReporter;
    public Provider configStore;
    public Provider remoteConfig;
    public Provider settingsRepository;
    public Provider networkClient;
    public Provider scheduler;
}
