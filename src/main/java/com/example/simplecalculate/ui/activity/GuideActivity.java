/*
 * Shows the guide dialog layout, with an agree button and four text views. Each resume makes them
 * visible unless AppSettings records that the privacy statement was declined. Every pause hands
 * this screen to UnitConverter.update.
 */
package com.example.simplecalculate.ui.activity;

import app.core.UnitConverter;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.bumptech.glide.d_2;

import androidx.appcompat.app.AppCompatActivity;

public class GuideActivity extends AppCompatActivity {

    public static final int NONE = 0;
    public Button agreeButton;
    public TextView headerText;
    public TextView bodyText;
    public TextView noteText;
    public TextView footerText;

    /**
     * 处理Activity的创建工作
     *
     * @param savedInstanceState 如果存在，Activity将被初始化为之前保存的状态.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // 设置屏幕方向
        if (!d_2.Q(this)) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_guide_dialog);
        // 找到支持的控件
        agreeButton = findViewById(R.id.agree_button);

        headerText = findViewById(R.id.header_text);
        bodyText = findViewById(R.id.body_text);
        noteText = findViewById(R.id.note_text);
        footerText = findViewById(R.id.footer_text);

        agreeButton.setOnClickListener(new ActionClickListener(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // This runs on every pause, including the pause that comes before the screen finishes.
        UnitConverter.update(NONE, 1, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 未拒绝隐私声明时显示引导控件
        if (!AppSettings.privacyDeclined) {
            agreeButton.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
            bodyText.setVisibility(View.VISIBLE);
            noteText.setVisibility(View.VISIBLE);
            footerText.setVisibility(View.VISIBLE);
        }
    }
}
