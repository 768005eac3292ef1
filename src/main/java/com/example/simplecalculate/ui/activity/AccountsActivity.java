/*
 * Hosts the account screens in a nav host with a themed bottom bar and an optional blur layer.
 * onCreate restores ConfigData from the "config2" JSON in PasswordShare into the activity-scoped
 * AccountViewModel2 and overrides its theme with AppSettings. It then colors the bottom bar,
 * starts the account and sum queries, and connects navigation. onPause sets accountPager back to 0
 * and writes the whole config back under "config2", so settings carry over between visits through
 * that one key.
 */
package com.example.simplecalculate.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.AccountViewModel2;
import com.example.simplecalculate.ui.account.PasswordShare;
import com.example.simplecalculate.util.AppUtil;
import com.example.simplecalculate.widget.BottomNavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import g.G_2;


public class AccountsActivity extends BaseActivity {
    public AccountViewModel2 viewModel;
    /** The same view model as viewModel (both names are in use). */
    public AccountViewModel2 accountViewModel;
    public int themeType;
    public int themeCustomColor;
    public NavController navController;
    public BottomNavigationBar bottomBar;

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        recreate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        AppLogger logger = AppLogger.logger;
        logger.log("开始主题设置");
        if (!com.bumptech.glide.d_2.Q(this)) {
            // This runs after super.onCreate here, unlike AboutActivity, and is skipped when d_2.Q
            // accepts the activity.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置屏幕方向为：竖屏
        }
        int currentNightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Dark status-bar icons are used only in day mode, where the bar background is light.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_main2);
        bottomBar = findViewById(R.id.bottom_bar);
        ViewGroup rootView = findViewById(R.id.nav_host_container);
        BlurView blur = findViewById(R.id.blur);
        // Both fields point to this one activity-scoped instance, which fragments that ask the
        // activity's ViewModelProvider will also receive.
        viewModel = new ViewModelProvider(this).get(AccountViewModel2.class);
        accountViewModel = viewModel;
        String config2 = PasswordShare.getInstance(this).preferences.getString("config2", "");
        // The JSON is parsed only when d_2.V accepts it; otherwise the LiveData keeps its current
        // value, which the casts on the next lines must find non-null.
        if (com.bumptech.glide.d_2.V(new String[]{config2})) {
            ConfigData config = new Gson().fromJson(config2, new TypeToken<ConfigData>() {
            }.getType());
            viewModel.getConfigLiveData().setValue(config);
        }
        logger.log("AccountActivity加载主题设置完成");
        ((ConfigData) viewModel.getConfigLiveData().getValue()).setThemeType(AppSettings.themeType);
        ((ConfigData) viewModel.getConfigLiveData().getValue()).setThemeCustomColor(AppSettings.customColor);
        // Read after the two setters above have copied the AppSettings theme into the config.
        themeType = viewModel.getThemeType2();
        themeCustomColor = viewModel.getThemeCustomColor2();
        int bottomBarColor = AppUtil.resolveColor(themeType, themeCustomColor, this);
        // A resolved color of 0 means no theme color, so the bar falls back to a fixed color
        // resource.
        if (bottomBarColor == 0) {
            bottomBarColor = ContextCompat.getColor(this, R.color.color2131099718);
        } else {
            bottomBarColor = AppUtil.resolveColor(themeType, themeCustomColor, this);
        }
        bottomBar.setSelectColor(bottomBarColor);
        // Loads account lists and yearly sums for types 0 and 1, then category and monthly sums
        // for the view model's current account year.
        viewModel.queryAccountsByType(0);
        viewModel.queryAccountsByType(1);
        viewModel.loadYearlySums(0);
        viewModel.loadYearlySums(1);
        viewModel.loadCategorySumsForAllTypes(viewModel.getAccountYear2());
        viewModel.loadMonthlySumsForAllTypes(viewModel.getAccountYear2());
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The destination listener receives this activity, so screen changes inside the nav host
        // can update it.
        navHostFragment.getNavController().addOnDestinationChangedListener(new AccountsDestinationListener(this));
        bottomBar.setOnListener(new G_2(22, this));
        // 特定条件下启动模糊效果（仅当rootView与blur均存在时）
        if (rootView != null && blur != null) {
            Drawable backgroundDrawable = getWindow().getDecorView().getBackground();
            float blurRadius = 15f;
            // API 31 and later use RenderEffectBlur, while older versions use RenderScriptBlur,
            // which needs a Context; both blur the nav container at radius 15 and clear each frame
            // with the window background.
            if (Build.VERSION.SDK_INT >= 31) {// Android 12或更高版本
                RenderEffectBlur renderEffectBlur = new RenderEffectBlur();
                blur.setupWith(rootView, renderEffectBlur).setFrameClearDrawable(backgroundDrawable).setBlurRadius(blurRadius);
            } else {
                RenderScriptBlur renderScriptBlur = new RenderScriptBlur(this);
                blur.setupWith(rootView, renderScriptBlur).setFrameClearDrawable(backgroundDrawable).setBlurRadius(blurRadius);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the references to the controller and the bar once the activity is gone.
        navController = null;
        bottomBar = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((ConfigData) viewModel.getConfigLiveData().getValue()).setAccountPager(0);
        // The line above sets accountPager to 0 first, so the next launch always opens on the
        // first pager page; the JSON goes under "config2", the same key onCreate reads.
        AppLogger.logger.log("储存配置信息:%s", new Gson().toJson(viewModel.getConfigLiveData().getValue()));
        PasswordShare.getInstance(this).saveString("config2", new Gson().toJson(viewModel.getConfigLiveData().getValue()));
    }

    @Override
    public final void onResume() {
        // Uses the theme values captured in onCreate, not fresh AppSettings values.
        int v = AppUtil.resolveColor(themeType, themeCustomColor, this);
        if (v != 0) {
            // 构建状态图和颜色数组
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},// 未选中
                    new int[]{android.R.attr.state_checked}  // 已选中
            };
            int[] colors = new int[]{
                    ContextCompat.getColor(this, R.color.color2131099933),// 未选中颜色
                    v                                                     // 已选中颜色
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
        }
        super.onResume();
    }
}
