/*
 * After ensuring the manager is running, either applies a property change (any nonzero kind) or
 * removes a stored user attribute (kind 0). Removal stops early when the app has neither a GA app
 * id nor a secondary app id. When measurement is off, it only syncs the app record. With
 * adPersonalizationPriority on, an auto-origin removal of _ap leaves a stored _ap whose origin is
 * not auto. Otherwise, the sync and the delete run inside one database transaction.
 */
package app.analytics;

import android.text.TextUtils;

public final class UserPropertyRemovalTask implements Runnable
{
    public final int kind;
    public final ServiceBinder service;
    public final ChangeEvent userProperty;
    public final ContentSettings appInfo;

    public UserPropertyRemovalTask(ServiceBinder binder, ChangeEvent change, ContentSettings settings, int i)
    {
        kind = i;
        service = binder;
        userProperty = change;
        appInfo = settings;
    }

    @Override
    public final void run()
    {
        service.manager.ensureRunning();
        switch (kind)
        {
            default:
                service.manager.applyChange(userProperty, appInfo);
                return;

            case 0:

                AnalyticsManager host = service.manager;
                ContentSettings appInfo = this.appInfo;
                ChangeEvent changeEvent = this.userProperty;
                host.verifyWorkerThread();
                host.verifyStarted();
                // When both ids are empty or null, the task returns without touching the database.
                if (TextUtils.isEmpty(appInfo.gaAppId) && TextUtils.isEmpty(appInfo.secondaryAppId)) {
                    return;
                }

                if (!appInfo.measurementEnabled) {
                    // Measurement off: the app record is synced, but the attribute is kept.
                    host.syncApp(appInfo);
                    return;
                }

                AnalyticsRuntime context = host.runtime;
                AnalyticsConfig appConfig = context.config;
                AnalyticsLogger analyticsLogger = context.logger;
                if (appConfig.isEnabled(appInfo.appId, FeatureFlags.adPersonalizationPriority) && "_ap".equals(changeEvent.name)) {
                    UserAttribute userProperty = host.getDatabase().getUserAttribute(appInfo.appId, "_ap");
                    // Example: a stored _ap with origin app and a change from auto returns here. A
                    // change from app, or a stored auto value, goes on to the delete.
                    if (userProperty != null && "auto".equals(changeEvent.origin) && !"auto".equals(userProperty.origin)) {
                        AnalyticsRuntime.checkReady(analyticsLogger);
                        analyticsLogger.debug.log("Not removing higher priority ad personalization property");
                        return;
                    }
                }

                AnalyticsRuntime.checkReady(analyticsLogger);
                LogFormatter userPropertyHelper = context.formatter;
                AnalyticsRuntime.checkActive(userPropertyHelper);
                String userPropertyName = changeEvent.name;
                String userPropertyNameString = userPropertyHelper.formatUserProperty(userPropertyName);
                logging.LogChannel analyticsLoggerHelper = analyticsLogger.debug;
                analyticsLoggerHelper.logArg(userPropertyNameString, "Removing user property");
                // endTransaction sits in finally, so the transaction is closed even if the sync or
                // the delete throws; setTransactionSuccessful is reached only when both complete.
                host.getDatabase().beginTransaction();
                try {
                    host.syncApp(appInfo);
                    host.getDatabase().deleteUserAttribute(appInfo.appId, userPropertyName);
                    host.getDatabase().setTransactionSuccessful();
                    AnalyticsRuntime.checkReady(analyticsLogger);
                    // The removal message is logged only after the transaction has been marked
                    // successful.
                    analyticsLoggerHelper.logArg(userPropertyHelper.formatUserProperty(userPropertyName), "User property removed");
                } finally {
                    host.getDatabase().endTransaction();
                }
                
                break;
        }
    }
}
