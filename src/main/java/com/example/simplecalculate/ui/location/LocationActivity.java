package com.example.simplecalculate.ui.location;

import timber.log.Timber;
import A0.c_2;

import F.g_2;

import F3.Z_2;
import F3.c2_2;
import F3.f2_2;
import F3.w0_2;

import L2.K_2;
import L2.f_2;
import L2.r_2;

import O4.b_2;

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
import androidx.lifecycle.h0;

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

import g.C_2;
import g.i_2;

import g0.A_2;
import g0.G_2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.location.ActionClickListener;
import app.location.EditorActionListener;
import app.location.InputDialog;
import app.location.LocationUpdateListener;
import app.location.PrefsHelper;

import app.listener.MultiClickListener;
import app.callbacks.DispatchCallback;
import app.consumer.ActionConsumer;
import app.coordinate.Coordinate;
import app.coordinate.CoordinateCallable;
import app.coordinate.CoordinateDaoHolder;
import app.coordinate.DependencyGraph;
import app.geo.CoordinateConverter;

/**
 * 坐标定位界面
 */
public class LocationActivity extends BaseActivity implements c_2 {
    // 最近更新坐标位置
    public Coordinate currentLocation;
    // 坐标缓存
    public r_2 coordinateCache;

    public static final int DEFAULT_STATE = 0;

    // 系统位置服务
    public LocationManager locationManager;
    public i_2 permissionDialog;
    public i_2 gpsDialog;
    public InputDialog inputDialog;

    public int accentColor;

    public int startSetting, endSetting;

    // 本地坐标数据库仓库
    public CoordinateDaoHolder locationRepository;

    // 定位参数设置
    public w3.c_2 locationClient;
    public A0.b_2 locationRequest = null;

    // 坐标分组
    public int locationMode;

    // 定义计数器跟踪定位次数，连续2次后停止定位
    public int updateCount;

    // 为 true 时定位成功后立即停止定位
    public boolean keepLocating;

    public long sequenceNumber;

    // 标记输入框是否弹出
    public boolean inputVisible = false;

    // 定义事件回调变量
    public b_2 disposable;

    // 坐标信息视图模型
    public PrefsHelper viewModel;

    // 系统 GPS 定位监听
    public final LocationUpdateListener locationUpdateListener = new LocationUpdateListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        androidx.activity.m_2.a(this);
        super.onCreate(savedInstanceState);

        // 解析获取应用颜色
        startSetting = AppSettings.themeType;
        endSetting = AppSettings.customColor;
        int color;
        // A result of 0 means no color was resolved, so the accent color resource is used instead.
        if (AppUtil.resolveColor(startSetting, endSetting, this) == 0) {
            color = F.d_2.a(this, R.color.colorAccent);
        } else {
            color = AppUtil.resolveColor(startSetting, endSetting, this);
        }
        accentColor = color;
        // 当前坐标分组
        locationMode = 1;
        f_2 builder = new f_2();
        // -1 marks a builder value as unset. The check below relies on b still being -1.
        builder.a = -1L;
        builder.b = -1L;
        builder.a = 10L;

        if (builder.b != -1L) {
            throw new IllegalStateException(
                    com.bumptech.glide.d_2.S("expireAfterWrite was already set to %s ns", builder.b));
        }
        // 60 s becomes 60,000,000,000 ns. According to the message above, this is the
        // expire-after-write time for the flag entry.
        builder.b = TimeUnit.SECONDS.toNanos(60L);

        coordinateCache = new r_2(builder);
        coordinateCache.a.put("setTag", Boolean.TRUE);

        disposable = new b_2(0);

        if (!com.bumptech.glide.d_2.Q(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 浅色模式下使用深色状态栏图标
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // Dark status bar icons are set only for the non-night mode. Otherwise the default
            // light icons stay.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_location);

        // 实例化
        currentLocation = new Coordinate();
        currentLocation.groupId = locationMode;
        viewModel = (PrefsHelper) new g.c_2((h0) this).s(PrefsHelper.class);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationRepository = new CoordinateDaoHolder(this);

        // 获取坐标数
        DependencyGraph coordinateDao = locationRepository.dao;
        // Parameter 1 is bound to the group, so only coordinates of group 1 are counted. The count
        // is observed on the "coordinate" table, so it is queried again when that table changes.
        G_2 countQuery = S4.b_2.b(1, "SELECT COUNT(*) FROM coordinate WHERE group_id=?");
        countQuery.X(1, locationMode);

        // 订阅获取坐标数
        k0.e_2.a((A_2) coordinateDao.database, new String[]{"coordinate"},
                        new CoordinateCallable(coordinateDao, countQuery, 1))
                .L(e5.e_2.b)
                .F(M4.c_2.a())
                .J(new LoadCallback(1, this));

        // 订阅视图模型状态
        viewModel.getState().e(this, new DispatchCallback(19, this));
    }

    // 添加界面切换实现白天黑夜模式切换
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A change in night mode switches the delegate mode. Any other configuration change leaves
        // the mode as it is, but the activity is still recreated.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                i().j(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                i().j(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        this.recreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The client is shut down with code 1011 and then dropped. A later startLocating would
        // create a new one.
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
        // Subscriptions are disposed before the reference is cleared, so callbacks no longer reach
        // this finished activity.
        if (disposable != null) {
            disposable.f();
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
            // An empty result array comes back when the request is interrupted. It is handled like
            // a denial and closes the screen. 0 equals PERMISSION_GRANTED.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // 判断是否打开了GPS定位服务
                if (((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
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
            // The rationale dialog is closed whatever the user chose.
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
            showGpsDialog();
        }

        // 同步定位 SDK 的状态信息
        f2_2 appSession = Z_2.o();
        // The class lock guards the shared static fields so that the compare-and-update below is
        // done as one step.
        synchronized (c2_2.class) {
            if (appSession != null) {
                if (!c2_2.l) {
                    c2_2.g(this);
                    c2_2.l = true;
                }
                // The type is fixed at 3. The session is only snapshotted when either stored type
                // differs, so repeated resumes do nothing after the first.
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
        boolean aBoolean = g_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!aBoolean) {
            // Request code 1 must match the check in onRequestPermissionsResult.
            E.e_2.d(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0x1);

            @SuppressLint("InflateParams")
            View decorView = LayoutInflater.from(this).inflate(R.layout.layout_message_dialog, null);
            B3.b_2 inputBuilder = new B3.b_2(this, R.style.MessageTheme);
            inputBuilder.i(decorView);
            permissionDialog = inputBuilder.b();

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
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    dialogWindow.setBackgroundDrawableResource(R.drawable.dig_titled_bg);
                }
                DisplayMetrics dm = this.getResources().getDisplayMetrics();
                // The division happens first, so the width is rounded down to a whole percent:
                // 1080 px gives 1080/100*98 = 980.
                int width = dm.widthPixels / 100 * 98;
                // -2 is WRAP_CONTENT. 3.0f/100 puts a 3% top margin under the gravity TOP.
                int height = -2;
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
        super.onStop();

        // 停止高德定位
        stopLocating();
        // 定位监听计数重置
        updateCount = 0;
        // 停止系统的GPS更新
        locationManager.removeUpdates(locationUpdateListener);
        // 关闭弹出的输入提示框
        C_2 input = inputDialog;
        if (input != null) {
            input.dismiss();
        }
        // 关闭弹出的GPS提示框
        C_2 gps = gpsDialog;
        if (gps != null) {
            gps.dismiss();
        }
    }

    // 显示GPS设置的提示框:
    public final void showGpsDialog() {
        try {
            // 定义界面实体
            @SuppressLint("InflateParams")
            View decorView = LayoutInflater.from(this).inflate(R.layout.layout_message_dialog, null, false);
            B3.b_2 inputBuilder = new B3.b_2(this, R.style.MessageTheme);
            inputBuilder.i(decorView);
            gpsDialog = inputBuilder.b();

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

            confirm_btn.setOnClickListener(new ActionClickListener(this,1));
            cancel_btn.setOnClickListener(new ActionClickListener(this,2));
            cancel_btn.setTextColor(accentColor);

            gpsDialog.setCanceledOnTouchOutside(false);
            gpsDialog.show();

            Window dialogWindow = gpsDialog.getWindow();
            if (com.bumptech.glide.d_2.N(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                dialogWindow.setBackgroundDrawableResource(R.drawable.dig_titled_bg);
            }

            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            // The width is five sixths of the screen, 1080 px giving 900, capped by the value from
            // d_2.w(this, 320).
            int dialogWidth = dm.widthPixels / 6 * 5;
            int maxFirstButtonWidth = com.bumptech.glide.d_2.w(this, 320);
            dialogWindow.setLayout(Math.min(dialogWidth, maxFirstButtonWidth), -2);
            gpsDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInputDialog() {

        // 输入提示框弹出标记
        inputVisible = true;
        // 以模式 2 开始定位
        startLocating(2);

        // 加载提示界面
        @SuppressLint("InflateParams") View decorView = LayoutInflater.from(this).inflate(R.layout.layout_input_dialog, null, false);
        inputDialog = new InputDialog(this, this, 0);
        g.h_2 alert = inputDialog.c;
        alert.f_3 = decorView;
        alert.g = 0;
        alert.h = false;

        Button zdy_message_btn_1 = decorView.findViewById(2131296872);
        Button zdy_message_btn_2 = decorView.findViewById(2131296875);
        EditText editText = decorView.findViewById(R.id.input);
        TextView title = decorView.findViewById(2131296876);
        TextView message = decorView.findViewById(2131296874);
        TextView textView = decorView.findViewById(2131296871);
        ProgressBar progressBar = decorView.findViewById(R.id.progress_bar);

        // 设置输入框及进度条颜色
        editText.setTextColor(F.d_2.a(this, R.color.bg_color));
        // The default name is the next sequence number, e.g. 0 gives the point label followed by
        // 1.
        editText.setText(getString(R.string.point) + (sequenceNumber + 1L));
        ((ClearEditText) editText).setIconColor(F.d_2.a(this, R.color.bg_bar_color));
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));

        // The live data must exist before it can be observed here.
        if (viewModel.liveData == null) {
            viewModel.liveData = new androidx.lifecycle.G_2();
        }
        viewModel.liveData.e(this, new ResultViewBinder(progressBar, title, message, textView));
        com.bumptech.glide.d_2.o0(inputDialog, editText);
        zdy_message_btn_2.setTextColor(accentColor);
        zdy_message_btn_1.setOnClickListener(new ActionClickListener(this, DEFAULT_STATE));
        zdy_message_btn_2.setOnClickListener(new MultiClickListener(this, 21, editText));
        editText.setOnEditorActionListener(new EditorActionListener(this, editText));

        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.show();

        Window dialogWindow = inputDialog.getWindow();
        if (com.bumptech.glide.d_2.N(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.dig_titled_bg);
        }
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // The width is seven eighths of the screen, 1080 px giving 945, capped by the value from
        // d_2.w(this, 450).
        int dialogWidth = dm.widthPixels / 8 * 7;
        int maxFirstButtonWidth = com.bumptech.glide.d_2.w(this, 450);
        dialogWindow.setLayout(Math.min(dialogWidth, maxFirstButtonWidth), -2);
        inputDialog.setCancelable(true);
    }

    // 高德定位请求
    public final void startLocating(int priority) {
        AppLogger.logger.log("执行一次定位初始化 showLocation");
        try {
            if (locationClient == null) {
                locationClient = new w3.c_2(this.getApplicationContext(), 5);
            }
            // 已在定位时先停止
            boolean started;
            try {
                Object manager = locationClient.c;
                // If the running state cannot be read, it is treated as not started, so no stop is
                // sent.
                started = manager != null && ((w0_2) manager).g;
            } catch (Throwable e) {
                Z_2.i("AMClt", "isS", e);
                started = false;
            }
            // Stopping first leaves only one active request when the call is repeated from
            // onResume or showInputDialog.
            if (started) {
                stopLocating();
            }
            locationRequest = new A0.b_2();
            locationClient.z(this);
            // Both modes use the same 1000 ms interval. They differ only in the stored priority.
            locationRequest.w = priority;
            if (priority == 2) {
                AppLogger.logger.log("执行的设备GPS定位模式");
                locationRequest.a = 1000L;
            } else {
                AppLogger.logger.log("执行的设备高精度网络定位模式");
                locationRequest.a = 1000L;
            }
            locationClient.A(locationRequest);
            locationClient.B();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 定位请求回调
    @Override
    public final void p(A0.a_2 aMapLocation) {
        try {
            if (aMapLocation != null) {
                // Error code 0 means success. Any other code is only logged and leaves
                // currentLocation untouched.
                if (aMapLocation.m == 0) {
                    if (g_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || g_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // The system GPS listener is registered again on every successful fix,
                        // with a 0 ms interval and a 0 m distance. The permission check comes
                        // first because requestLocationUpdates throws SecurityException without
                        // it.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationUpdateListener);
                    }
                    // 定位信息变量参数
                    updateCount++;
                    // The argument order must match updateLocation: r is stored as longitude, q as
                    // latitude, s as altitude, then accuracy.
                    updateLocation(aMapLocation.f, aMapLocation.r, aMapLocation.q, aMapLocation.s, aMapLocation.getAccuracy());
                    currentLocation.gpsStatus = aMapLocation.z;
                    AppLogger logger = AppLogger.logger;
                    logger.log("定位类型: %s ", aMapLocation.p);
                    logger.log("获取纬度: %s ", aMapLocation.q);
                    logger.log("获取经度:  %s", aMapLocation.r);
                    logger.log("海拔：%s", aMapLocation.s);
                    logger.log("获取精度信息:  %s", aMapLocation.getAccuracy());
                    logger.log("地址:  %s", aMapLocation.f);
                    logger.log("获取GPS的当前状态: %s ", aMapLocation.z);
                    // 输入框未弹出时连续定位2次后停止定位
                    boolean stopCondition = !this.inputVisible ? this.updateCount >= 2 : false;
                    // keepLocating stops after any single successful fix, whatever the count.
                    if (keepLocating || stopCondition) {
                        stopLocating();
                    }
                } else {
                    Timber.tag("AmapError").e("location Error, ErrCode:" + aMapLocation.m + ", errInfo:" + aMapLocation.b());
                }
            } else {
                Toast.makeText(getBaseContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新当前坐标
    public final void updateLocation(String address, double... coordinates) {
        // Callers must pass at least four values, in the order longitude, latitude, altitude,
        // accuracy. Fewer than four throws ArrayIndexOutOfBoundsException here.
        double accuracy = coordinates[3];// 获取精度信息

        K_2 store = coordinateCache.a;
        // The "setTag" entry decides whether a new fix may replace the stored one. If the entry is
        // missing (it expired) or holds true, the fix is always taken. Only a stored false,
        // together with a known accuracy (not -1.0), makes a fix whose accuracy value is not
        // smaller get ignored. The entry is only ever put as TRUE, so in practice every fix is
        // taken.
        int hash = store.e("setTag");
        Object location = store.g(hash).h(hash, "setTag");
        L2.a_2 stats = store.p;
        // A lookup with no entry is counted as a miss and one with an entry as a hit, before the
        // flag is read.
        if (location == null) {
            stats.b();
        } else {
            stats.c();
        }
        boolean cameras = (location == null) || (boolean) location;
        if (!cameras && currentLocation.accuracy != -1.0 && !(currentLocation.accuracy > accuracy)) {
            return;
        }

        currentLocation.locationName = address;
        currentLocation.longitudeText = String.valueOf(coordinates[0]);
        currentLocation.longitude = coordinates[0];
        currentLocation.latitudeText = String.valueOf(coordinates[1]);
        currentLocation.latitude = coordinates[1];
        currentLocation.altitudeText = String.valueOf(coordinates[2]);
        currentLocation.altitude = coordinates[2];
        currentLocation.accuracy = accuracy;

        currentLocation.datetime = Y1.a_2.v(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

        viewModel.liveData.g(currentLocation);
        // After an expiry the flag is put back so the next 60 s window starts with the entry
        // present again.
        if (!coordinateCache.a.containsKey("setTag")) {
            AppLogger.logger.log("坐标点缓存被清空，旧数据被替换");
            coordinateCache.a.put("setTag", Boolean.TRUE);
        }
    }

    // 输入坐标信息
    public final void submitLocation(View view, EditText editText) {
        com.bumptech.glide.d_2.l(this, view);
        // 获取数据信息
        String editString = editText.getText().toString();

        // An empty name only shows a hint, and the dialog stays open.
        if (!TextUtils.isEmpty(editString)) {
            // 保存数据至 Room
            Coordinate coordinate = this.currentLocation;
            coordinate.name = editString;

            Coordinate[] coordinates = new Coordinate[1];
            // A conversion happens only when either WGS84 value is still 0. The JSON round trip
            // makes a separate copy, so converted values go to the saved copy while
            // currentLocation keeps its zero fields and converts again on the next save.
            if ((coordinate.wgs84Lng == 0 || coordinate.wgs84Lat == 0)) {
                Gson tool = new Gson();
                coordinate = tool.fromJson(tool.toJson(coordinate), Coordinate.class);
                Coordinate convert = CoordinateConverter.toWgs84(coordinate.longitude, coordinate.latitude);
                coordinate.wgs84LngText = String.valueOf(convert.longitude);
                coordinate.wgs84Lng = convert.longitude;
                coordinate.wgs84LatText = String.valueOf(convert.latitude);
                coordinate.wgs84Lat = convert.latitude;
                coordinate.wgs84AltText = String.valueOf(coordinate.altitude);
                coordinate.wgs84Alt = coordinate.altitude;
                coordinate.converted = true;
            }
            coordinates[0] = coordinate;
            // 异步操作执行插入数据
            DependencyGraph coordinateDao = locationRepository.dao;

            DataTask callable = new DataTask(coordinateDao, 4, coordinates);
            new U4.a_2(callable).X(e5.e_2.b).V(new ActionConsumer(4, this));
            // 关闭输入提示框
            inputDialog.dismiss();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.inputPointName), Toast.LENGTH_SHORT).show();
        }
    }

    // 停止高德定位并注销监听
    public final void stopLocating() {
        // Stop (1004) and unregister (1005) sit in separate try blocks so that a failure in one
        // still runs the other.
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
            // A null request marks that no request is active. startLocating always builds a new
            // one.
            locationRequest = null;
        }
    }
}
