/*
 * Runs one of many small jobs on whatever thread executes it, choosing the job by the integer kind
 * and reading its inputs from the three untyped slots target, first and second. Each branch casts
 * those slots to the types it expects, so a task only works when it was built with the right kind
 * and matching objects. Some branches chain work: kind 2 runs a Callable and posts a kind-1 task
 * to a Handler to deliver the result, and kind 9 re-posts the same task on each animation frame
 * until a scroll finishes. The remaining branches cover analytics events, install-referrer
 * reporting, view and drawable updates, and RPC channel and stream handling.
 */
package app.task;

import androidx.core.view.ViewCompat;

import rpc.AttributeSet;
import rpc.CallContext;
import calls.Headers;
import calls.CallStatus;
import rpc.ConnectionState;
import rpc.ThreadLocalStorage;

import transport.CallListener;
import transport.ChannelHelper;
import transport.ClientStreamHandle;
import transport.ConfigAttributes;
import transport.ListenerDispatcher;
import transport.PendingStream;
import transport.ResolverListener;
import transport.RpcChannel;
import transport.StreamArgs;
import transport.StreamRegistry;
import transport.StreamTransport;
import transport.SubstreamHolder;
import transport.TrackedStream;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.s0;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsPrefs;
import app.analytics.AnalyticsRuntime;
import app.analytics.AnalyticsUtils;
import app.analytics.AppRecord;
import app.analytics.ConfigFlags;
import app.analytics.ContentSettings;
import app.analytics.DataBundle;
import app.analytics.EventLogger;
import app.analytics.EventServiceHandler;
import app.analytics.JobCallback;
import app.analytics.LogMonitor;
import app.analytics.MeasurementEngine;
import app.analytics.MeasurementService;
import app.analytics.MeasurementServiceClient;
import app.analytics.MessageEvent;
import app.analytics.ReferrerServiceConnection;
import app.analytics.WorkerScheduler;

import app.util.BundleRequester;
import app.util.MultiRoleHolder;

import app.task2.TaskCompletionHolder;

import backends.Backend;
import balancer.ChannelPicker;
import behavior.HeaderScrollBehavior;
import binder.BinderProxy;
import callback.ResultCallback;
import common.SharedValues;
import bindings.MessageBinding;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import drawables.AsyncDrawable;
import events.TransportEvent;
import events.TransportTarget;
import flags.Flags;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import images.ImageLoader;
import jobs.JobCompletion;
import keys.AttributeKey;
import metadata.EventBuilder;
import network.NetworkBackend;
import referrer.ReferrerConnector;
import scheduling.EventScheduler;
import tasks.MultiTask;
import tracking.BindingTracker;
import io.reactivex.rxjava3.core.Scheduler;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runnable whose work is selected by {@code kind}. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken in run; 0 to 21 have their own cases, and every other value,
     * negatives included, falls to the default scheduling branch.
     */
    public final int kind;
    /**
     * Usually the object the work is done on (handler, channel helper, service handler); its type
     * depends on kind, and it can be null for kinds that never read it.
     */
    public final Object target;
    /**
     * First input of the selected branch; for kind 7 it is the AtomicReference used as both result
     * slot and lock.
     */
    public final Object first;
    /**
     * Second input of the selected branch, such as the callback, the result value or the state to
     * apply.
     */
    public final Object second;

    /**
     * Takes the kind first; the other constructors take it last, so a call's argument order
     * decides which slot each object lands in.
     */
    public DispatchTask(int result, Object target, Object first, Object second) {
        this.kind = result;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Asks the bound measurement service for the app instance id, stores it in the shared
     * AtomicReference and caches a non-null id in both identity state and prefs.
     */
    private final void fetchAppInstanceId() {
        // Holding the reference's monitor is required for the notify in the finally block; notify
        // without owning the monitor would throw IllegalMonitorStateException.
        synchronized ((AtomicReference) this.first) {
            try {
                MeasurementServiceClient client = (MeasurementServiceClient) this.target;
                MeasurementService service = client.service;
                // With no bound service the reference is left unchanged and only an error is
                // logged.
                if (service != null) {
                    ((AtomicReference) this.first).set(service.getAppInstanceId((ContentSettings) this.second));
                    // The value is read back from the reference, so a null id from the service
                    // skips both caches.
                    String str = (String) ((AtomicReference) this.first).get();
                    if (str != null) {
                        client.identity().cachedInstanceId.set(str);
                        client.prefs().instanceIdEntry.put(str);
                    }
                    // Runs only after a successful service call; the missing-service and
                    // RemoteException paths skip it.
                    client.afterServiceCall();
                    return;
                }
                // Also reached when the service is missing, because the early return above covers
                // only the success path.
                client.monitor().error.log("Failed to get app instance id");
            } catch (RemoteException e) {
                ((MeasurementServiceClient) this.target).monitor().error.logValue(e, "Failed to get app instance id");
            } finally {
                ((AtomicReference) this.first).notify();
            }
        }
    }

    @Override
    public final void run() {
        // kind and the slots are final, so the chosen branch never changes between runs; kind 9
        // relies on this when it re-posts itself.
        int i = this.kind;
        Bundle bundle = null;
        Object obj = null;
        switch (i) {
            case 0:
                // Kind 0 hands a loaded Typeface to the font callback held in the holder; a null
                // callback drops the typeface silently.
                MultiRoleHolder holder = (MultiRoleHolder) this.first;
                Typeface typeface = (Typeface) this.second;
                FontCallback fontCallback = (FontCallback) holder.target;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            case 1:
                ((ReplyHandler) ((ResultCallback) this.first)).deliver(this.second);
                return;
            case 2:
                try {
                    // Kind 2 runs the Callable on the current thread and then moves delivery onto
                    // the Handler's thread.
                    obj = ((Callable) this.first).call();
                } catch (Exception unused) {
                    // a failed call delivers a null result
                }
                ((Handler) this.target).post(new DispatchTask(1, this, (ResultCallback) this.second, obj));
                // The posted task is built as kind 1 with this task as target, the callback as
                // first and the result (null after an exception) as second, which is exactly what
                // case 1 reads.
                return;
            case 3:
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportTarget transportTarget = (TransportTarget) this.second;
                TransportEvent transportEvent = (TransportEvent) this.target;
                // Kind 3 looks up the backend named by the transport target; an unknown name only
                // logs a warning and the event is dropped.
                Backend backend = scheduler.backendRegistry.get(transportTarget.backendName);
                if (backend == null) {
                    String format = String.format("Transport backend \'%s\' is not registered", transportTarget.backendName);
                    Logger logger = EventScheduler.logger;
                    logger.warning(format);
                } else {
                    // Network state is sampled once before the metadata is filled in; the cast
                    // assumes every registered backend is a NetworkBackend.
                    NetworkInfo activeNetworkInfo = ((NetworkBackend) backend).connectivityManager.getActiveNetworkInfo();
                    EventBuilder builder = transportEvent.toBuilder();
                    // Each metadata key is written through autoMetadata; when that map is unset at
                    // any step, an IllegalStateException stops the event from being sent.
                    int sDKInt = Build.VERSION.SDK_INT;
                    Map<String, String> map = (Map) builder.autoMetadata;
                    if (map != null) {
                        map.put("sdk-version", String.valueOf(sDKInt));
                        builder.addMetadata("model", Build.MODEL);
                        builder.addMetadata("hardware", Build.HARDWARE);
                        builder.addMetadata("device", Build.DEVICE);
                        builder.addMetadata("product", Build.PRODUCT);
                        builder.addMetadata("os-uild", Build.ID);
                        builder.addMetadata("manufacturer", Build.MANUFACTURER);
                        builder.addMetadata("fingerprint", Build.FINGERPRINT);
                        Calendar.getInstance();
                        // getOffset returns milliseconds, and the int division runs before the
                        // long cast, so the offset is whole seconds; for example UTC+2 gives
                        // 7200000 / 1000 = 7200.
                        long offset = (long) (TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 1000);
                        Map<String, String> map2 = (Map) builder.autoMetadata;
                        if (map2 != null) {
                            map2.put("tz-offset", String.valueOf(offset));
                            // Having no active network is reported as net type -1 with a mobile
                            // subtype of 0.
                            int netType = activeNetworkInfo == null ? -1 : activeNetworkInfo.getType();
                            // The map is re-read before each write because each step checks
                            // separately that autoMetadata is still set.
                            Map<String, String> map3 = (Map) builder.autoMetadata;
                            if (map3 != null) {
                                map3.put("net-type", String.valueOf(netType));
                                // With no active network the subtype is taken as 0, so the
                                // reported mobile subtype is 0.
                                int subtype = activeNetworkInfo == null ? 0 : activeNetworkInfo.getSubtype();
                                int mobileSubtype = 0;
                                // Subtype -1 is reported as 100, 0 stays 0, and any other value is
                                // kept only when the lookup below gives a non-zero code.
                                if (subtype == -1) {
                                    mobileSubtype = 100;
                                } else if (subtype == 0) {
                                    mobileSubtype = subtype;
                                } else {
                                    // The code found here only decides whether the raw subtype is
                                    // kept; the code itself is never written out.
                                    int code;
                                    switch (subtype) {
                                        case 1:
                                            code = SharedValues.GPRS;
                                            break;
                                        case 2:
                                            code = SharedValues.EDGE;
                                            break;
                                        case 3:
                                            code = SharedValues.UMTS;
                                            break;
                                        case 4:
                                            code = SharedValues.CDMA;
                                            break;
                                        case 5:
                                            code = SharedValues.EVDO_0;
                                            break;
                                        case 6:
                                            code = SharedValues.EVDO_A;
                                            break;
                                        case 7:
                                            code = SharedValues.RTT;
                                            break;
                                        case 8:
                                            code = SharedValues.HSDPA;
                                            break;
                                        case 9:
                                            code = SharedValues.HSUPA;
                                            break;
                                        case 10:
                                            code = SharedValues.HSPA;
                                            break;
                                        case 11:
                                            code = SharedValues.IDEN;
                                            break;
                                        case 12:
                                            code = SharedValues.EVDO_B;
                                            break;
                                        case 13:
                                            code = SharedValues.LTE;
                                            break;
                                        case 14:
                                            code = SharedValues.EHRPD;
                                            break;
                                        case 15:
                                            code = SharedValues.HSPAP;
                                            break;
                                        case 16:
                                            code = SharedValues.GSM;
                                            break;
                                        case 17:
                                            code = SharedValues.TD_SCDMA;
                                            break;
                                        case 18:
                                            code = SharedValues.IWLAN;
                                            break;
                                        case 19:
                                            code = SharedValues.LTE_CA;
                                            break;
                                        case 100:
                                            code = SharedValues.COMBINED;
                                            break;
                                        default:
                                            code = 0;
                                            break;
                                    }
                                    // subtypes without a known code are reported as 0
                                    if (code != 0) {
                                        // Known subtypes keep their own number, so subtype 13
                                        // reports "13", while an unmapped subtype such as 20 hits
                                        // the default and reports 0.
                                        mobileSubtype = subtype;
                                    }
                                }
                                Map<String, String> map4 = (Map) builder.autoMetadata;
                                if (map4 != null) {
                                    map4.put("mobile-subtype", String.valueOf(mobileSubtype));
                                    // The rebuilt event carries all the added metadata; the
                                    // original transportEvent is left as it was.
                                    TransportEvent decorated = builder.build();
                                    // Sending continues as a MultiTask of kind 16 that holds the
                                    // scheduler, target and decorated event.
                                    MultiTask work = new MultiTask(scheduler, transportTarget, decorated, 16);
                                    // The guard runs the send as a critical section instead of
                                    // sending it directly on this thread.
                                    scheduler.guard.runCriticalSection(work);
                                    return;
                                }
                                throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                            }
                            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                        }
                        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                    }
                    throw new IllegalStateException("Property \"autoMetadata\" has not been set");
                }
                return;
            case 4:
                // Kind 4 queries the install referrer service for this package, logs a campaign
                // event from the reply, and unbinds the service connection at the end.
                ReferrerConnector connector = ((ReferrerServiceConnection) this.target).connector;
                String str2 = ((ReferrerServiceConnection) this.target).packageName;
                K_2 referrerService = (K_2) this.first;
                ServiceConnection serviceConnection = (ServiceConnection) this.second;
                Object runtimeRef = connector.runtime;
                AnalyticsRuntime runtime = (AnalyticsRuntime) runtimeRef;
                WorkerScheduler workerScheduler = runtime.scheduler;
                // Both halves of this branch assert they run on the analytics worker thread before
                // touching runtime state.
                AnalyticsRuntime.ensureInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                // A null service leaves bundle null, so the processing below is skipped, but the
                // connection is still unbound.
                if (referrerService == null) {
                    LogMonitor logMonitor = runtime.monitor;
                    AnalyticsRuntime.ensureInitialized(logMonitor);
                    logMonitor.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                } else {
                    // The request carries only the package name under "package_name".
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("package_name", str2);
                    try {
                        BinderProxy proxy = (s0) referrerService;
                        Parcel q = proxy.obtainData();
                        z_2.b(q, bundle2);
                        // The call is made with transaction code 1, and the reply parcel is
                        // recycled once the Bundle has been read from it.
                        Parcel r = proxy.transact(q, 1);
                        Bundle bundle3 = (Bundle) z_2.a(r, Bundle.CREATOR);
                        r.recycle();
                        // A null reply leaves bundle null, which skips the processing below in the
                        // same way as a failed call.
                        if (bundle3 == null) {
                            LogMonitor logMonitor = ((AnalyticsRuntime) runtimeRef).monitor;
                            AnalyticsRuntime.ensureInitialized(logMonitor);
                            logMonitor.error.log("Install Referrer Service returned a null response");
                        } else {
                            bundle = bundle3;
                        }
                    } catch (Exception e) {
                        LogMonitor logMonitor = runtime.monitor;
                        AnalyticsRuntime.ensureInitialized(logMonitor);
                        logMonitor.error.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                }
                // The runtime is read again from the connector for the processing half; it is the
                // same runtime object used above.
                AnalyticsRuntime runtime2 = (AnalyticsRuntime) connector.runtime;
                WorkerScheduler workerScheduler2 = runtime2.scheduler;
                AnalyticsRuntime.ensureInitialized(workerScheduler2);
                workerScheduler2.checkOnWorkerThread();
                if (bundle != null) {
                    // The reply holds seconds, so the value is multiplied by 1000; a missing key
                    // gives 0, which is treated as an error.
                    long installBeginMillis = bundle.getLong("install_begin_timestamp_seconds", 0) * 1000;
                    if (installBeginMillis == 0) {
                        LogMonitor logMonitor = runtime2.monitor;
                        AnalyticsRuntime.ensureInitialized(logMonitor);
                        logMonitor.error.log("Service response is missing Install Referrer install timestamp");
                    } else {
                        // An absent or empty referrer string ends processing after one error log.
                        String string = bundle.getString("install_referrer");
                        if (string == null || string.isEmpty()) {
                            LogMonitor logMonitor = runtime2.monitor;
                            AnalyticsRuntime.ensureInitialized(logMonitor);
                            logMonitor.error.log("No referrer defined in install referrer response");
                        } else {
                            LogMonitor logMonitor = runtime2.monitor;
                            AnalyticsRuntime.ensureInitialized(logMonitor);
                            logMonitor.verbose.logValue(string, "InstallReferrer API result");
                            AnalyticsUtils utils = runtime2.utils;
                            AnalyticsRuntime.ensureReady(utils);
                            // A leading "?" lets Uri.parse read the referrer string as a query,
                            // for example "utm_medium=cpc" becomes "?utm_medium=cpc".
                            if (string.length() != 0) {
                                string = "?".concat(string);
                            } else {
                                string = new String("?");
                            }
                            // A null result from the campaign parser means no event is logged.
                            Bundle campaignParams = utils.parseCampaignParams(Uri.parse(string));
                            if (campaignParams == null) {
                                logMonitor = runtime2.monitor;
                                AnalyticsRuntime.ensureInitialized(logMonitor);
                                logMonitor.error.log("No campaign params defined in install referrer result");
                            } else {
                                logCampaign:
                                {
                                    String medium = campaignParams.getString("medium");
                                    // A click timestamp is required only for paid media; a missing
                                    // medium, "(not set)" or "organic", in any letter case, skips
                                    // the check.
                                    if (medium != null && !"(not set)".equalsIgnoreCase(medium) && !"organic".equalsIgnoreCase(medium)) {
                                        // Also sent in seconds and turned into milliseconds; 0
                                        // means the key was missing.
                                        long clickMillis = bundle.getLong("referrer_click_timestamp_seconds", 0) * 1000;
                                        if (clickMillis == 0) {
                                            logMonitor = runtime2.monitor;
                                            AnalyticsRuntime.ensureInitialized(logMonitor);
                                            logMonitor.error.log("Install Referrer is missing click timestamp for ad campaign");
                                            break logCampaign;
                                        }
                                        campaignParams.putLong("click_timestamp", clickMillis);
                                    }
                                    AnalyticsPrefs prefs = runtime2.prefs;
                                    AnalyticsRuntime.ensureReady(prefs);
                                    // The install begin time acts as a dedup key, so a reply with
                                    // the same timestamp as the last logged campaign is not logged
                                    // twice.
                                    if (installBeginMillis == prefs.loggedCampaignTimestamp.get()) {
                                        logMonitor = runtime2.monitor;
                                        AnalyticsRuntime.ensureInitialized(logMonitor);
                                        logMonitor.verbose.log("Campaign has already been logged");
                                    } else {
                                        prefs = runtime2.prefs;
                                        AnalyticsRuntime.ensureReady(prefs);
                                        // The timestamp is stored before the event is logged, so a
                                        // later run with the same reply is treated as already
                                        // logged.
                                        prefs.loggedCampaignTimestamp.set(installBeginMillis);
                                        logMonitor = runtime2.monitor;
                                        AnalyticsRuntime.ensureInitialized(logMonitor);
                                        logMonitor.verbose.logValue("referrer API", "Logging Install Referrer campaign from sdk with ");
                                        // "_cis" marks where the campaign came from; kind 5 checks
                                        // this same value when it filters campaign events.
                                        campaignParams.putString("_cis", "referrer API");
                                        EventLogger eventLogger = runtime2.eventLogger;
                                        AnalyticsRuntime.ensureStarted(eventLogger);
                                        // The campaign is logged as the automatic event "_cmp"
                                        // with the parsed params plus any click timestamp.
                                        eventLogger.logEvent("auto", "_cmp", campaignParams);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on every path through this branch, so the connection is released whether
                // or not a campaign was logged.
                if (serviceConnection != null) {
                    BindingTracker.getInstance();
                    runtime2.context.unbindService(serviceConnection);
                }
                return;
            case 5:
                EventServiceHandler serviceHandler = (EventServiceHandler) this.target;
                MessageEvent messageEvent = (MessageEvent) this.first;
                ContentSettings settings = (ContentSettings) this.second;
                // Kind 5 renames referrer campaign events to "_cmpx" when the campaign filter flag
                // is on for the app, then hands the event to the engine.
                if ("_cmp".equals(messageEvent.name)) {
                    DataBundle params = messageEvent.params;
                    if (params != null) {
                        BaseBundle paramBundle = params.bundle;
                        if (paramBundle.size() != 0) {
                            String cis = paramBundle.getString("_cis");
                            // Only campaigns whose source mark is "referrer broadcast" or
                            // "referrer API" can be filtered; other sources pass through as
                            // "_cmp".
                            if (!TextUtils.isEmpty(cis) && ("referrer broadcast".equals(cis) || "referrer API".equals(cis))) {
                                MeasurementEngine filterEngine = serviceHandler.engine;
                                AnalyticsConfig config = filterEngine.runtime.config;
                                if (config.isEnabled(settings.appId, ConfigFlags.CAMPAIGN_FILTER)) {
                                    LogMonitor filterMonitor = filterEngine.monitor();
                                    filterMonitor.info.logValue(messageEvent.toString(), "Event has been filtered ");
                                    // MessageEvent is rebuilt instead of changed, keeping params,
                                    // origin and timestamp and swapping only the name.
                                    messageEvent = new MessageEvent("_cmpx", messageEvent.params, messageEvent.origin, messageEvent.timestamp);
                                }
                            }
                        }
                    }
                }
                // prepare runs before handleEvent on both the filtered and unfiltered paths.
                serviceHandler.engine.prepare();
                serviceHandler.engine.handleEvent(messageEvent, settings);
                return;
            case 6:
                EventServiceHandler eventHandler = (EventServiceHandler) this.target;
                LogMonitor monitor;
                MeasurementEngine engine = eventHandler.engine;
                engine.prepare();
                MessageEvent event = (MessageEvent) this.first;
                String str3 = (String) this.second;
                // Kind 6 handles an event for an app id, building the settings from the stored app
                // record instead of taking them from the caller.
                AppRecord app = engine.store().getApp(str3);
                AnalyticsRuntime appRuntime = engine.runtime;
                // A missing record or one with an empty app version drops the event.
                if (app == null || TextUtils.isEmpty(app.getAppVersion())) {
                    monitor = appRuntime.monitor;
                    AnalyticsRuntime.ensureInitialized(monitor);
                    monitor.debug.logValue(str3, "No app data available; dropping event");
                    return;
                }
                // A null result means the package could not be found; the event still goes
                // through, and the warning is skipped for "_ui" events.
                Boolean m = engine.checkAppVersion(app);
                if (m == null) {
                    if (!"_ui".equals(event.name)) {
                        monitor = appRuntime.monitor;
                        AnalyticsRuntime.ensureInitialized(monitor);
                        monitor.warn.logValue(LogMonitor.safeId(str3), "Could not find package. appId");
                    }
                } else if (!m.booleanValue()) {
                    // Only an explicit false drops the event, after logging the app id through
                    // safeId.
                    monitor = appRuntime.monitor;
                    AnalyticsRuntime.ensureInitialized(monitor);
                    monitor.error.logValue(LogMonitor.safeId(str3), "App version does not match; dropping event. appId");
                    return;
                }
                // Every field comes from the stored record except the fixed values: null, false,
                // 0L, 0 and the final false.
                engine.handleEvent(event, new ContentSettings(str3, app.getGmpAppId(), app.getAppVersion(), app.getAppVersionCode(), app.getAppStore(), app.getGmpVersion(), app.getDevCertHash(), null, app.isMeasurementEnabled(), false, app.getInstanceId(), app.getDynamiteVersion(), 0L, 0, app.isAdIdReportingEnabled(), app.isSsaidCollectionEnabled(), false, app.getAdMobAppId()));
                return;
            case 7:
                // Kind 7 uses first as the AtomicReference result slot, target as the service
                // client and second as the content settings.
                fetchAppInstanceId();
                return;
            case 8:
                JobCompletion jobCompletion = (JobCompletion) this.first;
                LogMonitor jobMonitor = (LogMonitor) this.second;
                JobParameters jobParameters = (JobParameters) this.target;
                jobCompletion.getClass();
                // Kind 8 logs and then reports the job as finished through the completion's
                // callback with the original job parameters.
                jobMonitor.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) jobCompletion.callback).jobFinished(jobParameters);
                return;
            case 9:
                View view = (View) this.second;
                // Kind 9 does nothing when the view or the behavior's scroller is missing, which
                // also ends the animation loop.
                if (view != null && ((HeaderScrollBehavior) this.target).scroller != null) {
                    // While the scroller is still moving, the header offset is set to its current
                    // Y with no clamping, since the limits are Integer.MIN_VALUE and
                    // Integer.MAX_VALUE.
                    if (((HeaderScrollBehavior) this.target).scroller.computeScrollOffset()) {
                        ((HeaderScrollBehavior) this.target).setOffset((CoordinatorLayout) this.first, view, ((HeaderScrollBehavior) this.target).scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                        // The same task is re-posted for the next animation frame, so one instance
                        // drives the whole scroll until computeScrollOffset returns false.
                        ViewCompat.postOnAnimation(view, this);
                    } else {
                        // The cast assumes the scrolled view is an AppBarLayout; this branch runs
                        // once, when the scroll has ended.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        ((HeaderScrollBehavior) this.target).z((CoordinatorLayout) this.first, appBarLayout);
                        // The lifted state is recomputed only for bars that use lift-on-scroll.
                        if (appBarLayout.isLiftOnScroll()) {
                            appBarLayout.setLifted(HeaderScrollBehavior.shouldLift(HeaderScrollBehavior.x((CoordinatorLayout) this.first)));
                        }
                    }
                }
                return;
            // Kind 10 applies prepared layout params to a view, usually so the change happens on
            // the thread that runs this task.
            case 10:
                ((View) this.first).setLayoutParams((ViewGroup.LayoutParams) this.second);
                return;
            case 11:
                FirebaseInstanceIdService firebaseInstanceIdService = (FirebaseInstanceIdService) this.target;
                Intent intent = (Intent) this.first;
                firebaseInstanceIdService.getClass();
                FirebaseInstanceIdService.d(intent);
                firebaseInstanceIdService.c((Intent) this.second);
                return;
            case 12:
                BundleRequester requester = (BundleRequester) this.first;
                Bundle bundle4 = (Bundle) this.second;
                TaskCompletionHolder taskCompletionHolder = (TaskCompletionHolder) this.target;
                try {
                    // Kind 12 completes the holder with the channel's reply to the bundle, and an
                    // IOException completes its task with that exception.
                    taskCompletionHolder.setResult(requester.channel.request(bundle4));
                    return;
                } catch (IOException e2) {
                    taskCompletionHolder.completion.setException(e2);
                    return;
                }
            // Kind 13 asks the in-app messaging display to inflate the binding for the given
            // activity.
            case 13:
                ((FirebaseInAppMessagingDisplay) this.target).inflateBinding((Activity) this.first, (MessageBinding) this.second);
                return;
            case 14: {
                SharedValues.consume(this.first);
                int flagValue = Flags.value;
                throw null;
            }
            case 15: {
                SharedValues.consume(this.first);
                int flagValue = Flags.value;
                throw null;
            }
            case 16:
                // Kind 16 creates the real client stream for a pending stream on the given
                // transport while the pending stream's call context is current.
                PendingStream pendingStream = (PendingStream) this.first;
                StreamTransport transport = (StreamTransport) this.second;
                CallContext context = pendingStream.context;
                CallContext.storage();
                // the stream's context stays attached while the stream is created
                ThreadLocal threadLocal = ThreadLocalStorage.LOCAL_CONTEXT;
                // The previous context is saved before the swap so it can be restored afterwards;
                // when none was set, ROOT is restored.
                CallContext previous = (CallContext) threadLocal.get();
                threadLocal.set(context);
                if (previous == null) {
                    previous = CallContext.ROOT;
                }
                ClientStreamHandle stream;
                try {
                    StreamArgs args = pendingStream.args;
                    // The method, headers and options all come from the arguments captured when
                    // the stream was left pending.
                    stream = transport.newStream(args.method, args.headers, args.options);
                } finally {
                    // The detach sits in finally so the earlier context is restored even if
                    // newStream throws.
                    context.detach(previous);
                }
                // Reached only when newStream returned; an exception skips it and leaves the
                // pending stream without a stream.
                pendingStream.setStream(stream);
                return;
            case 17:
                CallListener listener = ((ListenerDispatcher) this.target).listener;
                final Headers headers = (Headers) this.first;
                final CallStatus status = (CallStatus) this.second;
                // Kind 17 forwards the close status and trailing headers to the dispatcher's
                // listener, with the status first.
                listener.onClose(status, headers);
                return;
            case 18:
                ChannelHelper helper = (ChannelHelper) this.target;
                // Updates from a helper that is no longer the channel's current helper are
                // ignored, so a replaced helper cannot overwrite the channel.
                if (helper == helper.channel.helper) {
                    RpcChannel channel = helper.channel;
                    // The picker is stored first, so calls that start after this point use it, and
                    // then the delayed transport retries its queued calls with the same picker.
                    channel.picker = (ChannelPicker) this.first;
                    channel.delayedTransport.reprocess((ChannelPicker) this.first);
                    ConnectionState state = (ConnectionState) this.second;
                    // SHUTDOWN is not forwarded to the state manager; every other state is.
                    if (state != ConnectionState.SHUTDOWN) {
                        helper.channel.stateManager.setState(state);
                    }
                }
                return;
            case 19:
                final ResolverListener resolverListener = (ResolverListener) this.target;
                // Kind 19 applies resolver results only when its helper is still the channel's
                // current one.
                if (resolverListener.helper == resolverListener.channel.helper) {
                    // Clearing the pending retry marks that a resolution has arrived.
                    resolverListener.channel.pendingRetry = null;
                    AttributeSet attributes = (AttributeSet) this.first;
                    AttributeKey configKey = ConfigAttributes.SERVICE_CONFIG;
                    // The service config is optional; when the attributes hold none, parsing is
                    // skipped.
                    Map map = (Map) attributes.values.get(configKey);
                    if (map != null) {
                        try {
                            // The parsed result is not kept here; parse only validates the map,
                            // and a RuntimeException from it is caught.
                            resolverListener.channel.configParser.parse(map);
                            resolverListener.channel.getClass();
                        } catch (RuntimeException e) {
                            // A parse failure is logged as a warning tagged with the channel's log
                            // id and does not stop the address update.
                            Logger logger = RpcChannel.logger;

                            Level level = Level.WARNING;

                            String format = String.format("[%s] Unexpected exception from parsing service config", new Object[]{resolverListener.channel.logId});
                            logger.log(level, format, e);
                        }
                    }
                    // The balancer receives the resolved address list and attributes whether or
                    // not config parsing succeeded.
                    resolverListener.helper.balancer.handleResolvedAddresses((List) this.second, attributes);
                }
                return;
            case 20:
                // Kind 20 cancels every substream in the collection except the one passed as
                // second, using the shared CANCELLED status.
                for (SubstreamHolder substream : (Collection<SubstreamHolder>) this.first) {
                    // The kept substream is matched by reference, so an equal but separate holder
                    // would still be cancelled.
                    if (substream != this.second) {
                        substream.stream.cancel(TrackedStream.CANCELLED);
                    }
                }
                TrackedStream trackedStream = (TrackedStream) this.target;
                // The tracked stream is then removed from its channel's registry.
                StreamRegistry registry = ((RpcChannel) trackedStream.owner.channel).registry;
                // The registry's set is changed under its lock, so removal and replacement happen
                // as one step for other threads using that lock.
                synchronized (registry.lock) {
                    registry.streams.remove(trackedStream);
                    // Once empty, the set is swapped for a fresh HashSet instead of being kept.
                    if (registry.streams.isEmpty()) {
                        registry.streams = new HashSet();
                    }
                }
                return;
            case 21:
                HashMap pendingMap = ((ImageLoader) this.target).pending;
                AsyncDrawable asyncDrawable = (AsyncDrawable) this.first;
                // Kind 21 applies a loaded drawable only when the wrapper was still pending in the
                // loader and still has a view callback; otherwise the result is dropped.
                if (pendingMap.remove(asyncDrawable) != null && asyncDrawable.getCallback() != null) {
                    Drawable drawable = (Drawable) this.second;
                    // Loading is cleared first, then the old inner drawable loses its callback so
                    // it can no longer invalidate the host.
                    asyncDrawable.loading = false;
                    Drawable drawable2 = asyncDrawable.inner;
                    if (drawable2 != null) {
                        drawable2.setCallback(null);
                    }
                    // The new drawable becomes the inner one, and refresh lets the wrapper redraw
                    // with it.
                    asyncDrawable.inner = drawable;
                    asyncDrawable.refresh();
                }
                return;
            default:
                // Any kind not listed above lands here: second is scheduled on the worker in
                // target, and the handle goes into the serial slot in first.
                final SequentialDisposable serialHandle = (SequentialDisposable) this.first;
                // Schedules the runnable and puts the new handle into the serial slot through
                // DisposableHelper.replace.
                final Disposable handle = ((Scheduler.Worker) this.target).schedule((Runnable) this.second);
                serialHandle.getClass();
                // replace does not dispose the handle it swaps out, and if the slot is already
                // disposed, the new handle is disposed at once.
                DisposableHelper.replace(serialHandle, handle);
                return;
        }
    }

    /** The three-argument form TaggedWrapper posts (no target). */
    public DispatchTask(Object first, Object second, int result) {
        // Target is left null, so only branches that never read target fit this form.
        this(first, second, null, result);
    }

    /**
     * Same fields as the first constructor but with kind last; passing null as target is allowed.
     */
    public DispatchTask(Object first, Object second, Object target, int result) {
        this.kind = result;
        this.first = first;
        this.second = second;
        this.target = target;
    }
}
