/*
 * Shows five switches tied to AppSettings flags. Each resume restores the switches from
 * AppSettings. Changes go through SettingKeyVoiceCheckListener instances, and each one receives
 * its own index. The theme color comes from the theme type and custom color keys, with dark cyan
 * as fallback. It tints the tracks of checked switches and a preview image, and each pause
 * persists parameters through UnitConverter.
 */
package com.example.simplecalculate.ui.setting;

import app.core.UnitConverter;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.N_2;
import androidx.navigation.Navigation;

import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.util.AppUtil;

import androidx.core.content.ContextCompat;

public class SettingKeyVoiceFragment extends BaseConvertFragment {

    public SwitchCompat clickSwitch;
    public SwitchCompat soundSwitch;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat lightSwitch;
    public SwitchCompat dotSwitch;
    public ImageButton previewButton;
    public int primaryColorKey;
    public int accentColorKey;
    public int themeColor9;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Tints a switch only while it is checked. The track must be a StateListDrawable whose current
     * state is a GradientDrawable, or the casts throw. That state drawable's color is replaced, so
     * an unchecked track keeps its default look.
     */
    public static void tintSwitchTrack(int tint,SwitchCompat mSwitch) {
        if (mSwitch.isChecked()) {
            StateListDrawable trackDrawable = (StateListDrawable) mSwitch.getTrackDrawable();
            GradientDrawable trackPressedDrawable = (GradientDrawable) trackDrawable.getCurrent();
            trackPressedDrawable.setColor(tint);

        }
    }

    @Override
    public void resolveColor() {
        // 解析颜色
        primaryColorKey = AppSettings.themeType;
        accentColorKey = AppSettings.customColor;
        // A result of 0 counts as no color and is replaced with dark cyan.
        themeColor9 = AppUtil.resolveColor(primaryColorKey, accentColorKey, requireContext());

        if (themeColor9 == 0) {
            themeColor9 = ContextCompat.getColor(requireContext(), R.color.dark_cyan);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N_2 callback = new N_2(14, this, true);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        resolveColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting_key_voice, container, false);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SettingInsetsListener(2, root.findViewById(R.id.key_voice_top_bar)));
        Button backBtn = root.findViewById(R.id.top_bar_back_button_key_voice);

        clickSwitch = root.findViewById(R.id.pressButtonSwitch);
        soundSwitch = root.findViewById(R.id.operationSoundSwitch);
        vibrateSwitch = root.findViewById(R.id.buttonVibrateSwitch);
        dotSwitch = root.findViewById(R.id.showPointSwitch);
        lightSwitch = root.findViewById(R.id.ThemeLightSwitch);
        previewButton = root.findViewById(R.id.preview_buttin_voice);

        // Each listener gets the fragment and an index that tells the switches apart: 0 sound, 1
        // vibrate, 2 dot, 3 light, 4 click.
        soundSwitch.setOnCheckedChangeListener(new SettingKeyVoiceCheckListener(this, 0));
        vibrateSwitch.setOnCheckedChangeListener(new SettingKeyVoiceCheckListener(this, 1));
        dotSwitch.setOnCheckedChangeListener(new SettingKeyVoiceCheckListener(this, 2));
        lightSwitch.setOnCheckedChangeListener(new SettingKeyVoiceCheckListener(this, 3));
        clickSwitch.setOnCheckedChangeListener(new SettingKeyVoiceCheckListener(this, 4));

        backBtn.setOnClickListener(this);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clickSwitch = null;
        soundSwitch = null;
        vibrateSwitch = null;
        lightSwitch = null;
        dotSwitch = null;
        previewButton=null;
    }

    @Override
    public void onPause() {
        super.onPause();

        Context mContext=requireContext();
        // No switch state is written here; the call saves whatever AppSettings already holds.
        UnitConverter.saveParameters(AppSettings.historyIndex, AppSettings.pager, mContext);

    }

    @Override
    public void onResume() {
        super.onResume();

        // setChecked fires the listeners set in onCreateView whenever a state actually changes, so
        // restoring values here can run SettingKeyVoiceCheckListener.
        clickSwitch.setChecked(AppSettings.longShortcutEnable);

        vibrateSwitch.setChecked(AppSettings.vibratorEnable);
        soundSwitch.setChecked(AppSettings.voiceEnable);

        // The light switch mirrors memoryFunEnable, and the dot switch mirrors
        // historyShortcutEnable.
        lightSwitch.setChecked(AppSettings.memoryFunEnable);

        dotSwitch.setChecked(AppSettings.historyShortcutEnable);

        // Uses the keys captured in resolveColor at creation, so AppSettings theme changes made
        // after onCreate are not picked up here.
        themeColor9 = AppUtil.resolveColor(primaryColorKey, accentColorKey, requireContext());

        if (themeColor9 == 0) {
            themeColor9 = ContextCompat.getColor(requireContext(), R.color.dark_cyan);
        }
        if (themeColor9 != 0) {
            // Tinting comes after the setChecked calls because tintSwitchTrack only colors tracks
            // that are already checked.
            tintSwitches(themeColor9);
            // 获取预览按钮的Drawable
            Drawable drawable = previewButton.getDrawable();

            // 将颜色应用到图片上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // SRC_ATOP draws the color only over the image's opaque pixels, keeping its shape.
                // API 29 added BlendModeColorFilter, and older versions use the PorterDuff
                // overload.
                BlendModeColorFilter filter = new BlendModeColorFilter(themeColor9, BlendMode.SRC_ATOP);
                drawable.setColorFilter(filter);
            } else {
                //noinspection deprecation
                drawable.setColorFilter(themeColor9, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public void tintSwitches(int tint) {
        // 开关类型
        tintSwitchTrack(tint,vibrateSwitch);
        tintSwitchTrack(tint,soundSwitch);
        tintSwitchTrack(tint,clickSwitch);
        tintSwitchTrack(tint,lightSwitch);
        tintSwitchTrack(tint,dotSwitch);
    }


    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.top_bar_back_button_key_voice){
            Navigation.findNavController(view).popBackStack();
        }
    }

}
