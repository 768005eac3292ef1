/*
 * Lets one class play many unrelated roles, each picked by the constructor that sets kind, holder
 * and data. The roles are: reading event rows from a cursor, acting as a fetch callback for an
 * engine job, a grouped linked map of pooled values, a window-insets dispatcher for a ViewPager,
 * an encrypted server-config store, a menu item that binds its resources and navigates, a
 * date-picker tab listener, and a key description. Each method casts holder and data to the types
 * its own role needs. Calling a method on an instance built for another role therefore fails with
 * a ClassCastException, or works on the wrong objects. Shared state lives only in the three public
 * fields, which the role's methods read and mutate in place.
 */
package app.menu2;

import com.example.simplecalculate.app.AppLogger;
import com.bumptech.glide.load.DataSource;

import engine.EngineJob;
import engine.Options;
import engine.StrategyOptions;

import app.task.DispatchTask;
import android.os.Message;

import bitmap.FontSeekListener;
import bitmap.LinkedEntry;
import bitmap.ResourceCallback;

import scheduling.EventGroup;

import persistence.BitmapTarget;
import persistence.EventCallable;
import persistence.EventRecord;
import persistence.InsetsPaddingListener;

import sqlite.EventSink;

import insets.CursorReader;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import modelload.DecodeRequest;
import modelload.EntryRegistry;
import modelload.IdCounter;

import decode.Executable;
import decode.PoolBuffer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.core2.ComponentHolder;
import com.bigkoo.pickerview.view.TimePickerView;
import app.drawable.DrawableLoader;
import app.util.MultiRoleHolder;

import action.ActionTask;

import stream.LoadResult;
import stream.PrefsHelper;

import builders.EventBuilder;

import transport.EventContext;
import transport.EventData;

import com.bumptech.glide.load.data.DataFetcher;
import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import config.ConfigSource;

import inapp.InAppMessageHandler;
import inapp.ListenerHolder;

import campaign.InAppMessage;

import collection.ClassCache;


import text.StringUtils;

import common.ErrorReporter;

import androidx.core.view.OnApplyWindowInsetsListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

import listeners.MessageListener;

import guard.Resettable;

/**
 * Every interface method here is valid only for the role whose constructor filled holder and data
 * with matching types; the public fields let callers rebind them afterwards.
 */
public final class MenuItemHelper implements CursorReader, DataFetcher.DataCallback, Executable, Resettable, EventSink, BitmapTarget, OnApplyWindowInsetsListener, OnTabSelectListener {
    // selects which of the shared roles this instance plays
    public int kind;
    /**
     * The role's main collaborator, for example a Context, a Map keyed by FontSeekListener, an
     * EngineJob, a ViewPager, a Handler or a CardView; its type depends on the role.
     */
    public Object holder;
    /**
     * The role's working object, for example the output list, the current DecodeRequest, the head
     * sentinel of the linked map, a reused Rect, a MenuData or the encrypted SharedPreferences.
     */
    public Object data;
    /** The menu entry of the menu-item role (kind 15): the same object as data. */
    public Object menuData;

    @Override
    public Object apply(Object o) {
        // Reads every row from the cursor's current position to the end and appends one
        // EventRecord per row to the list in data, all sharing the EventContext in holder. Returns
        // null because the result is the mutated list.
        List list = (List) data;
        EventContext eventContext = (EventContext) holder;
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            EventBuilder builder = new EventBuilder(1);
            builder.metadata = new HashMap<>();
            String transportName = cursor.getString(1);
            // A null transport name or payload throws at once; rows already appended stay in the
            // list, and later rows are not read.
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            byte[] payload = cursor.getBlob(4);
            if (payload == null) {
                throw new NullPointerException("Null payload");
            }
            builder.payload = payload;
            // Column 5 is optional; when it is SQL NULL the builder's code is left as the builder
            // set it.
            if (!cursor.isNull(5)) {
                builder.code = cursor.getInt(5);
            }
            EventData event = builder.build();
            list.add(new EventRecord(id, eventContext, event));
        }
        return null;
    }

    /**
     * Stores the pair as "key=value"; String.valueOf turns a null value into "null". For example,
     * addParam(3, "size") adds "size=3", which toString in kind 19 then joins into its output.
     */
    public void addParam(Object value, String key) {
        ((List<String>)data).add(key + "=" + String.valueOf(value));
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Reports the failure only while this callback's request is still the job's current one,
        // so a late callback from a superseded request is dropped.
        DecodeRequest decodeRequest = ((EngineJob) holder).currentRequest;
        if (decodeRequest != null && decodeRequest == (DecodeRequest)data) {
            ((EngineJob) holder).listener.notifyFailed(((EngineJob) holder).key, e, ((DecodeRequest)data).fetcher, ((DecodeRequest)data).fetcher.getDataSource());
        }
    }

    @Override
    public void onDataReady(Object result) {
        // Like onLoadFailed, ignores callbacks whose request is no longer the job's current one.
        DecodeRequest decodeRequest = ((EngineJob) holder).currentRequest;
        if (decodeRequest != null && decodeRequest == (DecodeRequest)data) {
            Options strategy = ((EngineJob) holder).options.strategy;
            // A null result skips the mode check and always goes to notifySuccess below.
            if (result != null) {
                DataSource dataSource = ((DecodeRequest)data).fetcher.getDataSource();
                switch (((StrategyOptions) strategy).mode) {
                    // Mode 1 never keeps the raw result; it always falls through to notifySuccess.
                    case 1:
                        break;
                    case 2:
                        // Mode 2 keeps any result not served from the disk data cache or memory
                        // cache. For example, REMOTE is stored and notifyReady is called, while
                        // DATA_DISK_CACHE falls through to notifySuccess.
                        if (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE) {
                            ((EngineJob) holder).result = result;
                            ((EngineJob) holder).listener.notifyReady();
                            return;
                        }
                        break;
                    default:
                        // Any other mode keeps only results fetched from REMOTE; every other
                        // source goes to notifySuccess.
                        if (dataSource == DataSource.REMOTE) {
                            ((EngineJob) holder).result = result;
                            ((EngineJob) holder).listener.notifyReady();
                            return;
                        }
                        break;
                }
            }
            ((EngineJob) holder).listener.notifySuccess(((DecodeRequest)data).key, result, ((DecodeRequest)data).fetcher, ((DecodeRequest)data).fetcher.getDataSource(), ((EngineJob) holder).key);
        }
    }

    /**
     * Returns and removes the most recently added value for key, or null when none remains, and
     * marks the key's group as most recently used by moving it right after the head sentinel in
     * data.
     */
    public Object pollEntry(FontSeekListener key) {
        LinkedEntry entry = (LinkedEntry) ((Map) holder).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) holder).put(key, entry);
        } else {
            // The map already holds an equal key for this group, so the caller's key object is
            // released rather than kept.
            key.release();
        }

        // move the entry to the head of the list
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;

        // Inserts after the head: prev must be set to the head before next is read from head.next,
        // and the two neighbour fixes must follow, or the ring breaks.
        entry.prev = ((LinkedEntry)data);
        entry.next = entry.prev.next;

        entry.next.prev = entry;
        entry.prev.next = entry;


        int value = 0;
        if (entry.values != null) {
            value = entry.values.size();
        }


        // Values are taken last-in, first-out. An entry whose list becomes empty stays in the map
        // and the ring until evictOne unlinks it.
        return (value > 0) ? entry.values.remove(value - 1) : null;
    }

    @Override
    public Object execute() {
        // Runs a new EventCallable inside the store's transaction, using the event context from
        // holder and the argument 0, and returns whatever the transaction returns.
        return ((EventGroup) data).store.runInTransaction(new EventCallable((InsetsPaddingListener) ((EventGroup) data).store, (EventContext) holder, 0));
    }

    @Override
    public void deliverBitmap(Bitmap bitmap, ResourceCallback resourceCallback) throws IOException {
        // Replays a stored load failure. When the LoadResult recorded an IOException, any bitmap
        // is first handed to the callback and then the exception is thrown; without a stored
        // exception the call does nothing.
        IOException e = ((LoadResult) holder).exception;
        if (e != null) {
            if (bitmap != null)
                resourceCallback.onResourceReady(bitmap);
            throw e;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Lets the pager apply the insets itself first; insets it consumes are returned unchanged
        // and never reach the children.
        if (!(windowInsets = ViewCompat.onApplyWindowInsets(view, windowInsets)).isConsumed()) {

            Rect temporaryRect = ((Rect)data);

            // Seeds the reused Rect with the pager's full insets, so each side starts at its
            // largest possible value before the per-child minimum below.
            temporaryRect.left = windowInsets.getSystemWindowInsetLeft();
            temporaryRect.top = windowInsets.getSystemWindowInsetTop();
            temporaryRect.right = windowInsets.getSystemWindowInsetRight();
            temporaryRect.bottom = windowInsets.getSystemWindowInsetBottom();

            int childCount = ((ViewPager)holder).getChildCount();
            for (int i = 0; i < childCount; ++i) {
                // Every child receives the same original insets, not what an earlier child left
                // over, so children do not affect each other.
                WindowInsetsCompat lastInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager)holder).getChildAt(i), windowInsets);

                // rect is the same object as temporaryRect, so all four lines update one Rect to
                // the per-side minimum. For example, with a pager top of 48 and children returning
                // 48 and 0, the top becomes 0.
                Rect rect = ((Rect)data);
                rect.left = Math.min(lastInsets.getSystemWindowInsetLeft(), temporaryRect.left);
                temporaryRect.top = Math.min(lastInsets.getSystemWindowInsetTop(), temporaryRect.top);
                temporaryRect.right = Math.min(lastInsets.getSystemWindowInsetRight(), temporaryRect.right);
                temporaryRect.bottom = Math.min(lastInsets.getSystemWindowInsetBottom(), temporaryRect.bottom);
            }
            // The result carries the smallest inset any child left unconsumed on each side.
            return windowInsets.replaceSystemWindowInsets(temporaryRect.left, temporaryRect.top, temporaryRect.right, temporaryRect.bottom);
        }
        return windowInsets;
    }

    /**
     * Synchronised on this instance, so concurrent lookups on one helper run one at a time before
     * delegating to the registry.
     */
    public synchronized ArrayList getEntries(Class arg) {
        return ((EntryRegistry)data).find(arg);
    }

    public Drawable getIcon() {
        // Re-binds first so the drawable id matches the current funCode and context.
        bindMenuResources();
        return DrawableLoader.loadDrawable(((Context) holder), ((MenuData)data).getDrawableId());
    }

    public String getTitle() {
        // Same re-bind as getIcon, so the string id is resolved before lookup.
        bindMenuResources();
        return ((Context) holder).getString(((MenuData)data).getResStringId());
    }

    /**
     * Opens the encrypted "Preference_server" store with an AES256-GCM master key and keeps it in
     * data for saveServerConfig, which must therefore run after this. It then copies five settings
     * into the holder Map, falling back to defaults when a key is absent, and returns that same
     * Map. Any failure returns null.
     */
    public Map loadServerConfig(Context context) {
        try {
            MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(context);
            masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            data = EncryptedSharedPreferences.create(
                    context,
                    "Preference_server",
                    masterKeyBuilder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            ((Map) holder).put("ID0", ((SharedPreferences) data).getString("ID0", com.bumptech.glide.d_2.t(context, "parameter1")));
            ((Map) holder).put("ID1", ((SharedPreferences) data).getString("ID1", com.bumptech.glide.d_2.t(context, "parameter2")));
            ((Map) holder).put("log", ((SharedPreferences) data).getString("log", context.getResources().getString(R.string.log_level)));

            // The app label from the package's labelRes is the default for "name"; if the package
            // lookup fails, the default stays null.
            String result = null;
            try {
                int back = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
                result = context.getResources().getString(back);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            ((Map) holder).put("name", ((SharedPreferences) data).getString("name", result));

            ((Map) holder).put("version", ((SharedPreferences) data).getString("version", com.bumptech.glide.d_2.F(context)));
            // Logs the whole map after it is filled.
            AppLogger.logger.info("UpdateShare读取信息:%s", ((Map) holder).toString());
            return (Map) holder;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void postMessage(Message message) {
        // Nothing runs inline: a nonzero what posts an ActionTask carrying that code and 4, and
        // zero posts a DispatchTask carrying message.obj, both to the Handler in holder.
        int o = message.what;
        if (o != 0) {
            ((Handler)holder).post(new ActionTask(this, (MultiRoleHolder)data, o, 4));
        } else {
            ((Handler)holder).post(new DispatchTask(0, this, ((MultiRoleHolder)data), message.obj));
        }
    }

    @Override
    public void reset() {
        // Locks on the buffer so the limit never changes while another thread holds the same lock,
        // then restores the limit to the full length of its backing array.
        synchronized(((PoolBuffer)data)) {
            ((PoolBuffer)data).limit = ((PoolBuffer)data).data.length;
        }
    }

    /**
     * Adds a value under key. A new group is linked at the tail, just before the head sentinel, so
     * it starts as least recently used. For example, putEntry(k, a) then putEntry(k, b) makes the
     * next two pollEntry(k) calls return b, then a.
     */
    public void putEntry(FontSeekListener key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((Map) holder).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // The new entry is first linked to itself, so its links are never null before the tail
            // insert below rewrites them.
            entry.next = entry.prev = entry;
            // append the new entry at the tail of the list
            LinkedEntry head = ((LinkedEntry)data);
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) holder).put(key, entry);
        } else {key.release();}
        if (entry.values == null) {entry.values = new ArrayList();}
        entry.values.add(value);
    }

    public void bindMenuResources() {
        // Needs a Context in holder and a MenuData in data; a null MenuData returns with nothing
        // changed.
        Context context = (Context) holder;

        MenuData menuData = ((MenuData)data);
        if (menuData == null) {
            return;
        }
        // Each function code resolves a string name, a drawable name and an optional navigation
        // target by name through setResId; codes not listed leave the entry untouched.
        switch (menuData.getFunCode()) {
            case MAIN_CAL:
                menuData.setResId(context, "calculator", "ic_calculate_background_orange", null);
                break;

            case LOGIC_CAL:
                menuData.setResId(context, "bit_operation", "ic_logical_circle_background", null);
                break;

            case HISTORY:
                menuData.setResId(context, "history", "ic_history_background", null);
                break;

            case DATE:
                menuData.setResId(context, "date", "ic_date_circle_background", null);
                break;

            case BMI:
                menuData.setResId(context, "weight_dialog_str", "icon_bmi_circle_background", null);
                break;

            case ACCOUNT:
                menuData.setResId(context, "tally", "ic_tally_circle_background", null);
                break;

            case TIME:
                menuData.setResId(context, "convert_time", "ic_time_circle_background", null);
                break;

            case LOCATION:
                menuData.setResId(context, "location", "ic_location_circle_background", null);
                break;

            case TEMP:
                menuData.setResId(context, "temperature", "ic_temp_circle_background", null);
                break;

            case LENGTH:
                menuData.setResId(context, "length", "ic_ruler_circle_background", null);
                break;

            case AREA:
                menuData.setResId(context, "area", "ic_area_circle_background", null);
                break;

            case MEMORY:
                menuData.setResId(context, "Memory", "ic_memory_circle_background", null);
                break;

            case RESISTANCE:
                menuData.setResId(context, "convert_resistance", "icon_resistance_circle_background", null);
                break;

            case HEAT:
                menuData.setResId(context, "convert_heat", "ic_heat_circle_background", null);
                break;

            case PRESSURE:
                AppLogger.logger.debug("重新加载资源文件PRESSURE");
                menuData.setResId(context, "convert_pressure", "ic_pressure_circle_background", null);
                break;

            case WEIGHT:
                menuData.setResId(context, "convert_weight", "ic_weight_circle_background", null);
                break;

            case MONEY:
                menuData.setResId(context, "Money", "ic_money_circle_background", null);
                break;

            case RELATIVE:
                menuData.setResId(context, "relative", "icon_relative_circle_background", null);
                break;

            case SPEED:
                menuData.setResId(context, "speed", "ic_speed_circle_background", null);
                break;

            case ANGEL:
                menuData.setResId(context, "convert_angle", "icon_angle_circle_background", null);
                break;

            case POWER:
                menuData.setResId(context, "Power", "ic_power_circle_background", null);
                break;

            case DENSITY:
                AppLogger.logger.debug("重新加载资源文件DENSITY");
                menuData.setResId(context, "convert_density", "ic_density_circle_background", null);
                break;

            case VOLUME:
                menuData.setResId(context, "Volume", "ic_volume_circle_background", null);
                break;

            case FRACTION_CAL:
                menuData.setResId(context, "fraction", "icon_fraction_circle_background", null);
                break;

            case RUN_SPEED_CAL:
                menuData.setResId(context, "speed_cal", "icon_run_speed_circle_background", "speedCalFragment");
                break;

            case LOAN_CAL:
                menuData.setResId(context, "sting_housing_loans", "icon_loan_circle_background", "loanFragment");
                // Only the entries with a navigation target record it in the bound data; setResId
                // runs first so getNavigateResId returns the newly resolved id.
                menuData.getBoundData().put("fragmentId", String.valueOf(menuData.getNavigateResId()));
                break;

            case TAX_CAL:
                menuData.setResId(context, "income_tax", "icon_tax_circle_background", "taxFragment");
                menuData.getBoundData().put("fragmentId", String.valueOf(menuData.getNavigateResId()));
                break;

            case MORE_FUN:
                menuData.setResId(context, "string_menu_more", "ic_more_menu_circle_background", "moreFunListFragment");
                menuData.getBoundData().put("fragmentId", String.valueOf(menuData.getNavigateResId()));
                break;

            case SETTING:
                menuData.setResId(context, "setting", "ic_setting_circle_background", null);
                break;

            case FEEDBACK:
                menuData.setResId(context, "feedback", "ic_feedback_circle_background", null);
                break;

            case ABOUT:
                menuData.setResId(context, "about", "ic_about_circle_background", null);
                break;

            case HELP:
                menuData.setResId(context, "about_help", "ic_help_circle_background", null);
                break;

            default:
                break;
        }
    }

    public void cacheEntries(Class arg, Class arg2, Class arg3, List value) {
        // Locks on the cache itself, so writes from different helpers that share it do not
        // interleave; the key is a PrefsHelper built from the three classes.
        synchronized ((ClassCache)holder) {
            ((ClassCache)holder).put(new PrefsHelper(arg, arg2, arg3), value);
        }
    }

    /**
     * Stamps the entry's statistics with the current device id, month as "yyyy-MM" and current
     * date, writing each field only when it differs. The log line prints the statistics of data,
     * which navigate passes in as the same object.
     */
    public void updateStatistics(MenuData menuData) {
        if (!StringUtils.getDeviceId().equals(menuData.getStatisticalData().deviceId)) {
            menuData.getStatisticalData().deviceId = StringUtils.getDeviceId();
        }

        if (!StringUtils.formatDate("yyyy-MM", new Date()).equals(menuData.getStatisticalData().month)) {
            menuData.getStatisticalData().month = StringUtils.formatDate("yyyy-MM", new Date());
        }

        if (!StringUtils.currentDate().equals(menuData.getStatisticalData().today)) {
            menuData.getStatisticalData().today = StringUtils.currentDate();
        }

        AppLogger.logger.info("菜单启动数据统计：%s", new Gson().toJson(((MenuData)data).getStatisticalData()));
    }

    /**
     * Takes one pooled value for reuse from the least recently used end. Starting at the tail, it
     * returns the last value of the first group that has one. Each empty group passed on the way
     * is unlinked, removed from the map and has its key released. It returns null when every group
     * is empty.
     */
    public Object evictOne() {
        // walk from the tail, dropping entries that have no values left
        LinkedEntry prev = ((LinkedEntry)data).prev;
        while (!prev.equals(((LinkedEntry)data))) {

            int value = 0;
            if (prev.values != null) {
                value = prev.values.size();
            }
            Object removed = (value > 0) ? prev.values.remove(value - 1) : null;

            if (removed != null) {
                return removed;
            }

            // Unlinks the empty group; prev.prev still points at the earlier entry afterwards, so
            // the walk continues from there.
            LinkedEntry next = prev.next;
            prev.prev.next = prev.next;
            next.prev = prev.prev;

            ((Map)holder).remove(prev.key);
            ((FontSeekListener)prev.key).release();
            prev = prev.prev;
        }
        return null;
    }

    /**
     * Flips the picker between lunar and solar dates, then reweights the left panel. Position 0
     * gives the first child 1.0 and the rest 1.1; any other position gives 1.2 and 1.0. Kind 13
     * takes the input from the edit dialog, and other kinds take it from the date fragment. The
     * panel needs at least one child.
     */
    @Override
    public void onTabSelect(int position) {
        switch (kind) {
            case 13: {
                TimePickerView dateInputHolder = ((DateEditDialogFragment)((ComponentHolder)holder).second).dialog;
                // Each tab selection toggles the picker between lunar and solar, whatever the
                // position; reselecting a tab does not toggle it.
                dateInputHolder.setLunarCalendar(!dateInputHolder.isLunarCalendar());
                // the first child grows when expanded, the others keep their base weight
                float firstWeight = position != 0 ? 1.2F : 1.0F;
                float otherWeight = position != 0 ? 1.0F : 1.1F;
                ViewGroup group = (ViewGroup) ((View)data).findViewById(R.id.left_panel_container);
                View first = group.getChildAt(0);
                LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) first.getLayoutParams();
                firstParams.weight = firstWeight;
                first.setLayoutParams(firstParams);
                // Starts at 1 because the first child was weighted above; setLayoutParams makes
                // each new weight take effect in the next layout pass.
                for (int i = 1; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.weight = otherWeight;
                    child.setLayoutParams(params);
                }
                return;
            }
            default: {
                // Any kind other than 13 expects the ComponentHolder's second element to be a
                // DateFragment.
                TimePickerView dateInputHolder = ((DateFragment)((ComponentHolder)holder).second).dialog;
                dateInputHolder.setLunarCalendar(!dateInputHolder.isLunarCalendar());
                float firstWeight = position != 0 ? 1.2F : 1.0F;
                float otherWeight = position != 0 ? 1.0F : 1.1F;
                ViewGroup group = (ViewGroup) ((View)data).findViewById(R.id.left_panel_container);
                View first = group.getChildAt(0);
                LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) first.getLayoutParams();
                firstParams.weight = firstWeight;
                first.setLayoutParams(firstParams);
                for (int i = 1; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.weight = otherWeight;
                    child.setLayoutParams(params);
                }
                return;
            }
        }
    }


    @Override
    public void onTabReselect(int position) {
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Forwards the padding to the CardView in holder (kind 0) through CardShadow.
        androidx.cardview.widget.CardShadow.setShadowPadding((CardView) holder, left, top, right, bottom);
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 28 installs the MessageListener from holder into the ListenerHolder in data.
            case 28:
                ((ListenerHolder)data).listener = ((MessageListener)holder);
                return;

            default: {
                com.bumptech.glide.k_2 pending = (com.bumptech.glide.k_2) data;
                InAppMessageHandler handler = (InAppMessageHandler) pending.g;
                InAppMessage message = (InAppMessage) pending.i;
                // Test campaigns skip all logging. Other messages first send the engagement event
                // built with type 3, then the analytics action event.
                if (!message.campaign.isTest) {
                    byte[] bytes = handler.createEvent(message, 3).toByteArray();
                    handler.engagementLogger.logEvent(bytes);
                    handler.logAnalyticsEvent(message, "firebase_in_app_message_action", true);
                    Iterator iterator = handler.listeners.map.values().iterator();
                    if (iterator.hasNext()) {
                        ErrorReporter.report(iterator.next());
                        throw null;
                    }
                }
                return;
            }
        }
    }

    public void saveServerConfig(Map map) {
        // Writes the five settings into the encrypted prefs that loadServerConfig stored in data,
        // so it must run after a successful load. A missing map key puts null, which
        // SharedPreferences treats as removing that key.
        SharedPreferences.Editor editor = ((SharedPreferences) data).edit();
        editor.putString("ID0", (String) map.get("ID0"));
        editor.putString("ID1", (String) map.get("ID1"));
        editor.putString("log", (String) map.get("log"));
        editor.putString("name", (String) map.get("name"));
        editor.putString("version", (String) map.get("version"));
        AppLogger.logger.info("app保存服务器地址：国内:%s,国外：%s", map.get("ID0"), map.get("ID1"));
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

    public void navigate() {
        Context context = (Context) holder;
        try {
            // Items without a condition do nothing when clicked.
            if (((MenuData)data).isCondition()) {
                // 点击存在条件，则存在跳转下级界面的可能
                Bundle bundle = null;
                if (((MenuData)data).getBoundSize() > 0) {
                    // 设置数据传递
                    bundle = new Bundle();
                    for (Map.Entry<String, String> temp : ((MenuData)data).getBoundData().entrySet()) {

                        if (temp.getKey().equals("fragmentId")) {
                            // The "fragmentId" value is never copied as stored; it is re-resolved
                            // through bindMenuResources so it matches the current resources.
                            bindMenuResources();
                            bundle.putString(temp.getKey(), String.valueOf(((MenuData)data).getNavigateResId()));
                        } else {
                            bundle.putString(temp.getKey(), temp.getValue());
                        }
                    }
                }

                // 获取目标页面类
                Class<?> cls = Class.forName(((MenuData)data).getTargetSuperClass());

                // 创建页面跳转对象
                Intent intent = new Intent(context, cls);

                // 特殊处理Activity
                switch (((MenuData)data).getFunCode()) {
                    case SETTING:
                        // The settings screen starts in a new task and clears the existing one, so
                        // the previous back stack is dropped.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        break;
                    // Every other target starts in the caller's task with no extra flags.
                    default:
                }

                if (bundle != null) {
                    intent.putExtras(bundle);
                }


                // 启动数据统计
                updateStatistics((MenuData) data);

                // 跳转Activity
                context.startActivity(intent);
            }


        } catch (Exception e) {
            // A class name that does not resolve, an activity that cannot start or any other
            // failure is printed and dropped, so the click silently does nothing.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Kind 8 prints each group from the head to the tail as {key:count}. For example,
        // "GroupedLinkedMap( {a:2}, {b:0} )"; an empty map gives "GroupedLinkedMap(  )".
        switch (kind) {
            case 8:
                StringBuilder sb = new StringBuilder().append("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry)data).next;
                boolean hadAtLeastOneItem = false;
                while (!entry.equals(((LinkedEntry)data))) {
                    hadAtLeastOneItem = true;
                    sb.append('{').append(entry.key).append(':');
                    int valueSize = 0;
                    if (entry.values != null) {
                        valueSize = entry.values.size();
                    }
                    sb.append(valueSize).append("}, ");
                    entry = entry.next;
                }
                if (hadAtLeastOneItem) {
                    // Drops the trailing ", " added after the last group.
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            // Kind 19 prints holder's simple class name and the addParam pairs, for example
            // "Foo{size=3, w=4}".
            case 19:
                StringBuilder sb1 = new StringBuilder(100);
                sb1.append(holder.getClass().getSimpleName()).append('{');
                int size = ((List<String>)data).size();
                for (int i = 0; i < size; i++) {
                    sb1.append(((List<String>)data).get(i));
                    if (i < size - 1) {
                        sb1.append(", ");
                    }
                }
                return sb1.append('}').toString();
            // Kind 2 shows the alias in data and whether the Android key store holds it; any key
            // store error reports false.
            case 2:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("MasterKey{")
                        .append("keyAlias=")
                        .append((String)data)
                        .append(", isKeyStoreBacked=");
                boolean isKeyStoreBacked = false;
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    isKeyStoreBacked = keyStore.containsAlias((String)data);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                    // ignore
                }

                sb2.append(isKeyStoreBacked).append("}");

                return sb2.toString();

            default:
                return super.toString();
        }
    }

    public MenuItemHelper(ConfigSource arg) {
        // Wraps the config source in a registry and becomes kind 9.
        this(new EntryRegistry(arg));
    }

    public MenuItemHelper(KeyGenParameterSpec spec, String keyAlias) {
        kind = 2;
        data = keyAlias;
        holder = spec;
    }

    /**
     * Fills holder and data for the role chosen by index; index 8 and any unlisted value fall to
     * the default grouped-map setup.
     */
    public MenuItemHelper(int index, int cancel) {
        kind = index;
        switch (index) {
            case 11:
                data = new AtomicReference();
                holder = new ClassCache();
                break;
            case 12:
                holder = new HashMap();
                break;
            case 18:
                data = Collections.synchronizedMap(new WeakHashMap());
                holder = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 20:
                data = new ConcurrentHashMap<>(16, 0.75f, 10);
                holder = new ReferenceQueue();
                break;
            case 24:
                data = null;
                holder = null;
                // Kind 24 opens the Android key store; holder is assigned before load, and any
                // load failure is rethrown as IllegalStateException.
                try {
                    KeyStore instance2 = KeyStore.getInstance("AndroidKeyStore");
                    holder = instance2;
                    instance2.load(null);
                    return;
                } catch (final GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                } catch (final IOException e2) {
                    throw new IllegalStateException(e2);
                }
            default:
                // The default setup is a head sentinel with no key plus a HashMap from key to
                // entry, used by putEntry, pollEntry, evictOne and toString in kind 8.
                data = new LinkedEntry(null);
                holder = new HashMap();
                break;
        }
    }

    public MenuItemHelper(Context arg, String entryKey, String name) {
        kind = 25;
        holder = entryKey;
        // Kind 25 keeps the key in holder and an editor for the named private prefs (mode 0) of
        // the application context.
        data = arg.getApplicationContext().getSharedPreferences(name, 0).edit();
    }


    public MenuItemHelper(ViewPager viewPager) {
        kind = 3;
        holder = viewPager;
        // Kind 3 allocates its Rect once and reuses it for every insets pass.
        data = new Rect();
    }

    public MenuItemHelper(CardView cardView) {
        kind = 0;
        holder = cardView;
    }

    public MenuItemHelper(Object obj, int index) {
        this(obj);
    }

    public MenuItemHelper(Object obj) {
        // Kind 19 records parameters through addParam; data starts as an empty list.
        kind = 19;
        com.bumptech.glide.c_2.C(obj);
        holder = obj;
        data = new ArrayList();
    }

    public MenuItemHelper(EntryRegistry arg) {
        kind = 9;
        // Kind 9 starts its IdCounter at 0 and keeps the registry in data for getEntries.
        holder = new IdCounter(0);
        data = arg;
    }


    public MenuItemHelper(int val, Object o2) {
        // Sets only kind; holder and data stay null until the caller assigns them.
        kind = val;
    }

    public MenuItemHelper(Object data, int kind, Object holder) {
        this.kind = kind;
        this.data = data;
        // menuData and data start as the same object; reassigning one later does not update the
        // other.
        this.menuData = data;
        this.holder = holder;
    }

    public MenuItemHelper(Object holder, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    public MenuItemHelper() {
        // Becomes kind 12 with an empty HashMap in holder and data left null; loadServerConfig
        // fills both.
        this(12, 0);
    }
}
