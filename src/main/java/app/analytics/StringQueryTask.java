/*
 * Runs the same queries as QueryTask but is keyed by a bare appId string instead of
 * ContentSettings. Kind 0 returns the user attributes and any other kind the conditional
 * properties matching appId, name and origin, after the manager is ensured running.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class StringQueryTask implements Callable
{
    public final int kind;
    public final ServiceBinder service;
    public final String appId;
    public final String name;
    public final String origin;

    public StringQueryTask(ServiceBinder binder, String s, String s1, String s2, int i)
    {
        kind = i;
        service = binder;
        appId = s;
        name = s1;
        origin = s2;
    }

    @Override
    public final Object call()
    {
        int taskKind = kind;
        String origin = this.origin;
        String name = this.name;
        String appId = this.appId;
        ServiceBinder service = this.service;

        switch (taskKind)
        {
            case 0:
                service.manager.ensureRunning();
                return service.manager.getDatabase().queryUserAttributes(appId, name, origin);

            default:
                service.manager.ensureRunning();
                return service.manager.getDatabase().queryConditionalProperties(appId, name, origin);
        }
    }
}
