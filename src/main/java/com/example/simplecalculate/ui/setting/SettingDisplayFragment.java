/*
 * Settings screen for result display. It offers text size, bold type, a number layout format and a
 * theme choice, each picked in a bottom dialog built by showOptionDialog, plus a default value row
 * handled by ActionClickListener. resolveColor, run from onCreate, turns AppSettings values into
 * index fields. onResume writes labels from string arrays indexed by those fields and tints the
 * color image. onPause maps the indices back into AppSettings and persists through
 * UnitConverter.saveParameters. Each dialog passes SettingDisplayDialogListener a kind code: 0
 * text size, 3 bold, 2 layout, 1 theme.
 */
package com.example.simplecalculate.ui.setting;

import com.example.simplecalculate.app.AppLogger;
import app.core.UnitConverter;

import androidx.core.view.ViewCompat;


import androidx.core.graphics.drawable.DrawableCompat;

import androidx.core.content.ContextCompat;

import app.calc.ui.BaseConvertFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.N_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.DialogClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.activity.DialogDismissListener;
import com.example.simplecalculate.util.AppUtil;

/**
 * 功能描述:    设置结果界面
 */
public class SettingDisplayFragment extends BaseConvertFragment {

    public static final int DEFAULT_INDEX = 0;
    public static final int defaultSize = 0;
    /**
     * Index into the text_size array and the three size buttons; read from and written to
     * AppSettings.autoHeight unchanged.
     */
    public int textSizeIndex;
    /**
     * 0 when AppSettings.intervalEnable is true, 1 when false.
     */
    public int boldTypeIndex;
    /**
     * Index 0 to 4 into layout_type and the five format buttons; converted to and from
     * AppSettings.scale by the switches in resolveColor and onPause.
     */
    public int layoutTypeIndex;
    public TextView textSizeText;
    public TextView boldTypeText;
    public TextView layoutTypeText;
    public TextView themeText;
    public TextView defaultValueText;
    public ImageButton colorImage;

    public int colorType;
    public int colorSeed;
    public int themeColor;

    /**
     * Holds AppSettings.themeMode, logged and written back in onPause; the theme dialog reads
     * themeMode instead of this field.
     */
    public int themeType;

    /**
     * Holds AppSettings.languageType. It indexes the theme array and preselects the theme dialog
     * button, and it is passed to d_2.v0 in onCreateView.
     */
    public int themeMode;
    /**
     * Copied from AppSettings.memoryFunEnable and written back in onPause; nothing in this
     * fragment changes it in between.
     */
    public boolean separatorEnabled;


    /**
     * buttonList2 holds the marker buttons; only the one at index is marked selected. Each option
     * in buttonList1 gets a DialogClickListener with its position, the markers and the listener.
     * Callers pass arrays of equal length, so position i refers to the same option in both.
     */
    public final void showOptionDialog(AlertDialog alertDialog, Button[] buttonList1, Button[] buttonList2,
                                  Button confirmButton, int index, SettingDisplayDialogListener listener) {
        for (int i = 0; i < buttonList2.length; i++) {
            buttonList2[i].setSelected(i == index);
        }

        for (int i = 0; i < buttonList1.length; i++) {
            buttonList1[i].setOnClickListener(new DialogClickListener(listener, i, buttonList2, 4));
        }

        confirmButton.setOnClickListener(new DialogDismissListener(alertDialog, 2));

        // Resolved again on each call. Only the marker selected when the dialog opens is tinted; a
        // zero color leaves the default look.
        int color = AppUtil.resolveColor(colorType, colorSeed, requireContext());
        if (color != 0) {
            for (int i = 0; i < buttonList2.length; i++) {
                Button button = buttonList2[i];
                if (button.isSelected()) {
                    Drawable background = button.getBackground();
                    if (Build.VERSION.SDK_INT >= 29) {
                        background.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                    } else {
                        DrawableCompat.setTint(background, color);
                        DrawableCompat.setTintMode(background, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
            confirmButton.setTextColor(color);
        }
        // Outside taps cannot close the dialog, but setCancelable(true) below still lets the back
        // key dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // Read after show() so the window exists. The width divides first, so a value of 2000
        // gives 2000 / 100 * 98 = 1960.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = com.bumptech.glide.d_2.D(requireContext()) / 100 * 98;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.verticalMargin = 0.03f;
            window.setAttributes(layoutParams);
        }
        alertDialog.setCancelable(true);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The done button registered in onCreateView under this id closes the screen by popping
        // the navigation back stack.
        if (id == 2131297822) {
            NavController navController = Navigation.findNavController(v);
            navController.popBackStack();
            return;
        }

        if (id == R.id.text_size_layout) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View inflate = inflater.inflate(R.layout.dialog_value_size, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            AlertDialog dialog = builder.setView(inflate).create();
            Button daButton = inflate.findViewById(R.id.da);
            Button middleButton = inflate.findViewById(R.id.middle);
            Button littleButton = inflate.findViewById(R.id.little);
            Button[] selectableButtons = {daButton, middleButton, littleButton};
            Button selectedDaButton = inflate.findViewById(R.id.da_selected);
            Button selectedMiddleButton = inflate.findViewById(R.id.middle_selected);
            Button selectedLittleButton = inflate.findViewById(R.id.little_selected);
            Button[] selectedButtons = {selectedDaButton, selectedMiddleButton, selectedLittleButton};
            Button confirmButton = inflate.findViewById(2131297068);

            // Preselects the current size; kind code 0 tells the listener this dialog edits text
            // size.
            int index = textSizeIndex;
            SettingDisplayDialogListener listener = new SettingDisplayDialogListener(this, dialog, 0);
            showOptionDialog(dialog, selectableButtons, selectedButtons, confirmButton, index, listener);
            return;
        }

        if (id == R.id.bold_type_layout) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View inflate = inflater.inflate(R.layout.dialog_bold_type, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            AlertDialog dialog = builder.setView(inflate).create();
            Button normalButton = inflate.findViewById(R.id.normal);
            Button boldButton = inflate.findViewById(R.id.bold);
            Button[] boldOptions = {normalButton, boldButton};
            Button normalSelected = inflate.findViewById(R.id.normal_selected);
            Button boldSelected = inflate.findViewById(R.id.bold_selected);
            Button[] boldSelectedButtons = {normalSelected, boldSelected};
            Button confirmButton = inflate.findViewById(2131297055);

            int index = boldTypeIndex;
            SettingDisplayDialogListener dialogListener = new SettingDisplayDialogListener(this, dialog, 3);
            this.showOptionDialog(dialog, boldOptions, boldSelectedButtons, confirmButton, index, dialogListener);
            return;
        }

        if (id == R.id.highlight_type_layout) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View inflate = inflater.inflate(R.layout.dialog_layout_type, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            AlertDialog dialog = builder.setView(inflate).create();

            Button decimalButton = inflate.findViewById(R.id.decimal);
            Button fractionButton = inflate.findViewById(R.id.fraction);
            Button repeatingDecimalButton = inflate.findViewById(R.id.repeating_decimal);
            Button scientificButton = inflate.findViewById(R.id.scientific);
            Button dmsButton = inflate.findViewById(R.id.degrees_minutes_seconds);
            // Positions 0 to 4 here are compared with layoutTypeIndex for preselection; onPause
            // maps them to scale values 2, 5, 7, 11 and 15.
            Button[] options = new Button[]{
                    decimalButton,
                    fractionButton,
                    repeatingDecimalButton,
                    scientificButton,
                    dmsButton
            };
            Button decimalSelected = inflate.findViewById(R.id.decimal_selected);
            Button fractionSelected = inflate.findViewById(R.id.fraction_selected);
            Button repeatingSelected = inflate.findViewById(R.id.repeating_decimal_selected);
            Button scientificSelected = inflate.findViewById(R.id.scientific_selected);
            Button dmsSelected = inflate.findViewById(R.id.degrees_minutes_seconds_selected);
            Button[] selectedOptions = new Button[]{
                    decimalSelected,
                    fractionSelected,
                    repeatingSelected,
                    scientificSelected,
                    dmsSelected
            };
            Button confirmButton = inflate.findViewById(2131297035);

            int index = layoutTypeIndex;
            SettingDisplayDialogListener callback = new SettingDisplayDialogListener(this, dialog, 2);
            this.showOptionDialog(dialog, options, selectedOptions, confirmButton, index, callback);

        } else if (id == R.id.theme_layout) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View inflate = inflater.inflate(R.layout.dialog_theme, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            AlertDialog dialog = builder.setView(inflate).create();
            Button systemButton = inflate.findViewById(R.id.system);
            Button lightButton = inflate.findViewById(R.id.light);
            Button darkButton = inflate.findViewById(R.id.dark);
            Button auroraSkyButton = inflate.findViewById(R.id.aurora_flow);
            Button[] selectableOptions = new Button[]{
                    systemButton,
                    lightButton,
                    darkButton,
                    auroraSkyButton
            };
            Button systemSelected = inflate.findViewById(R.id.system_selected);
            Button lightSelected = inflate.findViewById(R.id.light_selected);
            Button darkSelected = inflate.findViewById(R.id.dark_selected);
            Button auroraSkySelected = inflate.findViewById(R.id.aurora_flow_selected);
            Button[] selectedOptions = new Button[]{
                    systemSelected,
                    lightSelected,
                    darkSelected,
                    auroraSkySelected
            };
            Button confirmButton = inflate.findViewById(2131297042);

            // Preselects using themeMode, which holds AppSettings.languageType, not the themeType
            // field.
            int index = themeMode;
            SettingDisplayDialogListener callback = new SettingDisplayDialogListener(this, dialog, 1);
            showOptionDialog(dialog, selectableOptions, selectedOptions, confirmButton, index, callback);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to this fragment's lifecycle, so the back-press callback is active only while the
        // fragment is started.
        N_2 callback = new N_2(12, this, true);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        resolveColor();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_setting_result, container, false);
        View viewById = inflate.findViewById(2131297833);
        View decorView = requireActivity().getWindow().getDecorView();
        View rootView = decorView.getRootView();
        SharedInsetsListener insetsListener = new SharedInsetsListener(29, viewById);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        // Uses themeMode, which resolveColor in onCreate has already loaded.
        com.bumptech.glide.d_2.v0(requireContext(), themeMode);
        Button doneButton = inflate.findViewById(2131297822);
        Button textSizeLayout = inflate.findViewById(R.id.text_size_layout);
        Button boldTypeLayout = inflate.findViewById(R.id.bold_type_layout);
        Button highlightTypeLayout = inflate.findViewById(R.id.highlight_type_layout);
        Button themeLayout = inflate.findViewById(R.id.theme_layout);
        Button defaultTextLayout = inflate.findViewById(R.id.default_text_layout);
        this.textSizeText = inflate.findViewById(R.id.text_size);
        this.boldTypeText = inflate.findViewById(R.id.bold_type);
        this.layoutTypeText = inflate.findViewById(R.id.highlight_type);
        this.themeText = inflate.findViewById(R.id.theme);
        this.defaultValueText = inflate.findViewById(R.id.default_text);
        this.colorImage = inflate.findViewById(R.id.color_image);

        doneButton.setOnClickListener(this);
        textSizeLayout.setOnClickListener(this);
        boldTypeLayout.setOnClickListener(this);
        highlightTypeLayout.setOnClickListener(this);
        themeLayout.setOnClickListener(this);
        // The default value row uses its own listener instead of onClick, so onClick has no branch
        // for it.
        defaultTextLayout.setOnClickListener(new ActionClickListener(18, this));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.textSizeText = null;
        this.boldTypeText = null;
        this.layoutTypeText = null;
        this.themeText = null;
        this.defaultValueText = null;
        this.colorImage = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Logs textSizeIndex and themeType before they are written.
        Object[] args = {this.textSizeIndex, this.themeType};
        AppLogger.logger.info("当前保存高度类型:%s，主题类型：%s", args);
        AppSettings.autoHeight = this.textSizeIndex;
        AppSettings.intervalEnable = this.boldTypeIndex == 0;
        int layoutValue;

        // Converts the dialog index to the stored scale: 0 to 2, 1 to 5, 2 to 7, 4 to 15, and 3 or
        // anything else to 11. resolveColor sends 11 and any unknown scale to index 3, so a stored
        // 9 comes back as 11 after one pause.
        switch (this.layoutTypeIndex) {
            case 0:
                layoutValue = 2;
                break;
            case 1:
                layoutValue = 5;
                break;
            case 2:
                layoutValue = 7;
                break;
            case 4:
                layoutValue = 15;
                break;
            default:
                layoutValue = 11;
                break;
        }
        AppSettings.scale = layoutValue;
        // These cross assignments mirror resolveColor, so each field returns to the setting it was
        // read from.
        AppSettings.themeMode = this.themeType;
        AppSettings.languageType = this.themeMode;
        AppSettings.memoryFunEnable = this.separatorEnabled;
        Context context = requireContext();
        UnitConverter.saveParameters(AppSettings.historyIndex, AppSettings.pager, context);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Resources resources = getResources();
        // Each index must fall inside its string array, or this throws
        // ArrayIndexOutOfBoundsException.
        String[] valueStrings = resources.getStringArray(R.array.text_size);
        this.textSizeText.setText(valueStrings[textSizeIndex]);
        String[] boldTypeStrings = resources.getStringArray(R.array.bold_type);
        this.boldTypeText.setText(boldTypeStrings[boldTypeIndex]);
        String[] layoutStrings = resources.getStringArray(R.array.layout_type);
        this.layoutTypeText.setText(layoutStrings[layoutTypeIndex]);
        String[] themeStrings = resources.getStringArray(R.array.theme);
        this.themeText.setText(themeStrings[themeMode]);
        // Read directly from AppSettings on every resume, not cached in a field.
        int num = AppSettings.fontSizeStandard;
        this.defaultValueText.setText(String.valueOf(num));
        // Recomputed from the colorType and colorSeed cached in resolveColor; the fallback
        // resource color applies when the result is 0.
        themeColor = AppUtil.resolveColor(colorType, colorSeed, requireContext());
        if (themeColor == 0) {
            Context context = requireContext();
            themeColor = ContextCompat.getColor(context, 2131099718);
        }
        int color = themeColor;
        if (color != 0) {
            Drawable drawable = this.colorImage.getDrawable();
            if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilter colorFilter = new BlendModeColorFilter(color, BlendMode.SRC_ATOP);
                drawable.setColorFilter(colorFilter);
            } else {
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                drawable.setColorFilter(color, mode);
            }
        }
    }

    @Override
    public final void resolveColor() {
        // Runs from onCreate to load every index field, not only the color, so it must finish
        // before onResume reads those indices.
        this.textSizeIndex = AppSettings.autoHeight;
        boolean boldFlag = AppSettings.intervalEnable;

        this.boldTypeIndex = boldFlag ? 0 : 1;


        int layoutValue = AppSettings.scale;
        int layoutIndex;
        // Inverse of the onPause mapping: 2 to 0, 5 to 1, 7 to 2, 15 to 4, and anything else,
        // including 11, to 3.
        switch (layoutValue) {
            case 2:
                layoutIndex = 0;
                break;
            case 5:
                layoutIndex = 1;
                break;
            case 7:
                layoutIndex = 2;
                break;
            case 15:
                layoutIndex = 4;
                break;
            default:
                layoutIndex = 3;
                break;
        }

        this.layoutTypeIndex = layoutIndex;
        // set theme color
        int type = AppSettings.themeType;
        this.colorType = type;
        int seedColor = AppSettings.customColor;
        this.colorSeed = seedColor;
        // A resolved color of 0 means none was found, so the color resource below is used instead.
        int color = AppUtil.resolveColor(type, seedColor, this.requireContext());
        this.themeColor = color;
        if (color == 0) {
            Context context = requireContext();
            color = ContextCompat.getColor(context, 2131099718);
            this.themeColor = color;
        }
        int value = AppSettings.themeMode;
        this.themeType = value;
        int mode = AppSettings.languageType;
        this.themeMode = mode;

        boolean separator = AppSettings.memoryFunEnable;
        this.separatorEnabled = separator;
    }

    /**
     * Does nothing for a null view, such as after onDestroyView cleared the fields; index must be
     * inside the chosen array.
     */
    public final void setLabelText(TextView textView, int index, int arrayId) {
        if (textView != null) {
            Resources resources = getResources();
            String[] stringArray = resources.getStringArray(arrayId);
            String newText = stringArray[index];
            textView.setText(newText);
        }
    }
}
