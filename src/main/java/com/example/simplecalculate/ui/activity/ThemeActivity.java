/*
 * Edits the app theme through eight preset colour buttons, a colour picker with a brightness bar,
 * and three check boxes. Settings move in a loop: loadSettings copies AppSettings into fields,
 * listeners and selectType change those fields, and onPause writes them back to AppSettings.
 * onResume reloads the fields, resets to defaults when the type is 9, and tints the preview and
 * check boxes with the colour from AppUtil.resolveColor. Leaving by back opens SettingsActivity at
 * its main page and finishes this screen.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.app.AppLogger;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.d_2;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import app.callbacks.DispatchCallback;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ConfigCheckedListener;
import com.example.simplecalculate.util.AppUtil;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

public class ThemeActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public Toolbar toolbar;
    public ImageButton[] colorButtons;
    public ColorPickerView colorPicker;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public CheckBox thirdCheckBox;
    public View previewView;
    /**
     * Selected theme type: 0 to 7 are the preset buttons, and 9 takes the default path in
     * selectType and onResume; it is written to AppSettings.themeType on pause.
     */
    public int currentType;
    public boolean showCustomOption;
    public boolean secondaryOption;
    public boolean thirdOption;
    /**
     * Mirrors AppSettings.wallpaperIndex, and resetToDefault sets it to 0.
     */
    public int extraValue;
    public int customColor;
    public boolean loaded;
    public boolean defaultApplied;
    /**
     * Set to true by selectType for types 0 to 7 and for 9.
     */
    public boolean selectionChanged;

    /**
     * 为一个CheckBox设置颜色状态色列表
     *
     * @param checkBox   CheckBox
     * @param colorState 色值
     */
    public static void tintCheckBox(CheckBox checkBox, int colorState) {
        // The first state set that matches wins, so checked boxes take the given colour, while the
        // empty set matches every other state and gives the fixed second colour.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[0]};
        int[] colors = new int[]{colorState, -12763325};
        CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
    }

    /**
     * 打开设置界面
     */
    public final void openSettings() {
        // 打开设置界面
        Intent intent = new Intent(ThemeActivity.this, SettingsActivity.class);
        // fragmentId travels as decimal text because SettingsActivity parses it back with
        // Integer.parseInt.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentId", String.valueOf(R.id.setting_main));
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the theme screen; onPause runs on the way out and saves the current
        // fields.
        finish();
    }

    public final void loadSettings() {

        // Each field mirrors one AppSettings value, and onPause writes the same six values back.
        this.currentType = AppSettings.themeType;
        this.customColor = AppSettings.customColor;
        this.loaded = true;
        this.showCustomOption = AppSettings.fillThemeEnable;
        this.secondaryOption = AppSettings.waveThemeEnable;
        this.thirdOption = AppSettings.wallpaperEnable;
        this.extraValue = AppSettings.wallpaperIndex;
        Object[] obj = {this.currentType, Integer.toHexString(this.customColor)};
        AppLogger.logger.debug("当前主题类型:%s,自定义主题颜色:%s", obj);
    }

    public final void resetToDefault() {
        // Puts fields and views into the default state for type 9: grey picker, custom box
        // unchecked and hidden, third box checked, and extraValue 0. setChecked fires the box
        // listeners only when the state actually changes.
        this.defaultApplied = true;
        this.colorPicker.setInitialColorRes(R.color.color_D8D8D8);
        this.firstCheckBox.setChecked(false);
        this.showCustomOption = false;
        this.thirdCheckBox.setChecked(true);
        this.thirdOption = true;
        this.extraValue = 0;
        this.firstCheckBox.setVisibility(View.GONE);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back always leads to the settings main page rather than simply returning to the previous
        // screen.
        openSettings();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 16 is night-no and maps to local mode 1, 32 is night-yes and maps to 2; any other value
        // only recreates the screen.
        switch (configuration.uiMode & 48) {
            case 16:
                getDelegate().setLocalNightMode(1);
                break;
            case 32:
                getDelegate().setLocalNightMode(2);
                break;
        }
        recreate();
    }

    /**
     * 处理Activity的创建工作
     *
     * @param bundle 如果存在，Activity将被初始化为之前保存的状态.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Configuration configuration = getResources().getConfiguration();
        // 设置屏幕方向
        if (!d_2.Q(this)) {
            setRequestedOrientation(1);
        }
        // 浅色模式下使用深色状态栏图标
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            View decorView = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
        // Fields are loaded here before the views exist, and onResume loads them again, so values
        // changed elsewhere in between are picked up.
        loadSettings();
        setContentView(R.layout.activity_theme);
        toolbar = findViewById(R.id.tool_bar);
        colorPicker = findViewById(R.id.color_picker_view);
        firstCheckBox = findViewById(R.id.setting_custom_set_theme_check_box);
        secondCheckBox = findViewById(R.id.setting_auxiliary_set_theme_check_box);
        thirdCheckBox = findViewById(R.id.selFollowSystem);
        BrightnessSlideBar brightnessSlideBar = findViewById(R.id.colorSlideBar);
        // There are eight preset buttons, indexed 0 to 7 to match the range selectType checks.
        this.colorButtons = new ImageButton[8];
        this.colorButtons[0] = findViewById(R.id.theme_defined_view1);
        this.colorButtons[1] = findViewById(R.id.theme_defined_view2);
        this.colorButtons[2] = findViewById(R.id.theme_defined_view3);
        this.colorButtons[3] = findViewById(R.id.theme_defined_view4);
        this.colorButtons[4] = findViewById(R.id.theme_defined_view5);
        this.colorButtons[5] = findViewById(R.id.theme_defined_view6);
        this.colorButtons[6] = findViewById(R.id.theme_defined_view7);
        this.colorButtons[7] = findViewById(R.id.theme_defined_view8);
        this.previewView = findViewById(R.id.theme_defined_view9);
        // 设置为支持的ActionBar便于绘制菜单
        setSupportActionBar(this.toolbar);

        // 设置第一个复选框的选中状态变化监听事件
        this.firstCheckBox.setOnCheckedChangeListener(new ConfigCheckedListener(1, this));
        // 设置第二个复选框的选中状态变化监听事件
        this.secondCheckBox.setOnCheckedChangeListener(new ThemeCheckListener(this, NONE));
        // 设置第三个复选框的选中状态变化监听事件
        this.thirdCheckBox.setOnCheckedChangeListener(new ThemeCheckListener(this, 1));

        // 连接色盘和亮度滑动条
        ColorPickerView colorPickerView = this.colorPicker;
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
        // The picker is tied to this activity's lifecycle through setLifecycleOwner.
        this.colorPicker.setLifecycleOwner(this);

        this.colorPicker.setColorListener(new ThemeActivityHolder(this));

        // All nine ThemeClickListener codes in this method are distinct, 0 to 8, one per control.
        this.toolbar.setNavigationOnClickListener(new ThemeClickListener(this, 2));
        this.toolbar.setOnMenuItemClickListener(new DispatchCallback(8, this));
        this.colorButtons[0].setOnClickListener(new ThemeClickListener(this, 3));
        this.colorButtons[1].setOnClickListener(new ThemeClickListener(this, 4));
        this.colorButtons[2].setOnClickListener(new ThemeClickListener(this, 5));
        this.colorButtons[3].setOnClickListener(new ThemeClickListener(this, 6));
        this.colorButtons[4].setOnClickListener(new ThemeClickListener(this, 7));
        this.colorButtons[5].setOnClickListener(new ThemeClickListener(this, 8));
        this.colorButtons[6].setOnClickListener(new ThemeClickListener(this, NONE));
        this.colorButtons[7].setOnClickListener(new ThemeClickListener(this, 1));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.firstCheckBox = null;
        this.secondCheckBox = null;
        this.toolbar = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This is written on every pause, so the choice is kept however the user leaves the
        // screen.
        AppSettings.themeType = this.currentType;
        AppSettings.customColor = this.customColor;
        AppSettings.fillThemeEnable = this.showCustomOption;
        AppSettings.waveThemeEnable = this.secondaryOption;
        AppSettings.wallpaperEnable = this.thirdOption;
        AppSettings.wallpaperIndex = this.extraValue;
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2.k0(this, getColor(R.color.color_FFFFFF));
        d_2.j0(this, R.color.color_FFFFFF);

        // Reloading here overwrites any field values changed since the last pause with what
        // AppSettings currently holds.
        loadSettings();
        // Type 9 resets the fields before the views are filled below, so the boxes show the reset
        // values.
        if (this.currentType == 9) {
            resetToDefault();
        }
        // A result of 0 skips every tint below.
        int colorState = AppUtil.resolveColor(this.currentType, this.customColor, this);
        this.firstCheckBox.setChecked(this.showCustomOption);
        // The second box is shown only while the custom option is on.
        this.secondCheckBox.setVisibility(this.showCustomOption ? View.VISIBLE : View.GONE);
        this.secondCheckBox.setChecked(this.secondaryOption);
        this.thirdCheckBox.setChecked(this.thirdOption);
        // The first box is hidden for type 9, matching resetToDefault and selectType.
        this.firstCheckBox.setVisibility(this.currentType != 9 ? View.VISIBLE : View.GONE);
        Object[] obj = {this.currentType, Integer.toHexString(colorState)};
        AppLogger.logger.debug("当前使用类型:%s,主题颜色:%s", obj);
        if (colorState != 0) {
            // SRC_OVER draws the colour over the preview background drawable instead of replacing
            // the drawable.
            this.previewView.getBackground().setColorFilter(colorState, PorterDuff.Mode.SRC_OVER);
            tintCheckBox(this.secondCheckBox, colorState);
            tintCheckBox(this.firstCheckBox, colorState);
            tintCheckBox(this.thirdCheckBox, colorState);

        }
    }

    /**
     * 选中亮色色值
     *
     * @param type 类型
     */
    public final void selectType(int type) {
        // Marks only the button at type as selected and gives it the icon; a type outside 0 to 7,
        // such as 9, leaves all eight buttons unselected and cleared.
        for (int index = 0; index < 8; index++) {
            this.colorButtons[index].setSelected(index == type);
            if (index == type) {
                this.colorButtons[index].setImageResource(R.drawable.ic_settings_white_24dp);
                ImageView imageView = this.colorButtons[index];
                Object lock = null;
                // The icon on the chosen button is tinted with a fixed colour.
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.color_555555));
            } else {
                // A transparent colour resource used as the image clears any earlier icon.
                this.colorButtons[index].setImageResource(R.color.transparent);
            }
        }

        // Types 0 to 7 load that preset into the picker, 9 loads the grey default and hides the
        // first box, and any other value only records the type.
        if (type >= 0 && type < 8) {
            this.selectionChanged = true;
            this.colorPicker.setInitialColor(AppUtil.getColorByIndex(this, type));
            this.firstCheckBox.setVisibility(View.VISIBLE);
        } else if (type == 9) {
            this.selectionChanged = true;
            this.colorPicker.setInitialColorRes(R.color.color_D8D8D8);
            this.firstCheckBox.setVisibility(View.GONE);
        }
        // The type is stored in every case, so onPause saves it even when it is outside the known
        // values.
        this.currentType = type;
    }
}
