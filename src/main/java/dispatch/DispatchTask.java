/*
 * Runs one of many small deferred actions, chosen by the integer taskId given at construction,
 * with the two Object fields carrying that action's operands. Callers build an instance and post
 * it to a handler, executor or service queue. run() casts target and host to whatever types the
 * chosen case expects. The actions cover popup showing, activity recreation callbacks, background
 * job completion, analytics startup and upload wiring, screen reporting, task-continuation
 * plumbing, text-input listener removal and SQLite table listing. Some cases build new instances
 * and post them, so one task can hand its result to a later one: 9 creates a 10, and 27 creates a
 * 25 or 26.
 */
package dispatch;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.example.simplecalculate.data.ResultListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import activity.ActivityRecreator;
import activity.RecreateCallbacks;
import calls.ServiceCall;
import config.Limits;
import connection.ConnectionStatus;
import database.DbCallback;
import database.TableLister;
import executors.MainThreadExecutor;
import logging.MessageLog;
import measurement.ActionQueue;
import measurement.AnalyticsCore;
import measurement.AnalyticsExecutor;
import measurement.AnalyticsLogger;
import measurement.AnalyticsRecorder;
import measurement.AnalyticsSettings;
import app.analytics.AppEnvironment;
import measurement.AppInfo;
import measurement.AppMetadata;
import app.analytics.DelayedTask;
import measurement.FeatureConfig;
import measurement.Flags;
import measurement.MeasurementHelper;
import measurement.ReceiverTask;
import measurement.RetryTask;
import measurement.ScreenConnection;
import measurement.ScreenEvents;
import measurement.ScreenService;
import measurement.ScreenTracker;
import measurement.ScreenView;
import measurement.SettingsStore;
import measurement.ThreadGuard;
import measurement.ThreadUtil;
import measurement.TimestampStore;
import measurement.UploadHelper;
import measurement.UploadTask;
import menu.PopupListener;
import menu.PopupState;
import receiver.ReceiverChecker;
import referrer.ReferrerReporter;
import storage.StoredValue;
import tasks.CancelListener;
import app.task2.ErrorListener;
import tasks.PendingTask;
import app.task2.SuccessListener;
import app.task2.TaskDispatcher;
import app.task2.TaskException;
import app.task2.TaskExecutors;
import app.task2.TaskListenerNotifier;
import app.task2.TaskResult;
import textinput.AutoCompleteHolder;
import textinput.DropdownOwner;
import textinput.EditTextHolder;
import textinput.TextWatcherHolder;
import textinput.ViewHolder;
import util.Failures;
import wrappers.PlayServicesHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance is immutable once built; what it does depends only on taskId and on the casts
 * run() applies to target and host.
 */
public final class DispatchTask implements Runnable {
    // Selects which action run() performs.
    public final int taskId;
    /**
     * Primary operand whose type depends on taskId, for example the callback in case 27, the
     * source task in cases 15 to 19, or the view in cases 20 to 23.
     */
    public final Object target;
    /**
     * Secondary operand, usually the object that owns the state being changed; in cases 25 and 26
     * it is another DispatchTask whose target holds the callback.
     */
    public final Object host;

    /**
     * Stores the executor as target; the argument order here is target, host, id, unlike the
     * constructor that takes host, id, target.
     */
    public DispatchTask(final AnalyticsExecutor target, final Object host, final int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.host = host;
    }

    /**
     * Hands the finished source task in target to the notifier's completion listener; used by case
     * 17.
     */
    private final void deliverResult() {
        // The null check and the call run under the notifier's lock, so other code holding that
        // lock cannot swap the listener between the two.
        synchronized (((TaskListenerNotifier) this.host).lock) {
            Object c;
            final Object o = c = this.host;
            // With no listener registered, nothing is delivered and the task simply ends.
            if (((ResultListener) ((TaskListenerNotifier) c).listener) == null) {
                return;
            }
            ((ResultListener) ((TaskListenerNotifier) o).listener).onComplete((TaskResult) this.target);
        }
    }

    /**
     * Same pattern as deliverResult, but passes the source task's error to the error listener;
     * used by case 18.
     */
    private final void deliverValue() {
        synchronized (((TaskListenerNotifier) this.host).lock) {
            Object c;
            final Object o = c = this.host;
            // A missing error listener makes this a no-op rather than a failure.
            if (((ErrorListener) ((TaskListenerNotifier) c).listener) == null) {
                return;
            }
            ((ErrorListener) ((TaskListenerNotifier) o).listener).onError(((TaskResult) this.target).getError());
        }
    }

    /**
     * Casts target and host according to taskId; a mismatch between id and operand types surfaces
     * as a ClassCastException here.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            // Popup show step: first notifies the state listener, then shows the pending popup
            // only if the anchor view is attached to a window.
            case 0: {
                final PrefsHelper prefsHelper = (PrefsHelper) this.host;
                final PopupState state = prefsHelper.popupState;
                // A null state or listener skips the notification but does not stop the show
                // attempt below.
                if (state != null) {
                    final PopupListener listener = state.listener;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
                final View anchor = (View) prefsHelper.anchorView;
                // A null window token means the anchor is not attached, and showing would have no
                // window to attach to, so the show is skipped.
                if (anchor != null && anchor.getWindowToken() != null) {
                    final PendingShow show = (PendingShow) this.target;
                    // A popup that is already showing is only recorded; a hidden one is started
                    // only when it has something pending.
                    if (!show.isShowing()) {
                        if (show.pending != null) {
                            show.start(0, 0, false, false);
                            prefsHelper.pendingShow = show;
                        }
                    }
                    else {
                        prefsHelper.pendingShow = show;
                    }
                }
                // Cleared on every path through this case, so the owner can schedule a new show
                // runnable afterwards.
                prefsHelper.showRunnable = null;
                break;
            }
            // Records the host activity on the recreation callbacks object.
            case 1: {
                ((RecreateCallbacks) this.target).activity = this.host;
                break;
            }
            // Detaches the recreation callbacks from the application so they stop receiving
            // lifecycle events.
            case 2: {
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this.host);
                break;
            }
            // Stops an activity through a reflected method, trying the three-argument form first
            // and the two-argument fallback when that one was not found.
            case 3: {
                try {
                    final Method performStop = ActivityRecreator.performStopMethod;
                    final Object stopArgument = this.host;
                    final Object invokeTarget = this.target;
                    // The extra string argument is passed only to the three-argument form; the
                    // fallback gets just the activity and false.
                    if (performStop != null) {
                        performStop.invoke(invokeTarget, stopArgument, false, "AppCompat recreation");
                        break;
                    }
                    ActivityRecreator.performStopMethodFallback.invoke(invokeTarget, stopArgument, false);
                    break;
                }
                catch (RuntimeException ex) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed.
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                        throw ex;
                    }
                    break;
                }
                catch (Throwable t) {
                    // Exceptions the stop method itself throws arrive wrapped in
                    // InvocationTargetException, which is not a RuntimeException, so they are
                    // logged here instead of propagating.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            }
            case 4: {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, so the wrapped runnable runs
                // at background priority on the current thread.
                Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                break;
            }
            case 5: {
                final JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                final int ignored = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler the job does not need rescheduling.
                service.jobFinished((JobParameters) this.host, false);
                break;
            }
            case 6: {
                final int success = ((ConnectionStatus) this.target).code == 0 ? 1 : 0;
                final Object value = this.host;
                if (success == 0) {
                    Failures.fail(value);
                    throw null;
                }
                Failures.fail(value);
                throw null;
            }
            case 7: {
                // Reports the install referrer for the analytics core's own package, logging an
                // error instead when no reporter was created yet.
                final ReferrerReporter reporter = ((AnalyticsCore) this.target).referrerReporter;
                if (reporter == null) {
                    ((AnalyticsLogger) this.host).error.log("Install Referrer Reporter is null");
                    break;
                }
                reporter.reportReferrer(((AnalyticsCore) reporter.core).context.getPackageName());
                break;
            }
            case 8: {
                // Analytics startup; it must run on the thread ThreadGuard accepts, and it relies
                // on the helper, store and app info being uninitialized, because each throws on a
                // second initialization.
                final AnalyticsCore core = (AnalyticsCore) this.host;
                final ThreadGuard threadGuard = core.threadGuard;
                AnalyticsCore.requireSubsystem(threadGuard);
                threadGuard.checkThread();
                final String flagValue = (String) Flags.STARTUP_FLAG.get();
                // Each subsystem is constructed, loaded, then stored on core in this order, so
                // later steps that read core.appInfo or core.settings see loaded objects.
                final AppEnvironment environment = new AppEnvironment(core);
                environment.initialize();
                core.environment = environment;
                final AppInfo appInfo = new AppInfo(core);
                appInfo.load();
                core.appInfo = appInfo;
                final AnalyticsSettings settings = new AnalyticsSettings(core);
                settings.load();
                core.settings = settings;
                final ScreenTracker tracker = new ScreenTracker(core);
                tracker.load();
                core.screenTracker = tracker;
                final MeasurementHelper helper = core.helper;
                // The initialized flag guards against double start; a second run of this case
                // fails here with IllegalStateException.
                if (helper.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Each successful onInitialize bumps initializedComponents, which is compared with
                // expectedComponents further down; for example, expected 5 and only 4 bumps logs
                // both numbers as an error.
                helper.onInitialize();
                ((AnalyticsCore) helper.core).initializedComponents++;
                helper.initialized = true;
                final SettingsStore store = core.settingsStore;
                if (store.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                store.onInitialize();
                ((AnalyticsCore) store.core).initializedComponents++;
                store.initialized = true;
                // The reporter is created here, so case 7 finds it non-null only after this case
                // has run.
                core.referrerReporter = new ReferrerReporter(24, core);
                final AppInfo info = core.appInfo;
                if (info.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                info.onInitialize();
                ((AnalyticsCore) info.core).initializedComponents++;
                info.initialized = true;
                final AnalyticsLogger logger = core.logger;
                AnalyticsCore.requireSubsystem(logger);
                core.config.checkConfig();
                final MessageLog startupLog = logger.info;
                startupLog.logValue(13001L, "App measurement is starting up, version");
                AnalyticsCore.requireSubsystem(logger);
                startupLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                appInfo.checkInitialized();
                final String appPackage = appInfo.appPackage;
                // The debug-mode hint is logged only when no app id override is set.
                if (TextUtils.isEmpty(core.appIdOverride)) {
                    boolean fasterLogging = false;
                    // An empty package leaves fasterLogging false, so the hint about enabling fast
                    // mode is printed.
                    if (!TextUtils.isEmpty(appPackage)) {
                        final String debugApp = helper.systemProperties().getDebugApp();
                        helper.verify();
                        fasterLogging = debugApp.equals(appPackage);
                    }
                    AnalyticsCore.requireSubsystem(logger);
                    final String debugMessage;
                    if (fasterLogging) {
                        debugMessage = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    }
                    else {
                        // String.valueOf turns a null package into the text "null", so the
                        // bare-message branch is reached only for an empty package.
                        final String value = String.valueOf(appPackage);
                        if (value.length() != 0) {
                            debugMessage = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(value);
                        }
                        else {
                            debugMessage = new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ");
                        }
                    }
                    startupLog.log(debugMessage);
                }
                AnalyticsCore.requireSubsystem(logger);
                logger.debug.log("Debug-level message logging enabled");
                // Warns but does not stop startup when fewer components initialized than expected.
                if (core.expectedComponents != core.initializedComponents) {
                    AnalyticsCore.requireSubsystem(logger);
                    logger.error.logValues(core.expectedComponents, core.initializedComponents, "Not all components initialized");
                }
                // Startup is marked started before the timestamp and upload checks, so the early
                // breaks below still leave core started.
                core.started = true;
                final ThreadGuard guard = core.threadGuard;
                AnalyticsCore.requireSubsystem(guard);
                guard.checkThread();
                final SettingsStore prefs = core.settingsStore;
                AnalyticsCore.requireStore(prefs);
                final TimestampStore initTime = prefs.initTime;
                // The init time is written only while it is still zero, so the first start's
                // wall-clock time is kept across later starts.
                if (initTime.get() == 0L) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    initTime.set(currentTimeMillis);
                }
                final TimestampStore firstOpen = prefs.firstOpenTime;
                final long firstOpenValue = firstOpen.get();
                final long startTime = core.startTime;
                final AnalyticsLogger log = core.logger;
                // First open is persisted once, using core.startTime rather than the current
                // clock.
                if (firstOpenValue == 0L) {
                    AnalyticsCore.requireSubsystem(log);
                    log.verbose.logValue(startTime, "Persisting first open");
                    firstOpen.set(startTime);
                }
                final boolean canUpload = core.canUpload();
                final FeatureConfig config = core.config;
                // Without upload capability, startup ends here; a disabled core ends silently, an
                // enabled one first logs each missing permission or component.
                if (!canUpload) {
                    if (!core.isEnabled()) {
                        break;
                    }
                    final MeasurementHelper permissions = core.helper;
                    AnalyticsCore.requireStore(permissions);
                    if (!permissions.hasPermission("android.permission.INTERNET")) {
                        AnalyticsCore.requireSubsystem(log);
                        log.error.log("App is missing INTERNET permission");
                    }
                    if (!permissions.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        AnalyticsCore.requireSubsystem(log);
                        log.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    final Context context = core.context;
                    // Receiver and service registration are checked only when Play Services is not
                    // restricted for this context and the config is not bypassed.
                    if (!PlayServicesHelper.forContext(context).isRestricted() && !config.isBypassed()) {
                        if (!ReceiverChecker.isReceiverEnabled(context)) {
                            AnalyticsCore.requireSubsystem(log);
                            log.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementHelper.isServiceEnabled(context)) {
                            AnalyticsCore.requireSubsystem(log);
                            log.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    AnalyticsCore.requireSubsystem(log);
                    log.error.log("Uploading is not possible. App measurement disabled");
                    break;
                }
                final AppInfo currentInfo = core.getAppInfo();
                currentInfo.checkInitialized();
                // Either a GMP app id or, failing that, an AdMob app id counts as having an app
                // id.
                boolean hasAppId = !TextUtils.isEmpty(currentInfo.gmpAppId);
                final StoredValue storedId = prefs.storedId;
                if (!hasAppId) {
                    final AppInfo admobInfo = core.getAppInfo();
                    admobInfo.checkInitialized();
                    hasAppId = !TextUtils.isEmpty(admobInfo.admobAppId);
                }
                // With an app id, the stored ids are compared with the current ones, local state
                // is reset if they differ, and the current ids are then saved.
                if (hasAppId) {
                    core.checkReady();
                    final AppInfo gmpInfo = core.getAppInfo();
                    gmpInfo.checkInitialized();
                    final String gmpAppId = gmpInfo.gmpAppId;
                    prefs.checkThread();
                    final String string = prefs.prefs().getString("gmp_app_id", (String) null);
                    final AppInfo admobInfo = core.getAppInfo();
                    admobInfo.checkInitialized();
                    final String admobAppId = admobInfo.admobAppId;
                    prefs.checkThread();
                    // Arguments go current GMP id, stored GMP id, current AdMob id, stored AdMob
                    // id.
                    if (MeasurementHelper.appIdChanged(gmpAppId, string, admobAppId, prefs.prefs().getString("admob_app_id", (String) null))) {
                        AnalyticsCore.requireSubsystem(log);
                        log.info.log("Rechecking which service to use due to a GMP App Id change");
                        prefs.checkThread();
                        prefs.logger().verbose.log("Clearing collection preferences.");
                        // The measurement_enabled flag is read before the clear, so it can be
                        // restored afterwards.
                        final boolean contains = prefs.prefs().contains("measurement_enabled");
                        boolean measurementEnabled;
                        // When the key is absent, measurementEnabled defaults to true but is never
                        // written back, because the restore below also depends on contains.
                        if (contains) {
                            prefs.checkThread();
                            measurementEnabled = prefs.prefs().getBoolean("measurement_enabled", true);
                        }
                        else {
                            measurementEnabled = true;
                        }
                        // Clears every preference in this store, including the saved app ids,
                        // which are rewritten just after this block.
                        final SharedPreferences.Editor edit = prefs.prefs().edit();
                        edit.clear();
                        edit.apply();
                        // Example: a stored false survives the clear and is written back as false;
                        // a missing key stays missing.
                        if (contains) {
                            prefs.checkThread();
                            final AnalyticsLogger prefsLogger = prefs.logger();
                            final Boolean value3 = measurementEnabled;
                            prefsLogger.verbose.logValue(value3, "Setting measurementEnabled");
                            final SharedPreferences.Editor edit2 = prefs.prefs().edit();
                            edit2.putBoolean("measurement_enabled", measurementEnabled);
                            edit2.apply();
                        }
                        // Local queued messages are deleted only when the deferred flag is on; a
                        // SQLite failure is logged and startup continues.
                        if (config.isFlagEnabled(null, Flags.DEFERRED_FLAG)) {
                            AnalyticsCore.requireComponent(core.settings);
                            final AnalyticsSettings database = core.settings;
                            database.checkReady();
                            database.checkThread();
                            try {
                                final int delete = database.getDatabase().delete("messages", (String) null, (String[]) null);
                                if (delete > 0) {
                                    database.logger().verbose.logValue(delete, "Reset local analytics data. records");
                                }
                            }
                            catch (SQLiteException ex2) {
                                database.logger().error.logValue(ex2, "Error resetting local analytics data. error");
                            }
                        }
                        // Screen data is reset and the service connection re-established, so the
                        // service side is rebuilt for the new app id.
                        core.screenTracker.resetData();
                        core.screenTracker.ensureConnected();
                        // First open restarts at this start time, and the stored instance id is
                        // dropped for the new app id.
                        firstOpen.set(startTime);
                        storedId.set(null);
                    }
                    // Runs whether or not the ids changed, so the next start compares against this
                    // start's ids.
                    final AppInfo savedGmpInfo = core.getAppInfo();
                    savedGmpInfo.checkInitialized();
                    final String savedGmpAppId = savedGmpInfo.gmpAppId;
                    prefs.checkThread();
                    final SharedPreferences.Editor edit3 = prefs.prefs().edit();
                    edit3.putString("gmp_app_id", savedGmpAppId);
                    edit3.apply();
                    final AppInfo savedAdmobInfo = core.getAppInfo();
                    savedAdmobInfo.checkInitialized();
                    final String savedAdmobAppId = savedAdmobInfo.admobAppId;
                    prefs.checkThread();
                    final SharedPreferences.Editor edit4 = prefs.prefs().edit();
                    edit4.putString("admob_app_id", savedAdmobAppId);
                    edit4.apply();
                    final AppInfo packageInfo = core.getAppInfo();
                    packageInfo.checkInitialized();
                    final String packageName = packageInfo.appPackage;
                    // The session tracker starts only when the batching flag is on for this
                    // package.
                    if (config.isFlagEnabled(packageName, Flags.BATCHING_FLAG)) {
                        core.sessionTracker.start(startTime);
                    }
                }
                final AnalyticsRecorder recorder = core.recorder;
                AnalyticsCore.requireComponent(recorder);
                // After an app id change, storedId was just set to null, so the recorder receives
                // null here.
                final String instanceId = storedId.get();
                recorder.instanceId.set(instanceId);
                final AppInfo gmpCheck = core.getAppInfo();
                gmpCheck.checkInitialized();
                // With neither id present, startup ends after the instance id hand-off and skips
                // the steps below.
                if (TextUtils.isEmpty(gmpCheck.gmpAppId)) {
                    final AppInfo admobCheck = core.getAppInfo();
                    admobCheck.checkInitialized();
                    if (TextUtils.isEmpty(admobCheck.admobAppId)) {
                        return;
                    }
                }
                final boolean enabled = core.isEnabled();
                // The deferred flag is written only once, when no value is stored and the config
                // has no override.
                if (!prefs.sharedPreferences.contains("deferred_analytics_collection") && !config.hasDeferredOverride()) {
                    // The stored value is the inverse of enabled: a disabled core stores true.
                    final boolean deferred = !enabled;
                    prefs.checkThread();
                    final AnalyticsLogger prefsLogger = prefs.logger();
                    final Boolean deferredValue = deferred;
                    prefsLogger.verbose.logValue(deferredValue, "Updating deferred analytics collection");
                    final SharedPreferences.Editor edit5 = prefs.prefs().edit();
                    edit5.putBoolean("deferred_analytics_collection", deferred);
                    edit5.apply();
                }
                final AppInfo referrerInfo = core.getAppInfo();
                referrerInfo.checkInitialized();
                if (config.isFlagEnabled(referrerInfo.appPackage, Flags.REFERRER_FLAG)) {
                    core.refreshState(false);
                }
                final AppInfo genericInfo = core.getAppInfo();
                genericInfo.checkInitialized();
                // The recorder is made ready unless the generic flag is on and the core is
                // disabled.
                if (!config.isFlagEnabled(genericInfo.appPackage, Flags.GENERIC_FLAG) || enabled) {
                    AnalyticsCore.requireComponent(recorder);
                    recorder.onReady();
                }
                AnalyticsCore.requireComponent(core.screenTracker);
                final ScreenTracker screenTracker = core.screenTracker;
                // Result holder handed to the service call; this case does not read it afterwards.
                final AtomicReference reference = new AtomicReference<>();
                screenTracker.checkThread();
                screenTracker.checkInitialized();
                final AppMetadata metadata = screenTracker.createMetadata(false);
                // Metadata is built with false and sent as service call 7 on the tracker's service
                // thread.
                screenTracker.runOnService(new ServiceCall(7, screenTracker, reference, metadata));
                break;
            }
            case 9: {
                // Records the target screen view, clears the pending screen, then schedules a
                // service update.
                final ScreenEvents screenEvents = (ScreenEvents) this.host;
                ScreenEvents.recordScreen(screenEvents, (ScreenView) this.target);
                screenEvents.pendingScreen = null;
                final ScreenTracker screenTracker = screenEvents.screenTracker();
                screenTracker.checkThread();
                screenTracker.checkInitialized();
                // Uses the host, id, target constructor, so the tracker becomes host and target is
                // null; case 10 therefore sends nulls and id 0.
                screenTracker.runOnService(new DispatchTask(screenTracker, 10, null));
                break;
            }
            // Pushes the current screen to the bound service; a null target clears the name and
            // class and sends id 0.
            case 10: {
                final ScreenTracker screenTracker = (ScreenTracker) this.host;
                final ScreenService service = screenTracker.service;
                // Without a bound service the update is dropped with an error log and
                // onServiceCallComplete is not called.
                if (service == null) {
                    screenTracker.logger().error.log("Failed to send current screen to service");
                    break;
                }
                try {
                    final ScreenView screenView = (ScreenView) this.target;
                    if (screenView == null) {
                        service.setCurrentScreen(null, null, screenTracker.getContext().getPackageName(), 0L);
                    }
                    else {
                        final long screenId = screenView.id;
                        service.setCurrentScreen(screenView.name, screenView.className, screenTracker.getContext().getPackageName(), screenId);
                    }
                    // Reached only when setCurrentScreen returns normally; a RemoteException skips
                    // it and is logged.
                    screenTracker.onServiceCallComplete();
                }
                catch (RemoteException ex3) {
                    screenTracker.logger().error.logValue(ex3, "Failed to send current screen to the service");
                }
                break;
            }
            case 11: {
                // Handles the service disconnect callback for the component name in target.
                final ScreenTracker screenTracker = ((ScreenConnection) this.host).tracker;
                final ComponentName componentName = (ComponentName) this.target;
                screenTracker.checkThread();
                // Acts only when a service is recorded, so a second disconnect for the same loss
                // does not trigger another reconnect.
                if (screenTracker.service == null) {
                    break;
                }
                // The reference is dropped before ensureConnected, so the tracker sees itself as
                // disconnected when it reconnects.
                screenTracker.service = null;
                screenTracker.logger().verbose.logValue(componentName, "Disconnected from device MeasurementService");
                screenTracker.checkThread();
                screenTracker.ensureConnected();
                break;
            }
            case 12: {
                // Queues host as a runnable on the action queue after making sure the queue is
                // running.
                final ActionQueue queue = (ActionQueue) this.target;
                queue.ensureRunning();
                final Runnable runnable = (Runnable) this.host;
                queue.checkThread();
                // The pending list is created lazily on first use.
                if (queue.pending == null) {
                    queue.pending = new ArrayList<Runnable>();
                }
                queue.pending.add(runnable);
                // Processing happens right after the add, so this runnable may run during this
                // call.
                queue.processPending();
                break;
            }
            case 13: {
                // Builds the upload pipeline on the guarded thread: upload task, config provider,
                // retry task, receiver task, then the helper.
                final ActionQueue queue = (ActionQueue) this.host;
                final AnalyticsCore core = queue.core;
                final ThreadGuard guard = core.threadGuard;
                AnalyticsCore.requireSubsystem(guard);
                guard.checkThread();
                final UploadTask uploadTask = new UploadTask(queue);
                uploadTask.initialize();
                queue.uploadTask = uploadTask;
                // The provider is assigned after the upload task is initialized and before the
                // retry and receiver tasks are built.
                core.config.provider = queue.configProvider;
                final RetryTask retryTask = new RetryTask(queue);
                retryTask.initialize();
                queue.retryTask = retryTask;
                final ReceiverTask receiverTask = new ReceiverTask(queue);
                receiverTask.initialize();
                queue.receiverTask = receiverTask;
                queue.uploadHelper = new UploadHelper(queue);
                // As in startup, a count mismatch is logged but the queue is still marked
                // initialized.
                if (queue.expectedComponents != queue.initializedComponents) {
                    final AnalyticsLogger logger = core.logger;
                    AnalyticsCore.requireSubsystem(logger);
                    logger.error.logValues(queue.expectedComponents, queue.initializedComponents, "Not all upload components initialized");
                }
                queue.initialized = true;
                final AnalyticsCore queueCore = queue.core;
                final ThreadGuard queueGuard = queueCore.threadGuard;
                AnalyticsCore.requireSubsystem(queueGuard);
                queueGuard.checkThread();
                // The upload store is prepared before the init time check and before uploads
                // start.
                queue.uploadStore().prepare();
                final SettingsStore store = queueCore.settingsStore;
                AnalyticsCore.requireStore(store);
                // Same first-write-wins rule for the init time as in case 8.
                if (store.initTime.get() == 0L) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    store.initTime.set(currentTimeMillis);
                }
                // Uploads start last, once every component and the init time are in place.
                queue.startUploads();
                break;
            }
            // Runs a delayed task off the main thread, running it at most once per scheduling.
            case 14: {
                ((AnalyticsExecutor) this.target).checkState();
                // On the main thread the task reposts itself to the executor's scheduler and does
                // nothing else here.
                if (ThreadUtil.isMainThread()) {
                    ((AnalyticsExecutor) this.target).scheduler().post(this);
                }
                else {
                    final DelayedTask delayedTask = (DelayedTask) this.host;
                    // A zero lastScheduledTime means nothing is scheduled, so the task is not run.
                    final int scheduled = delayedTask.lastScheduledTime == 0L ? 0 : 1;
                    // Reset before running, so a second dispatch of the same scheduling finds zero
                    // and skips the run.
                    delayedTask.lastScheduledTime = 0L;
                    if (scheduled != 0) {
                        delayedTask.runTask();
                    }
                }
                break;
            }
            case 15: {
                // Continuation: a cancelled source cancels the dependent task without calling the
                // producer.
                if (((PendingTask) ((TaskResult) this.target)).cancelled) {
                    ((TaskDispatcher) this.host).target.cancel();
                    break;
                }
                Object result;
                try {
                    // The producer's value becomes the dependent task's result; a TaskException is
                    // unwrapped to its cause when that cause is an Exception.
                    result = ((TaskDispatcher) this.host).producer.apply((TaskResult) this.target);
                }
                catch (TaskException ex5) {
                    if (ex5.getCause() instanceof Exception) {
                        ((TaskDispatcher) this.host).target.setException((Exception) ex5.getCause());
                        break;
                    }
                    ((TaskDispatcher) this.host).target.setException(ex5);
                    break;
                }
                catch (Exception ex6) {
                    ((TaskDispatcher) this.host).target.setException(ex6);
                    break;
                }
                ((TaskDispatcher) this.host).target.setResult(result);
                break;
            }
            case 16: {
                // Continuation that returns another task; the dependent task finishes when that
                // returned task finishes.
                final TaskDispatcher dispatcher = (TaskDispatcher) this.host;
                TaskResult next;
                try {
                    // Failures in the producer fail the dependent task directly, with the same
                    // unwrapping as case 15.
                    next = (TaskResult) dispatcher.producer.apply((TaskResult) this.target);
                }
                catch (TaskException ex7) {
                    if (ex7.getCause() instanceof Exception) {
                        dispatcher.target.setException((Exception) ex7.getCause());
                        break;
                    }
                    dispatcher.target.setException(ex7);
                    break;
                }
                catch (Exception ex8) {
                    dispatcher.target.setException(ex8);
                    break;
                }
                // A null returned task is reported as a NullPointerException through the
                // dispatcher's error path.
                if (next == null) {
                    dispatcher.onError(new NullPointerException("Continuation returned null"));
                    break;
                }
                // The dispatcher registers as success, error and cancel listener on the returned
                // task, all run through the main-thread executor.
                final MainThreadExecutor executor = TaskExecutors.EXECUTOR;
                final PendingTask pendingTask = (PendingTask) next;
                // flushListeners runs after each add, not once after all three.
                pendingTask.listeners.add(new TaskListenerNotifier(executor, (SuccessListener) dispatcher));
                pendingTask.flushListeners();
                pendingTask.listeners.add(new TaskListenerNotifier(executor, (ErrorListener) dispatcher));
                pendingTask.flushListeners();
                pendingTask.listeners.add(new TaskListenerNotifier(executor, (CancelListener) dispatcher));
                pendingTask.flushListeners();
                break;
            }
            case 17: {
                this.deliverResult();
                break;
            }
            case 18: {
                this.deliverValue();
                break;
            }
            case 19: {
                // Success delivery under the notifier lock; a null listener makes it a no-op.
                synchronized (((TaskListenerNotifier) this.host).lock) {
                    final Object notifier = this.host;
                    if (((SuccessListener) ((TaskListenerNotifier) notifier).listener) != null) {
                        ((SuccessListener) ((TaskListenerNotifier) notifier).listener).onSuccess(((TaskResult) this.target).getResult());
                    }
                }
                break;
            }
            // Detaches the owner's text watcher from the edit text in target.
            case 20: {
                ((EditText) this.target).removeTextChangedListener(((TextWatcherHolder) ((ViewHolder) this.host).owner).listener);
                break;
            }
            case 21: {
                // Reads the dropdown state from the view, then updates the owner.
                final boolean popupShowing = ((AutoCompleteTextView) this.target).isPopupShowing();
                // updatePopupShowing runs before the field is overwritten, so during that call the
                // field still holds the previous state.
                final DropdownOwner dropdownOwner = (DropdownOwner) this.host;
                ((AutoCompleteHolder) dropdownOwner.owner).updatePopupShowing(popupShowing);
                ((AutoCompleteHolder) dropdownOwner.owner).popupShowing = popupShowing;
                break;
            }
            // Detaches the autocomplete owner's text watcher from the view in target.
            case 22: {
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((AutoCompleteHolder) ((ViewHolder) this.host).owner).listener);
                break;
            }
            // Detaches the edit-text owner's text watcher from the view in target.
            case 23: {
                ((EditText) this.target).removeTextChangedListener(((EditTextHolder) ((ViewHolder) this.host).owner).listener);
                break;
            }
            case 24: {
                Failures.fail(this.target);
                final int limit = Limits.LIMIT;
                throw null;
            }
            // Posted by case 27: host is that task, whose target is the callback, and target is
            // the description text.
            case 25: {
                ((DbCallback) ((DispatchTask) this.host).target).onResult((String) this.target);
                break;
            }
            // Posted by case 27 on failure; onError takes no argument, so the exception carried in
            // target is not passed on.
            case 26: {
                ((DbCallback) ((DispatchTask) this.host).target).onError();
                break;
            }
            // Lists the database's tables, caching the names, describes them for the current
            // selection and posts the result to the callback.
            case 27: {
                final Object callback = this.target;
                final Object lister = this.host;
                try {
                    // The table list is queried only when no cached list exists or the cached one
                    // is empty; otherwise the cache is reused.
                    if (((TableLister) lister).tables == null || ((TableLister) lister).tables.size() == 0) {
                        final TableLister tableLister = (TableLister) lister;
                        final SQLiteDatabase database = ((TableLister) lister).database;
                        final ArrayList list = new ArrayList<>();
                        // Table names come back sorted by name from the SQLite schema table.
                        final Cursor rawQuery = database.rawQuery("select name from sqlite_master where type='table' order by name", (String[]) null);
                        while (rawQuery.moveToNext()) {
                            list.add(rawQuery.getString(0));
                        }
                        rawQuery.close();
                        // The cache is stored on the lister, so later runs skip the query.
                        tableLister.tables = list;
                    }
                    // The description combines the cached names with the lister's selection.
                    final String description = TableLister.describeTables((TableLister) lister, ((TableLister) lister).tables, ((TableLister) lister).selection);
                    // Without a callback the description is computed but discarded.
                    if (((DbCallback) callback) != null) {
                        // Posts a case 25 task with this task as host, so the callback held in
                        // this target receives the description on the handler's thread.
                        TableLister.HANDLER.post(new DispatchTask(this, 25, description));
                    }
                    break;
                }
                catch (Exception ex9) {
                    // On any failure the database is closed if still open, so later uses of this
                    // lister need a reopened database.
                    final SQLiteDatabase database = ((TableLister) lister).database;
                    if (database != null && database.isOpen()) {
                        ((TableLister) lister).database.close();
                    }
                    // Failure is reported through a case 26 task on the handler, only when a
                    // callback exists.
                    if (((DbCallback) callback) != null) {
                        TableLister.HANDLER.post(new DispatchTask(this, 26, ex9));
                        break;
                    }
                    break;
                }
            }
            default: {
                Failures.fail(this.target);
                throw null;
            }
        }
    }

    /**
     * Argument order is host, id, target; case 9 and case 27 build follow-up tasks with this form.
     */
    public DispatchTask(final Object host, final int taskId, final Object target) {
        this.taskId = taskId;
        this.host = host;
        this.target = target;
    }

    /**
     * Argument order is target, host, id; it matches the executor-typed constructor but accepts
     * any target.
     */
    public DispatchTask(final Object target, final Object host, final int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.host = host;
    }
}
