/*
 * Shows a promotion page only when a random draw hits; otherwise the screen finishes at once. The
 * draw uses AppSettings.maxPromotion as its range, with a lower floor applied. When the page is
 * shown, a DateInsetsListener handles window insets on the main layout, the two buttons share
 * PromotionClickListener, and every resume starts a ten-second AdCountDownTimer.
 */
package com.example.simplecalculate.ui.activity;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DateInsetsListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;
import java.util.WeakHashMap;

public class PromotionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public static final int NONE = 0;

    /**
     * Whether the splash screen offers its "skip" link to the promotion page: the update
     * server's "enableTag" switch.
     */
    public static boolean isSkipEnabled() {
        return AppSettings.enableTag;
    }

    /**
     * 按概率决定是否展示推广
     */
    public static boolean shouldShowPromotion() {
        Random random = new Random();
        // Values below 500 fall back to 800, so the bound is always at least 500 and nextInt never
        // sees a non-positive bound; for example, 300 gives a 1 in 800 chance and 1000 gives 1 in
        // 1000.
        int maxPromotion = AppSettings.maxPromotion < 500 ? 800 : AppSettings.maxPromotion;
        Log.e("PromotionActivity", "maxPromotion:" + (AppSettings.maxPromotion < 500 ? 800 : AppSettings.maxPromotion));
        // Only a draw of 0 counts as a hit, which is one value out of maxPromotion.
        int randomNumber = random.nextInt(maxPromotion);
        // 根据随机数判断是否广告投放
        return randomNumber == NONE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 根据概率决定是否投放广告, 如果未击中则关闭界面
        if (!shouldShowPromotion()) {
            // Finishing before setContentView means the page is never drawn, and returning keeps
            // the rest of the setup from running.
            finish();
            return;
        }
        // Edge-to-edge is enabled only once the draw has hit, after super.onCreate.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_promotion);
        // 获取页面到布局主包裹控件
        View mainLayout = findViewById(R.id.main_layout);
        DateInsetsListener insetsListener = new DateInsetsListener(3);
        WeakHashMap tagMap = null;
        // The insets listener is attached to the outer layout, so inset padding applies to the
        // whole page.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        // 获取页面的关闭按钮
        Button closePageButton = findViewById(R.id.close_button);
        // 获取页面广告点击或确定按钮
        Button confirmButton = findViewById(R.id.accept_offer_button);

        // Both buttons use the same listener class and differ by code, 1 for confirm and 0 for
        // close.
        confirmButton.setOnClickListener(new PromotionClickListener(this, 1));
        closePageButton.setOnClickListener(new PromotionClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        // A fresh 10000 ms timer is created on each resume, not only the first one.
        super.onResume();
        // 启动10秒计时器
        new AdCountDownTimer(this, 10000L, 1).start();

    }
}
