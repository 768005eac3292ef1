package com.example.simplecalculate.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.menu.data.CalFun;

import app.listener.SinglePageAdapter;
import app.listener.TabPagerAdapter;

/**
 * The converter screen: a pager of the sixteen converter pages (TabPagerAdapter type 1) opened
 * on the page named by the extra "position" (a CalFun name), and the tool menu, whose converter
 * items switch the page.
 */
public class ConvertActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ViewPager2 unitPager;
    public View menuContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        // Set on the root view, so every inset change reaches the listener that holds the top bar.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().getRootView(),
                new SharedInsetsListener(4, findViewById(R.id.convert_top_bar)));
        findViewById(R.id.convert_back).setOnClickListener(new ActionClickListener(3, this));

        unitPager = findViewById(R.id.unitPager);
        // Each page keeps its own keypad, so the pages are not swiped.
        unitPager.setUserInputEnabled(false);
        unitPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), 1));
        // Without the extra the pager stays on page 0.
        String position = getIntent().getStringExtra("position");
        if (position != null) {
            // valueOf throws IllegalArgumentException for a name that is not a CalFun constant.
            // The constant's id must be a page index, 0..15 for the sixteen pages. false jumps
            // without animation.
            unitPager.setCurrentItem(CalFun.valueOf(position).getId(), false);
        }

        // The tool menu: its converter items switch the page above.
        menuContainer = findViewById(R.id.convert_menu_container);
        ViewPager2 menuPager = findViewById(R.id.convert_menu_pager);
        menuPager.setAdapter(new SinglePageAdapter(getSupportFragmentManager(), getLifecycle()));
        // The menu button toggles the menu between shown and gone.
        findViewById(R.id.convert_menu).setOnClickListener(v ->
                menuContainer.setVisibility(menuContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // A converter item of the menu switches the page under it: the menu closes to show it.
        unitPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Any change of page, also one made by setCurrentItem, closes the menu.
                menuContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Back from the unit picker (DataSelectDialog), which writes the picked units to AppSettings:
     * the pages are built again so they show the new units. This is posted: until the activity
     * runs again its fragment state counts as saved, and the old pages could not be removed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        unitPager.post(() -> {
            // Read before the adapter swap and restored after it without animation, so the user
            // stays on the same converter.
            int current = unitPager.getCurrentItem();
            unitPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), 1));
            unitPager.setCurrentItem(current, false);
        });
    }
}
