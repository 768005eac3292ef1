/*
 * Shows the About screen. onCreate locks portrait unless d_2.Q accepts the activity, uses dark
 * status-bar icons in day mode and copies theme and language values from AppSettings. It then
 * registers an UpdateResultReceiver for the app's update broadcast and connects five buttons to
 * AboutClickListener cases 0 to 4. The receiver stays registered until onDestroy. onResume
 * recolors the system bars, shows or hides the customize button and applies the theme color to the
 * back button.
 */
package com.example.simplecalculate.ui.activity;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.util.AppUtil;


public class AboutActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public int themeType;
    public int themeCustomColor;
    public Button primaryButton;
    /**
     * Holds AppSettings.languageType, captured once in onCreate.
     */
    public int themeOption;
    public UpdateResultReceiver updateReceiver;
    public Button secondaryButton;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 48 is UI_MODE_NIGHT_MASK, 16 and 32 are UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES, and 1
        // and 2 are MODE_NIGHT_NO and MODE_NIGHT_YES; any other value leaves the local mode
        // unchanged, but recreate still runs.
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
    public final void onCreate(Bundle bundle) {
        if (!com.bumptech.glide.d_2.Q(this)) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT, and it is requested before super.onCreate and
            // setContentView.
            setRequestedOrientation(1);
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_im);
        int nightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        themeType = AppSettings.themeType;
        themeCustomColor = AppSettings.customColor;
        themeOption = AppSettings.languageType;
        updateReceiver = new UpdateResultReceiver();
        IntentFilter filter = new IntentFilter("com.example.simplecalculate.UPDATE_BROADCAST");
        // On API 33 and later the flagged overload is used; RECEIVER_NOT_EXPORTED stops other apps
        // from delivering to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter);
        }
        Button checkButton = findViewById(R.id.check);
        Button exitButton = findViewById(R.id.exit);
        TextView textView = findViewById(R.id.tv_about);
        Button toggleOptionButton = findViewById(R.id.but_theme_option);
        primaryButton = findViewById(R.id.backbutton);
        secondaryButton = findViewById(R.id.customize);
        textView.setText(getString(R.string.string2131887017) + com.bumptech.glide.d_2.F(this));
        // The int given to AboutClickListener picks the action, so this order fixes which button
        // does what.
        checkButton.setOnClickListener(new AboutClickListener(this,0));
        exitButton.setOnClickListener(new AboutClickListener(this,1));
        toggleOptionButton.setOnClickListener(new AboutClickListener(this,2));
        primaryButton.setOnClickListener(new AboutClickListener(this,3));
        secondaryButton.setOnClickListener(new AboutClickListener(this,4));
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate; skipping it would leak the receiver when the
        // activity is destroyed.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int navBarColor = getColor(R.color.color2131099696);
        com.bumptech.glide.d_2.k0(this, navBarColor);
        com.bumptech.glide.d_2.j0(this, R.color.color2131099696);
        secondaryButton.setVisibility(com.bumptech.glide.d_2.L(this) ? View.VISIBLE : View.GONE);
        int resolvedColor = AppUtil.resolveColor(themeType, themeCustomColor, this);
        // A resolved color of 0 means no theme color applies, and the button keeps its layout
        // color.
        if (resolvedColor != 0) {
            primaryButton.setTextColor(resolvedColor);
        }
    }
}
