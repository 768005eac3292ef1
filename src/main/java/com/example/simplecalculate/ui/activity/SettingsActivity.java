/*
 * Hosts the settings navigation graph. On the first resume only, it opens the destination named by
 * the fragmentId extra, or the default settings destination when no extras were passed. The
 * navigated flag is restored in onCreate and saved in onSaveInstanceState, so the recreation after
 * a night-mode change does not navigate again. Pages can pass their own toolbar to setToolbar to
 * make it the action bar.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;

import androidx.appcompat.app.AppCompatActivity;
import text.StringUtils;


/**
 * Settings host; the destination is chosen on the first resume from a fragmentId extra.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Set on the first resume and carried across recreation under the "navigated" key.
     */
    private boolean navigated;

    /** A settings page's own toolbar becomes the screen's action bar. */
    public final void setToolbar(androidx.appcompat.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
    
    /**
     * 处理Activity的创建工作
     *
     * @param bundle 如果存在，Activity将被初始化为之前保存的状态.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restored before anything reads it; a null bundle means a fresh start with navigation
        // still pending.
        navigated = bundle != null && bundle.getBoolean("navigated");
        // Unlike the history and guide screens, edge-to-edge is enabled here after super.onCreate.
        EdgeToEdge.enable(this);
        // 设置屏幕方向
        if (!d_2.Q(this)) {
            setRequestedOrientation(1);
        }
        // 浅色模式下使用深色状态栏图标
        Configuration configuration = getResources().getConfiguration();
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }

        setContentView(R.layout.activity_settings);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 16 is night-no and maps to local mode 1, 32 is night-yes and maps to 2; any other value
        // only recreates the screen.
        switch (configuration.uiMode & 48) {
            case 16:
                getDelegate().setLocalNightMode(1);
                break;
            case 32:
                getDelegate().setLocalNightMode(2);
                break;
        }
        recreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag keeps the recreation in onConfigurationChanged from navigating a second
        // time.
        outState.putBoolean("navigated", navigated);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (navigated) {
            return;
        }
        // The flag is set before navigating, so an exception below is not retried on later
        // resumes.
        navigated = true;
        try {
            // 获取NavController
            NavController navController = Navigation.findNavController(this, R.id.setting_nav_fragment);
            //获取Action携带过来的参数
            Bundle extras = getIntent().getExtras();
            //如果没有传参数，则执行默认跳转
            if (extras == null) {
                // With no extras the default settings destination opens, once per screen.
                navController.navigate(R.id.setting);
                return;
            }
            //获取携带来的跳转指令
            String fragmentId = extras.getString("fragmentId");
            //存在目标界面Id，则执行跳转
            if (!StringUtils.isAnyEmpty(fragmentId)) {
                navController.navigate(Integer.parseInt(fragmentId));
            }
        } catch (Exception e) {
            // A non-numeric id or a destination the graph does not know ends up here, is logged,
            // and is not tried again.
            e.printStackTrace();
            AppLogger.logger.error("跳转设置出现异常了");
        }

    }

}
