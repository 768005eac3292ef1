/*
 * Wraps one unit of background work in a Callable whose behaviour is picked by the integer kind,
 * with owner and arg holding the objects that work acts on and being cast to different types per
 * kind. Kinds 0 to 2 and 4 to 7 are Room writes that call() hands to run(), and each is wrapped in
 * a transaction so that a failure rolls the batch back. Kinds 3 and 8 run a RoomSQLiteQuery and
 * read its cursor, and finalize() releases that query for those two kinds. Kinds 9 and 10 read
 * analytics app data, 11 builds and sends a blocking campaign fetch request, 12 writes a message
 * to a file, and any other kind reads one back; the write and the read lock on the same store
 * object.
 */
package com.example.simplecalculate.data;

import androidx.room.util.CursorUtil;
import calls.MethodInfo;
import calls.CallSettings;
import calls.CallStatus;


import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsBinder;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsFlags;
import app.analytics.AnalyticsService;
import app.analytics.AppInfo;
import app.analytics.AppMetadata;
import androidx.room.EmptyResultSetException;
import app.coordinate.Coordinate;
import app.coordinate.DependencyGraph;
import app.weight.support.AnimatorTransitionHolder;
import app.weight.support.BmiRecord;

import appcore.AppInstance;
import appcore.AppOptions;

import campaign.ApiClient;
import campaign.CampaignClient;
import campaign.ProtoFileStore;
import campaign.SecurityUpdater;
import campaign.StreamManager;

import campaignproto.CampaignMethods;
import campaignproto.CampaignStub;
import campaignproto.ClientApp;
import campaignproto.ClientAppBuilder;
import campaignproto.FetchRequest;
import campaignproto.FetchRequestBuilder;
import campaignproto.FetchResponse;
import campaignproto.FetchResponseBuilder;
import campaignproto.ImpressionList;

import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.google.android.gms.internal.measurement.W0_2;
import com.google.firebase.iid.FirebaseInstanceId;

import datedb.DateDataDao;

import dao.FavoriteHistoryDao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import playservices.NotAvailableException;
import playservices.RepairableException;

import proto.AbstractProtoList;
import proto.CodedInput;
import proto.DefaultParser;
import proto.InvalidProtoException;
import proto.Message;
import proto.MessageBuilder;
import proto.MessageParser;
import proto.ProtoList;
import proto.SerializableMessage;

import app.rpc.CallFuture;
import app.rpc.SerialExecutor;
import app.rpc.CallHelper;

import security.SecurityProviders;

import signals.ClientSignals;
import signals.ClientSignalsBuilder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Runs one of several database, analytics, campaign fetch or cache tasks, chosen by {@code kind}.
 */
public final class DataTask implements Callable {

    /**
     * Object the task acts on; its type depends on kind. It is a DAO or holder for the database
     * kinds, the service or binder for 9 and 10, the impression list for 11, the message to write
     * for 12, and the parser for the file-read branch.
     */
    public final Object owner;
    /**
     * Input for the task, cast according to kind: an entity array, a single entity, a query, app
     * metadata, a stream manager or the file store.
     */
    public final Object arg;
    /**
     * Selects the branch in run(), call() and finalize(). In call(), any value not listed there,
     * including negatives and values above 12, falls to the file-read branch.
     */
    public final int kind;

    /**
     * Both constructors only store the three values; they differ in parameter order, (Object, int,
     * Object) against (Object, Object, int), so the argument types pick the overload.
     */
    public DataTask(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Same as the other constructor, but with arg first and kind last.
     */
    public DataTask(Object arg, Object owner, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }

    /**
     * Serializes owner as the message and overwrites the store's file with it, since mode 0
     * replaces existing contents. It holds the store's lock so the read branch of call(), which
     * takes the same lock, cannot run at the same time. It returns the message it wrote, and an
     * IOException from opening or writing propagates.
     */
    private SerializableMessage writeToFile() throws IOException {
        ProtoFileStore store = (ProtoFileStore) this.arg;
        SerializableMessage message = (SerializableMessage) this.owner;
        synchronized (store) {
            try (FileOutputStream stream = store.context.openFileOutput(store.fileName, 0)) {
                stream.write(message.toByteArray());
            }
        }
        return message;
    }

    /**
     * Each branch begins a transaction, applies an insert or deletion adapter to arg, and marks
     * success, then ends the transaction in finally. An adapter exception therefore skips
     * setTransactionSuccessful and the batch is rolled back. call() routes only kinds 0 to 2 and 4
     * to 7 here.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                AccountDao dao0 = (AccountDao) this.owner;
                ((RoomDatabase) dao0.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao0.insertAdapter).insert((AccountRecord[]) this.arg);
                    ((RoomDatabase) dao0.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) dao0.database).endTransaction();
                }
                break;
            case 1:
                DateDataDao dao1 = (DateDataDao) this.owner;
                ((RoomDatabase) dao1.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao1.insertAdapter).insert((DateData[]) this.arg);
                    ((RoomDatabase) dao1.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) dao1.database).endTransaction();
                }
                break;
            case 2:
                FavoriteHistoryDao dao2 = (FavoriteHistoryDao) this.owner;
                ((RoomDatabase) dao2.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao2.insertAdapter).insert((FavoriteHistoryData[]) this.arg);
                    ((RoomDatabase) dao2.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) dao2.database).endTransaction();
                }
                break;
            // Kinds 4 and 5 share the DependencyGraph owner: kind 4 inserts a Coordinate array,
            // and kind 5 passes one Coordinate to the deletion adapter.
            case 4:
                DependencyGraph dao4 = (DependencyGraph) this.owner;
                ((RoomDatabase) dao4.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao4.insertAdapter).insert((Coordinate[]) this.arg);
                    ((RoomDatabase) dao4.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) dao4.database).endTransaction();
                }
                break;
            case 5:
                DependencyGraph dao5 = (DependencyGraph) this.owner;
                ((RoomDatabase) dao5.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao5.deleteAdapter).handle((Coordinate) this.arg);
                    ((RoomDatabase) dao5.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) dao5.database).endTransaction();
                }
                break;
            case 6:
                AnimatorTransitionHolder dao6 = (AnimatorTransitionHolder) this.owner;
                // The database reference is read once before the transaction and used in finally,
                // so endTransaction goes to the same object that began it.
                Object database6 = dao6.database;
                ((RoomDatabase) dao6.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao6.insertAdapter).insert((BmiRecord[]) this.arg);
                    ((RoomDatabase) dao6.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) database6).endTransaction();
                }
                break;
            // Reached for kind 7 from call(), and for any unlisted kind if run() is called
            // directly; it passes one BmiRecord to the deletion adapter.
            default:
                final AnimatorTransitionHolder dao7 = (AnimatorTransitionHolder) this.owner;
                final Object database7 = dao7.database;
                ((RoomDatabase) dao7.database).beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao7.deleteAdapter).handle((BmiRecord) this.arg);
                    ((RoomDatabase) dao7.database).setTransactionSuccessful();
                }
                finally {
                    ((RoomDatabase) database7).endTransaction();
                }
                break;
        }
    }

    /**
     * The plain write kinds return null after run(), and the query kinds return their mapped rows.
     * The remaining kinds return an analytics value, a fetch response, the written message, or the
     * cached message, which may be null.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                this.run();
                return null;
            }
            case 1: {
                this.run();
                return null;
            }
            case 2: {
                this.run();
                return null;
            }
            case 3: {
                // Kind 3 expects a query whose first column holds an integer and maps the first
                // row to a Boolean: 0 gives false and any other integer, such as 5, gives true.
                final RoomDatabase database = (RoomDatabase) ((FavoriteHistoryDao) this.owner).database;
                final RoomSQLiteQuery query = (RoomSQLiteQuery) this.arg;
                final Cursor cursor = DBUtil.query(database, query, false);
                // result stays null when there is no row or the first value is SQL NULL, and both
                // cases end in EmptyResultSetException. For example, an empty cursor fails
                // moveToFirst and throws.
                Boolean result = null;
                try {
                    if (cursor.moveToFirst()) {
                        final Integer value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            result = value != 0;
                        }
                    }
                    if (result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                    }
                }
                finally {
                    // The cursor is closed even when the exception is thrown; the query itself is
                    // released only in finalize().
                    cursor.close();
                }
                return result;
            }
            case 4: {
                this.run();
                return null;
            }
            case 5: {
                this.run();
                return null;
            }
            case 6: {
                this.run();
                return null;
            }
            case 7: {
                this.run();
                return null;
            }
            case 8: {
                // Kind 8 maps every row of the query to a BmiRecord in cursor order. An empty
                // result gives an empty list, not null.
                final Cursor cursor = DBUtil.query((RoomDatabase) ((AnimatorTransitionHolder) this.owner).database, (RoomSQLiteQuery) this.arg, false);
                final ArrayList<BmiRecord> records;
                try {
                    // Column indexes are looked up once by name before iterating, and
                    // getColumnIndexOrThrow fails if the query omits any of these eight columns.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int userNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                    final int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    final int datetimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                    final int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    final int weightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    final int bmiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
                    final int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // getCount only sizes the list up front. The cursor starts before the first
                    // row, so moveToNext visits every row, including the first.
                    records = new ArrayList<BmiRecord>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final BmiRecord bmiRecord = new BmiRecord();
                        bmiRecord.id = cursor.getLong(idColumn);
                        String userName;
                        // userName, datetime and status are text columns checked for SQL NULL; id,
                        // timestamp, height, weight and bmi are read without a null check.
                        if (cursor.isNull(userNameColumn)) {
                            userName = null;
                        }
                        else {
                            userName = cursor.getString(userNameColumn);
                        }
                        bmiRecord.userName = userName;
                        bmiRecord.timestamp = cursor.getLong(timestampColumn);
                        bmiRecord.datetime = (cursor.isNull(datetimeColumn) ? null : cursor.getString(datetimeColumn));
                        bmiRecord.height = cursor.getDouble(heightColumn);
                        bmiRecord.weight = cursor.getDouble(weightColumn);
                        bmiRecord.bmi = cursor.getDouble(bmiColumn);
                        bmiRecord.status = (cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn));
                        records.add(bmiRecord);
                    }
                }
                finally {
                    cursor.close();
                }
                return records;
            }
            case 9: {
                // Kind 9 calls ensureReady on the manager before touching its store, then returns
                // whatever the store loads for arg's appId.
                final AnalyticsService service = (AnalyticsService) this.owner;
                service.manager.ensureReady();
                return service.manager.getStore().loadAppData(((AppMetadata) this.arg).appId);
            }
            case 10: {
                final AnalyticsBinder binder = (AnalyticsBinder) this.owner;
                final AnalyticsConfig config = binder.runtime.config;
                final AppMetadata metadata = (AppMetadata) this.arg;
                final AppInfo appInfo;
                // When the REFRESH_APP_INFO flag is on for this app, the info is refreshed through
                // the binder; otherwise the stored copy is read. Either path can yield null, which
                // is logged as a warning and gives a null result instead of an exception.
                if (config.isEnabled(metadata.appId, AnalyticsFlags.REFRESH_APP_INFO)) {
                    appInfo = binder.refreshAppInfo(metadata);
                }
                else {
                    appInfo = binder.getStore().getAppInfo(metadata.appId);
                }
                if (appInfo == null) {
                    binder.getLog().warning.log("App info was null when attempting to get app instance id");
                    return null;
                }
                return appInfo.getAppInstanceId();
            }
            case 11: {
                // Kind 11 fetches campaigns for the impressions in owner through the stream
                // manager's API client and returns a FetchResponse.
                final StreamManager manager = (StreamManager) this.arg;
                final ImpressionList impressionList = (ImpressionList) this.owner;
                final ApiClient client = manager.apiClient;
                FetchResponse response;
                // With automatic data collection off, no request is made and a response with
                // expirationMillis 1 is returned. That value lies far below the current time used
                // by the expiry checks further down.
                if (!client.dataCollection.isEnabled()) {
                    com.bumptech.glide.c_2.p0("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    MessageBuilder builder = (FetchResponseBuilder) FetchResponse.DEFAULT_INSTANCE.createBuilder();
                    builder.copyOnWrite();
                    ((FetchResponse) builder.instance).expirationMillis = 1L;
                    response = (FetchResponse) builder.build();
                }
                else {
                    final FirebaseInstanceId instanceId = client.instanceId;
                    // The fetch proceeds only when both the id from b() and the token from l() are
                    // non-empty, with k() called before l() is read. If either is empty, control
                    // falls through to the not-initialized message and the same placeholder
                    // response.
                    if (!TextUtils.isEmpty(instanceId.b())) {
                        instanceId.k();
                        if (!TextUtils.isEmpty(FirebaseInstanceId.l())) {
                            com.bumptech.glide.c_2.p0("Fetching campaigns from service.");
                            final SecurityUpdater updater = client.providerInstaller;
                            // Security provider installation is attempted before the network call;
                            // repairable or not-available failures are only printed, so the fetch
                            // still goes ahead.
                            try {
                                SecurityProviders.installIfNeeded(updater.context);
                            }
                            catch (RepairableException | NotAvailableException e) {
                                e.printStackTrace();
                            }
                            final CampaignClient campaignClient = (CampaignClient) client.clientProvider.get();
                            // Every direct write to a builder's instance is preceded by
                            // copyOnWrite. The getClass() calls on values throw
                            // NullPointerException for null before anything is stored.
                            final MessageBuilder requestBuilder = (FetchRequestBuilder) FetchRequest.DEFAULT_INSTANCE.createBuilder();
                            final AppInstance app = client.app;
                            // checkNotDeleted is called before the app's options are read here,
                            // and again before the application id is read.
                            app.checkNotDeleted();
                            final AppOptions options = app.options;
                            final String projectNumber = options.projectNumber;
                            requestBuilder.copyOnWrite();
                            projectNumber.getClass();
                            ((FetchRequest) requestBuilder.instance).projectNumber = projectNumber;
                            final ProtoList impressions = impressionList.impressions;
                            requestBuilder.copyOnWrite();
                            final FetchRequest request = (FetchRequest) requestBuilder.instance;
                            final ProtoList seen = request.impressions;
                            // If the request's impression list is not mutable, it is swapped for a
                            // mutable copy, so the addAll below writes to a list held by this
                            // request.
                            if (!((AbstractProtoList) seen).isMutable) {
                                request.impressions = Message.mutableCopy(seen);
                            }
                            final ProtoList target = request.impressions;
                            impressions.getClass();
                            // Every impression must be non-null before they are copied over.
                            final Iterator iterator = impressions.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().getClass();
                            }
                            ((AbstractProtoList) target).addAll(impressions);
                            final MessageBuilder signalsBuilder = (ClientSignalsBuilder) ClientSignals.DEFAULT_INSTANCE.createBuilder();
                            // The signals carry the API level as text (SDK_INT 33 becomes "33"),
                            // the default locale string such as "en_US", and the default time zone
                            // ID.
                            final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                            signalsBuilder.copyOnWrite();
                            sdkVersion.getClass();
                            ((ClientSignals) signalsBuilder.instance).sdkVersion = sdkVersion;
                            final String languageCode = Locale.getDefault().toString();
                            signalsBuilder.copyOnWrite();
                            languageCode.getClass();
                            ((ClientSignals) signalsBuilder.instance).languageCode = languageCode;
                            final String timeZone = TimeZone.getDefault().getID();
                            signalsBuilder.copyOnWrite();
                            timeZone.getClass();
                            ((ClientSignals) signalsBuilder.instance).timeZone = timeZone;
                            final Context context = client.context;
                            String versionName;
                            // A missing package entry is logged and leaves versionName null. A
                            // null or empty versionName then leaves appVersion unset instead of
                            // failing the fetch.
                            try {
                                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                            }
                            catch (PackageManager.NameNotFoundException ex) {
                                Log.e("FIAM.Headless", "Error finding versionName : " + ex.getMessage());
                                versionName = null;
                            }
                            if (!TextUtils.isEmpty(versionName)) {
                                signalsBuilder.copyOnWrite();
                                versionName.getClass();
                                ((ClientSignals) signalsBuilder.instance).appVersion = versionName;
                            }
                            final ClientSignals clientSignals = (ClientSignals) signalsBuilder.build();
                            requestBuilder.copyOnWrite();
                            ((FetchRequest) requestBuilder.instance).signals = clientSignals;
                            final MessageBuilder appBuilder = (ClientAppBuilder) ClientApp.DEFAULT_INSTANCE.createBuilder();
                            app.checkNotDeleted();
                            appBuilder.copyOnWrite();
                            // The application id is set unconditionally; the token and instance id
                            // are read again and set only when non-empty.
                            final String applicationId = options.applicationId;
                            applicationId.getClass();
                            ((ClientApp) appBuilder.instance).appId = applicationId;
                            instanceId.k();
                            final String token = FirebaseInstanceId.l();
                            if (!TextUtils.isEmpty(token)) {
                                appBuilder.copyOnWrite();
                                token.getClass();
                                ((ClientApp) appBuilder.instance).instanceIdToken = token;
                            }
                            final String id = instanceId.b();
                            if (!TextUtils.isEmpty(id)) {
                                appBuilder.copyOnWrite();
                                id.getClass();
                                ((ClientApp) appBuilder.instance).instanceId = id;
                            }
                            final ClientApp clientApp = (ClientApp) appBuilder.build();
                            requestBuilder.copyOnWrite();
                            ((FetchRequest) requestBuilder.instance).clientApp = clientApp;
                            final FetchRequest fetchRequest = (FetchRequest) requestBuilder.build();
                            final CampaignStub stub = campaignClient.stub;
                            final MethodInfo method = CampaignMethods.fetchMethod();
                            final Logger logger = CallHelper.logger;
                            // The call uses CallSettings built from the stub's options with a new
                            // SerialExecutor as executor. This thread drains that executor until
                            // the future completes, so the fetch blocks the caller.
                            final SerialExecutor executor = new SerialExecutor();
                            final CallSettings callOptions = new CallSettings(stub.options);
                            callOptions.executor = executor;
                            final calls.ClientCall call = stub.channel.newCall(method, callOptions);
                            Object result;
                            try {
                                final CallFuture future = CallHelper.startUnaryCall(call, fetchRequest);
                                while (!future.isDone()) {
                                    try {
                                        executor.drainQueue();
                                    }
                                    catch (InterruptedException ex2) {
                                        Thread.currentThread().interrupt();
                                        throw CallStatus.CANCELLED.withDescription("Call was interrupted").withCause(ex2).asRuntimeException();
                                    }
                                }
                                result = CallHelper.blockingGet(future);
                            }
                            catch (RuntimeException ex3) {
                                CallHelper.closeAndRethrow(call, ex3);
                                throw null;
                            }
                            catch (Error error) {
                                CallHelper.closeAndRethrow(call, error);
                                throw null;
                            }
                            response = (FetchResponse) result;
                            final long expiration = response.expirationMillis;
                            final long currentTimeMillis = System.currentTimeMillis();
                            // Keep the server expiry only if it lies between one minute and three days ahead.
                            if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                                // Each bound reads the clock afresh, so the two checks compare
                                // against slightly different current times.
                                final long expiration2 = response.expirationMillis;
                                final long currentTimeMillis2 = System.currentTimeMillis();
                                if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + currentTimeMillis2) {
                                    return response;
                                }
                            }
                            // Any expiry outside the window is replaced with now plus one day. For
                            // example, at now = 1,000,000 ms a server value of 1,030,000 is only
                            // 30 s ahead, fails the one-minute check, and becomes 1,000,000 +
                            // 86,400,000 = 87,400,000.
                            final MessageBuilder responseBuilder = (FetchResponseBuilder) response.createBuilder();
                            final long currentTimeMillis3 = System.currentTimeMillis();
                            final long newExpiration = TimeUnit.DAYS.toMillis(1L) + currentTimeMillis3;
                            responseBuilder.copyOnWrite();
                            ((FetchResponse) responseBuilder.instance).expirationMillis = newExpiration;
                            return (FetchResponse) responseBuilder.build();
                        }
                    }
                    // Reached when the id or the token is empty; it returns the same placeholder
                    // response, with expirationMillis 1, as the disabled case.
                    com.bumptech.glide.c_2.p0("FirebaseInstanceId not yet initialized, not attempting campaign fetch from service.");
                    MessageBuilder builder = (FetchResponseBuilder) FetchResponse.DEFAULT_INSTANCE.createBuilder();
                    builder.copyOnWrite();
                    ((FetchResponse) builder.instance).expirationMillis = 1L;
                    response = (FetchResponse) builder.build();
                }
                return response;
            }
            case 12: {
                return writeToFile();
            }
            default: {
                // Reads the cached message back from the store's file under the same lock as
                // writeToFile, parsing with owner's default instance as the prototype.
                final ProtoFileStore store = (ProtoFileStore) this.arg;
                final MessageParser parser = (MessageParser) this.owner;
                synchronized (store) {
                    try (FileInputStream stream = store.context.openFileInput(store.fileName)) {
                        final DefaultParser defaultParser = (DefaultParser) parser;
                        final CodedInput input = new CodedInput(stream);
                        final Message message = Message.parsePartialFrom(defaultParser.defaultInstance, input, DefaultParser.emptyRegistry);
                        input.checkLastTagWas(0);
                        // After parsing, the message is checked through dynamicMethod(1, TRUE,
                        // null). A null result is raised as an InvalidProtoException carrying the
                        // message of a W0_2 built with 2.
                        if (message.dynamicMethod(1, Boolean.TRUE, null) == null) {
                            final Throwable error = new W0_2(2);
                            throw new InvalidProtoException(error.getMessage());
                        }
                        return message;
                    }
                    catch (InvalidProtoException | FileNotFoundException ignored) {
                        com.bumptech.glide.c_2.q0("Recoverable exception while reading cache: " + ignored.getMessage());
                    }
                }
                return null;
            }
        }
    }

    /**
     * For kinds 3 and 8, the query in arg is released when this task is finalized rather than
     * after call(), so it stays usable if call() runs again. Every other kind defers to
     * Object.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 3:
                ((RoomSQLiteQuery) this.arg).release();
                return;
            case 8:
                ((RoomSQLiteQuery) this.arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
