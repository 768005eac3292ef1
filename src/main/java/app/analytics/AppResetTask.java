/*
 * Runs one of three app-level operations on the binder's analytics manager, chosen by kind. Kind 0
 * syncs the stored app record with the given settings. Kind 1 deletes every stored analytics row
 * for the app, then rebuilds a ContentSettings from package-manager details and passes it to
 * startApp. Any other kind starts the app with the settings as given. Every branch first calls
 * ensureRunning on the manager.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppResetTask implements Runnable
{
    public final int kind;
    public final ServiceBinder service;
    public final ContentSettings appInfo;

    public AppResetTask(ServiceBinder binder, ContentSettings settings, int i)
    {
        kind = i;
        service = binder;
        appInfo = settings;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        ContentSettings settings = appInfo;
        ServiceBinder binder = service;
        switch (kind)
        {
            case 0:
            {
                binder.manager.ensureRunning();
                AnalyticsManager host = binder.manager;
                host.verifyWorkerThread();
                host.verifyStarted();
                // Throws if appId is null or empty, so no sync happens for an unnamed app.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(settings.appId);
                host.syncApp(settings);
                return;
            }

            case 1:
            {
                binder.manager.ensureRunning();
                AnalyticsManager manager = binder.manager;
                // When a current list exists, a new copy of it is stored as snapshotList; if
                // currentList is null, snapshotList keeps its previous value.
                if (manager.currentList != null)
                {
                    List clientCallbacks = new ArrayList();
                    manager.snapshotList = clientCallbacks;
                    clientCallbacks.addAll(manager.currentList);
                }

                AnalyticsDatabase dbHelper = manager.getDatabase();
                String appId = settings.appId;
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                // Database access requires the worker thread and an initialized helper; both
                // checks run before the writable database is opened.
                dbHelper.ensureWorkerThread();
                dbHelper.ensureInitialized();

                try
                {
                    SQLiteDatabase jSqLiteDatabase = dbHelper.getWritableDb();
                    String arr1[] = new String[1];
                    arr1[0] = appId;

                    // Removes every stored row of the app across the analytics tables
                    int resettedRecords = jSqLiteDatabase.delete("apps", "app_id=?", arr1) + 0 + jSqLiteDatabase.delete("events", "app_id=?", arr1) + jSqLiteDatabase.delete("user_attributes", "app_id=?", arr1) + jSqLiteDatabase.delete("conditional_properties", "app_id=?", arr1) + jSqLiteDatabase.delete("raw_events", "app_id=?", arr1) + jSqLiteDatabase.delete("raw_events_metadata", "app_id=?", arr1) + jSqLiteDatabase.delete("queue", "app_id=?", arr1) + jSqLiteDatabase.delete("audience_filter_values", "app_id=?", arr1) + jSqLiteDatabase.delete("main_event_params", "app_id=?", arr1);
                    // The delete counts are summed across all tables; for example, 3 events plus 1
                    // apps row logs 4, and nothing is logged when the app had no rows.
                    if (resettedRecords > 0)
                    {
                        dbHelper.getLogger().info.logArgs(appId, resettedRecords, "Reset analytics data. app, records");
                    }
                } catch (SQLiteException sqliteexception)
                {
                    // A failed delete is logged but not rethrown, so the rebuild and startApp
                    // below still run.
                    AnalyticsLogger logger1 = dbHelper.getLogger();
                    AppIdTag wrappedId = AnalyticsLogger.wrapAppId(appId);
                    logger1.error.logArgs(wrappedId, sqliteexception, "Error resetting analytics data. appId, error");
                }

                AnalyticsRuntime appContext = manager.runtime;
                Context context = appContext.context;
                String appId1 = settings.appId;
                String appLabel = "Unknown";
                PackageManager packageManager = context.getPackageManager();
                AnalyticsConfig appConfig = appContext.config;
                AnalyticsLogger logger2 = appContext.logger;
                ContentSettings appMetrics = null;

                // Any break out of this block leaves appMetrics null, and that null is what
                // startApp later receives.
                label0:
                {
                    if (packageManager == null)
                    {
                        AnalyticsRuntime.checkReady(logger2);
                        logger2.error.log("PackageManager is null, can not log app install information");
                        break label0;
                    }

                    String installerPackageName;

                    try
                    {
                        installerPackageName = packageManager.getInstallerPackageName(appId1);
                    }catch(IllegalArgumentException illegalargumentexception)
                    {
                        AnalyticsRuntime.checkReady(logger2);
                        AppIdTag wrappedId = AnalyticsLogger.wrapAppId(appId1);
                        logger2.error.logArg(wrappedId, "Error retrieving installer package name. appId");
                        // An IllegalArgumentException from the lookup is logged and the installer
                        // is recorded as Unknown.
                        installerPackageName = "Unknown";
                    }

                    // Installer name normalization: null becomes manual_install, the Play Store
                    // package becomes an empty string, and any other name is kept.
                    if (installerPackageName == null)
                    {
                        installerPackageName = "manual_install";
                    }
                    else if ("com.android.vending".equals(installerPackageName))
                    {
                        installerPackageName = "";
                    }

                    int versionCode;
                    String versionName;

                    try
                    {
                        PackageInfo value = wrappers.PackageWrapper.of(context).getPackageInfo(0, appId1);
                        if (value != null)
                        {
                            Context wrappedContext = wrappers.PackageWrapper.of(context).context;
                            CharSequence applicationLabel = wrappedContext.getPackageManager().getApplicationLabel(wrappedContext.getPackageManager().getApplicationInfo(appId1, 0));
                            // The label stays Unknown when the package manager returns an empty
                            // label.
                            if (!TextUtils.isEmpty(applicationLabel))
                            {
                                appLabel = applicationLabel.toString();
                            }
                            versionName = value.versionName;
                            versionCode = value.versionCode;
                        } else
                        {
                            versionName = "Unknown";
                            // Without package info, the version name is Unknown and the code is
                            // Integer.MIN_VALUE.
                            versionCode = 0x80000000;
                        }
                    }catch (PackageManager.NameNotFoundException namenotfoundexception)
                    {
                        // A missing package aborts the rebuild after logging, leaving appMetrics
                        // null.
                        AnalyticsRuntime.checkReady(logger2);
                        AppIdTag wrappedId = AnalyticsLogger.wrapAppId(appId1);
                        logger2.error.logArgs(wrappedId, appLabel, "Error retrieving newly installed package info. appId, appName");
                        break label0;
                    }

                    // The configured timestamp carries over only when the resetTimestamp flag is
                    // on for this app; otherwise 0 is used.
                    long l = appConfig.isEnabled(appId1, FeatureFlags.resetTimestamp) ? settings.configuredTimestamp : 0L;

                    appConfig.refresh();
                    AnalyticsUtils helperClass = appContext.utils;
                    AnalyticsRuntime.checkActive(helperClass);
                    long timestamp = helperClass.computeAppHash(context, appId1);
                    String secondaryAppId = settings.secondaryAppId;
                    String gaAppId = settings.gaAppId;
                    boolean isMeasurementEnabled = settings.measurementEnabled;
                    boolean isMeasurementDeactivated = settings.measurementDeactivated;
                    boolean isEnhancedUserIdEnabled = settings.enhancedUserIdEnabled;
                    // The new record takes app ids and measurement flags from the old settings,
                    // and version, installer and hash from the package data just read.
                    appMetrics = new ContentSettings(appId1, gaAppId, versionName, versionCode, installerPackageName, 13001L, timestamp, null, isMeasurementEnabled, false, "", 0L, l, 0, isMeasurementDeactivated, isEnhancedUserIdEnabled,  false, secondaryAppId);
                }

                FeatureFlag gateFlag = FeatureFlags.resetRequiresEnabled;
                // Only when resetRequiresEnabled is on and measurement is disabled is the app left
                // unstarted; in every other case startApp runs, even with a null appMetrics.
                if (!appConfig.isEnabled(settings.appId, gateFlag) || settings.measurementEnabled) {
                    manager.startApp(appMetrics);
                }

                return;
            }

            default:
                // Any kind other than 0 or 1 starts the app with the settings unchanged.
                binder.manager.ensureRunning();
                binder.manager.startApp(settings);
                return;
        }
    }
}
