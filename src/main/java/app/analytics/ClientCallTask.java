/*
 * Verifies that the manager is running, started and on its worker thread, and then always throws
 * IllegalStateException. As a result, call never returns a value.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class ClientCallTask implements Callable
{
    public final ServiceBinder service;

    public ClientCallTask(ServiceBinder binder, MessageEvent messageevent, String s)
    {
        service = binder;
    }

    @Override
    public final Object call()
    {
        ServiceBinder service = this.service;
        service.manager.ensureRunning();
        AnalyticsManager host = service.manager;
        host.verifyStarted();
        host.verifyWorkerThread();
        host.runtime.getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
