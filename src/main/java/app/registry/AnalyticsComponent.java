/*
 * Factory that builds one process-wide AnalyticsConnector from the container's AppHandle, Context
 * and Subscriber. The first create call null-checks these and activates the app. For the default
 * app it also subscribes the Subscriber and records the data-collection default in a Bundle before
 * building a MeasurementClient. Later calls return the stored connector, whichever container asks.
 */
package app.registry;

import android.content.Context;
import android.os.Bundle;

import component.ComponentContainer;
import component.ComponentFactory;
import component.ToggleListener;

import connector.AnalyticsConnector;
import connector.ConnectorEventHandler;
import connector.ConnectorExecutor;

import core.AppHandle;

import event.Subscriber;

import measurement.InsetsPaddingListener;
import measurement.MeasurementClient;

public final class AnalyticsComponent implements ComponentFactory {
    public static final AnalyticsComponent instance = new AnalyticsComponent();

    @Override // component.ComponentFactory
    public final Object create(ComponentContainer container) {
        AppHandle app = (AppHandle) container.get(AppHandle.class);
        Context context = (Context) container.get(Context.class);
        Subscriber subscriber = (Subscriber) container.get(Subscriber.class);
        java.util.Objects.requireNonNull(app);
        java.util.Objects.requireNonNull(context);
        java.util.Objects.requireNonNull(subscriber);
        java.util.Objects.requireNonNull(context.getApplicationContext());
        // Double-checked: the outer test skips locking once the connector exists, and the inner
        // one keeps two racing threads from both building it.
        if (AnalyticsConnector.instance == null) {
            synchronized (AnalyticsConnector.class) {
                if (AnalyticsConnector.instance == null) {
                    Bundle bundle = new Bundle(1);
                    app.ensureActive();
                    // Only the app named "[DEFAULT]" gets the subscription and the flag; for any
                    // other app the bundle stays empty. The cast throws ClassCastException if the
                    // Subscriber is not a ToggleListener.
                    if ("[DEFAULT]".equals(app.name)) {
                        ((ToggleListener) subscriber).subscribe(ConnectorExecutor.instance, ConnectorEventHandler.instance);
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }
                    AnalyticsConnector.instance = new AnalyticsConnector(MeasurementClient.getInstance(context, new InsetsPaddingListener(0L, 0L, true, null, bundle)).api);
                }
            }
        }
        return AnalyticsConnector.instance;
    }
}
