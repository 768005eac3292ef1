/*
 * Shows the current display theme and a tinted preview. It leads to the color picker activity, the
 * guide activity and a bottom dialog of three display styles. themeIndex starts from
 * AppSettings.themeMode, picks the label and the preselected dialog option, and is written back to
 * AppSettings before the save on pause. The theme color is recomputed from AppSettings on every
 * resume, with dark cyan as fallback. The dialog is built fresh on each click, and its option
 * buttons report through a SwitchCallback that holds the dialog.
 */
package com.example.simplecalculate.ui.setting;

import app.core.UnitConverter;

import androidx.core.view.ViewCompat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.navigation.Navigation;

import app.callbacks.SwitchCallback;
import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DialogClickListener;
import com.example.simplecalculate.ui.activity.DialogDismissListener;
import com.example.simplecalculate.ui.activity.GuideThemeActivity;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.util.AppUtil;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.ContextCompat;

public class SettingThemeFragment extends BaseConvertFragment {

    public ImageButton previewImage;

    public TextView currentThemeText;

    public int primaryColorKey;
    public int accentColorKey;
    /**
     * Resolved theme color, dark cyan whenever AppUtil.resolveColor returns 0.
     */
    public int themeColor10;
    /**
     * Used as an index into the display_themes array and into the dialog's three options, so it
     * must stay valid for both.
     */
    public int themeIndex;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void resolveColor() {
        // 解析颜色
        primaryColorKey = AppSettings.themeType;
        accentColorKey = AppSettings.customColor;
        themeColor10 = AppUtil.resolveColor(primaryColorKey, accentColorKey, requireContext());

        if (themeColor10 == 0) {
            themeColor10 = ContextCompat.getColor(requireContext(), R.color.dark_cyan);
        }
        themeIndex = AppSettings.themeMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N_2 callback = new N_2(15, this, true);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        resolveColor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting_theme, container, false);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SettingInsetsListener(3, root.findViewById(R.id.change_theme_top_bar)));
        Button backBtn = root.findViewById(R.id.top_bar_back_button_change_theme);
        Button colorsBtn = root.findViewById(R.id.color_select_theme_setting);
        Button multipleBtn = root.findViewById(R.id.multiple_style_theme_setting);
        Button guideBtn = root.findViewById(R.id.guide_theme_setting);
        previewImage = root.findViewById(R.id.iv_theme_changed);
        currentThemeText = root.findViewById(R.id.activity_text_current_theme);
        backBtn.setOnClickListener(this);
        colorsBtn.setOnClickListener(this);
        multipleBtn.setOnClickListener(this);
        guideBtn.setOnClickListener(this);


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        currentThemeText = null;
        previewImage = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment's copy of the mode reaches AppSettings.themeMode only here, before the save
        // call.
        AppSettings.themeMode = themeIndex;
        Context mContext=requireContext();
        UnitConverter.saveParameters(AppSettings.historyIndex, AppSettings.pager, mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] themeOptions = getResources().getStringArray(R.array.display_themes);
        // themeIndex must lie within the display_themes array, or this lookup throws.
        currentThemeText.setText(themeOptions[themeIndex]);

        // The keys are re-read on every resume, so changes made to AppSettings while another
        // screen was in front show up here.
        primaryColorKey = AppSettings.themeType;
        accentColorKey = AppSettings.customColor;
        themeColor10 = AppUtil.resolveColor(primaryColorKey, accentColorKey, requireContext());
        if (themeColor10 == 0) {
            themeColor10 = ContextCompat.getColor(requireContext(), R.color.dark_cyan);
        }
        if (themeColor10!=0) {
            // SRC_ATOP recolors only the preview's opaque pixels, so its outline stays. API 29 and
            // later use BlendModeColorFilter, older versions the deprecated PorterDuff overload.
            Drawable drawable = previewImage.getDrawable();

            // 将颜色应用到图片上

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter filter = new BlendModeColorFilter(themeColor10, BlendMode.SRC_ATOP);
                drawable.setColorFilter(filter);
            } else {
                //noinspection deprecation
                drawable.setColorFilter(themeColor10, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_bar_back_button_change_theme) {

            Navigation.findNavController(view).popBackStack();
        } else if (view.getId() == R.id.color_select_theme_setting) {
            Intent intent = new Intent(requireContext(), ThemeActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.multiple_style_theme_setting) {
            Context context = requireContext();
            // Inflated with no parent, so the root's own layout params are ignored and the dialog
            // window sizes it.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_theme_select, null);

            // 构建 AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(dialogView); // 设置视图

            AlertDialog choseMultipleDialog = builder.create();

            // Index i in both arrays refers to the same option: left, center or right.
            Button[] textIds = {dialogView.findViewById(R.id.theme_dialog_left),
                    dialogView.findViewById(R.id.theme_dialog_center),
                    dialogView.findViewById(R.id.theme_dialog_right),};
            Button[] imageIds = {dialogView.findViewById(R.id.theme_dialog_left_btn),
                    dialogView.findViewById(R.id.theme_dialog_center_btn),
                    dialogView.findViewById(R.id.theme_dialog_right_btn)};
            Button dialogCancelBtn = dialogView.findViewById(R.id.theme_dialog_confirm);
            // Example: themeIndex 1 marks only the center option as selected. A value outside 0 to
            // 2 leaves all three unselected.
            int unselectedColor = themeIndex;

            // This callback wraps the fragment and the dialog, and every option listener shares
            // it.
            SwitchCallback callback = new SwitchCallback(this, 12, choseMultipleDialog);

            // 根据当前模式选择
            for (int i = 0; i < 3; i++) {
                boolean isSelected = i == unselectedColor;
                imageIds[i].setSelected(isSelected);
            }


            for (int i = 0; i < 3; i++) {
                final int index = i;
                // Each text button's listener gets its own index along with the whole imageIds
                // array.
                textIds[i].setOnClickListener(new DialogClickListener(callback, index, imageIds, 5));
            }

            // Despite its id, this button only gets a dismiss listener.
            dialogCancelBtn.setOnClickListener(new DialogDismissListener(choseMultipleDialog, 3));

            // 设置按钮颜色 - 为当前选中的按钮添加ColorFilter
            int primaryColor = AppUtil.resolveColor(primaryColorKey, accentColorKey, requireContext());
            if (primaryColor != 0) {
                for (int i = 0; i < 3; i++) {
                    View button = imageIds[i];
                    // Only the option preselected when the dialog opens is tinted here, and the
                    // tint goes onto the button's background drawable.
                    if (button.isSelected()) { // 只给当前选中的按钮添加颜色
                        Drawable background = button.getBackground();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            BlendModeColorFilter filter = new BlendModeColorFilter(primaryColor, BlendMode.SRC_ATOP);
                            background.setColorFilter(filter);
                        } else {
                            // Below API 29 the tint goes through DrawableCompat with SRC_ATOP
                            // mode, giving the same compositing as the BlendMode path.
                            DrawableCompat.setTint(background, primaryColor);
                            DrawableCompat.setTintMode(background,PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }


                // The cancel text takes the theme color even when no option is selected.
                dialogCancelBtn.setTextColor(primaryColor);

            }

            // Outside touches won't dismiss the dialog. The later setCancelable(true) still lets
            // the back key cancel it.
            choseMultipleDialog.setCanceledOnTouchOutside(false);
            choseMultipleDialog.show(); // 显示对话框

            Window window = choseMultipleDialog.getWindow();
            if (window != null) {
                // 设置窗口背景透明
                window.setBackgroundDrawableResource(android.R.color.transparent);

                // 设置窗口位置为屏幕底部
                window.setGravity(Gravity.BOTTOM);

                // 获取 WindowManager LayoutParams 来设置窗口大小
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 设置窗口宽度为屏幕宽度的 98%
                layoutParams.width = (int) (com.bumptech.glide.d_2.D(context) / (100) * (98));

                // 设置窗口高度为 WRAP_CONTENT，适应内容
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // verticalMargin is a fraction of the container height. With bottom gravity, 0.03
                // on a 2400-pixel-tall screen leaves about 72 pixels below the dialog.
                layoutParams.verticalMargin = 0.03f;
                window.setAttributes(layoutParams); // 应用布局参数
            }
            choseMultipleDialog.setCancelable(true);
        } else if (view.getId() == R.id.guide_theme_setting) {
            Intent intent = new Intent(requireContext(), GuideThemeActivity.class);
            startActivity(intent);
        }
    }

}
