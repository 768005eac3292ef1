package com.example.simplecalculate.ui.weight;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.base.BaseActivity;

public class WeightActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call must come before super.onCreate, so the edge-to-edge setup is in place before
        // the base activity initializes.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(2131492921);
        // When d_2.Q is false the screen is locked to portrait (1).
        if (!d_2.Q(this)) {
            setRequestedOrientation(1);
        }
        // Light mode: dark status bar icons
        if ((getResources().getConfiguration().uiMode & 48) == 16) {
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The night bits are 16 for light and 32 for dark. Any other value leaves the mode
        // unchanged but still recreates.
        int nightMode = newConfig.uiMode & 48;
        if (nightMode == 16) {
            getDelegate().setLocalNightMode(1);
        } else if (nightMode == 32) {
            getDelegate().setLocalNightMode(2);
        }
        // Every configuration change recreates the activity, not just theme changes.
        recreate();
    }
}
