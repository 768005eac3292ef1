/*
 * Shows the privacy statement with one or two tappable link spans, plus cancel and agree buttons,
 * and can open the policy page in WebActivity. Both the declaration text and the span ranges
 * depend on the application package name and on the d_2.L check. For the listed package the text
 * carries two links, each located by a marker character; otherwise there is one link at the first
 * marker. Backing out records the refusal in AppSettings.privacyDeclined and sends the user to the
 * home screen.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import androidx.appcompat.app.AppCompatActivity;

public class GuidePrivacyActivity extends AppCompatActivity {
    public static final int NONE = 0;

    /**
     * Builds a WebActivity intent with "title" and "url" extras. For the listed package both
     * values are fixed. Otherwise the title comes from resources, and the url is the bundled asset
     * page, or whatever d_2.t returns for "parameter8" when d_2.L is true.
     */
    public static void openPrivacyPage(GuidePrivacyActivity greetingActivity) {
        Intent intent = new Intent(greetingActivity, WebActivity.class);
        String url = "file:///android_asset/privacyPolicyEN.html";
        if (d_2.L(greetingActivity)) {
            url = d_2.t(greetingActivity, "parameter8");
        }

        if (greetingActivity.getApplicationContext().getPackageName().equals("com.acme.simplecalculate")) {
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "http://policy.example/privacy/index.html");
        } else {
            intent.putExtra("title", greetingActivity.getString(R.string.item_title_122));
            intent.putExtra("url", url);
        }
        greetingActivity.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then the refusal is stored before the home screen is
        // launched.
        super.onBackPressed();
        AppSettings.privacyDeclined = true;
        // MAIN together with the HOME category launches the device home screen rather than
        // returning to an earlier screen.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        startActivity(intent);
        finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 48 is the night mask, 16 is night-no and 32 is night-yes, giving the same mapping the
        // other screens write with named constants.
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

    /**
     * 处理Activity的创建工作
     *
     * @param bundle 如果存在，Activity将被初始化为之前保存的状态.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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

        setContentView(R.layout.activity_guide_privacy);
        // 获取声明文本控件
        TextView declareTextView = findViewById(R.id.declare_view);
        // 获取按钮对象
        Button cancelButton = findViewById(R.id.cancel_button);
        Button agreeButton = findViewById(R.id.privacy_agree_button);
        String declareText;
        int firstStartIndex;
        int secondStartIndex;
        int linkLength;
        if (this.getApplicationContext().getPackageName().equals("com.acme.simplecalculate")) {
            declareText = getString(R.string.item_title_8_sub);
            if (d_2.L(this)) {
                // 第二个《的位置
                secondStartIndex = declareText.indexOf("《", declareText.indexOf("《") + 1);
            } else {
                // The second P is searched from 33 characters after the first, which skips past
                // the first link, since links are 33 characters long in this branch.
                secondStartIndex = declareText.indexOf("P", declareText.indexOf("P") + 33);
            }
            // Each link covers six characters when the 《 markers are used.
            linkLength = 6;
        } else {
            declareText = getString(R.string.item_title_8_sub_2);
            // This text has only one link, and the second span below is set only for the listed
            // package.
            linkLength = 11;
            secondStartIndex = NONE;
        }
        if (d_2.L(this)) {
            firstStartIndex = declareText.indexOf("《");
        } else {
            firstStartIndex = declareText.indexOf("P");
        }

        Object[] obj = {declareText, firstStartIndex};
        AppLogger.logger.debug("输出声明内容：%s \n开始字符位置信息：%s", obj);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(declareText);
        // The span length is linkLength when d_2.L is true and 33 otherwise; for example, the
        // listed package with d_2.L true and the first 《 at 10 gives a span over 10 to 16.
        spannableStringBuilder.setSpan(new GuidePrivacyLinkSpan(this, 0), firstStartIndex, (d_2.L(this) ? linkLength : 33) + firstStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (this.getApplicationContext().getPackageName().equals("com.acme.simplecalculate")) {
            // The second link uses the same length rule as the first, so both links are equally
            // long.
            int num = 33;
            if (d_2.L(this)) {
                num = linkLength;
            }
            spannableStringBuilder.setSpan(new GuidePrivacyLinkSpan(this, 1), secondStartIndex, num + secondStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what makes the clickable spans respond to taps; without it the
        // text would only be displayed.
        declareTextView.setMovementMethod(LinkMovementMethod.getInstance());

        declareTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // Both buttons share GuidePrivacyClickListener and differ only by the code, 0 for cancel
        // and 1 for agree.
        cancelButton.setOnClickListener(new GuidePrivacyClickListener(this, 0));
        agreeButton.setOnClickListener(new GuidePrivacyClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2.k0(this, getColor(R.color.color_1ECAD3));
        d_2.j0(this, R.color.color_1ECAD3);

    }
}
