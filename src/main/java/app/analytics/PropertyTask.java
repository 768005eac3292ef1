/*
 * After ensuring the manager is running, applies a route entry (kind 0) or clears one (any other
 * kind) for the app named in the RouteInfo. The app's stored settings are loaded by appId first.
 * If no settings are found, the task does nothing, so routes change only for apps the manager
 * already knows.
 */
package app.analytics;

public final class PropertyTask implements Runnable
{
    public final int kind;
    public final ServiceBinder service;
    public final RouteInfo eventData;

    public PropertyTask(ServiceBinder binder, RouteInfo entry, int i)
    {
        kind = i;
        service = binder;
        eventData = entry;
    }

    @Override
    public final void run()
    {
        RouteInfo eventData;
        ServiceBinder binder;
        int kind;
        label0:
        { 
            kind = this.kind;
            eventData = this.eventData;
            binder = service;
            switch(kind)
            {
                case 0:
                    binder.manager.ensureRunning();
                    AnalyticsManager host = binder.manager;
                    ContentSettings appInfo = host.loadAppInfo(eventData.appId);
                    // A null lookup jumps out of the labelled block and skips the route change.
                    if (appInfo == null)
                        break label0;
                    host.applyRoute(eventData, appInfo);
                    break;

                default:
                    binder.manager.ensureRunning();
                    AnalyticsManager hostService = binder.manager;
                    ContentSettings dbAppInfo = hostService.loadAppInfo(eventData.appId); 
                    if (dbAppInfo == null)
                        break label0;
                    hostService.clearRoute(eventData, dbAppInfo);
                    break;
            } 
        }
    }
}
