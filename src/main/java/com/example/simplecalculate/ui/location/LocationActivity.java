/*
 * Shows a positioning screen that gets fixes from the AMap location client, keeps the latest
 * accepted fix in currentLocation and lets the user name and save it to a local Room table.
 * onCreate resolves the accent colour, builds a 60-second Guava cache, the view model and a live
 * count query. onResume checks GPS and permission before calling startLocating, and
 * onLocationChanged passes each successful fix to updateLocation, which publishes it through the
 * view model. submitLocation inserts a named copy on an io thread. stopLocating runs from onStop
 * and after enough updates, and onDestroy releases the client, dialogs and subscriptions.
 */
package com.example.simplecalculate.ui.location;

import timber.log.Timber;
import F3.Z_2;
import F3.c2_2;
import F3.f2_2;
import F3.w0_2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import com.example.simplecalculate.R;
import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.LoadCallback;
import com.example.simplecalculate.ui.account.ResultViewBinder;
import com.example.simplecalculate.util.AppUtil;
import com.example.simplecalculate.widget.ClearEditText;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.location.ui.LocationDialogClickListener;
import app.location.ui.LocationEditorActionListener;
import app.location.ui.LocationUpdateListener;
import app.location.ui.LocationViewModel;

import app.listener.MultiClickListener;
import app.callbacks.DispatchCallback;
import app.consumer.ActionConsumer;
import app.coordinate.Coordinate;
import app.coordinate.CoordinateCallable;
import app.coordinate.CoordinateDaoHolder;
import app.coordinate.DependencyGraph;
import app.geo.CoordinateConverter;
import text.StringUtils;

/**
 * 坐标定位界面
 */
public class LocationActivity extends BaseActivity implements AMapLocationListener {
    // 最近更新坐标位置
    public Coordinate currentLocation;
    // 坐标缓存
    public Cache coordinateCache;

    /**
     * Passed to LocationDialogClickListener for the input dialog's first button; its value is 0.
     */
    public static final int DEFAULT_STATE = 0;

    // 系统位置服务
    public LocationManager locationManager;
    /**
     * Kept as a field so onRequestPermissionsResult can dismiss it once the system prompt has been
     * answered; onDestroy clears it.
     */
    public AlertDialog permissionDialog;
    /**
     * Replaced on each showGpsDialog call; onStop dismisses the current one and onDestroy drops
     * the reference.
     */
    public AlertDialog gpsDialog;
    /**
     * Built by showInputDialog, dismissed by submitLocation after a save and by onStop.
     */
    public AlertDialog inputDialog;

    /**
     * Resolved once in onCreate and used to tint the cancel button text and the input dialog's
     * progress bar; recreate() after a night-mode change resolves it again.
     */
    public int accentColor;

    /**
     * Copies of AppSettings.themeType and AppSettings.customColor, passed together to
     * AppUtil.resolveColor.
     */
    public int startSetting, endSetting;

    // 本地坐标数据库仓库
    public CoordinateDaoHolder locationRepository;

    // 定位参数设置
    public w3.c_2 locationClient;
    /**
     * Rebuilt on every startLocating call and set to null by stopLocating and onDestroy, so it
     * only holds the options of the current run.
     */
    public AMapLocationClientOption locationRequest = null;

    // 坐标分组
    public int locationMode;

    // 定义计数器跟踪定位次数，连续2次后停止定位
    public int updateCount;

    // 为 true 时定位成功后立即停止定位
    public boolean keepLocating;

    /**
     * The input dialog proposes R.string.point followed by sequenceNumber + 1 as the default name,
     * e.g. a value of 4 yields the suffix 5.
     */
    public long sequenceNumber;

    // 标记输入框是否弹出
    public boolean inputVisible = false;

    // 定义事件回调变量
    public CompositeDisposable disposable;

    // 坐标信息视图模型
    public LocationViewModel viewModel;

    // 系统 GPS 定位监听
    public final LocationUpdateListener locationUpdateListener = new LocationUpdateListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge drawing is set up before super.onCreate and before any content view is
        // attached to the window.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // 解析获取应用颜色
        startSetting = AppSettings.themeType;
        endSetting = AppSettings.customColor;
        int color;
        // resolveColor returns 0 when no colour can be resolved, and the app accent colour is then
        // used; otherwise it is called a second time to take its value.
        if (AppUtil.resolveColor(startSetting, endSetting, this) == 0) {
            color = ContextCompat.getColor(this, R.color.colorAccent);
        } else {
            color = AppUtil.resolveColor(startSetting, endSetting, this);
        }
        accentColor = color;
        // 当前坐标分组
        locationMode = 1;
        // At most 10 entries; an entry expires 60 s after it was written.
        CacheBuilder builder = CacheBuilder.newBuilder().maximumSize(10L);
        builder.expireAfterWrite(60L, TimeUnit.SECONDS);

        coordinateCache = builder.build();
        // The "setTag" entry starts as TRUE; updateLocation reads it to decide whether a fix may
        // replace the current one, and re-adds it after the 60-second expiry removes it.
        coordinateCache.put("setTag", Boolean.TRUE);

        // Created here and disposed in onDestroy; any subscription added to it is cancelled then.
        disposable = new CompositeDisposable();

        if (!com.bumptech.glide.d_2.Q(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 浅色模式下使用深色状态栏图标
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // This call replaces all system UI flags with the light-status-bar flag alone. In
            // light mode that gives dark status bar icons, and in night mode nothing is set, so
            // the icons stay light.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_location);

        // 实例化
        currentLocation = new Coordinate();
        // The new point carries groupId 1 from locationMode, the same group the count query below
        // filters on, so saved points are counted.
        currentLocation.groupId = locationMode;
        viewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationRepository = new CoordinateDaoHolder(this);

        // 获取坐标数
        DependencyGraph coordinateDao = locationRepository.dao;
        // Room binds query arguments from index 1, so the single group_id placeholder is bound at
        // index 1. The RxRoom observable re-runs the query whenever the coordinate table changes,
        // so the count is delivered again on the main thread after each insert made by
        // submitLocation.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM coordinate WHERE group_id=?", 1);
        countQuery.bindLong(1, locationMode);

        // 订阅获取坐标数
        RxRoom.createObservable((RoomDatabase) coordinateDao.database, false, new String[]{"coordinate"},
                        new CoordinateCallable(coordinateDao, countQuery, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCallback(1, this));

        // 订阅视图模型状态
        viewModel.getSecondaryData().observe(this, new DispatchCallback(19, this));
    }

    // 添加界面切换实现白天黑夜模式切换
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the explicit yes and no night values change the local mode; any other value leaves
        // it as it was, but the activity is still recreated, so onCreate runs again and
        // re-resolves colours and status bar icons.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        this.recreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each call through locationClient sits in its own try block so that a failure is reported
        // with Z_2.i and teardown goes on. The client and its options are then dropped, so any
        // later startLocating builds a new client.
        if (locationClient != null) {
            try {
                Object manager = locationClient.c;
                if (manager != null) {
                    w0_2 locationManagerImpl = (w0_2) manager;
                    try {
                        locationManagerImpl.b(1011, 0L, null);
                        locationManagerImpl.q = true;
                    } catch (Throwable e) {
                        Z_2.i("ALManager", "onDestroy", e);
                    }
                }
            } catch (Throwable e) {
                Z_2.i("AMClt", "onDy", e);
            }
            locationClient = null;
            locationRequest = null;
        }
        locationManager = null;
        inputDialog = null;
        // Disposes the subscriptions held in the composite before the reference is cleared; the
        // null check covers a second call after it was cleared.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        locationRepository = null;
        gpsDialog = null;
        permissionDialog = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 当用户对应用授权的时候，开始执行精准定位操作
        if (requestCode == 1) {
            // Only one permission is requested with code 1, so index 0 is its result; an empty
            // array means the request was interrupted, and that is treated as a denial that
            // finishes the screen.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // 判断是否打开了GPS定位服务
                if (((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Permission was just granted and GPS is on, so locating starts at once in
                    // mode 3, the same mode onResume uses while the input dialog is closed.
                    startLocating(3);
                } else {
                    Toast.makeText(getApplicationContext(), "需要开启定位功能", Toast.LENGTH_SHORT).show();
                    showGpsDialog();
                }
            } else {
                // 权限被拒绝，提示后关闭界面
                Toast.makeText(getApplicationContext(), "权限已拒绝,请前往设置开启应用位置权限", Toast.LENGTH_LONG).show();
                finish();
            }
            // The rationale dialog from onResume is closed whatever the user answered.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 检测 Provider 状态，当定位功能没有启用，显示Gps开启窗口
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled((LocationManager.GPS_PROVIDER))) {
            // Runs on every resume, so returning from the settings screen with GPS still off shows
            // the dialog again.
            showGpsDialog();
        }

        // 同步定位 SDK 的状态信息
        f2_2 appSession = Z_2.o();
        // The static fields of c2_2 are read and written under the class lock. The value 3 is
        // written to b and a only when a stored value differs, and only in that case are the
        // session values and the two timestamps refreshed and c2_2.f called; a resume with
        // unchanged values skips that work.
        synchronized (c2_2.class) {
            if (appSession != null) {
                // c2_2.g runs only while c2_2.l is false and then sets it, so later resumes skip
                // it.
                if (!c2_2.l) {
                    c2_2.g(this);
                    c2_2.l = true;
                }
                int locationType = 3;

                Boolean flag = Boolean.FALSE;
                if (locationType != c2_2.b) {
                    flag = Boolean.TRUE;
                    c2_2.b = locationType;
                }

                if (locationType != c2_2.a) {
                    flag = Boolean.TRUE;
                    c2_2.a = locationType;
                }
                if (flag) {
                    c2_2.c = appSession.a();
                    c2_2.d = appSession.f;
                    c2_2.e = System.currentTimeMillis();
                    c2_2.j = c2_2.e;
                    c2_2.f(this);
                }
            }
        }
        w3.c_2.C(this);
        // Without fine location permission, request code 1 is sent (handled in
        // onRequestPermissionsResult) and a rationale dialog with both buttons hidden is shown at
        // the top of the screen while the system prompt is up; locating only starts once
        // permission is known to be granted.
        boolean aBoolean = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!aBoolean) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0x1);

            @SuppressLint("InflateParams")
            View decorView = LayoutInflater.from(this).inflate(R.layout.layout_message_dialog, null);
            MaterialAlertDialogBuilder inputBuilder = new MaterialAlertDialogBuilder(this, R.style.MessageTheme);
            inputBuilder.setView(decorView);
            permissionDialog = inputBuilder.create();

            TextView titleTextView = decorView.findViewById(R.id.title);
            TextView messageTextView = decorView.findViewById(R.id.message);
            Button zdy_message_btn_1 = decorView.findViewById(R.id.zdy_message_btn_1);
            Button zdy_message_btn_2 = decorView.findViewById(R.id.zdy_message_btn_2);
            zdy_message_btn_1.setVisibility(View.GONE);
            zdy_message_btn_2.setVisibility(View.GONE);
            titleTextView.setText(R.string.locationPermission);
            messageTextView.setText(R.string.locationPermissionDescRationale);


            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.show();

            Window dialogWindow = permissionDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.TOP);
                // Before Android 12 the dialog window gets the titled background drawable; from
                // Android 12 on the theme's background is kept.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    dialogWindow.setBackgroundDrawableResource(R.drawable.dig_titled_bg);
                }
                DisplayMetrics dm = this.getResources().getDisplayMetrics();
                // The division comes first in integer arithmetic, so a 1080-pixel screen gives
                // 1080 / 100 = 10, then 10 * 98 = 980, slightly under the exact 98 percent of
                // 1058.
                int width = dm.widthPixels / 100 * 98;
                // -2 is the WRAP_CONTENT constant, so the height follows the dialog content.
                int height = -2;
                // Window vertical margins are fractions of the container height, so 0.03 leaves 3
                // percent of the screen above the top-anchored dialog.
                float verticalMargin = 3.0f / 100;
                lp.width = width;
                lp.height = height;
                lp.verticalMargin = verticalMargin;
                dialogWindow.setAttributes(lp);
            }
            permissionDialog.setCancelable(true);
        } else {
            // 输入框弹出时使用模式 2 定位
            startLocating(inputVisible ? 2 : 3);
        }
    }

    @Override
    public final void onStop() {
        // AMap updates and the system GPS listener are both stopped, and updateCount is reset so
        // that the next run in onResume again needs two fixes before it stops itself.
        // locationManager is set in onCreate and only cleared in onDestroy, which comes after
        // onStop.
        super.onStop();

        // 停止高德定位
        stopLocating();
        // 定位监听计数重置
        updateCount = 0;
        // 停止系统的GPS更新
        locationManager.removeUpdates(locationUpdateListener);
        // 关闭弹出的输入提示框
        AlertDialog input = inputDialog;
        // Dialogs are dismissed so they are not left attached to a window that is no longer
        // visible.
        if (input != null) {
            input.dismiss();
        }
        // 关闭弹出的GPS提示框
        AlertDialog gps = gpsDialog;
        if (gps != null) {
            gps.dismiss();
        }
    }

    // 显示GPS设置的提示框:
    public final void showGpsDialog() {
        // Any exception while building or sizing the dialog is printed and swallowed, so the
        // screen stays usable without the prompt; the confirm and cancel buttons get
        // LocationDialogClickListener with 1 and 2 respectively.
        try {
            // 定义界面实体
            @SuppressLint("InflateParams")
            View decorView = LayoutInflater.from(this).inflate(R.layout.layout_message_dialog, null, false);
            MaterialAlertDialogBuilder inputBuilder = new MaterialAlertDialogBuilder(this, R.style.MessageTheme);
            inputBuilder.setView(decorView);
            gpsDialog = inputBuilder.create();

            TextView titleTextView = decorView.findViewById(R.id.title);
            TextView messageTextView = decorView.findViewById(R.id.message);
            Button confirm_btn = decorView.findViewById(R.id.zdy_message_btn_1);
            Button cancel_btn = decorView.findViewById(R.id.zdy_message_btn_2);
            titleTextView.setText(R.string.locationServerSetting);
            titleTextView.setGravity(Gravity.LEFT);
            messageTextView.setText(R.string.openGpsRationale);
            messageTextView.setTextSize(18);
            confirm_btn.setText(R.string.action_OK);
            cancel_btn.setText(R.string.action_Cancel);

            confirm_btn.setOnClickListener(new LocationDialogClickListener(this,1));
            cancel_btn.setOnClickListener(new LocationDialogClickListener(this,2));
            cancel_btn.setTextColor(accentColor);

            gpsDialog.setCanceledOnTouchOutside(false);
            gpsDialog.show();

            Window dialogWindow = gpsDialog.getWindow();
            if (com.bumptech.glide.d_2.N(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                dialogWindow.setBackgroundDrawableResource(R.drawable.dig_titled_bg);
            }

            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            // Integer division first: 1080 pixels gives 1080 / 6 = 180, then 180 * 5 = 900. The
            // width is the smaller of this and the value d_2.w returns for 320, and the height
            // wraps the content.
            int dialogWidth = dm.widthPixels / 6 * 5;
            int maxFirstButtonWidth = com.bumptech.glide.d_2.w(this, 320);
            dialogWindow.setLayout(Math.min(dialogWidth, maxFirstButtonWidth), -2);
            gpsDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets inputVisible before starting mode 2, so onLocationChanged no longer stops after two
     * fixes and a later onResume restarts in mode 2 instead of mode 3. While the dialog is open,
     * each accepted fix reaches the ResultViewBinder through mPrimaryData.
     */
    public final void showInputDialog() {

        // 输入提示框弹出标记
        inputVisible = true;
        // 以模式 2 开始定位
        startLocating(2);

        // 加载提示界面
        @SuppressLint("InflateParams") View decorView = LayoutInflater.from(this).inflate(R.layout.layout_input_dialog, null, false);
        inputDialog = new AlertDialog.Builder(this).create();
        inputDialog.setView(decorView);

        Button zdy_message_btn_1 = decorView.findViewById(2131296872);
        Button zdy_message_btn_2 = decorView.findViewById(2131296875);
        EditText editText = decorView.findViewById(R.id.input);
        TextView title = decorView.findViewById(2131296876);
        TextView message = decorView.findViewById(2131296874);
        TextView textView = decorView.findViewById(2131296871);
        ProgressBar progressBar = decorView.findViewById(R.id.progress_bar);

        // 设置输入框及进度条颜色
        editText.setTextColor(ContextCompat.getColor(this, R.color.bg_color));
        // Proposes a numbered default name, e.g. the point string followed by 1 when
        // sequenceNumber is 0; the user may overwrite it before saving.
        editText.setText(getString(R.string.point) + (sequenceNumber + 1L));
        ((ClearEditText) editText).setIconColor(ContextCompat.getColor(this, R.color.bg_bar_color));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));

        // mPrimaryData is created here when absent so that the observer below, and the setValue
        // call in updateLocation, share one LiveData instance.
        if (viewModel.mPrimaryData == null) {
            viewModel.mPrimaryData = new MutableLiveData();
        }
        viewModel.mPrimaryData.observe(this, new ResultViewBinder(progressBar, title, message, textView));
        com.bumptech.glide.d_2.o0(inputDialog, editText);
        zdy_message_btn_2.setTextColor(accentColor);
        // The first button gets the DEFAULT_STATE listener; the second button and the keyboard
        // action both receive the EditText so they can read the entered name.
        zdy_message_btn_1.setOnClickListener(new LocationDialogClickListener(this, DEFAULT_STATE));
        zdy_message_btn_2.setOnClickListener(new MultiClickListener(this, 21, editText));
        editText.setOnEditorActionListener(new LocationEditorActionListener(this, editText));

        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.show();

        Window dialogWindow = inputDialog.getWindow();
        if (com.bumptech.glide.d_2.N(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.dig_titled_bg);
        }
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Same sizing rule as the GPS dialog with a wider share: 1080 / 8 = 135, then 135 * 7 =
        // 945 pixels, capped by the value d_2.w returns for 450.
        int dialogWidth = dm.widthPixels / 8 * 7;
        int maxFirstButtonWidth = com.bumptech.glide.d_2.w(this, 450);
        dialogWindow.setLayout(Math.min(dialogWidth, maxFirstButtonWidth), -2);
        inputDialog.setCancelable(true);
    }

    // 高德定位请求
    public final void startLocating(int priority) {
        // Builds fresh options on every call and applies them to a reused client. priority selects
        // the AMap mode by position (priority - 1), so only 1 up to the number of modes is valid;
        // a value out of range throws ArrayIndexOutOfBoundsException, which the catch below
        // prints, and locating does not start. The shown callers pass 2 or 3.
        AppLogger.logger.log("执行一次定位初始化 showLocation");
        try {
            // The client is created once per activity instance from the application context and
            // reused until onDestroy clears it.
            if (locationClient == null) {
                locationClient = new w3.c_2(this.getApplicationContext(), 5);
            }
            // 已在定位时先停止
            boolean started;
            try {
                Object manager = locationClient.c;
                // Counts as started only when locationClient.c is non-null and its g flag is set;
                // a throw there is treated as not started, so no stop is attempted.
                started = manager != null && ((w0_2) manager).g;
            } catch (Throwable e) {
                Z_2.i("AMClt", "isS", e);
                started = false;
            }
            if (started) {
                stopLocating();
            }
            locationRequest = new AMapLocationClientOption();
            locationClient.z(this);
            locationRequest.setLocationMode(AMapLocationClientOption.AMapLocationMode.values()[priority - 1]);
            // Both branches use a 1000 ms interval; they differ only in the log line written.
            if (priority == 2) {
                AppLogger.logger.log("执行的设备GPS定位模式");
                locationRequest.setInterval(1000L);
            } else {
                AppLogger.logger.log("执行的设备高精度网络定位模式");
                locationRequest.setInterval(1000L);
            }
            // The options are handed to the client before B() is called.
            locationClient.A(locationRequest);
            locationClient.B();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 定位请求回调
    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        try {
            if (aMapLocation != null) {
                // An error code of 0 marks a usable fix; other codes are only logged with their
                // info text and do not count toward updateCount.
                if (aMapLocation.getErrorCode() == 0) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // The permission check has to come before requestLocationUpdates, which
                        // needs location permission; with 0 ms and 0 m the system GPS listener is
                        // asked for every change.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationUpdateListener);
                    }
                    // 定位信息变量参数
                    updateCount++;
                    // The argument order must match updateLocation: longitude, latitude, altitude,
                    // then accuracy.
                    updateLocation(aMapLocation.getAddress(), aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAltitude(), aMapLocation.getAccuracy());
                    // gpsStatus is written after updateLocation, so it is updated even when
                    // updateLocation returned early and kept the previous coordinates.
                    currentLocation.gpsStatus = aMapLocation.getGpsAccuracyStatus();
                    AppLogger logger = AppLogger.logger;
                    logger.log("定位类型: %s ", aMapLocation.getLocationType());
                    logger.log("获取纬度: %s ", aMapLocation.getLatitude());
                    logger.log("获取经度:  %s", aMapLocation.getLongitude());
                    logger.log("海拔：%s", aMapLocation.getAltitude());
                    logger.log("获取精度信息:  %s", aMapLocation.getAccuracy());
                    logger.log("地址:  %s", aMapLocation.getAddress());
                    logger.log("获取GPS的当前状态: %s ", aMapLocation.getGpsAccuracyStatus());
                    // 输入框未弹出时连续定位2次后停止定位
                    boolean stopCondition = !this.inputVisible ? this.updateCount >= 2 : false;
                    // With the input dialog closed, the second successful fix (updateCount 2)
                    // stops locating; while it is open, only keepLocating stops it here.
                    if (keepLocating || stopCondition) {
                        stopLocating();
                    }
                } else {
                    Timber.tag("AmapError").e("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            } else {
                // A null callback value gets a short toast instead of a log line.
                Toast.makeText(getBaseContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新当前坐标
    public final void updateLocation(String address, double... coordinates) {
        // coordinates must hold at least four values in the order longitude, latitude, altitude,
        // accuracy; fewer throws ArrayIndexOutOfBoundsException, which onLocationChanged catches.
        double accuracy = coordinates[3];// 获取精度信息

        Object location = coordinateCache.getIfPresent("setTag");
        // The early return applies only when the tag entry is present and FALSE. An expired entry
        // reads as null and a TRUE entry both accept any fix.
        boolean cameras = (location == null) || (boolean) location;
        // When it applies, a fix is skipped unless no accuracy is stored yet (-1.0) or the new
        // value is smaller: with 15.0 stored, 20.0 is skipped and 8.0 is kept.
        if (!cameras && currentLocation.accuracy != -1.0 && !(currentLocation.accuracy > accuracy)) {
            return;
        }

        // currentLocation is changed in place, and each value is stored both as text and as a
        // number.
        currentLocation.locationName = address;
        currentLocation.lngStr = String.valueOf(coordinates[0]);
        currentLocation.lng = coordinates[0];
        currentLocation.latStr = String.valueOf(coordinates[1]);
        currentLocation.lat = coordinates[1];
        currentLocation.elevationStr = String.valueOf(coordinates[2]);
        currentLocation.elevation = coordinates[2];
        currentLocation.accuracy = accuracy;

        // The pattern adds a literal Z after the seconds.
        currentLocation.datetime = StringUtils.formatMillis(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

        // LiveData.setValue must be called on the main thread, and mPrimaryData must already
        // exist; showInputDialog creates it when absent.
        viewModel.mPrimaryData.setValue(currentLocation);
        // After the 60-second expiry the tag is put back as TRUE, which starts a new 60-second
        // window.
        if (!coordinateCache.asMap().containsKey("setTag")) {
            AppLogger.logger.log("坐标点缓存被清空，旧数据被替换");
            coordinateCache.put("setTag", Boolean.TRUE);
        }
    }

    // 输入坐标信息
    public final void submitLocation(View view, EditText editText) {
        com.bumptech.glide.d_2.l(this, view);
        // 获取数据信息
        String editString = editText.getText().toString();

        // An empty name only shows a toast, and the dialog stays open for another try.
        if (!TextUtils.isEmpty(editString)) {
            // 保存数据至 Room
            Coordinate coordinate = this.currentLocation;
            // The name is written to the shared currentLocation before any copy is made, so the
            // copy below carries it too.
            coordinate.name = editString;

            Coordinate[] coordinates = new Coordinate[1];
            // When either WGS-84 value is 0, a Gson round trip makes a separate copy and only that
            // copy gets the converted fields and alterFlag; currentLocation itself keeps zero
            // WGS-84 values. Otherwise currentLocation is inserted as it is, and elevation is
            // copied without change.
            if ((coordinate.wgs84Lng == 0 || coordinate.wgs84Lat == 0)) {
                Gson tool = new Gson();
                coordinate = tool.fromJson(tool.toJson(coordinate), Coordinate.class);
                Coordinate convert = CoordinateConverter.convert2To1(coordinate.lng, coordinate.lat);
                coordinate.wgs84strLng = String.valueOf(convert.lng);
                coordinate.wgs84Lng = convert.lng;
                coordinate.wgs84strLat = String.valueOf(convert.lat);
                coordinate.wgs84Lat = convert.lat;
                coordinate.wgs84strElevation = String.valueOf(coordinate.elevation);
                coordinate.wgs84Elevation = coordinate.elevation;
                coordinate.alterFlag = true;
            }
            coordinates[0] = coordinate;
            // 异步操作执行插入数据
            DependencyGraph coordinateDao = locationRepository.dao;

            // The insert runs on an io thread. Since the coordinate table changes, the count
            // observable from onCreate emits again.
            DataTask callable = new DataTask(coordinateDao, 4, coordinates);
            Completable.fromCallable(callable).subscribeOn(Schedulers.io()).subscribe(new ActionConsumer(4, this));
            // 关闭输入提示框
            inputDialog.dismiss();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.inputPointName), Toast.LENGTH_SHORT).show();
        }
    }

    // 停止高德定位并注销监听
    public final void stopLocating() {
        // The two calls sit in separate try blocks, so the listener is still unregistered when
        // stopping fails. The client stays in place for reuse by startLocating, and only the
        // options are cleared.
        if (locationClient != null) {
            try {
                Object manager = locationClient.c;
                if (manager != null) {
                    w0_2 locationManagerImpl = (w0_2) manager;
                    try {
                        locationManagerImpl.b(1004, 0L, null);
                    } catch (Throwable e) {
                        Z_2.i("ALManager", "stopLocation", e);
                    }
                }
            } catch (Throwable e) {
                Z_2.i("AMClt", "stl", e);
            }
            try {
                Object manager = locationClient.c;
                if (manager != null) {
                    w0_2 locationManagerImpl = (w0_2) manager;
                    try {
                        locationManagerImpl.b(1005, 0L, this);
                    } catch (Throwable e) {
                        Z_2.i("ALManager", "unRegisterLocationListener", e);
                    }
                }
            } catch (Throwable e) {
                Z_2.i("AMClt", "unRL", e);
            }
            locationRequest = null;
        }
    }
}
