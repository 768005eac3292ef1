/*
 * Restores saved countdown items when the date screen opens. onCreate reads the "countdown_list"
 * JSON from PreferenceStore, parses it with Gson into a list of CountdownData and publishes it
 * through the activity-scoped CountdownPresenter's LiveData. The list starts empty, so a missing
 * or unparsable value still publishes a list. It also locks portrait unless d_2.Q accepts the
 * activity, follows the system night mode and uses dark status-bar icons in day mode.
 */
package com.example.simplecalculate.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.date.CountdownPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import storage.PreferenceStore;

public class DateActivity extends BaseActivity {
    public List countdownList;

    public DateActivity() {
        // Starts as an empty ArrayList, so the LiveData gets an empty list when nothing is loaded
        // or parsing throws.
        this.countdownList = new ArrayList();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change between night and day sets the matching local mode and recreates the activity;
        // any other value still recreates it.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
        recreate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_date);
        if (!com.bumptech.glide.d_2.Q(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置屏幕方向为：竖屏
        }
        int daynight = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (daynight == Configuration.UI_MODE_NIGHT_NO) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String savedCountdownList = PreferenceStore.getInstance(this).getString("countdown_list");
        // Parsing is attempted only when d_2.V accepts the stored string.
        if (com.bumptech.glide.d_2.V(new String[]{savedCountdownList})) {
            Gson gson = new Gson();
            // A malformed string is logged and ignored, leaving the empty list in place.
            try {
                List list = (List) gson.fromJson(savedCountdownList, new TypeToken<List<CountdownData>>() {
                }.getType());
                this.countdownList = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ViewModelProvider(this) scopes the presenter to this activity, so fragments that fetch
        // it from the activity share this instance and the list set here.
        CountdownPresenter countdownPresenter = new ViewModelProvider(this).get(CountdownPresenter.class);
        List list2 = this.countdownList;
        countdownPresenter.getCountdownLiveData().setValue(list2);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
