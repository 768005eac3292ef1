/*
 * Hosts the theme guide. It has a toolbar without a title, a fixed title text, and a ViewPager2
 * filled by TabPagerAdapter whose pages cannot be swiped by the user. The status-bar colours are
 * reapplied in onContentChanged, so they follow each setContentView. A night-mode change sets the
 * delegate's local night mode and recreates the screen. viewPager is the only view kept as a
 * field, and it is cleared in onDestroy.
 */
package com.example.simplecalculate.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.listener.TabPagerAdapter;

import java.util.Objects;

public class GuideThemeActivity extends AppCompatActivity {
    public ViewPager2 viewPager;

    @Override
    public final void onContentChanged() {
        // onContentChanged fires during setContentView, which comes after onCreate has set the
        // light-status-bar flag.
        super.onContentChanged();
        d_2.k0(this, getColor(R.color.color_FFFFFF));
        d_2.j0(this, R.color.color_FFFFFF);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 处理夜间模式变化
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                // 切换到深色模式
                getDelegate().setLocalNightMode(2);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // 切换到浅色模式
                getDelegate().setLocalNightMode(1);
                break;
        }

        // 重新创建Activity以应用新的主题
        recreate();
    }

    /**
     * 处理Activity的创建工作
     *
     * @param savedInstanceState 如果存在，Activity将被初始化为之前保存的状态.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置屏幕方向
        if (!d_2.Q(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 浅色模式下使用深色状态栏图标
        Configuration configuration = getResources().getConfiguration();
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        setContentView(R.layout.activity_guide_theme);

        TextView switchResultView = findViewById(R.id.switch_result_view);

        Toolbar toolbar = findViewById(R.id.guide_tool_bar);
        // The toolbar must become the support action bar before getSupportActionBar can return it;
        // requireNonNull turns a missing bar into an immediate NullPointerException.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayShowTitleEnabled(false);
        // 设置标题
        switchResultView.setText(getString(R.string.item_title_305));
        //获取导航栏滑动View对象
        viewPager = findViewById(R.id.viewPager);
        // 设置适配器
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), 0));
        // 禁止左右滑动切换界面
        viewPager.setUserInputEnabled(false);
        // 禁止滑动超出时的弹性功能
        View view = viewPager.getChildAt(0);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the pager and its adapter be released along with the
        // destroyed screen.
        viewPager = null;
    }
}
