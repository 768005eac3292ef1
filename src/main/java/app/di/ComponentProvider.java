/*
 * Resolves one dependency per instance. The index chosen at construction picks a branch in get(),
 * which reads the matching Provider or module from the shared AppComponentHolder and returns the
 * result. Most branches forward a holder Provider's value and reject null. Indexes 3 and 6 build a
 * new object instead. The holder's fields are dereferenced at call time, so they must be set
 * before get() runs.
 */
package app.di;

import D4.TaskRunner;

import java.util.Objects;

import android.app.Application;

import g3.ConfigStore;

import javax.inject.Provider;

import java.util.concurrent.TimeUnit;

import c3.AppDatabase;
import p3.AnalyticsSession;
import p3.CacheStore;
import p3.NetworkClient;
import p3.NotificationManager;
import p3.RemoteConfig;
import p3.Scheduler;
import p3.SessionStore;
import p3.SettingsRepository;
import t3.RateLimiter;
import s3.SystemClock;
import X3.CrashReporter;

public final class ComponentProvider implements Provider {
    /**
     * Keeps a reference to the holder rather than copying its Providers, so a later reassignment
     * of a holder field is seen by the next get().
     */
    public ComponentProvider(AppComponentHolder component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get() {
        int index = this.index;
        AppComponentHolder appComponentHolder = this.component;
        switch (index) {
            case 0:
                {
                    AppDatabase database = (AppDatabase) appComponentHolder.database.get();
                    // requireNonNull throws NullPointerException with this message when the
                    // Provider yields null. The same check guards every forwarding branch.
                    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
                    return database;
                }
            case 1:
                {
                    AnalyticsSession analyticsSession = (AnalyticsSession) appComponentHolder.analyticsSession.get();
                    Objects.requireNonNull(analyticsSession, "Cannot return null from a non-@Nullable component method");
                    return analyticsSession;
                }
            case 2:
                {
                    TaskRunner taskRunner;
                    // The inner switch tests the same index as the outer one, so here it always
                    // matches case 2 and returns the ioExecutor value.
                    switch (index) {
                        case 2:
                            taskRunner = (TaskRunner) appComponentHolder.ioExecutor.get();
                            Objects.requireNonNull(taskRunner, "Cannot return null from a non-@Nullable component method");
                            break;
                        default:
                            taskRunner = (TaskRunner) appComponentHolder.mainExecutor.get();
                            Objects.requireNonNull(taskRunner, "Cannot return null from a non-@Nullable component method");
                            break;
                    }
                    return taskRunner;
                }
            case 3:
                {
                    // getClass() only makes a null moduleStorage throw NullPointerException. The
                    // module is not otherwise used.
                    appComponentHolder.moduleStorage.getClass();
                    // TimeUnit converts one day to 86,400,000 ms, which is passed as the third
                    // constructor argument after the key and 1L.
                    long toMillis = TimeUnit.DAYS.toMillis(1L);
                    return new RateLimiter("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", 1L, toMillis);
                }
            case 4:
                {
                    Application application = (Application) appComponentHolder.application.get();
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
                    return application;
                }
            case 5:
                {
                    CacheStore cacheStore = (CacheStore) appComponentHolder.cacheStore.get();
                    Objects.requireNonNull(cacheStore, "Cannot return null from a non-@Nullable component method");
                    return cacheStore;
                }
            case 6:
                {
                    // As in branch 3, getClass() only forces a NullPointerException when
                    // moduleServices is null. A new SystemClock is returned on each call.
                    appComponentHolder.moduleServices.getClass();
                    return new SystemClock();
                }
            case 7:
                {
                    NotificationManager notificationManager = (NotificationManager) appComponentHolder.notificationManager.get();
                    Objects.requireNonNull(notificationManager, "Cannot return null from a non-@Nullable component method");
                    return notificationManager;
                }
            case 8:
                {
                    ConfigStore configStore = (ConfigStore) appComponentHolder.configStore.get();
                    Objects.requireNonNull(configStore, "Cannot return null from a non-@Nullable component method");
                    return configStore;
                }
            case 9:
                {
                    CrashReporter crashReporter = (CrashReporter) appComponentHolder.crashReporter.get();
                    Objects.requireNonNull(crashReporter, "Cannot return null from a non-@Nullable component method");
                    return crashReporter;
                }
            case 10:
                {
                    NetworkClient networkClient = (NetworkClient) appComponentHolder.networkClient.get();
                    Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
                    return networkClient;
                }
            case 11:
                {
                    RemoteConfig remoteConfig = (RemoteConfig) appComponentHolder.remoteConfig.get();
                    Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
                    return remoteConfig;
                }
            case 12:
                {
                    TaskRunner taskRunner;
                    // With the outer index fixed at 12, this inner switch never matches case 2 and
                    // always takes the default, returning the mainExecutor value. Indexes 2 and 12
                    // therefore reach different executors through the same code.
                    switch (index) {
                        case 2:
                            taskRunner = (TaskRunner) appComponentHolder.ioExecutor.get();
                            Objects.requireNonNull(taskRunner, "Cannot return null from a non-@Nullable component method");
                            break;
                        default:
                            taskRunner = (TaskRunner) appComponentHolder.mainExecutor.get();
                            Objects.requireNonNull(taskRunner, "Cannot return null from a non-@Nullable component method");
                            break;
                    }
                    return taskRunner;
                }
            case 13:
                {
                    Scheduler scheduler = (Scheduler) appComponentHolder.scheduler.get();
                    Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
                    return scheduler;
                }
            case 14:
                {
                    SessionStore sessionStore = (SessionStore) appComponentHolder.sessionStore.get();
                    Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
                    return sessionStore;
                }
            default:
                {
                    SettingsRepository settingsRepository = (SettingsRepository) appComponentHolder.settingsRepository.get();
                    Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
                    return settingsRepository;
                }
        }
    }

    /**
     * Fixed at construction. Branches 0 through 14 are distinct, and every other value shares the
     * default.
     */
    public final int index;
    public final AppComponentHolder component;
}
