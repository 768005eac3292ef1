package com.example.simplecalculate.windows;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.ClientHolder;
import com.example.simplecalculate.service.UpdateService;

import java.util.Map;

/**
 * Offers a due update (started by UpdateService): it shows the new version's name, number and
 * change log that UpdateService stored in "Preference_server". "Update" has UpdateService download
 * it; "Later" closes it, unless the update is forced.
 */
public class UpdateDialog extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // config may be null, and then the title and the log keep the layout's own text.
        Map config = ClientHolder.client.loadServerConfig(this);
        TextView title = findViewById(R.id.update_title);
        TextView log = findViewById(R.id.update_log);
        Button later = findViewById(R.id.update_later);
        Button update = findViewById(R.id.update_confirm);
        if (config != null) {
            // String.valueOf turns a missing key into the text "null" rather than throwing.
            title.setText(getString(R.string.update_found, String.valueOf(config.get("name")), String.valueOf(config.get("version"))));
            log.setText(String.valueOf(config.get("log")));
        }
        // With a forced update the dialog cannot be left: touching outside does nothing, "Later"
        // is disabled and Back is ignored.
        setFinishOnTouchOutside(!AppSettings.forceUpdateEnable);
        later.setEnabled(!AppSettings.forceUpdateEnable);
        later.setOnClickListener(v -> finish());
        update.setOnClickListener(v -> {
            // UpdateService checks again and, with the dialog off, starts the download itself.
            AppSettings.showUpdateDialog = false;
            AppSettings.updateRequested = true;
            startService(new Intent(this, UpdateService.class));
            // The dialog closes at once, and UpdateService carries on by itself.
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the update is forced, so only "Update" closes the dialog.
        if (!AppSettings.forceUpdateEnable) {
            super.onBackPressed();
        }
    }
}
