/*
 * Shows one page in a WebView with a title, both taken from the caller's "title" and "url" extras.
 * onCreate sets up the view with JavaScript and cache-first loading, then loads the page, and
 * wires the back button to ActionClickListener with code 5. onResume applies the system bar colors
 * through d_2. A configuration change sets the local night mode and recreates the activity.
 * onDestroy detaches the clients, clears the cache and destroys the WebView.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;

public class WebActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public WebView webView;

    @Override public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View decorView;
        TextView dialogTitle;
        Intent callerIntent;
        Bundle extras;
        String title;
        String url;

        setContentView(R.layout.activity_web);

        // Portrait is locked unless d_2.Q returns true for this activity.
        if (!com.bumptech.glide.d_2.Q(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 检查是否处于浅色模式
        final boolean isLightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;

        // Dark status-bar icons are requested only in light mode, where a light bar needs them.
        if (isLightMode) {
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        webView = findViewById(R.id.githubWebView);
        // 使用硬件加速层渲染
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        //优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        dialogTitle = findViewById(R.id.webTitleText);
        callerIntent = getIntent();
        extras = callerIntent.getExtras();

        // Both branches read the same keys; the fallback runs when the intent carries no extras
        // bundle, so title and url come out null.
        if (extras != null) {
            title = extras.getString("title");
            url = extras.getString("url");
        } else {
            title = callerIntent.getStringExtra("title");
            url = callerIntent.getStringExtra("url");
        }

        dialogTitle.setText(title);
        // A missing url leaves the page blank while the title, possibly empty, is still shown.
        if (url != null) {
            webView.loadUrl(url);
        }

        Button dialogCancelButton = findViewById(R.id.webBackButton);
        dialogCancelButton.setOnClickListener(new ActionClickListener(5, this));
    }

    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An undefined night value leaves the delegate unchanged, but the activity is still
        // recreated below.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                // 夜间模式
                getDelegate().setLocalNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // 日间模式
                getDelegate().setLocalNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        // Recreating rebuilds the WebView and reloads the page from the same intent after every
        // configuration change delivered here.
        recreate();
    }

    @Override public final void onResume() {
        super.onResume();
        com.bumptech.glide.d_2.k0(this, getColor(R.color.systemBarColorLight));
        com.bumptech.glide.d_2.j0(this, R.color.tabBackgroundColorLight);
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // The clients are detached before destroy so no callback reaches the finished activity,
        // and the field is cleared afterwards.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.destroy();
        webView = null;
    }
}
