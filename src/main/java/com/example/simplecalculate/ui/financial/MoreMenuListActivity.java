/*
 * Hosts a navigation graph and, on each resume, moves to the destination whose id arrives as the
 * string extra "fragmentId", or to nav_fun_more when the Intent carries no extras. onNewIntent
 * stores the newest Intent so the next onResume acts on it. The popEnable extra decides whether
 * the current destination is popped first. The activity follows the system light or dark setting
 * and locks itself to portrait unless d_2.Q returns true.
 */
package com.example.simplecalculate.ui.financial;

import text.StringUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;

import androidx.appcompat.app.AppCompatActivity;

public class MoreMenuListActivity extends AppCompatActivity {
    // 通过NavController动态导航到Intent中指定的fragment
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The mask keeps only the night bits. The values 1 and 2 are AppCompatDelegate
        // MODE_NIGHT_NO and MODE_NIGHT_YES, so the local mode follows the system. An undefined
        // night value leaves the local mode unchanged, but recreate() still rebuilds the activity.
        int nightCode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightCode) {
            case Configuration.UI_MODE_NIGHT_NO:    // 明亮模式
                getDelegate().setLocalNightMode(1);
                break;
            case Configuration.UI_MODE_NIGHT_YES:  // 黑暗模式
                getDelegate().setLocalNightMode(2);
                break;
        }
        recreate();
    }
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // 加载全面屏
        EdgeToEdge.enable(this);
        // Edge-to-edge is enabled before super.onCreate and setContentView, so the window is set
        // to draw behind the system bars before any content is attached.
        super.onCreate(savedInstanceState);

        if (!d_2.Q(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 判断是否明亮模式
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {  // 明亮模式
            // Dark status-bar icons are requested only on a light background; in night mode the
            // default light icons stay.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);          //亮色模式系统状态栏暗色，黑色
        }
        setContentView(R.layout.activity_financial);
    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新当前Intent，以便在后续生命周期方法中使用最新的Intent
        setIntent(intent);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the current Intent's extras are applied
        // again each time the activity comes back.
        Intent intent = getIntent();
        // 获取导航控制器 NavController
        NavController navController = Navigation.findNavController(this, R.id.financial_host_fragment);

        Bundle extras = intent.getExtras();
        try {
            // A bundle without a non-empty fragmentId does nothing; the nav_fun_more fallback
            // applies only when the Intent has no extras at all.
            if (extras != null) {
                String fragmentId = extras.getString("fragmentId");
                // popEnable defaults to false, so unless the caller sets it, the current
                // destination is popped and replaced rather than stacked.
                boolean popEnable = extras.getBoolean("popEnable", false);
                if (!StringUtils.isEmpty(fragmentId)) {
                    if (!popEnable) {
                        // 弹出当前目的地
                        navController.popBackStack();
                    }
                    // A non-numeric id throws NumberFormatException, and an id unknown to the
                    // graph throws IllegalArgumentException; both are caught and printed below.
                    navController.navigate(Integer.parseInt(fragmentId));
                }
            } else if (navController.getCurrentDestination() == null
                    || navController.getCurrentDestination().getId() != R.id.nav_fun_more) {
                // Default fragment when no arguments are passed
                navController.navigate(R.id.nav_fun_more);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
