/*
 * One click handler for the theme screen, with the action code fixed at construction choosing the
 * behaviour. Codes 0 to 3 preview a theme in the fragment. Code 4 commits the fragment's pending
 * theme fields to AppSettings, saves them and leaves the screen. Any other code just finishes the
 * activity.
 */
package ui;

import app.core.UnitConverter;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ThemeFragment fragment;

    public ButtonClickListener(ThemeFragment themeFragment, int action) {
        this.action = action;
        this.fragment = themeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.selectTheme(0);
                return;
            case 1:
                this.fragment.selectTheme(1);
                return;
            case 2:
                this.fragment.selectTheme(2);
                return;
            case 3:
                this.fragment.selectTheme(3);
                return;
            case 4:
                // Copies field by field under different names, so the pairs must be followed as
                // written; voiceEnable and vibratorEnable both take secondaryFlag.
                AppSettings.themeMode = this.fragment.navigationMode;
                AppSettings.wallpaperEnable = this.fragment.lightIcons;
                AppSettings.themeType = this.fragment.themeIndex;
                AppSettings.customColor = this.fragment.themeColor;
                AppSettings.autoHeight = this.fragment.barStyle;
                AppSettings.voiceEnable = this.fragment.secondaryFlag;
                AppSettings.vibratorEnable = this.fragment.secondaryFlag;
                AppSettings.fillThemeEnable = this.fragment.primaryFlag;
                AppSettings.wallpaperIndex = this.fragment.selectedMode;
                UnitConverter.saveParameters(0, 1, this.fragment.requireActivity());
                // themeIndex 9 comes from the default case of applyThemeSettings, which covers
                // mode 0; there the activity finishes instead of restarting.
                if (this.fragment.themeIndex == 9) {
                    this.fragment.requireActivity().finish();
                    return;
                }
                Intent intent = new Intent(this.fragment.requireActivity(), MainActivity.class);
                // 268468224 is 0x10008000, FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK,
                // so MainActivity starts in a cleared task and picks up the new settings.
                intent.setFlags(268468224);
                this.fragment.startActivity(intent);
                return;
            default:
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
