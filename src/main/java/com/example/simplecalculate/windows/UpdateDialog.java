package com.example.simplecalculate.windows;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.ClientHolder;
import com.king.app.updater.service.DownloadService;

import java.util.Map;

/**
 * Offers a due update (started by UpdateService with the download address in "url"): it shows the
 * new version's name, number and change log that UpdateService stored in "Preference_server".
 * "Update" hands the address to the download service; "Later" closes it, unless the update is
 * forced.
 */
public class UpdateDialog extends AppCompatActivity {
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        url = getIntent().getStringExtra("url");
        Map config = ClientHolder.client.loadServerConfig(this);
        TextView title = findViewById(R.id.update_title);
        TextView log = findViewById(R.id.update_log);
        Button later = findViewById(R.id.update_later);
        Button update = findViewById(R.id.update_confirm);
        if (config != null) {
            title.setText(getString(R.string.update_found, String.valueOf(config.get("name")), String.valueOf(config.get("version"))));
            log.setText(String.valueOf(config.get("log")));
        }
        setFinishOnTouchOutside(!AppSettings.forceUpdateEnable);
        later.setEnabled(!AppSettings.forceUpdateEnable);
        later.setOnClickListener(v -> finish());
        update.setOnClickListener(v -> {
            startDownload();
            finish();
        });
    }

    public final void startDownload() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppLogger.logger.log("UpdateDialog download: %s", url);
        A3.a_2 config = new A3.a_2();
        config.a = url;
        config.d = true;
        config.e = true;
        config.g = 102;
        config.k = true;
        config.l = 3;
        config.m = true;
        config.r = true;
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("app_update_config", config);
        startService(intent);
        AppSettings.updateRequested = false;
    }

    @Override
    public void onBackPressed() {
        if (!AppSettings.forceUpdateEnable) {
            super.onBackPressed();
        }
    }
}
