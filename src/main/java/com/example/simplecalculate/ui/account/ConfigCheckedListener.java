/*
 * Handles checked changes for four different controls, choosing both the behaviour and the
 * target's type by caseVal. Case 0 is a ConfigFragment forget-password switch, 1 a ThemeActivity
 * theme switch, 2 a DateEditDialogFragment top-tag switch, and any other value a
 * UnitPickerFragment. The target is cast to the matching type, so a caseVal paired with the wrong
 * target throws ClassCastException. The boolean parameter named buttonView carries the new checked
 * state.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.app.Service;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.example.simplecalculate.util.AppUtil;

import app.calc.ui.UnitPickerFragment;

public final class ConfigCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int caseVal;

    public ConfigCheckedListener(int caseVal, Object target) {
        this.caseVal = caseVal;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean buttonView) {
        switch (caseVal) {
            case 0: {
                ConfigFragment fragment = (ConfigFragment) target;
                //启用或禁用忘记密码
                int color = fragment.themeColor;
                SwitchCompat switchCompat = fragment.forgetPwdSwitch;
                // Only the checked state is tinted with the fragment's theme colour. The track
                // must be a StateListDrawable whose current drawable is a GradientDrawable, or the
                // casts throw.
                if (switchCompat.isChecked()) {
                    //获取轨道可绘式资源文件
                    StateListDrawable trackDrawable = (StateListDrawable) switchCompat.getTrackDrawable();
                    GradientDrawable gradientDrawable = (GradientDrawable) trackDrawable.getCurrent();
                    //设置颜色
                    gradientDrawable.setColor(color);
                }
                ((ConfigData) fragment.viewModel.getConfigLiveData().getValue()).setForgetPwdEnable(buttonView);
                // Turning the option off shows a reminder toast and a 100 ms vibration. The
                // vibration is skipped when the service returns null.
                if (!buttonView) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(), fragment.requireContext().getString(R.string.forget_password_reminder), Toast.LENGTH_SHORT).show();
                    Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService(Service.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(100);
                    }
                }
                break;
            }
            case 1: {
                ThemeActivity activity = (ThemeActivity) target;
                AppLogger.logger.log("填充主题控制开关%s", buttonView);
                if (buttonView) {
                    // A resolved colour of 0 counts as unresolved and is replaced by colorPrimary
                    // before the checkbox is tinted.
                    int theme = AppUtil.resolveColor(activity.currentType, activity.customColor, activity);
                    if (theme == 0) {
                        theme = activity.getColor(R.color.colorPrimary);
                    }
                    ThemeActivity.tintCheckBox(activity.firstCheckBox, theme);
                    activity.firstCheckBox.setTextColor(activity.getColor(R.color.black));
                }
                // The second checkbox and showCustomOption both follow the switch, so unchecking
                // hides that option and clears the flag.
                activity.secondCheckBox.setVisibility(buttonView ? View.VISIBLE : View.GONE);
                activity.showCustomOption = buttonView;
                break;
            }
            case 2: {
                DateEditDialogFragment fragment = (DateEditDialogFragment) target;
                //启用或禁用置顶标签
                int color = fragment.themeColor;
                SwitchCompat switchCompat = fragment.topTagSwitch;
                // Uses the same track tint as case 0, but stores no setting.
                if (switchCompat.isChecked()) {
                    StateListDrawable trackDrawable = (StateListDrawable) switchCompat.getTrackDrawable();
                    GradientDrawable gradientDrawable = (GradientDrawable) trackDrawable.getCurrent();
                    gradientDrawable.setColor(color);
                }
                break;
            }
            default: {
                UnitPickerFragment fragment = (UnitPickerFragment) target;
                // The list is cleared and refilled with six icons in a fixed order, four of them
                // chosen by the new state. The adapter is refreshed afterwards so its rows match
                // the list.
                fragment.iconIds.clear();
                fragment.iconIds.add(buttonView ? R.drawable.conversion_to_japanese : R.drawable.conversion_to_chinese);
                fragment.iconIds.add(buttonView ? R.drawable.thousand_point_icon_night : R.drawable.thousand_point_icon_day);
                fragment.iconIds.add(buttonView ? R.drawable.conversion_to_percent_night : R.drawable.conversion_to_percent_day);
                fragment.iconIds.add(R.drawable.switch_proper_fraction);
                fragment.iconIds.add(buttonView ? R.drawable.off_button_breath_icon : R.drawable.on_button_breath_icon);
                fragment.iconIds.add(R.drawable.defaults_icon_day);
                fragment.unitAdapter.notifyDataSetChanged();
                fragment.soundEnabled = buttonView;
            }
        }
    }
}
