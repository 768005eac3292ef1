/*
 * Shows the history layout edge to edge, in portrait unless d_2.Q is true, with dark status-bar
 * icons in light mode. A night-mode change sets the delegate's local night mode and recreates the
 * screen. onResume adds nothing beyond the default behaviour.
 */
package com.example.simplecalculate.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;

import androidx.appcompat.app.AppCompatActivity;

public class HistoryActivity extends AppCompatActivity {
    
    /**
     * 处理Activity的创建工作
     *
     * @param bundle 如果存在，Activity将被初始化为之前保存的状态.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // 设置屏幕方向
        if (!d_2.Q(this)) {
            setRequestedOrientation(1);
        }
        // Here the content is set before the status-bar flag, the reverse of the other screens; in
        // both orders the flag ends up applied.
        setContentView(R.layout.activity_history);
        // 浅色模式下使用深色状态栏图标
        Configuration configuration = getResources().getConfiguration();
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 48, 16 and 32 are the night mask, night-no and night-yes; 16 maps to local mode 1, 32
        // maps to 2, and any other value only recreates the screen.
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
    public final void onResume() {
        super.onResume();


    }
}
