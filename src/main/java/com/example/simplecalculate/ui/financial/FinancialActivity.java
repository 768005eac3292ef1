/*
 * Hosts the financial screens in a navigation host and picks the first destination once per fresh
 * launch. onCreate enables edge-to-edge layout, may lock portrait orientation and chooses
 * status-bar icon contrast from the night-mode bits. onResume then navigates, guarded by the
 * navigated flag so that restored instances and later resumes skip it. onConfigurationChanged
 * copies the system night mode into the activity's local mode and recreates it.
 */
package com.example.simplecalculate.ui.financial;

import com.example.simplecalculate.app.AppLogger;
import text.StringUtils;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;

public class FinancialActivity extends BaseActivity {

    /**
     * This is true once navigation has succeeded, or from the start when saved state was restored,
     * so the restored back stack is not navigated again.
     */
    private boolean navigated;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 48 is the night-mode mask. 16 (night off) maps to local mode 1, and 32 (night on) maps
        // to local mode 2. Any other value leaves the local mode unchanged, but the activity is
        // still recreated.
        switch (configuration.uiMode & 48) {
            case 16:
                getDelegate().setLocalNightMode(1);
                break;
            case 32:
                getDelegate().setLocalNightMode(2);
                break;
        }
        this.recreate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        navigated = bundle != null;
        if (!d_2.Q(this)) {
            // 1 is portrait orientation, applied only when d_2.Q(this) returns false.
            setRequestedOrientation(1);
        }
        if ((getResources().getConfiguration().uiMode & 48) == 16) {
            // 8192 is the light-status-bar flag, giving dark status-bar icons in day mode.
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        setContentView(R.layout.activity_financial);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (navigated) {
            return;
        }
        try {
            // Runs on the first resume; with a "fragmentId" extra it navigates to that destination id,
            // otherwise to the more-functions list.
            NavController navHostFragment = Navigation.findNavController(this, R.id.financial_host_fragment);
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                String fragmentId = bundle.getString("fragmentId");
                if (!StringUtils.isEmpty(fragmentId)) {
                    // A non-numeric id throws NumberFormatException, which is caught below and
                    // leaves navigated false, so the next resume tries again. Extras with no
                    // fragmentId or an empty one navigate nowhere but still set navigated.
                    navHostFragment.navigate(Integer.parseInt(fragmentId));
                }
            } else {
                navHostFragment.navigate(R.id.more_function);
            }
            navigated = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logger.error("跳转更多功能列表出现异常了", new Object[0]);
        }
    }
}
