package com.example.simplecalculate.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.activity.AdActivity;
import com.example.simplecalculate.ui.activity.PromotionActivity;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import storage.PreferenceStore;

/**
 * What a normal (non-guide) start of the calculator does besides showing it.
 */
public final class StartupHelper {
    private StartupHelper() {
    }

    /**
     * Starts the splash ad once the start count reaches the server's beiziAdCount (0, the default,
     * means no ad); otherwise starts the promotion screen, which draws its own chance from
     * maxPromotion and closes at once on a miss.
     */
    public static void onAppStart(Activity activity, CountdownData usageData, boolean reviewEnabled) {
        // Absolute value, so a past install date counts the same as a future one. Without saved
        // data this is 0 days, which is used only in the log line below.
        int installDays = usageData == null ? 0 : Math.abs(usageData.getDistanceDay());
        AppLogger.logger.debug("onAppStart startupCount:%s, beiziAdCount:%s, maxPromotion:%s, installDays:%s, review:%s",
                AppSettings.startupCount, AppSettings.beiziAdCount, AppSettings.maxPromotion, installDays,
                reviewEnabled);
        // Both conditions are needed: a count of 0 never shows the ad. For example, beiziAdCount 3
        // shows it from the third start on (startupCount 3, 4, ...), and every earlier start goes
        // to the promotion screen.
        if (AppSettings.beiziAdCount > 0 && AppSettings.startupCount >= AppSettings.beiziAdCount) {
            activity.startActivity(new Intent(activity, AdActivity.class));
        } else {
            activity.startActivity(new Intent(activity, PromotionActivity.class));
        }
    }

    /**
     * The install-date countdown saved at the first start ("countdown_list_install"), with its day
     * distance brought up to date; null when none is saved yet.
     */
    public static CountdownData getInstallCountdown(Context context) {
        String json = PreferenceStore.getInstance(context).getString("countdown_list_install");
        // A missing or empty entry means the first start has not saved the install countdown yet.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            List<CountdownData> list = new Gson().fromJson(json, new TypeToken<List<CountdownData>>() {
            }.getType());
            // Only the first element counts; an empty list is treated like no entry.
            if (list == null || list.isEmpty()) {
                return null;
            }
            CountdownData install = list.get(0);
            // The stored distance is as old as the save, so it is recomputed from the target date.
            // Without a date it stays as stored.
            if (install.getTargetDate() != null) {
                install.setDistanceDay(AppUtil.getDaysUntil(install.getTargetDate()));
            }
            return install;
        } catch (RuntimeException e) {
            AppLogger.logger.error("getInstallCountdown: %s", e.getMessage());
            return null;
        }
    }
}
