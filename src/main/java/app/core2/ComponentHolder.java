/*
 * Bundles many unrelated small services behind one class with two untyped slots, first and second,
 * which each constructor fills for one role while kind records which role it is. Every method
 * casts the slots to the types its own role expects, so only calls that match the constructor that
 * built a holder can work; other calls fail on a cast or a null slot. The roles include a
 * privacy-compliance gate and location client front end, a bitmap pool strategy keyed by size and
 * config, a digest cache for image cache keys, a counted lock table, preference-backed string and
 * keyset readers, key serialization, an upload-result handler, a bottom-sheet insets listener,
 * date dialog binding and gradient stops. Only run, toString and bindDialogViews switch on kind to
 * choose between roles that share one interface method.
 */
package app.core2;

import timber.log.Timber;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.FunctionAdapter;
import app.analytics.ConfigStore;
import app.analytics.EventLogger;
import app.analytics.Flags;
import app.analytics.HttpConnectionHelper;
import app.analytics.LogCallback;
import app.analytics.QueueStore;
import app.analytics.ServiceHub;
import app.analytics.UploadPrefs;
import app.analytics.UploadService;
import app.availability.AvailabilityChecker;
import app.bitmappool.ArrayPool;
import app.bitmappool.BitmapPool;
import app.bitmappool.BitmapStrategy;
import app.bitmappool.KeyPool;
import app.bitmappool.Poolable;
import app.bitmappool.SizeConfigKey;
import app.bitmapresource.BitmapResource;
import app.builders.EventBuilder;
import app.cache.ImageUtils;
import app.cache.LruCacheMap;
import app.campaigns.CampaignResponse;
import com.bumptech.glide.util.Preconditions;
import app.common.CommonUtil;
import app.core.UnitConverter;
import text.StringUtils;
import app.deferred.DeferredCombine;
import app.deferred.DeferredFilter;
import app.deferred.DeferredMap;
import app.deferred.DeferredSource;
import app.deferred.DeferredValue;
import app.deferred.DeferredWrap;
import app.deferredcore.Deferred;
import app.dialog.ViewBinder;
import app.disklock.DigestContainer;
import app.disklock.LockEntry;
import app.disklock.LockPool;
import app.events.DismissCode;
import app.events.DismissType;
import app.events.EngagementEvent;
import app.events.RenderErrorCode;
import app.events.RenderErrorType;
import app.executors.ExecutorHolder;
import app.flow.FlowNoop;
import app.flow.FlowStep;
import app.functions.CancelAction;
import app.functions.Mapper;
import app.menu2.MenuItemHelper;
import com.google.crypto.tink.subtle.Hex;
import app.imageload.CacheKey;
import app.imageload.EncodeOptions;
import app.imageload.ResourceWriter;
import app.imageresource.DrawableHolder;
import app.inapp.DisplayedMessage;
import app.inapp.TimeSource;
import app.keydata.KeyDataMessage;
import app.keydata.KeyMaterialKind;
import app.keyfactory.KeyFactoryHelper;
import app.keymanager.KeyManagerSpec;
import app.location.BackgroundExecutor;
import app.location.ContextTask;
import app.location.LocationController;
import app.location.LocationUtils;
import app.location.PrivacyReportTask;
import app.location.PrivacyState;
import app.location.ResultCode;
import app.location.SdkInfo;
import app.locationapi.LocationCallback;
import app.locationapi.LocationOption;
import app.messaging.CampaignCache;
import app.messaging.CampaignStore;
import app.messaging.CheckResult;
import app.messaging.DefaultFilter;
import app.messaging.DefaultMapper;
import app.messaging.EmptyValues;
import app.messaging.MessageStreamManager;
import app.messaging.MetricsLogger;
import app.messaging.StoreFilter;
import app.messaging.StoreMapper;
import app.pools.ObjectPool;
import app.pools.SimplePool;
import androidx.security.crypto.MasterKey;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import app.support.CallbackAdapter;
import app.support.FactoryPool;
import app.support.InsetsConfig;
import app.tags.InitTag;
import app.tasks.TaskAction;
import app.transition.PendingTransition;
import app.triggers.TriggerResponse;
import app.viewcompat.InsetsListener;
import app.viewcompat.InsetsWrapper;
import app.viewcompat.ViewCompatHelper;
import app.viewcompat.ViewTagStore;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.DateActionClickListener2;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.date.DialogButtonListener;
import com.example.simplecalculate.util.AppUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.V0_2;
import bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.m_2;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Implements many callback interfaces at once, but a given holder can answer only those whose
 * casts of first and second match the objects its constructor stored.
 */
public final class ComponentHolder implements TaskAction, BitmapStrategy, ResourceWriter, ViewBinder, F_2, LogCallback, InsetsListener, CancelAction, Mapper {
    /**
     * Set lazily by getInstance and then reused; it holds the kind-12 encrypted-preferences
     * holder, so any other constructor never touches it.
     */
    public static ComponentHolder instance;
    // Selects which of the holder's roles is active; first and second depend on it.
    public int kind;
    /**
     * Role payload: for example a KeyPool under kind 7, a lock map under kind 8, an LruCacheMap
     * under kind 9, the encrypted SharedPreferences under kind 12, a coded output stream under
     * kind 23.
     */
    public Object first;
    /**
     * Second role payload, read together with first: a grouped bitmap map under kind 7, a LockPool
     * under kind 8, Resources under kind 17, a LocationController for the location role, the
     * target byte array under kind 23.
     */
    public Object second;

    /**
     * Builds the kind-16 holder: an empty SparseIntArray in first and the shared
     * AvailabilityChecker instance in second.
     */
    public ComponentHolder() {
        AvailabilityChecker checker = AvailabilityChecker.instance;
        this.kind = 16;
        this.first = new SparseIntArray();
        this.second = checker;
    }

    /**
     * Records user consent under the PrivacyState class lock, so it cannot interleave with
     * reportPrivacyStatus. A null context or missing SDK info makes it a no-op, and a second call
     * after agreement is already 3 writes and saves nothing.
     */
    public static void markAgreed(Context context) {
        SdkInfo sdkInfo = LocationUtils.getSdkInfo();
        synchronized (PrivacyState.class) {
            if (context != null && sdkInfo != null) {
                // Persisted state is loaded at most once per process; the loaded flag is shared
                // with reportPrivacyStatus, so whichever runs first does the load.
                if (!PrivacyState.loaded) {
                    PrivacyState.load(context);
                    PrivacyState.loaded = true;
                }
                if (3 != PrivacyState.privacyAgree) {
                    PrivacyState.privacyAgree = 3;
                    PrivacyState.agree2Sdk = sdkInfo.getName();
                    PrivacyState.agree2SdkVersion = sdkInfo.version;
                    // One timestamp feeds both agreeTime and updateTime; because updateTime now
                    // differs from reportedTime, the next reportPrivacyStatus call sends a report
                    // of this change.
                    long currentTimeMillis = System.currentTimeMillis();
                    PrivacyState.agreeTime = currentTimeMillis;
                    PrivacyState.updateTime = currentTimeMillis;
                    PrivacyState.save(context);
                }
            }
        }
    }

    // Throws when the privacy compliance state is not complete.
    public static void reportPrivacyStatus(Context context) {
        // Checks three states in a fixed order, show, then info, then agree, where 3 means
        // satisfied; the first one that is not 3 sets passed to false and the later checks are
        // skipped. Example: privacyShow 3 and privacyInfo 2 give InfoNotContainCode, and the agree
        // state is not examined.
        try {
            SdkInfo sdkInfo = LocationUtils.getSdkInfo();
            CheckResult result;
            synchronized (PrivacyState.class) {
                if (context != null && sdkInfo != null) {
                    if (!PrivacyState.loaded) {
                        PrivacyState.load(context);
                        PrivacyState.loaded = true;
                    }
                    result = null;
                    boolean passed;
                    if (3 != PrivacyState.privacyShow) {
                        if (1 == PrivacyState.privacyShow) {
                            result = new CheckResult(ResultCode.ShowUnknowCode, sdkInfo);
                        } else if (2 == PrivacyState.privacyShow) {
                            result = new CheckResult(ResultCode.ShowNoShowCode, sdkInfo);
                        }
                        passed = false;
                    } else {
                        passed = true;
                    }
                    if (passed && 3 != PrivacyState.privacyInfo) {
                        if (1 == PrivacyState.privacyInfo) {
                            result = new CheckResult(ResultCode.InfoUnknowCode, sdkInfo);
                        } else if (2 == PrivacyState.privacyInfo) {
                            result = new CheckResult(ResultCode.InfoNotContainCode, sdkInfo);
                        }
                        passed = false;
                    }
                    if (passed && 3 != PrivacyState.privacyAgree) {
                        if (1 == PrivacyState.privacyAgree) {
                            result = new CheckResult(ResultCode.AgreeUnknowCode, sdkInfo);
                        } else if (2 == PrivacyState.privacyAgree) {
                            result = new CheckResult(ResultCode.AgreeNotAgreeCode, sdkInfo);
                        }
                        passed = false;
                    }
                    // Reporting is separate from the check: when updateTime has moved since the
                    // last report, a JSON snapshot of all privacy fields is sent on the background
                    // executor. reportedTime is advanced before the send, so repeated calls do not
                    // report the same update twice.
                    if (PrivacyState.reportedTime != PrivacyState.updateTime) {
                        long updateTime = PrivacyState.updateTime;
                        PrivacyState.reportedTime = PrivacyState.updateTime;
                        JSONObject jSONObject;
                        try {
                            jSONObject = new JSONObject();
                            jSONObject.put("privacyInfo", CommonUtil.infoName(PrivacyState.privacyInfo));
                            jSONObject.put("privacyShow", CommonUtil.showName(PrivacyState.privacyShow));
                            jSONObject.put("showTime", PrivacyState.showTime);
                            jSONObject.put("show2SDK", PrivacyState.show2Sdk);
                            jSONObject.put("show2SDKVer", PrivacyState.show2SdkVersion);
                            jSONObject.put("privacyAgree", CommonUtil.agreeName(PrivacyState.privacyAgree));
                            jSONObject.put("agreeTime", PrivacyState.agreeTime);
                            jSONObject.put("agree2SDK", PrivacyState.agree2Sdk);
                            jSONObject.put("agree2SDKVer", PrivacyState.agree2SdkVersion);
                        } catch (Throwable unused) {
                            jSONObject = null;
                        }
                        if (jSONObject != null) {
                            boolean pendingReport = PrivacyState.pendingReport;
                            BackgroundExecutor.instance.submit(new PrivacyReportTask(pendingReport, context, updateTime, jSONObject));
                        }
                    } else if (PrivacyState.pendingReport) {
                        BackgroundExecutor.instance.submit(new ContextTask(context, 4));
                    }
                    // The pending flag is cleared after either branch has read it, so it triggers
                    // at most one submission.
                    PrivacyState.pendingReport = false;
                    // A missing or empty API key is logged with its result code and message here;
                    // the pass or fail decision below is still taken from the three privacy
                    // states.
                    String apiKey = LocationUtils.getApiKey(context);
                    if (apiKey == null || apiKey.length() <= 0) {
                        result = new CheckResult(ResultCode.InvaildUserKeyCode, sdkInfo);
                        Log.e(sdkInfo.getName(), String.format("获取apikey失败：\nerrorCode : %d\n原因：%s",
                                Integer.valueOf(((ResultCode) result.code).code), (String) result.message));
                    }
                    if (passed) {
                        result = new CheckResult(ResultCode.SuccessCode, sdkInfo);
                    } else {
                        Log.e(sdkInfo.getName(), String.format("隐私合规校验失败：\nerrorCode : %d\n原因：%s",
                                Integer.valueOf(((ResultCode) result.code).code), (String) result.message));
                    }
                } else {
                    // A null context or missing SDK info yields IllegalArgument without loading or
                    // changing PrivacyState.
                    result = new CheckResult(ResultCode.IllegalArgument, sdkInfo);
                }
            }
            // Any result other than SuccessCode is logged and thrown as a plain Exception; the
            // catch below passes it on through rethrow, so callers receive it even though the
            // method declares no checked exception.
            if ((ResultCode) result.code != ResultCode.SuccessCode) {
                String message = (String) result.message;
                Log.e("AMapLocationClient", message);
                throw new Exception(message);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Formats a bitmap shape for logs. Example: width 100, height 50 and ARGB_8888 give "[100x50],
     * ARGB_8888"; a null config appends the word null.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        StringBuilder sb = new StringBuilder("[");
        sb.append(width);
        sb.append("x");
        sb.append(height);
        sb.append("], ");
        sb.append(config);
        return sb.toString();
    }

    /**
     * Creates the kind-12 holder on the first call, using the application context so the cached
     * instance does not keep an Activity alive; later calls ignore their context argument.
     */
    public static ComponentHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ComponentHolder(context.getApplicationContext(), 12);
        }
        return instance;
    }

    /**
     * Stores one clone of the option on the controller and posts a second clone as message 1018. A
     * null option throws inside the outer try and, like any other failure here, is only logged and
     * never reaches the caller.
     */
    public final void setLocationOption(LocationOption option) {
        try {
            if (option == null) {
                throw new IllegalArgumentException("LocationManagerOption参数不能为null");
            }
            // second is null when the location constructor failed and logged its error; in that
            // case this call does nothing.
            LocationController controller = (LocationController) this.second;
            if (controller != null) {
                try {
                    controller.option = option.clone();
                    controller.sendMessage(1018, 0L, option.clone());
                } catch (Throwable th) {
                    LocationUtils.logError("ALManager", "setLocationOption", th);
                }
            }
        } catch (Throwable th) {
            LocationUtils.logError("AMClt", "sLocnO", th);
        }
    }

    /**
     * Starts location updates for a location-role holder. If the stored option enables a delay,
     * message 13 is scheduled delayMillis ahead before the start message 1003 is sent.
     */
    public final void startLocation() {
        LocationController controller;
        try {
            controller = (LocationController) this.second;
            if (controller == null) {
                return;
            }
        } catch (Throwable th) {
            LocationUtils.logError("AMClt", "stl", th);
            return;
        }
        // Failures in the delay step are swallowed on purpose here, so a missing handler or option
        // cannot stop the start message below from being sent.
        try {
            LocationOption option = controller.option;
            if (option.delayEnabled) {
                Handler handler = controller.handler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(13, option.delayMillis);
                }
            }
        } catch (Throwable unused) {
        }
        try {
            controller.sendMessage(1003, 0L, null);
        } catch (Throwable th2) {
            try {
                LocationUtils.logError("ALManager", "startLocation", th2);
            } catch (Throwable th3) {
                LocationUtils.logError("AMClt", "stl", th3);
            }
        }
    }

    /**
     * Mapper role for trigger responses. A fresh response to the ON_FOREGROUND event gets a
     * deferred chain that loads campaigns from the store combined with a default empty value, maps
     * and filters them through the store with the clock, and finally maps the result together with
     * the response.
     */
    @Override
    public final Object apply(Object obj) {
        MessageStreamManager streamManager = (MessageStreamManager) this.second;
        String event = (String) this.first;
        TriggerResponse response = (TriggerResponse) obj;
        Deferred result;
        // Cached responses and every other event string skip the store and are returned as an
        // already-available deferred value.
        if (!response.cached && event.equals("ON_FOREGROUND")) {
            CampaignStore store = streamManager.campaignStore;
            DeferredSource source = store.load();
            DeferredValue emptyValue = Deferred.of(EmptyValues.defaultValue);
            DeferredCombine combined = new DeferredCombine(source, emptyValue, 2);
            TimeSource clock = streamManager.clock;
            StoreMapper storeMapper = new StoreMapper(store, clock);
            DeferredMap mapped = new DeferredMap(combined, storeMapper, 1);
            StoreFilter storeFilter = new StoreFilter(store, clock);
            DeferredCombine filtered = new DeferredCombine(mapped, storeFilter, 0);
            DeferredWrap wrapped = new DeferredWrap(filtered);
            FlowStep step = new FlowStep(wrapped, DefaultMapper.instance, 1);
            FlowNoop noop = new FlowNoop();
            FunctionAdapter adapter = new FunctionAdapter(4, noop);
            FlowStep adapted = new FlowStep(step, adapter, 2);
            DeferredFilter onFilter = new DeferredFilter(adapted, DefaultFilter.instance);
            V0_2 responseMapper = new V0_2(12, response);
            result = new DeferredMap(onFilter, responseMapper, 1);
        } else {
            result = Deferred.of(response);
        }
        return result;
    }

    @Override
    public final String describeBitmapSize(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    /**
     * Pending-transition role: first holds the transition that this cancel action stops.
     */
    @Override
    public final void cancelPending() {
        ((PendingTransition) this.first).cancel();
    }

    @Override
    public final int getBitmapSize(Bitmap bitmap) {
        return ImageUtils.getBitmapByteSize(bitmap);
    }

    /**
     * Looks up a reusable bitmap by exact width, height and config. A key object is taken from the
     * key pool's queue or created fresh, filled with the three values, and handed to the grouped
     * map in second for lookup.
     */
    @Override
    public final Bitmap getBitmap2(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.first;
        // Keys are recycled through a queue so each lookup need not allocate; Queue.poll returns
        // null when the queue is empty, which is why create is the fallback.
        Poolable poolable = (Poolable) ((Queue) keyPool.queue).poll();
        SizeConfigKey key = (SizeConfigKey) (poolable == null ? keyPool.create() : poolable);
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((MenuItemHelper) this.second).pollEntry(key);
    }

    /**
     * Builds its key exactly as getBitmap2 does, but from the bitmap's own width, height and
     * config, so that a later request with the same three values uses an equal key.
     */
    @Override
    public final void putBitmap(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        Poolable poolable = (Poolable) ((Queue) keyPool.queue).poll();
        SizeConfigKey key = (SizeConfigKey) (poolable == null ? keyPool.create() : poolable);
        key.width = width;
        key.height = height;
        key.config = config;
        ((MenuItemHelper) this.second).putEntry(key, bitmap);
    }

    /**
     * Insets listener for a bottom sheet. Starting from the padding captured in second, it adds
     * system insets to the bottom, left and right padding when the behavior's fields m, n and o
     * are set, keeps the current top padding, and returns the insets unchanged.
     */
    @Override
    public final InsetsWrapper applyWindowInsets(View view, InsetsWrapper insets) {
        InsetsConfig insetsConfig = (InsetsConfig) this.first;
        androidx.recyclerview.widget.Z_2 initialPadding = (androidx.recyclerview.widget.Z_2) this.second;
        int startPadding = initialPadding.b;
        int endPadding = initialPadding.d;
        int bottomPadding = initialPadding.e;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsConfig.behavior;
        // The bottom gesture inset is copied onto the behavior on every call, before any padding
        // is computed.
        bottomSheetBehavior.r = insets.getBottomGestureInset();
        WeakHashMap weakHashMap = ViewTagStore.tags;
        // In right-to-left layouts the start and end paddings trade sides. Example: RTL with start
        // padding 8, end padding 16 and a system left inset of 24 gives a left padding of 24 + 16
        // = 40.
        boolean isRtl = ViewCompatHelper.getLayoutDirection(view) == 1;
        // The defaults are the view's current padding values, so any side whose behavior field is
        // not set keeps the padding it already has.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.m) {
            int systemBottom = insets.getSystemBottom();
            bottomSheetBehavior.q = systemBottom;
            paddingBottom = systemBottom + bottomPadding;
        }
        if (bottomSheetBehavior.n) {
            paddingLeft = insets.getSystemLeft() + (isRtl ? endPadding : startPadding);
        }
        if (bottomSheetBehavior.o) {
            paddingRight = insets.getSystemRight() + (isRtl ? startPadding : endPadding);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (insetsConfig.gestureMode) {
            bottomSheetBehavior.k = insets.impl.getMandatoryInsets().bottom;
        }
        // L() is called only when the bottom value or the gesture value was updated above, which
        // saves the call for insets that change neither.
        if (bottomSheetBehavior.m || insetsConfig.gestureMode) {
            bottomSheetBehavior.L();
        }
        return insets;
    }

    /**
     * Upload completion callback; it must run on the worker thread after initialization, which are
     * both checked first. A 200 or 204 response with no error counts as success; any other code,
     * or any error, takes the failure path.
     */
    @Override
    public final void onLog(String name, int responseCode, Throwable error, byte[] body, Map headers) {
        UploadService uploadService = (UploadService) this.second;
        String appId = (String) this.first;
        uploadService.checkOnWorkerThread();
        uploadService.checkInitialized();
        try {
            // A null body becomes an empty array, so the success log below reports a size of 0
            // instead of failing.
            if (body == null) {
                body = new byte[0];
            }
            // Takes over the row ids of the batch just sent and clears the field right away, so
            // the next upload starts with its own batch.
            ArrayList rowIds = uploadService.pendingRowIds;
            uploadService.pendingRowIds = null;
            ServiceHub hub = uploadService.services;
            if ((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    UploadPrefs prefs = hub.prefs;
                    ServiceHub.checkPrefs(prefs);
                    // Success stamps lastSuccessTime and resets lastFailureTime to 0.
                    prefs.lastSuccessTime.set(System.currentTimeMillis());
                    UploadPrefs prefs2 = hub.prefs;
                    ServiceHub.checkPrefs(prefs2);
                    prefs2.lastFailureTime.set(0L);
                    uploadService.scheduleUpload();
                    EventLogger logger = hub.logger;
                    ServiceHub.checkLogger(logger);
                    logger.verbose.logPair(Integer.valueOf(responseCode), Integer.valueOf(body.length), "Successful upload. Got network response. code, size");
                    // All queue deletions run in one transaction: if a row cannot be deleted and
                    // is not in retainedRowIds, the exception escapes the loop, endTransaction
                    // runs without setTransactionSuccessful, and the whole batch stays queued.
                    uploadService.queueStore().beginTransaction();
                    try {
                        for (Long rowId : (ArrayList<Long>) rowIds) {
                            try {
                                QueueStore queueStore = uploadService.queueStore();
                                long longValue = rowId.longValue();
                                queueStore.checkWorkerThread();
                                queueStore.checkOpen();
                                SQLiteDatabase database = queueStore.getDatabase();
                                String[] whereArgs = {String.valueOf(longValue)};
                                try {
                                    // Exactly one row must go per id; a delete that finds no row
                                    // is treated as an error just like a database failure.
                                    if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException deleteError) {
                                    queueStore.getLogger().error.logValue(deleteError, "Failed to delete a bundle in a queue table");
                                    throw deleteError;
                                }
                            } catch (SQLiteException rowError) {
                                ArrayList retainedRowIds = uploadService.retainedRowIds;
                                if (retainedRowIds == null || !retainedRowIds.contains(rowId)) {
                                    throw rowError;
                                }
                            }
                        }
                        uploadService.queueStore().setTransactionSuccessful();
                    } finally {
                        uploadService.queueStore().endTransaction();
                    }
                    uploadService.retainedRowIds = null;
                    HttpConnectionHelper httpConnectionHelper = uploadService.connection;
                    UploadService.ensureInitialized(httpConnectionHelper);
                    // With a network connection and more data queued, the next upload starts at
                    // once; otherwise nextUploadTime is reset to -1 and an upload is scheduled.
                    if (httpConnectionHelper.isNetworkConnected() && uploadService.hasQueuedData()) {
                        uploadService.uploadNow();
                    } else {
                        uploadService.nextUploadTime = -1L;
                        uploadService.scheduleUpload();
                    }
                    uploadService.uploadDisabledAt = 0L;
                } catch (SQLiteException databaseError) {
                    EventLogger logger2 = hub.logger;
                    ServiceHub.checkLogger(logger2);
                    logger2.error.logValue(databaseError, "Database error while trying to delete uploaded bundles");
                    uploadService.uploadDisabledAt = SystemClock.elapsedRealtime();
                    EventLogger logger3 = hub.logger;
                    ServiceHub.checkLogger(logger3);
                    logger3.verbose.logValue(Long.valueOf(uploadService.uploadDisabledAt), "Disable upload, time");
                }
            } else {
                EventLogger logger4 = hub.logger;
                ServiceHub.checkLogger(logger4);
                // Failed uploads stamp lastFailureTime, and 503 or 429 codes also stamp
                // lastRetryableFailureTime.
                logger4.verbose.logPair(Integer.valueOf(responseCode), error, "Network upload failed. Will retry later. code, error");
                UploadPrefs prefs3 = hub.prefs;
                ServiceHub.checkPrefs(prefs3);
                prefs3.lastFailureTime.set(System.currentTimeMillis());
                if (responseCode == 503 || responseCode == 429) {
                    prefs3.lastRetryableFailureTime.set(System.currentTimeMillis());
                }
                ConfigStore configStore = hub.config;
                // Sent rows are marked for retry only when the retry flag is enabled for this app
                // id; otherwise they are left in the queue unchanged.
                if (configStore.isFlagEnabled(appId, Flags.retryFailedUploads)) {
                    uploadService.queueStore().markForRetry(rowIds);
                }
                uploadService.scheduleUpload();
            }
            // uploading is cleared and onUploadFinished is called both on the normal path and when
            // anything is thrown, in which case the throwable is then passed on.
            uploadService.uploading = false;
            uploadService.onUploadFinished();
        } catch (Throwable th) {
            uploadService.uploading = false;
            uploadService.onUploadFinished();
            throw th;
        }
    }

    @Override
    public final int encode(EncodeOptions options) {
        return ((ResourceWriter) this.second).encode(options);
    }

    @Override
    public final String describeBitmapOf(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Hashes a cache key into a hex string. A digest container is borrowed from the pool in
     * second, the key writes its bytes into the digest, and the container is given back in
     * finally, even if writeTo throws.
     */
    public final String digestToHex(CacheKey key) {
        Object obj = ((ObjectPool) this.second).acquire();
        Preconditions.checkNotNull(obj, "Argument must not be null");
        DigestContainer container = (DigestContainer) obj;
        String result;
        try {
            key.writeTo(container.messageDigest);
            byte[] digest = container.messageDigest.digest();
            char[] buffer = ImageUtils.hexBuffer;
            // The hex buffer is a shared static array, so it stays locked while it is filled and
            // copied into the String. Each byte fills two chars: byte 0xA7 gives hexChars[10] and
            // then hexChars[7].
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    byte value = digest[i];
                    int index = i * 2;
                    char[] hexChars = ImageUtils.hexChars;
                    // Masking with 255 before the shift keeps negative bytes from sign-extending;
                    // 0xA7 as -89 becomes 167, and 167 >>> 4 is 10.
                    buffer[index] = hexChars[(value & 255) >>> 4];
                    buffer[index + 1] = hexChars[value & 15];
                }
                result = new String(buffer);
            }
        } finally {
            ((ObjectPool) this.second).release(container);
        }
        return result;
    }

    /**
     * Reacts only to key code 4 (KEYCODE_BACK) with action 1 (ACTION_UP). It returns null for any
     * other event so the caller can fall through, TRUE after invoking the listener in second with
     * the view in first, and FALSE when no listener is set.
     */
    public final Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent == null || keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 1) {
            return null;
        }
        View.OnClickListener onClickListener = (View.OnClickListener) this.second;
        if (onClickListener != null) {
            onClickListener.onClick((ViewGroup) this.first);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in first and hands it to
     * the writer in second; the held drawable must be a BitmapDrawable or the cast fails.
     */
    @Override
    public final boolean encodeToFile(Object obj, File file, EncodeOptions options) {
        DrawableHolder holder = (DrawableHolder) obj;
        return ((ResourceWriter) this.second).encodeToFile(new BitmapResource(((BitmapDrawable) holder.get()).getBitmap(), (BitmapPool) this.first), file, options);
    }

    /**
     * Reads from the kind-12 encrypted preferences. When their creation failed, first is null and
     * every key reads as the empty string, the same value returned for a missing key.
     */
    public final String getPrefString(String str) {
        if (this.first == null) {
            return "";
        }
        return ((SharedPreferences) this.first).getString(str, "");
    }

    /**
     * Returns the entry for flag.b from a map held by the source. While D_2.d returns true for the
     * named debug key, the map is rebuilt on every call; otherwise the cached map in source.d is
     * used.
     */
    @Override
    public final Object r() {
        D_2 flag = (D_2) this.first;
        C_2 source = (C_2) this.second;
        Map map;
        if (D_2.d("gms:phenotype:phenotype_flag:debug_disable_caching")) {
            map = source.b();
        } else {
            map = source.d;
        }
        if (map == null) {
            Object lock = source.c;
            // Double-checked load: the map is read again under source.c, so only one of several
            // racing callers runs source.b() and stores its result.
            synchronized (lock) {
                map = source.d;
                if (map == null) {
                    HashMap loaded = source.b();
                    map = loaded;
                    source.d = loaded;
                }
            }
        }
        // A map that is still null is treated as empty, so the lookup gives null instead of
        // throwing.
        return (String) (map == null ? Collections.emptyMap() : map).get(flag.b);
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((MenuItemHelper) this.second).evictOne();
    }

    /**
     * Dispatches on kind: 26 logs a dismiss event, 27 logs a render-error event, and any other
     * kind stores a campaign response in a cache.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 26: {
                com.bumptech.glide.k_2 holder = (com.bumptech.glide.k_2) this.first;
                DismissType dismissType = (DismissType) this.second;
                MetricsLogger metricsLogger = (MetricsLogger) holder.g;
                DisplayedMessage message = (DisplayedMessage) holder.i;
                // Test messages produce no engagement event and no analytics log.
                if (!message.metadata.testMessage) {
                    // The dismiss type is turned into a code through a static table; the event is
                    // sent with event case 6 and that code, and a named analytics event is then
                    // logged.
                    DismissCode dismissCode = (DismissCode) MetricsLogger.dismissCodes.get(dismissType);
                    EventBuilder builder = metricsLogger.newEventBuilder(message);
                    builder.copyOnWrite();
                    EngagementEvent event = (EngagementEvent) builder.instance;
                    event.eventCase = 6;
                    event.eventValue = dismissCode.value;
                    byte[] bytes = ((EngagementEvent) builder.build()).toByteArray();
                    metricsLogger.transport.send(bytes);
                    metricsLogger.logEvent(message, "firebase_in_app_message_dismiss", false);
                }
                return;
            }
            case 27: {
                com.bumptech.glide.k_2 holder = (com.bumptech.glide.k_2) this.first;
                RenderErrorType errorType = (RenderErrorType) this.second;
                MetricsLogger metricsLogger = (MetricsLogger) holder.g;
                DisplayedMessage message = (DisplayedMessage) holder.i;
                if (!message.metadata.testMessage) {
                    // Same path as a dismiss, using the render-error code table and event case 7.
                    RenderErrorCode errorCode = (RenderErrorCode) MetricsLogger.renderErrorCodes.get(errorType);
                    EventBuilder builder = metricsLogger.newEventBuilder(message);
                    builder.copyOnWrite();
                    EngagementEvent event = (EngagementEvent) builder.instance;
                    event.eventCase = 7;
                    event.eventValue = errorCode.value;
                    byte[] bytes = ((EngagementEvent) builder.build()).toByteArray();
                    metricsLogger.transport.send(bytes);
                    Iterator iterator = metricsLogger.listenerRegistry.listeners.values().iterator();
                    if (iterator.hasNext()) {
                        CommonUtil.use(iterator.next());
                        throw null;
                    }
                }
                return;
            }
            default: {
                CampaignCache cache = (CampaignCache) this.first;
                CampaignResponse response = (CampaignResponse) this.second;
                // Replaces the cache's deferred value with the response as an already-available
                // one, so later readers of the cache get it without loading.
                cache.cached = Deferred.of(response);
                return;
            }
        }
    }

    /**
     * Looks the key up in the LRU map and computes the digest on a miss. The map lock is not held
     * while hashing, so two threads missing the same key may both compute it; both store the same
     * string.
     */
    public final String getCachedDigest(CacheKey key) {
        String str;
        synchronized (((LruCacheMap) this.first)) {
            str = (String) ((LruCacheMap) this.first).get(key);
        }
        if (str == null) {
            str = digestToHex(key);
        }
        synchronized (((LruCacheMap) this.first)) {
            ((LruCacheMap) this.first).put(key, str);
        }
        return str;
    }

    /**
     * Resolves a string resource by name within the package stored in first by the kind-17
     * constructor; getIdentifier returns 0 for an unknown name, which becomes null here.
     */
    public final String getStringResourceByName(String str) {
        int identifier = ((Resources) this.second).getIdentifier(str, "string", (String) this.first);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.second).getString(identifier);
    }

    /**
     * The kind-7 bitmap strategy prints its grouped map under a label; every other kind falls back
     * to Object's default text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder("AttributeStrategy:\n  ");
                sb.append((MenuItemHelper) this.second);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Generates a new key from a serialized format using the spec's key factory: parse, validate,
     * create, then serialize the key into a buffer sized by key.a() and pack the type URL, the
     * bytes and the material kind into a KeyDataMessage.
     */
    public final KeyDataMessage buildSerializedKey(m_2 keyFormat) throws GeneralSecurityException {
        try {
            KeyFactoryHelper keyFactory = ((KeyManagerSpec) this.first).keyFactory();
            com.google.crypto.tink.shaded.protobuf.A_2 parsedFormat = keyFactory.parseFormat(keyFormat);
            keyFactory.validateFormat(parsedFormat);
            com.google.crypto.tink.shaded.protobuf.A_2 key = keyFactory.createKey(parsedFormat);
            com.google.crypto.tink.shaded.protobuf.y_2 builder = KeyDataMessage.newBuilder();
            String typeUrl = ((KeyManagerSpec) this.first).getTypeUrl();
            builder.c();
            KeyDataMessage.setTypeUrl((KeyDataMessage) builder.b, typeUrl);
            try {
                int size = key.a();
                // A kind-23 holder supplies the stream in first and the target array in second;
                // the check below must find stream.c - stream.d equal to 0, or
                // IllegalStateException is thrown.
                ComponentHolder output = new ComponentHolder(size, (Object) null);
                key.e((com.google.crypto.tink.shaded.protobuf.o_2) output.first);
                com.google.crypto.tink.shaded.protobuf.o_2 stream = (com.google.crypto.tink.shaded.protobuf.o_2) output.first;
                if (stream.c - stream.d == 0) {
                    l_2 value = new l_2((byte[]) output.second);
                    builder.c();
                    KeyDataMessage.setValue((KeyDataMessage) builder.b, value);
                    KeyMaterialKind materialKind = ((KeyManagerSpec) this.first).getMaterialKind();
                    builder.c();
                    KeyDataMessage.setMaterialKind((KeyDataMessage) builder.b, materialKind);
                    return (KeyDataMessage) builder.a();
                }
                throw new IllegalStateException("Did not write as much data as expected.");
            } catch (IOException e) {
                throw new RuntimeException(key.c("ByteString"), e);
            }
        } catch (com.google.crypto.tink.shaded.protobuf.G_2 e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Binds the date dialog's views. Kind 13 binds a DateEditDialogFragment; the theme colour goes
     * on both buttons and on the tab layout, and the button row height comes from d_2.w with 80 or
     * 50 chosen by d_2.L.
     */
    @Override
    public final void bindDialogViews(View view) {
        switch (this.kind) {
            case 13: {
                Button button = (Button) view.findViewById(R.id.confirm);
                Button button2 = (Button) view.findViewById(R.id.cancel);
                button.setTextColor(((DateEditDialogFragment) this.second).themeColor);
                button2.setTextColor(((DateEditDialogFragment) this.second).themeColor);
                // Each button gets its own binder over the same TextView array; the two listeners
                // differ only in the trailing 0 and 1.
                button.setOnClickListener(new DialogButtonListener(new binders.LayoutBinder(this.second, (TextView[]) this.first, 13), 0));
                button2.setOnClickListener(new DialogButtonListener(new binders.LayoutBinder(this.second, (TextView[]) this.first, 13), 1));
                ((LinearLayout) view.findViewById(R.id.btns)).getLayoutParams().height = com.bumptech.glide.d_2.w(((DateEditDialogFragment) this.second).requireContext(), com.bumptech.glide.d_2.L(((DateEditDialogFragment) this.second).requireContext()) ? 80 : 50);
                SegmentTabLayout segmentTabLayout = (SegmentTabLayout) view.findViewById(R.id.tabLayout_3);
                segmentTabLayout.setIndicatorColor(((DateEditDialogFragment) this.second).themeColor);
                segmentTabLayout.setDividerColor(((DateEditDialogFragment) this.second).themeColor);
                segmentTabLayout.setTextUnselectColor(((DateEditDialogFragment) this.second).themeColor);
                TextView textView = (TextView) view.findViewById(R.id.step_tv_liuzhuan);
                ((TextView[]) this.first)[0] = (TextView) view.findViewById(R.id.step_tv_days);
                String dateText = StringUtils.formatDate("yyyy年MM月dd日", new Date());
                Date date = new Date();
                Context requireContext = ((DateEditDialogFragment) this.second).requireContext();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The text is today's date in the fixed pattern followed by the weekday name for
                // the same day.
                String text = dateText + " " + AppUtil.getWeekdayName(requireContext, calendar);
                ((TextView[]) this.first)[0].setText(text);
                String[] tabTitles = {"公历", "农历"};
                // Visibility 8 is View.GONE and 0 is View.VISIBLE; the tab layout and the date
                // view are shown only when d_2.L returns true.
                textView.setVisibility(8);
                segmentTabLayout.setVisibility(com.bumptech.glide.d_2.L(((DateEditDialogFragment) this.second).requireContext()) ? 0 : 8);
                ((TextView[]) this.first)[0].setVisibility(com.bumptech.glide.d_2.L(((DateEditDialogFragment) this.second).requireContext()) ? 0 : 8);
                segmentTabLayout.setTabData(tabTitles);
                segmentTabLayout.setOnTabSelectListener(new MenuItemHelper(this, view, 13));
                return;
            }
            // Any other kind binds a DateFragment the same way, except that the date text has no
            // weekday, the buttons use DateActionClickListener2 over this holder, and the tab
            // listener gets code 14.
            default: {
                Button button3 = (Button) view.findViewById(R.id.confirm);
                Button button4 = (Button) view.findViewById(R.id.cancel);
                button3.setTextColor(((DateFragment) this.second).themeColor);
                button4.setTextColor(((DateFragment) this.second).themeColor);
                button3.setOnClickListener(new DateActionClickListener2(this, 0));
                button4.setOnClickListener(new DateActionClickListener2(this, 1));
                ((LinearLayout) view.findViewById(R.id.btns)).getLayoutParams().height = com.bumptech.glide.d_2.w(((DateFragment) this.second).requireContext(), com.bumptech.glide.d_2.L(((DateFragment) this.second).requireContext()) ? 80 : 50);
                SegmentTabLayout segmentTabLayout2 = (SegmentTabLayout) view.findViewById(R.id.tabLayout_3);
                segmentTabLayout2.setIndicatorColor(((DateFragment) this.second).themeColor);
                segmentTabLayout2.setDividerColor(((DateFragment) this.second).themeColor);
                segmentTabLayout2.setTextUnselectColor(((DateFragment) this.second).themeColor);
                TextView textView2 = (TextView) view.findViewById(R.id.step_tv_liuzhuan);
                ((TextView[]) this.first)[0] = (TextView) view.findViewById(R.id.step_tv_days);
                String dateText2 = StringUtils.formatDate("yyyy年MM月dd日", new Date());
                ((TextView[]) this.first)[0].setText(dateText2);
                String[] tabTitles2 = {"公历", "农历"};
                textView2.setVisibility(8);
                segmentTabLayout2.setVisibility(com.bumptech.glide.d_2.L(((DateFragment) this.second).requireContext()) ? 0 : 8);
                ((TextView[]) this.first)[0].setVisibility(com.bumptech.glide.d_2.L(((DateFragment) this.second).requireContext()) ? 0 : 8);
                segmentTabLayout2.setTabData(tabTitles2);
                segmentTabLayout2.setOnTabSelectListener(new MenuItemHelper(this, view, 14));
                return;
            }
        }
    }

    /**
     * Takes a byte array of the given size from the pool in second, or allocates a fresh one when
     * no pool is set.
     */
    public final byte[] allocateBuffer(int size) {
        byte[] bArr;
        ArrayPool arrayPool = (ArrayPool) this.second;
        if (arrayPool == null) {
            bArr = new byte[size];
        } else {
            bArr = (byte[]) arrayPool.get(byte[].class, size);
        }
        return bArr;
    }

    /** The stored keyset as a stream (Tink's keyset reader). */
    public final java.io.InputStream openStream() throws CharConversionException, FileNotFoundException {
        return new java.io.ByteArrayInputStream(readKeysetFromPrefs());
    }

    /**
     * Decodes the hex string stored under the key name in first. An absent value raises
     * FileNotFoundException, while a non-string value (ClassCastException) or bad hex
     * (IllegalArgumentException) raises CharConversionException.
     */
    public final byte[] readKeysetFromPrefs() throws CharConversionException, FileNotFoundException {
        try {
            String string = ((SharedPreferences) this.second).getString((String) this.first, null);
            if (string != null) {
                return Hex.decode(string);
            }
            throw new FileNotFoundException("can't read keyset; the pref value " + ((String) this.first) + " does not exist");
        } catch (ClassCastException | IllegalArgumentException unused) {
            throw new CharConversionException("can't read keyset; the pref value " + ((String) this.first) + " is not a valid hex string");
        }
    }

    /**
     * Decrements the holder count of the named lock under this object's monitor; when it reaches 0
     * the entry leaves the map and goes back to the pool. Example: holders 2 becomes 1 and the
     * entry stays; 1 becomes 0 and the entry is removed and recycled.
     */
    public final void releaseLock(String str) {
        LockEntry entry;
        synchronized (this) {
            Object obj = ((Map) this.first).get(str);
            // Releasing a key that has no entry fails here with a NullPointerException before any
            // count changes.
            Preconditions.checkNotNull(obj, "Argument must not be null");
            entry = (LockEntry) obj;
            int holders = entry.holders;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + entry.holders);
            }
            int remaining = holders - 1;
            entry.holders = remaining;
            if (remaining == 0) {
                LockEntry removed = (LockEntry) ((Map) this.first).remove(str);
                // The removed entry must be the same one just decremented; any other entry causes
                // an exception instead of being recycled.
                if (removed.equals(entry)) {
                    ((LockPool) this.second).release(removed);
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + str);
                }
            }
        }
        // Unlocking happens after the monitor is released, so bookkeeping for other keys is not
        // held up by the unlock.
        entry.lock.unlock();
    }

    /**
     * Posts the callback as message 1002. A null callback is rejected, but, as in
     * setLocationOption, every error is only logged.
     */
    public final void setLocationListener(LocationCallback callback) {
        try {
            if (callback == null) {
                throw new IllegalArgumentException("listener参数不能为null");
            }
            LocationController controller = (LocationController) this.second;
            if (controller != null) {
                try {
                    controller.sendMessage(1002, 0L, callback);
                } catch (Throwable th) {
                    LocationUtils.logError("ALManager", "setLocationListener", th);
                }
            }
        } catch (Throwable th2) {
            LocationUtils.logError("AMClt", "sLocL", th2);
        }
    }

    /**
     * Kind-23 buffer holder; the extra argument is ignored, and kind is set again after this(size)
     * has already set it.
     */
    public ComponentHolder(int size, Object unused) {
        this(size);
        this.kind = 23;
    }

    /**
     * Builds holders by type: 7 gets a key pool and a grouped bitmap map, 8 a lock map and a lock
     * pool, 9 a digest cache of 1000 and a FactoryPool built from a SimplePool of 10 and a
     * CallbackAdapter over this, 15 only a map in second, and any other type two empty maps.
     */
    public ComponentHolder(int type, InitTag tag) {
        this.kind = type;
        if (type != 7) {
            if (type != 8) {
                if (type != 9) {
                    if (type != 15) {
                        this.first = new HashMap();
                        this.second = new HashMap();
                        return;
                    } else {
                        this.second = new HashMap();
                        return;
                    }
                }
                this.first = new LruCacheMap(1000L);
                CallbackAdapter callbackAdapter = new CallbackAdapter(13, this);
                SimplePool simplePool = new SimplePool(10);
                UnitConverter unitConverter = ExecutorHolder.converter;
                this.second = new FactoryPool(simplePool, callbackAdapter, unitConverter);
                return;
            }
            this.first = new HashMap();
            this.second = new LockPool(0);
            return;
        }
        this.first = new KeyPool(0);
        this.second = new MenuItemHelper(8, 0);
    }

    /**
     * Type 12 opens encrypted preferences with an AES-256-GCM master key, AES-SIV for keys and
     * AES-GCM for values; on failure first stays null. Type 17 stores Resources and the package
     * name of a drawable. Any other type builds the location client.
     */
    public ComponentHolder(Context context, int type) {
        this.kind = type;
        if (type != 12) {
            if (type != 17) {
                // Runs before the try, so a failed privacy check escapes the constructor instead
                // of being logged like the errors below.
                reportPrivacyStatus(context);
                try {
                    if (context == null) {
                        throw new IllegalArgumentException("Context参数不能为null");
                    }
                    this.first = context.getApplicationContext();
                    this.second = new LocationController(context);
                } catch (Throwable th) {
                    LocationUtils.logError("AMClt", "ne1", th);
                }
                return;
            }
            com.bumptech.glide.c_2.C(context);
            Resources resources = context.getResources();
            this.second = resources;
            this.first = resources.getResourcePackageName(R.drawable.bg_text_finger);
            return;
        }
        try {
            MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            this.first = EncryptedSharedPreferences.create(context, "preferences_countdown2", keyBuilder.build(), PrefKeyEncryptionScheme.AES256_SIV, PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("account.CountdownShare").d("CountdownShare构造函数执行异常 ");
        }
    }

    /**
     * Argument order matters: this one stores its first argument in first, while the next
     * constructor puts its first argument in second.
     */
    public ComponentHolder(Object obj, int type, Object obj2) {
        this.kind = type;
        this.first = obj;
        this.second = obj2;
    }

    public ComponentHolder(Object obj, Object obj2, int type) {
        this.kind = type;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Joins the entries as name/version pairs separated by single spaces with no trailing space,
     * in the set's iteration order; entries a 1 and b 2 give "a/1 b/2".
     */
    public ComponentHolder(Set set, VersionRegistry registry) {
        this.kind = 0;
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            VersionEntry entry = (VersionEntry) it.next();
            sb.append(entry.name);
            sb.append('/');
            sb.append(entry.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        this.first = sb.toString();
        this.second = registry;
    }

    /**
     * Accepts only a primitive class for which the spec has a factory, or Void; any other class
     * throws.
     */
    public ComponentHolder(KeyManagerSpec spec, Class cls) {
        this.kind = 21;
        if (((Map) spec.primitiveFactories).keySet().contains(cls) || Void.class.equals(cls)) {
            this.first = spec;
            this.second = cls;
            return;
        }
        throw new IllegalArgumentException("Given internalKeyMananger " + spec.toString() + " does not support primitive class " + cls.getName());
    }

    /**
     * Keyset-reader holder: first is the preference key, and second holds private-mode (mode 0)
     * preferences named str2, taken from the application context.
     */
    public ComponentHolder(Context context, String str, String str2) {
        this.kind = 22;
        this.first = str;
        this.second = context.getApplicationContext().getSharedPreferences(str2, 0);
    }

    /**
     * Gradient stops as parallel arrays sized by colors; positions must have at least that many
     * entries, or get throws, and a null element fails on unboxing.
     */
    public ComponentHolder(ArrayList colors, ArrayList positions) {
        this.kind = 2;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    /**
     * Two stops, the first colour at 0 and the second at 1.
     */
    public ComponentHolder(int color1, int color2) {
        this.kind = 2;
        this.first = new int[]{color1, color2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three evenly spaced stops at 0, 0.5 and 1.
     */
    public ComponentHolder(int color1, int color2, int color3) {
        this.kind = 2;
        this.first = new int[]{color1, color2, color3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    // Output buffer (second) and the coded stream writing into it (first).
    public ComponentHolder(int size) {
        this.kind = 23;
        byte[] buffer = new byte[size];
        this.second = buffer;
        this.first = new com.google.crypto.tink.shaded.protobuf.o_2(buffer, size);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable, checked or not,
        // is thrown as it is; the RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
