/*
 * Hosts the feedback navigation graph and opens a destination chosen from the launching intent's
 * extras, but only on the first resume. The navigated flag is the shared state between the
 * lifecycle methods. onCreate restores it from the saved bundle, onSaveInstanceState writes it
 * back, and onResume sets it before navigating. Because of this, a later resume or the recreation
 * after a night-mode change does not push the destination again. Light mode gets dark status-bar
 * icons, and a night-mode change sets the delegate's local night mode and rebuilds the screen.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.N_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;

import androidx.appcompat.app.AppCompatActivity;
import text.StringUtils;

/**
 * Feedback screen; the fragment it opens is chosen from intent extras on the first resume.
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * True once onResume has tried to navigate; it is kept across recreation under the "navigated"
     * key, so the destination is opened at most once per screen.
     */
    private boolean navigated;

    /** A feedback page's own toolbar becomes the screen's action bar. */
    public final void setupToolbar(androidx.appcompat.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh start has a null bundle, so navigation is still pending; after recreation the
        // saved flag comes back.
        navigated = bundle != null && bundle.getBoolean("navigated");
        // 设置屏幕方向
        if (!d_2.Q(this)) {
            // 1 is the portrait orientation constant, requested only when the d_2.Q check is
            // false.
            setRequestedOrientation(1);
        }
        // 浅色模式下使用深色状态栏图标
        Configuration configuration = getResources().getConfiguration();
        // Masking uiMode leaves only the night bits, so the other mode flags do not affect the
        // comparison.
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Setting the visibility this way replaces the decor view's whole system UI flag set
            // with just the light-status-bar bit.
            decorView.setSystemUiVisibility(flags);
        }

        // The layout must be in place before onResume looks up the navigation host by its id.
        setContentView(R.layout.activity_feedback);
        // 为 OnBackPressedDispatcher 添加回调，实现对返回按钮的拦截
        getOnBackPressedDispatcher().addCallback(this, new N_2(6, this, true));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag stops the recreation started by onConfigurationChanged from navigating a
        // second time.
        outState.putBoolean("navigated", navigated);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Night yes maps to local night mode 2 and night no maps to 1; an undefined night value
        // leaves the delegate as it was, but the screen is still recreated.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                // 深色模式
                getDelegate().setLocalNightMode(2);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // 浅色模式
                getDelegate().setLocalNightMode(1);
                break;
        }
        // The navigated flag survives this recreation through the saved bundle, so the rebuilt
        // screen does not navigate again.
        recreate();

    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2.k0(this, getColor(R.color.color_1ECAD3));
        d_2.j0(this, R.color.color_1ECAD3);
        if (navigated) {
            return;
        }
        // The flag is set before trying, so a navigation that throws is not retried on the next
        // resume either.
        navigated = true;
        try {
            // 获取NavController
            NavController navController = Navigation.findNavController(this, R.id.feedback_nav_fragment);
            //获取Action携带过来的参数
            Bundle extras = getIntent().getExtras();
            //如果没有传参数，则执行默认跳转
            if (extras == null) {
                // With no extras the default feedback destination is opened, once per screen.
                navController.navigate(R.id.feedback);
                return;
            }
            //获取携带来的跳转指令
            String fragmentId = extras.getString("fragmentId");
            //存在目标界面Id，且携带携带参数，则执行携带参数跳转
            if (extras.containsKey("position") && !StringUtils.isEmpty(fragmentId)) {
                // fragmentId holds a destination id as decimal text, and the whole extras bundle,
                // position included, is passed to that destination as its arguments.
                navController.navigate(Integer.parseInt(fragmentId), extras);
                return;
            }
            //仅存在目标界面Id，携带参数为空，则执行普通跳转
            if (!StringUtils.isEmpty(fragmentId)) {
                // Without a position key the destination opens with no arguments; an empty
                // fragmentId means no navigation happens at all.
                navController.navigate(Integer.parseInt(fragmentId));
            }
        } catch (Exception e) {
            // A non-numeric fragmentId fails in parseInt, and an id the graph does not know fails
            // in navigate; both are only logged, and the screen stays open.
            e.printStackTrace();
            AppLogger.logger.error("跳转反馈界面出现异常了");
        }
    }
}
