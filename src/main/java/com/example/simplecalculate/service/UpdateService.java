/*
 * Asks an update server for release metadata in the background, copies remote switches into static
 * AppSettings fields, may store a newer server address, and decides whether to offer a download.
 * onHandleIntent reads a stored address from the shared ClientHolder cache and fetches a JSON
 * array with a client from createHttpClient. It reads only the first object and stores its
 * "server" value in serverUrl, which checkServerAddress then compares against before the address
 * is saved. The update decision combines an hour window, a version gap,
 * AppSettings.updateRequested and isCurrentVersionOlder, and is broadcast. A resulting download
 * URL is handed either to UpdateDialog or to an AppUpdater that starts or binds DownloadService,
 * depending on AppSettings.showUpdateDialog.
 */
package com.example.simplecalculate.service;

import com.example.simplecalculate.app.AppLogger;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;


import app.network.AcceptAllHostnameVerifier;

import binding.DownloadServiceConnection;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.d_2;
import com.king.app.updater.AppUpdater;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.util.AppUtil;
import com.example.simplecalculate.windows.UpdateDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.app.updater.service.DownloadService;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

import app.menu2.MenuItemHelper;

import storage.PreferenceStore;

import text.StringUtils;

/**
 * As an IntentService, each intent is handled on a worker thread, so the blocking network calls
 * below are made directly; serverUrl is instance state written in onHandleIntent and read by
 * checkServerAddress.
 */
public class UpdateService extends IntentService {

    //服务器返回的新服务器地址
    public String serverUrl;

    //构造函数必须指定名字
    public UpdateService() {
        // IntentService uses this name for its worker thread.
        super("UpdateService");
    }

    //判断当前版本是否比传入的版本更老
    public static boolean isCurrentVersionOlder(Context context, String updateVersion) {
        // Compares dot-separated segments numerically and treats missing segments as 0: "1.2"
        // against "1.2.1" reaches i=2 with c=0, u=1 and returns true; "1.10" against "1.9" gives
        // 10 > 9, so false; equal versions return false. A non-numeric segment throws
        // NumberFormatException.
        String string = d_2.F(context);
        // A null current version throws NullPointerException here, before any comparison.
        Objects.requireNonNull(string);
        String[] current = string.split("\\.");
        String[] update = updateVersion.split("\\.");
        for (int i = 0; i < Math.max(current.length, update.length); i++) {
            int c = i < current.length ? Integer.parseInt(current[i]) : 0;
            int u = i < update.length ? Integer.parseInt(update[i]) : 0;
            if (c != u) return c < u;
        }
        return false;
    }

    //计数大于10且倒数日距离目标日期超过5天时返回true
    public static boolean isCountdownReminderDue(Context context) {
        // The stored value is expected to be a JSON list of CountdownData, and only its first
        // entry is used.
        String savedInstallDateTime = PreferenceStore.getInstance(context).getString("countdown_list_install");
        // Wrapped in an array so StringUtils.isAnyEmpty can test the single stored string.
        final String[] countdownList = new String[]{savedInstallDateTime};
        boolean bit = true;
        int days;
        try {
            CountdownData data = null;
            if (!StringUtils.isAnyEmpty(countdownList)) {
                Type listType = new TypeToken<List<CountdownData>>() {
                }.getType();
                List<CountdownData> elementList = new Gson().fromJson(savedInstallDateTime, listType);
                // An empty list makes get(0) throw; the catch below then sets days to 0, so the
                // method returns false.
                data = elementList.get(0);
            }
            // With no stored data, days is 1, which is at most 5 and so yields false. abs lets a
            // target 7 days past or 7 days ahead both count as 7.
            days = data == null ? 1 : Math.abs(AppUtil.getDaysUntil(data.getTargetDate()));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UpdateService", "\u53d1\u751f\u5f02\u5e38");
            days = 0;
        }
        // Both conditions must hold: for example, startupCount 11 with days 7 returns true, while
        // startupCount 10 or days 5 returns false.
        if (AppSettings.startupCount <= 10 || days <= 5)
            bit = false;
        return bit;
    }

    /**
     * Builds a client whose TLS trust comes only from the certificate in the service.crt asset,
     * placed into an empty in-memory keystore under alias "0".
     */
    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        try {
            // 加载证书
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initialises an empty keystore; without it setCertificateEntry would
            // throw.
            keyStore.load(null);
            int index = 0;
            keyStore.setCertificateEntry(Integer.toString(index),
                    certificateFactory.generateCertificate(getAssets().open("service.crt")));

            // 创建信任管理器
            SSLContext sslContext = SSLContext.getInstance("TLS");
            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            sslContext.init(null, trustManagers, new SecureRandom());

            TrustManager trustManager;
            // Requires exactly one trust manager and requires it to be an X509TrustManager,
            // because OkHttp's sslSocketFactory overload needs one explicitly.
            if (trustManagers.length != 1 || !((trustManager = trustManagers[index]) instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            clientBuilder.sslSocketFactory(sslSocketFactory, x509TrustManager);

            HostnameVerifier hostnameVerifier = new AcceptAllHostnameVerifier(1);
            clientBuilder.hostnameVerifier(hostnameVerifier);
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only printed; the client is still built
            // with whatever was configured before the exception.
            e.printStackTrace();
        }
        return clientBuilder.build();
    }

    /**
     * Fetches the given address and returns true only when the first array element's "server"
     * equals the serverUrl field, so serverUrl must already be set. A null body, a network error
     * or a parse error each return false.
     */
    public final boolean checkServerAddress(String address) {
        AppLogger.logger.log("\u65b0\u670d\u52a1\u5668app\u5347\u7ea7\u5730\u5740\uff1a%s", address);
        OkHttpClient client = createHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(address);
        Request request = builder.build();
        Response response;
        try {
            response = client.newCall(request).execute();
            ResponseBody body = response.body();
            if (body == null) {
                return false;
            }
            try {
                String responseBody = body.string();
                JSONArray jsonArray = new JSONArray(responseBody);
                return jsonArray.getJSONObject(0).getString("server").equals(serverUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The whole flow runs only for a non-null intent, and it all runs synchronously on the
     * service's worker thread.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        //主要用于版本更新
        if (intent != null) {
            // Starts from the stored "ID0" or "ID1" entry of the cached config, chosen by d_2.L;
            // this address is fetched and later becomes the base of the download URL.
            String domainName;
            MenuItemHelper cache = ClientHolder.client;

            //从本地读取服务器地址
            if (d_2.L(this))
                domainName = (String) cache.loadServerConfig(this).get("ID0");
            else
                domainName = (String) cache.loadServerConfig(this).get("ID1");
            AppLogger.logger.log("\u670d\u52a1\u5668app\u6b63\u5728\u4f7f\u7528\u5347\u7ea7\u5730\u5740\uff1a%s", domainName);
            String updateUrl = "";
            try {
                //如果加载出了新的服务器地址，存入本地映射，否则使用之前存入的地址
                Map map = cache.loadServerConfig(this);
                OkHttpClient httpClient = createHttpClient();
                Request.Builder builder = new Request.Builder();
                builder.url(domainName);
                Request request = builder.build();

                AppLogger.logger.log("updateUrl\uff1a%s", domainName);
                Response response = httpClient.newCall(request).execute();
                ResponseBody body = response.body();
                if (body != null) {
                    String responseBody = body.string();
                    JSONArray jsonArray = new JSONArray(responseBody);
                    // Only the first element of the returned array is read; an empty array throws
                    // and skips everything up to the catch.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String serverId = jsonObject.getString("serverId");
                    boolean forceUpdateFlag = jsonObject.getBoolean("fUpdate");
                    //获取强制升级的版本
                    String fUpdateVersion = jsonObject.getString("fUpdateVersion");

                    // Assigned before checkServerAddress runs, because that method compares the
                    // echoed "server" value against this field.
                    serverUrl = jsonObject.getString("server");

                    String version = jsonObject.getString("version");
                    String name = jsonObject.getString("name");
                    String type = jsonObject.getString("type");
                    String log = jsonObject.getString("log");

                    int adCount = jsonObject.getInt("beiziAdCount");
                    int subAdCount = jsonObject.getInt("beiziSubAdCount");
                    int maxPromotion = jsonObject.getInt("maxPromotion");

                    // Version codes are made by deleting dots, so "1.2.10" becomes 1210 and
                    // "1.3.0" becomes 130; the forced-update flag is touched only when the server
                    // version code is at least the forced version code.
                    int fUpdateVersionCode = Integer.parseInt(fUpdateVersion.replaceAll("\\.", ""));
                    int localVersionCode = Integer.parseInt(version.replaceAll("\\.", ""));
                    //服务器版本不低于强制升级版本时才更新强制升级标记
                    if (localVersionCode >= fUpdateVersionCode) {
                        //该字段为true且当前版本低于强制升级版本时，要求用户升级
                        if (forceUpdateFlag && isCurrentVersionOlder(this, fUpdateVersion)) {
                            AppLogger.logger.warn("\u7248\u672c\u8fc7\u4f4e\uff0c\u4e3a\u4e86\u66f4\u597d\u63d0\u5347\u4f53\u9a8c\u8bf7\u5347\u7ea7\u6700\u65b0\u7248\u672c");
                            AppSettings.forceUpdateEnable = true;
                        } else {
                            AppSettings.forceUpdateEnable = false;
                        }

                    }

                    // These remote values are copied on every successful parse, whether or not an
                    // update is offered.
                    AppSettings.beiziAdCount = adCount;
                    AppSettings.beiziSubAdCount = subAdCount;
                    AppSettings.maxPromotion = maxPromotion;
                    AppLogger.logger.log("UpdateService maxPromotion:%s", maxPromotion);
                    AppSettings.pTag = jsonObject.getBoolean("pTag");
                    AppSettings.enableTag = jsonObject.getBoolean("enableTag");
                    //判断该版本对应的服务器地址合法性
                    if (d_2.V(serverId, serverUrl)
                            && ("ID0".equals(serverId) || "ID1".equals(serverId))
                    )
                    {
                        //校验服务器地址
                        if (checkServerAddress(serverUrl)) {
                            // Saved under the serverId key together with log, name and version;
                            // domainName then switches so the download URL uses the verified
                            // address.
                            map.put(serverId, serverUrl);
                            /*缓存日志*/
                            map.put("log", log);
                            /*缓存版本名*/
                            map.put("name", name);
                            /*缓存版本号*/
                            map.put("version", version);
                            /*更新映射*/
                            cache.saveServerConfig(map);
                            domainName = serverUrl;
                        }
                    }

                    // Hours that bound the window in which an update may be offered.
                    int startTime = jsonObject.getInt("startTime");
                    int endTime = jsonObject.getInt("endTime");

                    Calendar now = Calendar.getInstance();
                    // 获取当前小时数（0至23）
                    int currentHour = now.get(Calendar.HOUR_OF_DAY);
                    // 检查当前时间是否在给定的时间区间内

                    AppLogger.logger.log("\u670d\u52a1\u5668\u8bf7\u6c42StartTime:" + startTime + "\nendTime:" + endTime + "\ncurrentHour:" + currentHour);

                    String currentVersionStr, updateVersionStr;
                    currentVersionStr = d_2.F(this);
                    Objects.requireNonNull(currentVersionStr);
                    currentVersionStr = currentVersionStr.replaceAll("\\.", "");
                    updateVersionStr = version.replaceAll("\\.", "");
                    // Compares dot-stripped versions with a margin of 6: current "1.0.0" gives 100
                    // and server "1.0.7" gives 107, and since 106 < 107 the hour window is
                    // bypassed.
                    boolean currentVersionLow = Integer.parseInt(currentVersionStr) + 6 < Integer.parseInt(updateVersionStr);
                    boolean flag = false;
                    if (currentVersionLow) {
                        flag = true;
                    } else if (startTime > 24 || endTime > 24 || startTime < 0 || endTime < 0) {
                        flag = false;
                    } else if (startTime < endTime)
                        flag = currentHour >= startTime && currentHour < endTime;
                    else
                        flag = currentHour <= endTime || currentHour >= startTime;
                    // An offer needs the window result or a pending manual request, plus the
                    // server's "update" flag, plus a current version older than the server
                    // version.
                    boolean updateBit = (flag || AppSettings.updateRequested)
                            && jsonObject.getBoolean("update")
                            && isCurrentVersionOlder(this, version);
                    // Broadcast whenever a body was parsed, so listeners also learn when no update
                    // applies.
                    Intent i = new Intent("com.example.simplecalculate.UPDATE_BROADCAST");
                    i.putExtra("updateBit", updateBit);
                    sendBroadcast(i);
                    if (updateBit) {
                        // Keeps domainName up to and including its last '/' and appends name,
                        // version and type: "a/b/c.json" with "app", "1.2.3" and ".apk" gives
                        // "a/b/app1.2.3.apk".
                        updateUrl = domainName.substring(0, domainName.lastIndexOf("/") + 1) + name + version + type;
                    }
                }
            } catch (Exception e) {
                // Any failure leaves updateUrl empty, which leads to the else branch that clears
                // showUpdateDialog.
                e.printStackTrace();
            }
            if (!updateUrl.isEmpty()) {
                synchronized (this) {
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // Service context.
                    if (AppSettings.showUpdateDialog)
                        startActivity(new Intent(this, UpdateDialog.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // When no dialog is wanted, the download is set up here through AppUpdater, with
                // the application context from LitePalApplication.
                if (!AppSettings.showUpdateDialog) {
                    Context context = LitePalApplication.getContext();
                    AppUpdater accountDao = new AppUpdater();
                    accountDao.context = context;
                    A3.a_2 config = new A3.a_2();
                    config.d = true;
                    config.e = true;
                    config.g = 102;
                    config.k = true;
                    config.l = 3;
                    config.m = true;
                    config.r = true;
                    config.s = false;
                    accountDao.config = config;
                    config.a = updateUrl;
                    if (TextUtils.isEmpty(updateUrl)) {
                        throw new NullPointerException("Url must not be empty.");
                    }
                    // Storage permissions are requested only when the updater's context is an
                    // Activity and config.b is non-empty; 0 is PackageManager.PERMISSION_GRANTED,
                    // and the request code 102 matches config.g.
                    if ((Context) accountDao.context instanceof Activity
                            && !TextUtils.isEmpty(((A3.a_2) accountDao.config).b)) {
                        Activity activity = (Activity) (Context) accountDao.context;
                        int readPermission = ContextCompat.checkSelfPermission(activity,
                                "android.permission.READ_EXTERNAL_STORAGE");
                        int writePermission = ContextCompat.checkSelfPermission(activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE");
                        if (readPermission != 0 || writePermission != 0) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                            "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                        }
                    }
                    // Runs because config.d was set to true above.
                    if (((A3.a_2) accountDao.config).d) {
                        Context notifyContext = (Context) accountDao.context;
                        boolean notificationEnabled = false;
                        // Below API 26, or when the channel importance is not IMPORTANCE_NONE (0),
                        // app ops are queried by reflection for OP_POST_NOTIFICATION. A result of
                        // 0 (MODE_ALLOWED) marks notifications as enabled, and any reflection
                        // failure leaves the flag false.
                        if (Build.VERSION.SDK_INT < 26
                                || ((NotificationManager) notifyContext.getSystemService("notification")).getImportance() != 0) {
                            AppOpsManager appOpsManager = (AppOpsManager) notifyContext.getSystemService("appops");
                            ApplicationInfo applicationInfo = notifyContext.getApplicationInfo();
                            String packageName = notifyContext.getApplicationContext().getPackageName();
                            int uid = applicationInfo.uid;
                            try {
                                // 通过反射检查通知权限
                                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                                Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow",
                                        int.class, int.class, String.class);
                                Integer opPostNotification = (Integer) appOpsClass
                                        .getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                                notificationEnabled = ((Integer) checkOpNoThrow.invoke(appOpsManager,
                                        opPostNotification, Integer.valueOf(uid), packageName)).intValue() == 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The check only logs; the download proceeds either way.
                        if (!notificationEnabled) {
                            Log.w("AppUpdater", "Notification permission not enabled.");
                        }
                    }
                    Context serviceContext = (Context) accountDao.context;
                    Intent serviceIntent = new Intent(serviceContext, DownloadService.class);
                    A.g_2.s(accountDao.listener);
                    // With a callback set, the service is bound with flag 1 (BIND_AUTO_CREATE)
                    // through the application context; otherwise it is started with the config
                    // passed as an extra.
                    if ((B3.b_2) accountDao.callback != null) {
                        accountDao.serviceConnection = new DownloadServiceConnection(1, accountDao);
                        ((Context) accountDao.context).getApplicationContext().bindService(serviceIntent,
                                (ServiceConnection) accountDao.serviceConnection, 1);
                    } else {
                        serviceIntent.putExtra("app_update_config", (A3.a_2) accountDao.config);
                        ((Context) accountDao.context).startService(serviceIntent);
                    }
                    // Clears the manual request once a download has been started through this
                    // path.
                    AppSettings.updateRequested = false;
                }
            } else {
                // Reached when no download URL was produced, which also resets the dialog
                // preference.
                AppSettings.showUpdateDialog = false;
            }
        }
    }

    public static final int DEFAULT_CODE = 0;
}
