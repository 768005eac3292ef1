/*
 * Settings screen for calculator options: one value choice picked in a bottom dialog, plus three
 * switches, all tinted with the theme color. resolveColor, run from onCreate, copies AppSettings
 * into fields and works out themeColor. onResume pushes those fields and the AppSettings flags
 * into the views and applies the tint. onPause writes valueDecideIndex back to AppSettings.enabled
 * and persists through UnitConverter.saveParameters. The switches report to
 * SettingCalculateCheckListener with indices 0, 1 and 2. Dialog buttons report through
 * SwitchCallback.
 */
package com.example.simplecalculate.ui.setting;

import app.core.UnitConverter;

import androidx.core.view.ViewCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import androidx.core.content.ContextCompat;

import app.calc.ui.BaseConvertFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.N_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DialogClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.activity.DialogDismissListener;
import com.example.simplecalculate.util.AppUtil;

import app.callbacks.SwitchCallback;

public class SettingCalculateFragment extends BaseConvertFragment {

    public static final int DEFAULT_INDEX = 0;
    public static final int defaultTint = 0;
    /**
     * 0 means AppSettings.enabled is true, 1 means false; it also indexes the value_decide string
     * array and the dialog's two choice buttons.
     */
    public int valueDecideIndex;
    public TextView valueText;
    public SwitchCompat eraseSwitch;
    public SwitchCompat resultFontSwitch;
    public SwitchCompat separatorSwitch;
    public ImageButton tintButton;
    /**
     * colorType and colorSeed are cached from AppSettings.themeType and customColor so each later
     * resolveColor call uses the values read in onCreate.
     */
    public int colorType;
    public int colorSeed;
    public int themeColor;

    /**
     * Recolors only a checked switch: the track must be a StateListDrawable whose current state is
     * a GradientDrawable, otherwise the casts throw ClassCastException. Unchecked switches keep
     * their track color.
     */
    public static void tintSwitchTrack(int color, final SwitchCompat switchCompat) {
        if (switchCompat.isChecked()) {
            StateListDrawable track = (StateListDrawable) switchCompat.getTrackDrawable();
            Drawable current = track.getCurrent();
            ((GradientDrawable) current).setColor(color);
        }
    }

    @Override
    public final void resolveColor() {
        // Maps the boolean setting to a button index: true gives 0, false gives 1.
        this.valueDecideIndex = AppSettings.enabled ? 0 : 1;
        final int type = AppSettings.themeType;
        this.colorType = type;
        this.colorSeed = AppSettings.customColor;
        int color = AppUtil.resolveColor(this.colorType, this.colorSeed, this.requireContext());
        this.themeColor = color;
        // A result of 0 means no color was resolved, so a color resource is used instead;
        // themeColor is therefore normally nonzero afterwards.
        if (color == 0) {
            Context context = requireContext();
            color = ContextCompat.getColor(context, 2131099718);
            this.themeColor = color;
        }
    }

    public final void tintSwitches(int color) {
        SettingCalculateFragment.tintSwitchTrack(color, this.eraseSwitch);
        SettingCalculateFragment.tintSwitchTrack(color, this.resultFontSwitch);
        SettingCalculateFragment.tintSwitchTrack(color, this.separatorSwitch);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The done button registered in onCreateView under this id leaves the screen by popping
        // the navigation back stack.
        if (id == 2131297799) {
            NavController navController = Navigation.findNavController(v);
            navController.popBackStack();

        } else if (id == R.id.value_layout) {
            LayoutInflater from = LayoutInflater.from(requireContext());
            View inflate = from.inflate(R.layout.dialog_value_display, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            AlertDialog create = builder.setView(inflate).create();
            Button cancel = inflate.findViewById(R.id.cancel);
            Button ok = inflate.findViewById(R.id.ok);
            Button[] optionButtons = {cancel, ok};
            Button defaultText = inflate.findViewById(R.id.default_Text);
            Button customText = inflate.findViewById(R.id.custom_Text);
            Button[] selectedButtons = {defaultText, customText};
            Button done = inflate.findViewById(2131297063);
            // Preselects the choice button matching the current index. Cancel and ok get their own
            // positions 0 and 1 with the choice buttons and the SwitchCallback, which holds the
            // dialog.
            int index = this.valueDecideIndex;
            SwitchCallback switchCallback = new SwitchCallback(this, 11, create);
            for (int i = 0; i < selectedButtons.length; i++) {
                selectedButtons[i].setSelected(i == index);
            }
            for (int i = 0; i < optionButtons.length; i++) {
                optionButtons[i].setOnClickListener(new DialogClickListener(switchCallback, i, selectedButtons, 3));
            }
            done.setOnClickListener(new DialogDismissListener(create, 1));
            // Only the button that is selected when the dialog opens gets the tint; the choice is
            // marked by color only when the resolved color is nonzero.
            int color = AppUtil.resolveColor(this.colorType, this.colorSeed, this.requireContext());
            if (color != 0) {
                int i = 0;
                while (i < selectedButtons.length) {
                    Button selected = selectedButtons[i];
                    if (selected.isSelected()) {
                        Drawable background = selected.getBackground();
                        if (Build.VERSION.SDK_INT >= 29) {
                            background.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                        } else {
                            DrawableCompat.setTint(background, color);
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                            DrawableCompat.setTintMode(background, mode);
                        }
                    }
                    ++i;
                }

                done.setTextColor(color);
            }
            // show() comes before the window settings so getWindow() returns the live window.
            // Gravity 80 is Gravity.BOTTOM and height -2 is WRAP_CONTENT. The width divides before
            // it multiplies, so a value of 1080 gives 1080 / 100 = 10, then 10 * 98 = 980.
            create.setCanceledOnTouchOutside(false);
            create.show();
            Window window = create.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(80);
                WindowManager.LayoutParams attributes = window.getAttributes();
                int value = com.bumptech.glide.d_2.D(requireContext()) / 100 * 98;
                attributes.width = value;
                attributes.height = -2;
                float margin = 0.03f;
                attributes.verticalMargin = margin;
                window.setAttributes(attributes);
            }

            // Together with setCanceledOnTouchOutside(false), the back key can still dismiss the
            // dialog but taps outside it cannot.
            create.setCancelable(true);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back-press callback is registered with this fragment as lifecycle owner, so it is
        // active only while the fragment is started.
        N_2 callback = new N_2(11, this, true);
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        this.resolveColor();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View inflate = inflater.inflate(R.layout.fragment_setting_calculate, container, false);
        View viewById = inflate.findViewById(2131297808);
        View decorView = this.requireActivity().getWindow().getDecorView();
        View rootView = decorView.getRootView();
        // Insets from the window's root view are handed to SharedInsetsListener along with this
        // screen's top view.
        SharedInsetsListener insetsListener = new SharedInsetsListener(28, viewById);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        Button doneButton = inflate.findViewById(2131297799);
        Button valueLayout = inflate.findViewById(R.id.value_layout);
        this.valueText = inflate.findViewById(2131297901);
        this.eraseSwitch = inflate.findViewById(R.id.erase);
        this.resultFontSwitch = inflate.findViewById(R.id.result_font);
        this.separatorSwitch = inflate.findViewById(R.id.show_separator);
        this.tintButton = inflate.findViewById(R.id.tint);
        // Each switch gets its own listener index (0 erase, 1 result font, 2 separator) so one
        // listener class can tell them apart.
        this.eraseSwitch.setOnCheckedChangeListener(new SettingCalculateCheckListener(this, 0));
        this.resultFontSwitch.setOnCheckedChangeListener(new SettingCalculateCheckListener(this, 1));
        this.separatorSwitch.setOnCheckedChangeListener(new SettingCalculateCheckListener(this, 2));
        // Both rows route to onClick, which tells them apart by view id.
        doneButton.setOnClickListener(this);
        valueLayout.setOnClickListener(this);
        return inflate;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops view references after the view is destroyed; onResume would fail if it ran before
        // onCreateView set them again.
        this.valueText = null;
        this.eraseSwitch = null;
        this.resultFontSwitch = null;
        this.separatorSwitch = null;
        this.tintButton = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only valueDecideIndex is written here; index 0 maps back to true. The settings are then
        // persisted with the current historyIndex and pager.
        AppSettings.enabled = this.valueDecideIndex == 0;
        Context context = this.requireContext();
        UnitConverter.saveParameters(AppSettings.historyIndex, AppSettings.pager, context);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // valueDecideIndex must stay within the value_decide array, or this throws
        // ArrayIndexOutOfBoundsException.
        String[] valueStrings = this.getResources().getStringArray(R.array.value_decide);
        this.valueText.setText(valueStrings[this.valueDecideIndex]);
        // 是否启用第一项
        boolean valueJ0 = AppSettings.inverseEnable;
        // setChecked fires the check listeners installed in onCreateView whenever the state
        // actually changes.
        this.eraseSwitch.setChecked(valueJ0);
        // 是否启用第二项
        boolean valueK0 = AppSettings.statistic;
        this.resultFontSwitch.setChecked(valueK0);
        // 是否启用第三项
        boolean valueL0 = AppSettings.moreStatistic;
        this.separatorSwitch.setChecked(valueL0);

        // Recomputed on every resume from the cached colorType and colorSeed, not by reading
        // AppSettings again.
        this.themeColor = AppUtil.resolveColor(this.colorType, this.colorSeed, this.requireContext());
        if (this.themeColor == 0) {
            Context context = requireContext();
            this.themeColor = ContextCompat.getColor(context, 2131099718);
        }
        int color = this.themeColor;
        if (color != 0) {
            this.tintSwitches(color);
            Drawable drawable = this.tintButton.getDrawable();

            // API 29 and later use BlendModeColorFilter; older versions use the PorterDuff
            // overload with the same SRC_ATOP mode.
            if (Build.VERSION.SDK_INT >= 29) {
                BlendMode blendMode = BlendMode.SRC_ATOP;
                ColorFilter filter = new BlendModeColorFilter(color, blendMode);
                drawable.setColorFilter(filter);
            } else {
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                drawable.setColorFilter(color, mode);
            }
        }
    }
}
