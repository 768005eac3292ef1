/*
 * Lets the user pick the standard font size with a seek bar and a preview button. The size is
 * copied from AppSettings into fontSize on creation and shown on each resume. On each pause it is
 * written back to AppSettings and persisted through UnitConverter. The views are found in
 * onViewCreated and released in onDestroyView, so onResume relies on them being set for the
 * current view.
 */
package com.example.simplecalculate.ui.setting;

import app.core.UnitConverter;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ActionClickListener;


public class SettingFontFragment extends BaseConvertFragment {

    /**
     * Working copy of the font size, published to AppSettings.fontSizeStandard in onPause.
     */
    public int fontSize;

    public SeekBar sizeSeekBar;
    public TextView sizeText;

    public static final int DEFAULT_VALUE = 0;

    public ImageButton previewButton;


    @Override
    public void resolveColor() {
        super.resolveColor();
        fontSize = AppSettings.fontSizeStandard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_font, container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sizeText = null;
        sizeSeekBar=null;
        previewButton=null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copying the size back before the save call makes the saved parameters include the size
        // chosen on this screen.
        AppSettings.fontSizeStandard = fontSize;
        Context mContext = requireContext();
        UnitConverter.saveParameters(AppSettings.historyIndex, AppSettings.pager, mContext);

    }

    @Override
    public void onResume() {
        super.onResume();
        sizeText.setText(String.valueOf(fontSize));
        // A stored size above 52 appears in the text as it is, but the bar clamps its position to
        // 52.
        sizeSeekBar.setProgress(fontSize);
        if (themeColor != 0) {
            // 设置按钮颜色
            previewButton.setBackgroundColor(themeColor);
            ColorStateList colorStateList = ColorStateList.valueOf(themeColor);
            sizeSeekBar.setProgressTintList(colorStateList);
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // Installs the insets listener on the window's root view, replacing whatever listener
        // another settings page set there.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SettingInsetsListener(0,view.findViewById(R.id.top_bar)));
        Button confirmButton = view.findViewById(R.id.btn_font_reset);
        previewButton = view.findViewById(R.id.font_preview_buttin);
        sizeSeekBar = view.findViewById(R.id.font_seekBar);

        sizeSeekBar.setMax(52);
        // The range is 24 to 52 from API 26 on. Below that SeekBar has no setMin, so the bar
        // starts at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) sizeSeekBar.setMin(24);
        sizeText = view.findViewById(R.id.font_txt_value);

        sizeSeekBar.setOnSeekBarChangeListener(new SettingFontSeekListener(this, view));

        confirmButton.setOnClickListener(new ActionClickListener(19, this));

    }
}
