/*
 * After ensuring the manager is running, applies a route entry (kind 0) or clears one (any other
 * kind) using app settings supplied by the caller. Unlike PropertyTask, it does no lookup and no
 * null check on those settings.
 */
package app.analytics;

public final class ServiceTask implements Runnable
{
    public final int kind;
    public final ServiceBinder service;
    public final RouteInfo eventData;
    public final ContentSettings appInfo;

    public ServiceTask(ServiceBinder binder, RouteInfo entry, ContentSettings settings, int i)
    {
        kind = i;
        service = binder;
        eventData = entry;
        appInfo = settings;
    }

    @Override
    public final void run()
    {

        switch(kind)
        {
            default:
                service.manager.ensureRunning();
                service.manager.clearRoute(eventData, appInfo);
                break;

            case 0:
                service.manager.ensureRunning();
                service.manager.applyRoute(eventData, appInfo);
                break;
        }
    }
}
