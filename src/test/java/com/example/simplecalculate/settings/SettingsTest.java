package com.example.simplecalculate.settings;

import static com.example.simplecalculate.settings.SettingsSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.setting.MenuItemTouchCallback;
import com.example.simplecalculate.ui.setting.MenuViewHolder;
import com.example.simplecalculate.ui.setting.SettingPreferences;
import com.example.simplecalculate.util.AppUtil;

import host.TestKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Issue 13: each setting changes what the calculator does after it is saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        TestKeyStore.install();
        returningUser();
        leave(calculator()); // the app's start, which loads the saved settings
    }

    @After
    public void tearDown() {
        SettingPreferences.instance = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static NavController nav(SettingsActivity activity) {
        return Navigation.findNavController(activity, R.id.setting_nav_fragment);
    }

    @Test
    public void hubOpensEachPage() {
        SettingsActivity activity = settings(null).get();
        assertEquals(R.id.setting_main, nav(activity).getCurrentDestination().getId());
        int[][] rows = {{R.id.font_nav_btn, R.id.font}, {R.id.key_voice_nav_btn, R.id.keyVoice},
                {R.id.theme_nav_btn, R.id.theme}, {R.id.menu_order_nav_btn, R.id.menuOrder}};
        for (int[] row : rows) {
            click(activity.findViewById(row[0]));
            assertEquals(row[1], nav(activity).getCurrentDestination().getId());
            nav(activity).popBackStack();
            idle();
        }
        click(activity.findViewById(R.id.about_nav_btn));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }


    /** What the calculator shows for sin 30: the live result, then the result after "=". */
    private static String sin30(MainActivity main) {
        click(main.sinButton);
        click(main.sciThreeButton);
        click(main.sciZeroButton);
        String live = main.resultView.getText().toString();
        click(main.sciEqualsButton);
        return live + " | " + main.resultView.getText() + " | " + main.inputEdit.getText() + " | " + main.expressionView.getText();
    }


    @Test
    public void largerFontShowsOnTheKeyboard() {
        ActivityController<MainActivity> first = calculator();
        float before = first.get().sevenButton.getTextSize();
        leave(first);
        ActivityController<SettingsActivity> page = settings(R.id.font);
        SeekBar bar = page.get().findViewById(R.id.font_seekBar);
        bar.setProgress(48);
        idle();
        leave(page);
        assertTrue(calculator().get().sevenButton.getTextSize() > before);
    }


    private static EditMenuOrderFragment menuOrder(SettingsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.setting_nav_fragment);
        return (EditMenuOrderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static MenuViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (MenuViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void hiddenAndMovedToolsStayAfterRestart() {
        ActivityController<SettingsActivity> page = settings(R.id.menuOrder);
        EditMenuOrderFragment fragment = menuOrder(page.get());
        RecyclerView list = page.get().findViewById(R.id.recycler);
        List<MenuData> items = fragment.menuList;
        int hidden = -1;
        for (int i = 0; i < items.size(); i++) {
            CalFun code = items.get(i).getFunCode();
            boolean fixed = code == CalFun.SETTING || code == CalFun.FEEDBACK || code == CalFun.MAIN_CAL;
            assertEquals(code.name(), fixed ? View.GONE : View.VISIBLE, row(list, i).toggleButton.getVisibility());
            if (!fixed && hidden < 0 && items.get(i).isVisibleEnable()) {
                hidden = i;
            }
        }
        MenuData hiddenItem = items.get(hidden);
        click(row(list, hidden).toggleButton);
        MenuData first = items.get(0), second = items.get(1);
        new MenuItemTouchCallback(fragment.adapter).onMove(list, row(list, 0), row(list, 1));
        leave(page);

        List<MenuData> restarted = menuOrder(settings(R.id.menuOrder).get()).menuList;
        assertEquals(second.getFunCode(), restarted.get(0).getFunCode());
        assertEquals(first.getFunCode(), restarted.get(1).getFunCode());
        for (MenuData data : restarted) {
            if (data.getFunCode() == hiddenItem.getFunCode()) {
                assertFalse(data.isVisibleEnable());
            }
        }
    }

}
