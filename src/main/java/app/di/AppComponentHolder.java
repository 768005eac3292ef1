package app.di;

import Z2.AppModule;

import g5.ValueProvider;

import m3.PrefsModule;

/**
 * Holds the modules and providers that ComponentProvider reads by index. Each field must be set
 * before its case is requested, or the get call dereferences null.
 */
public final class AppComponentHolder {
    public PrefsModule prefsModule;
    public AppModule moduleStorage;
    public AppModule moduleServices;

    public ValueProvider application;
    public ValueProvider database;

    public ValueProvider dataStore;
    public ValueProvider prefsStore;
    public ValueProvider analyticsSession;
    public ValueProvider sessionStore;
    public ValueProvider cacheStore;
    public ValueProvider notificationManager;
    public ValueProvider ioExecutor;
    public ValueProvider mainExecutor;
    public ValueProvider crashReporter;
    public ValueProvider configStore;
    public ValueProvider remoteConfig;
    public ValueProvider settingsRepository;
    public ValueProvider networkClient;
    public ValueProvider scheduler;
}
