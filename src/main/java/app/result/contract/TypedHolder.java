/*
 * Packs many unrelated callback roles into one class. An integer tag picks the role and payload
 * holds the object that role works on. Each constructor sets both together, and each interface
 * method casts payload to the type its role expects, so calling a method meant for another role
 * fails with a ClassCastException. Some methods switch on tag to serve two or more roles, while
 * others assume one role outright. A tag 9 holder owns an AccountDao whose hint flows hintsFlowFor
 * returns, and holders wrapping an AnalyticsRuntime run the install referrer check.
 */
package app.result.contract;

import com.example.simplecalculate.app.AppLogger;
import actionbar.ActionBarHost;
import actionbar.InputContentFallback;
import actionbar.MenuItemClickHandler;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import actionbar.ActionMenuView;
import coordinator.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsRuntime;
import app.analytics.EventLog;
import app.analytics.LogCallback;
import app.analytics.ReferrerConnection;
import app.analytics.ResponseHandler;
import app.analytics.TaskRunner;

import app.coordinate.Coordinate;

import app.ledger.OnItemActionListener;

import app.location.ui.ItemActionListener;

import app.task3.HoverListener;
import app.task3.MenuClickListener;

import binding.ServiceBinder;

import checks.Checks;

import com.example.simplecalculate.R;
import loading.AccountDao;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.AccountListFragment;
import com.example.simplecalculate.ui.account.FilterDataFragment;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.google.android.gms.internal.measurement.F_2;
import appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

import common.Equality;

import coordinator.ChildParams;

import dialogs.DialogViewCallback;

import extras.ExtraCallback;

import fonts.FontResult;

import fragments.FragmentListener;
import fragments.FragmentRecord;

import inputcontent.FrameworkContentInfo;

import keyset.PrefixType;
import keyset.TemplateProto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.flow.P_2;

import listitem.ItemSelectListener;

import loading.HintChannel;
import loading.LoadType;


import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PrefsHelper;

import modelloader.AssetLoader;
import modelloader.AssetSourceFactory;
import modelloader.ByteConverter;
import modelloader.Loader;
import modelloader.LoaderFactory;
import modelloader.LoaderRegistry;
import modelloader.UriFetcherFactory;
import modelloader.UriModelLoader;

import pm.PackageLookup;

import pmcompat.PackageLookups;

import solver.CategoryUtil;

import typeface.FontSeekListener;

import viewcompat.CompatImplApi29;
import viewcompat.CompatImplApi30;
import viewcompat.CompatImplBase;
import viewcompat.ContentPayload;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewState;
import viewcompat.WindowInsetsWrapper;

public final class TypedHolder implements PrefsHelper, HoverListener, ContentPayload, FontSeekListener, InsetsListener, LoaderFactory, AssetSourceFactory, ByteConverter, UriFetcherFactory, FragmentListener, OnItemActionListener, ItemSelectListener, DialogViewCallback, ItemActionListener, F_2, LogCallback, ExtraCallback {
    /**
     * The switches here act on 1, 4, 6, 11, 14, 15, 16 and 17, and any other value falls to that
     * switch's default role.
     */
    public int tag;
    /**
     * Its real type follows the tag. Examples are a ContentInfo for tag 6, an AccountDao for tag
     * 9, a TemplateProto for tag 29, or a result map for tag 0.
     */
    public final Object payload;

    /**
     * Tag 9 builds an AccountDao wired back to this holder, with separate head and tail hint
     * channels and its own lock. Every other tag gets a window-insets compat object chosen by SDK
     * level: 30 and up, exactly 29, or the base form below 29.
     */
    public TypedHolder(int i) {
        this.tag = i;
        if (i != 9) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.payload = new CompatImplApi30();
                return;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                this.payload = new CompatImplApi29();
                return;
            } else {
                this.payload = new CompatImplBase();
                return;
            }
        }
        AccountDao accountDao = new AccountDao();
        accountDao.owner = this;
        accountDao.headHints = new HintChannel();
        accountDao.tailHints = new HintChannel();
        accountDao.lock = new ReentrantLock();
        this.payload = accountDao;
    }

    /**
     * Used when the role's object is built by the caller, such as the permission map that comes
     * back with tag 0.
     */
    public TypedHolder(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public TypedHolder(MaterialButtonToggleGroup group) {
        this(27, group);
    }

    /**
     * Tag 8 content holder. SDK 25 and up gets the framework-backed form, and older levels get the
     * fallback, which takes an extra argument of 5.
     */
    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.tag = 8;
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new FrameworkContentInfo(uri, clipDescription, uri2);
        } else {
            this.payload = new InputContentFallback(uri, clipDescription, uri2, 5);
        }
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.tag = 6;
        // Calling getClass on a null argument throws a NullPointerException before payload is set,
        // so a null ContentInfo never gets stored.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    /**
     * Fills a TemplateProto builder with the type URL, the key bytes from offset 0 over the whole
     * array, and an output prefix type. The built proto is then wrapped as a tag 29 holder.
     */
    public static TypedHolder create(String typeUrl, byte[] keyValue) {
        y_2 builder = TemplateProto.newBuilder();
        builder.c();
        TemplateProto.writeTypeUrl((TemplateProto) builder.b, typeUrl);
        l_2 value = com.google.crypto.tink.shaded.protobuf.m_2.e(0, keyValue.length, keyValue);
        builder.c();
        TemplateProto.writeValue((TemplateProto) builder.b, value);
        // The result picks the prefix type: 0 gives TINK, 1 LEGACY, 2 RAW and 3 CRUNCHY. Any other
        // value throws IllegalArgumentException, so no holder is made.
        int i = CategoryUtil.decrement(1);
        PrefixType prefixType;
        if (i == 0) {
            prefixType = PrefixType.TINK;
        } else if (i == 1) {
            prefixType = PrefixType.LEGACY;
        } else if (i == 2) {
            prefixType = PrefixType.RAW;
        } else if (i == 3) {
            prefixType = PrefixType.CRUNCHY;
        } else {
            throw new IllegalArgumentException("Unknown output prefix type");
        }
        builder.c();
        TemplateProto.writePrefixType((TemplateProto) builder.b, prefixType);
        return new TypedHolder(29, (TemplateProto) builder.a());
    }

    /**
     * Matches convert, which turns the bytes it is given into an InputStream.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Valid only for tag 6 holders, whose payload is a ContentInfo. getFlags, getSource and
     * getWrapped follow the same rule.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.payload).getClip();
    }

    /**
     * Tag 1 never handles a selection and returns false. Any other tag treats payload as an
     * ActionMenuView and returns true only when that view holds a listener whose onMenuItemClick
     * returns true.
     */
    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        boolean handled = false;
        switch (this.tag) {
            case 1:
                break;
            default:
                MenuClickListener listener = ((ActionMenuView) this.payload).A;
                if (listener != null && ((MenuItemClickHandler) listener).onMenuItemClick(menuItem)) {
                    handled = true;
                }
                break;
        }
        return handled;
    }

    /**
     * Looks for the entry whose menu is the hovered one, and schedules nothing if none matches.
     * Otherwise it posts a HoverRunnable 200 ms ahead, given the following entry, or null when the
     * match is last. For example, with three entries and a match at index 2, i2 is 3 and the next
     * entry is null.
     */
    @Override
    public void onHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        // A null token clears pending callbacks for every menu, so only the newest hover remains
        // scheduled.
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.entries.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((MenuEntry) popup.entries.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        MenuEntry nextEntry = i2 < popup.entries.size() ? (MenuEntry) popup.entries.get(i2) : null;
        HoverRunnable hoverRunnable = new HoverRunnable(this, nextEntry, item, menu, 0);
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        // Posting with menu as the token lets onHoverExit cancel this menu's runnable alone.
        popup.handler.postAtTime(hoverRunnable, menu, uptimeMillis);
    }

    /**
     * Tag 1 reports to the ActionBarHost window callback and does nothing when none is set. If the
     * toolbar menu is showing, the panel is reported closed. Otherwise it is reported opened only
     * when onPreparePanel returns true. Other tags forward to the menu view's own PrefsHelper when
     * one is present.
     */
    @Override
    public void onMenuStateChanged(MenuModel menu) {
        switch (this.tag) {
            case 1:
                ActionBarHost host = (ActionBarHost) this.payload;
                if (host.windowCallback == null) {
                    return;
                }
                if (host.toolbarWrapper.toolbar.isMenuShowing()) {
                    host.windowCallback.onPanelClosed(108, menu);
                } else if (host.windowCallback.onPreparePanel(0, null, menu)) {
                    host.windowCallback.onMenuOpened(108, menu);
                }
                return;
            default:
                PrefsHelper prefsHelper = ((ActionMenuView) this.payload).v;
                if (prefsHelper != null) {
                    prefsHelper.onMenuStateChanged(menu);
                    return;
                }
                return;
        }
    }

    /**
     * Any object other than a FontResult throws a ClassCastException here, and the same holds for
     * isItalic.
     */
    @Override
    public int getWeight(Object obj) {
        return ((FontResult) obj).weight;
    }

    /**
     * Requires a holder whose payload is a ContentResolver, or the cast fails.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher((ContentResolver) this.payload, uri);
    }

    /**
     * Tag 4 serves a CoordinatorLayout and every other tag an AppBarLayout. In both cases new
     * insets are stored only when they differ from the stored ones, a layout is then requested,
     * and the incoming insets are returned unchanged.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        int i = 0;
        boolean z = true;
        switch (this.tag) {
            case 4: {
                CoordinatorLayout layout = (CoordinatorLayout) this.payload;
                if (!Equality.areEqual(layout.n, insets)) {
                    layout.n = insets;
                    boolean drawTop = insets.getSystemTop() > 0;
                    layout.o = drawTop;
                    // willNotDraw stays true only with no top inset and no background. A top inset
                    // of 24, or any background, turns drawing on.
                    layout.setWillNotDraw(drawTop || layout.getBackground() != null ? false : z);
                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (; i < childCount; i++) {
                            View childAt = layout.getChildAt(i);
                            if (ViewState.fitsSystemWindows(childAt) && ((ChildParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    layout.requestLayout();
                }
                return insets;
            }
            default: {
                AppBarLayout layout = (AppBarLayout) this.payload;
                // Insets are kept only when the bar fits system windows, and otherwise null is
                // stored. A later switch of fitting still counts as a change.
                WindowInsetsWrapper applied = ViewState.fitsSystemWindows(layout) ? insets : null;
                if (!Equality.areEqual(layout.g, applied)) {
                    layout.g = applied;
                    // i is still 0 here, so the flag is true unless o is set and the top inset is
                    // positive. For example, o present with a top inset of 24 gives 1 ^ 1 = 0, so
                    // the bar draws.
                    layout.setWillNotDraw(((layout.o != null && layout.getTopInset() > 0 ? 1 : i) ^ 1) != 0);
                    layout.requestLayout();
                }
                return insets;
            }
        }
    }

    @Override
    public void onHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Tags 6 and 14 add their payload to the text, and other tags keep the default Object form.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
            case 14:
                return super.toString() + "{fragment=" + ((FragmentRecord) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Tag 11 needs an AssetManager payload and passes this holder to the asset loader. Every other
     * tag builds a URI loader that is given this holder.
     */
    @Override
    public Loader build(LoaderRegistry registry) {
        switch (this.tag) {
            case 11:
                return new AssetLoader((AssetManager) this.payload, this);
            default:
                return new UriModelLoader(this);
        }
    }

    /**
     * Uses neither tag nor payload; the asset path is passed through as given.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, str);
    }

    @Override
    public boolean isItalic(Object obj) {
        return ((FontResult) obj).italic;
    }

    @Override
    public Object r() {
        com.google.android.gms.internal.measurement.D_2 source = (com.google.android.gms.internal.measurement.D_2) this.payload;
        // Acts as a null check, throwing before a null payload is used.
        source.getClass();
        return com.google.android.gms.internal.measurement.A_2.b(com.google.android.gms.internal.measurement.D_2.g.getContentResolver(), source.c);
    }

    /**
     * Forwards every argument unchanged to the ResponseHandler payload.
     */
    @Override
    public void onLog(String str, int i, Throwable th, byte[] bytes, Map map) {
        ((ResponseHandler) this.payload).onResponse(str, i, th, bytes, map);
    }

    /**
     * Tries four map app packages in a fixed order and moves on only when the previous attempt
     * returns false. Only the last attempt passes true as the first argument, and it logs both
     * coordinate pairs beforehand. The intent builder still gets lng and lat, not the wgs84
     * fields.
     */
    @Override
    public void onItemClick(Coordinate coordinate) {
        Fragment fragment = (LocationListFragment) this.payload;
        Context context = fragment.requireContext();
        boolean opened = com.bumptech.glide.c_2.h0(context, com.bumptech.glide.c_2.c0(false, 2, coordinate.lng, coordinate.lat, coordinate.locationName),
                "com.autonavi.minimap");
        if (!opened) {
            opened = com.bumptech.glide.c_2.h0(context, com.bumptech.glide.c_2.c0(false, 1, coordinate.lng, coordinate.lat, coordinate.locationName),
                    "com.baidu.BaiduMap");
            if (!opened) {
                opened = com.bumptech.glide.c_2.h0(context, com.bumptech.glide.c_2.c0(false, 3, coordinate.lng, coordinate.lat, coordinate.locationName),
                        "com.tencent.map");
                if (!opened) {
                    Object[] objArr = {coordinate.lng, coordinate.lat, coordinate.wgs84Lng, coordinate.wgs84Lat};
                    AppLogger.logger.log("\u539f\u4f4d\u7f6e\uff1a%s\uff0c%s\u8df3\u8f6cgoogle\u5730\u56fe\uff1a%s,%s", objArr);
                    opened = com.bumptech.glide.c_2.h0(context, com.bumptech.glide.c_2.c0(true, 4, coordinate.lng, coordinate.lat, coordinate.locationName),
                            "com.google.android.apps.maps");
                }
            }
        }
        // A toast appears only when all four attempts returned false.
        if (!opened) {
            Toast.makeText(fragment.requireContext().getApplicationContext(), 2131886579, 0).show();
        }
    }

    @Override
    public void onItemLongClick(Coordinate coordinate) {
        // Delegates to the fragment's static confirm dialog, passing the long-pressed coordinate.
        LocationListFragment.showConfirmDialog((LocationListFragment) this.payload, coordinate);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    /**
     * Expects the view to contain cancel_button and done_button; a missing one gives a
     * NullPointerException at setTextColor. Both buttons take the dialog's theme color and share
     * one listener class, told apart by index 0 for cancel and 1 for done.
     */
    @Override
    public void onViewCreated(View view) {
        Button button = (Button) view.findViewById(R.id.cancel_button);
        Button button2 = (Button) view.findViewById(R.id.done_button);
        button.setTextColor(((AddCountdownDialog) this.payload).themeColor);
        button2.setTextColor(((AddCountdownDialog) this.payload).themeColor);
        button.setOnClickListener(new com.example.simplecalculate.ui.date.DialogButtonClickListener(this, 0));
        button2.setOnClickListener(new com.example.simplecalculate.ui.date.DialogButtonClickListener(this, 1));
    }

    /**
     * Returns false, with a log line, when no package lookup exists or the lookup throws.
     * Otherwise it returns true only when the Play Store version code reaches the fixed threshold,
     * so a code one below it gives false.
     */
    public final boolean isPlayStoreCompatible() {
        int versionCode;
        try {
            PackageLookup packageLookup = PackageLookups.forContext(((AnalyticsRuntime) this.payload).context);
            if (packageLookup == null) {
                EventLog log = ((AnalyticsRuntime) this.payload).log;
                AnalyticsRuntime.checkInitialized(log);
                log.debug.log("Failed to retrieve Package Manager to check Play Store compatibility");
                return false;
            }
            // Flag 128 is passed to the lookup, and any exception it throws lands in the catch and
            // yields false.
            versionCode = packageLookup.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            EventLog log = ((AnalyticsRuntime) this.payload).log;
            AnalyticsRuntime.checkInitialized(log);
            log.debug.logValue(e, "Failed to retrieve Play Store version");
            return false;
        }
        return versionCode >= 80837300;
    }

    /**
     * Tag 15 opens an account and tag 16 handles a filter item, each with the position and view.
     * Tag 17 ignores the action. Other tags treat payload as MainActivity and load a history
     * entry.
     */
    @Override
    public void onItemAction(int i, View view) {
        switch (this.tag) {
            case 15:
                AccountListFragment.onAccountClick((AccountListFragment) this.payload, view, i);
                return;
            case 16:
                FilterDataFragment.handleItemClick((FilterDataFragment) this.payload, view, i);
                return;
            case 17:
                return;
            default:
                // The zero-based position becomes a one-based history index, so position 0 gives
                // 1.
                int i2 = i + 1;
                Object[] objArr = {Integer.valueOf(i2)};
                AppLogger.logger.log("calculate_loadHistory() 索引值:%s", objArr);
                MainActivity mainActivity = (MainActivity) this.payload;
                mainActivity.historyIndex = i2;
                // The static flag is set before restoreLastInput runs, so that call already sees
                // it as true.
                AppSettings.restoreHistory = true;
                mainActivity.restoreLastInput();
                return;
        }
    }

    /**
     * Runs its checks in order, and each failure logs and returns: an empty or null package name,
     * the worker-thread check, Play Store compatibility, a PackageManager, and a resolvable
     * referrer service. Binding happens only when the first match has a non-null name, sits in the
     * Play Store package, and passes a second compatibility check. The bind result is then logged
     * as available or not.
     */
    public void reportInstallReferrer(String str) {
        if (str == null || str.isEmpty()) {
            EventLog log = ((AnalyticsRuntime) this.payload).log;
            AnalyticsRuntime.checkInitialized(log);
            log.debug.log("Install Referrer Reporter was called with invalid app package name");
            return;
        }
        AnalyticsRuntime runtime = (AnalyticsRuntime) this.payload;
        TaskRunner worker = runtime.worker;
        AnalyticsRuntime.checkInitialized(worker);
        // Throws unless called on the analytics worker thread, and the same check repeats before
        // the intent is built.
        worker.checkOnWorkerThread();
        if (!isPlayStoreCompatible()) {
            EventLog log = runtime.log;
            AnalyticsRuntime.checkInitialized(log);
            log.debug.log("Install Referrer Reporter is not available");
            return;
        }
        EventLog log = runtime.log;
        AnalyticsRuntime.checkInitialized(log);
        log.debug.log("Install Referrer Reporter is initializing");
        ReferrerConnection connection = new ReferrerConnection(this, str);
        TaskRunner worker2 = runtime.worker;
        AnalyticsRuntime.checkInitialized(worker2);
        worker2.checkOnWorkerThread();
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        ComponentName componentName = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        intent.setComponent(componentName);
        PackageManager packageManager = runtime.context.getPackageManager();
        if (packageManager == null) {
            EventLog log2 = runtime.log;
            AnalyticsRuntime.checkInitialized(log2);
            log2.error.log("Failed to obtain Package Manager to verify binding conditions");
            return;
        }
        // Only the first resolved service is examined below; an empty or null list ends the
        // method.
        List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
            EventLog log2 = runtime.log;
            AnalyticsRuntime.checkInitialized(log2);
            log2.debug.log("Play Service for fetching Install Referrer is unavailable on device");
            return;
        }
        // A null serviceInfo ends the method with nothing logged.
        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
        if (serviceInfo != null) {
            String str2 = serviceInfo.packageName;
            if (serviceInfo.name != null && "com.android.vending".equals(str2) && isPlayStoreCompatible()) {
                Intent bindIntent = new Intent(intent);
                try {
                    ServiceBinder binder = ServiceBinder.getInstance();
                    Context context = ((AnalyticsRuntime) this.payload).context;
                    binder.getClass();
                    context.getClass();
                    // Any exception from binding is caught below and logged as a warning instead
                    // of being thrown.
                    boolean bound = ServiceBinder.bind(context, bindIntent, connection, 1);
                    EventLog log2 = ((AnalyticsRuntime) this.payload).log;
                    AnalyticsRuntime.checkInitialized(log2);
                    log2.debug.logValue(bound ? "available" : "not available", "Install Referrer Service is");
                    return;
                } catch (Exception e) {
                    EventLog log2 = runtime.log;
                    AnalyticsRuntime.checkInitialized(log2);
                    log2.warning.logValue(e.getMessage(), "Exception occurred while binding to Install Referrer Service");
                    return;
                }
            }
            // Reached when the service name is null, the package differs, or the second
            // compatibility check fails.
            EventLog log2 = runtime.log;
            AnalyticsRuntime.checkInitialized(log2);
            log2.debug.log("Play Store missing or incompatible. Version 8.3.73 or later required");
        }
    }

    /**
     * Valid only for tag 9 holders. Load type ordinal 1 returns the head channel's flow and
     * ordinal 2 the tail channel's flow. Any other ordinal, including 0, throws
     * IllegalArgumentException.
     */
    public P_2 hintsFlowFor(LoadType loadType) {
        Checks.requireNotNull(loadType, "loadType");
        int ordinal = loadType.ordinal();
        Object obj = this.payload;
        if (ordinal == 1) {
            return ((HintChannel) ((AccountDao) obj).headHints).flow;
        }
        if (ordinal == 2) {
            return ((HintChannel) ((AccountDao) obj).tailHints).flow;
        }
        throw new IllegalArgumentException("invalid load type for hints");
    }
}
