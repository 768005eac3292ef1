/*
 * Reads stored rows for the app in the given ContentSettings, filtered by name and origin. Kind 0
 * queries user attributes and any other kind queries conditional properties. The manager is
 * ensured running before its database is used, and the query result is returned as is.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable
{
    public final int kind;
    public final ServiceBinder service;
    public final ContentSettings appInfo;
    public final String name;
    public final String origin;

    public QueryTask(ServiceBinder binder, ContentSettings settings, String s, String s1, int i)
    {
        kind = i;
        service = binder;
        appInfo = settings;
        name = s;
        origin = s1;
    }

    @Override
    public final Object call()
    {
        int taskKind = kind;
        String origin = this.origin;
        String name = this.name;
        ContentSettings appInfo = this.appInfo;
        ServiceBinder service = this.service;

        switch (taskKind)
        {
            case 0:
                service.manager.ensureRunning();
                return service.manager.getDatabase().queryUserAttributes(appInfo.appId, name, origin);

            default:
                service.manager.ensureRunning();
                return service.manager.getDatabase().queryConditionalProperties(appInfo.appId, name, origin);
        }
    }
}
