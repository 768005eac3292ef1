/*
 * Shows the settings hub, where six buttons lead to the calculator menu, the about screen and four
 * settings pages. Every click routes through onClick, which starts activities for the first two
 * and uses the Navigation controller for the rest. On creation the fragment resolves the theme
 * color and registers a back-press callback tied to its lifecycle. Building the view then tints
 * the icons of five buttons with that color.
 */
package com.example.simplecalculate.ui.setting;

import androidx.core.view.ViewCompat;

import androidx.core.widget.TextViewCompat;
import androidx.core.widget.TintableCompoundDrawablesView;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.N_2;
import androidx.navigation.Navigation;

import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.MainActivity;

public class SettingFragment extends BaseConvertFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.menu_nav_btn) {
            // Going back to the calculator starts MainActivity and finishes the current activity,
            // so the back key won't return to settings.
            Intent intent = new Intent(requireContext(), MainActivity.class);
            startActivity(intent);
            requireActivity().finish();
        } else if (view.getId() == R.id.about_nav_btn) {
            // The about screen opens on top without finishing this one, so the back key returns
            // here.
            Intent aboutIntent = new Intent(requireContext(), AboutActivity.class);
            startActivity(aboutIntent);
        } else if (view.getId() == R.id.font_nav_btn) {
            // The remaining buttons navigate within the current NavController graph to the font,
            // key voice, theme and menu order destinations.
            Navigation.findNavController(view).navigate(R.id.font);
        } else if (view.getId() == R.id.key_voice_nav_btn) {
            Navigation.findNavController(view).navigate(R.id.keyVoice);
        } else if (view.getId() == R.id.theme_nav_btn) {
            Navigation.findNavController(view).navigate(R.id.theme);
        }else if (view.getId() == R.id.menu_order_nav_btn) {
            Navigation.findNavController(view).navigate(R.id.menuOrder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
        N_2 callback = new N_2(13, this, true);
        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is started, and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // The insets listener goes on the window's root view, not on root, so it replaces any
        // listener another settings page installed there.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SettingInsetsListener(1, root.findViewById(R.id.setting_top)));

        Button menuButton = root.findViewById(R.id.menu_nav_btn);
        Button aboutButton = root.findViewById(R.id.about_nav_btn);
        Button fontButton = root.findViewById(R.id.font_nav_btn);
        Button themeButton = root.findViewById(R.id.theme_nav_btn);
        Button keyVoiceButton = root.findViewById(R.id.key_voice_nav_btn);
        Button menuOrderButton = root.findViewById(R.id.menu_order_nav_btn);

        // themeColor is filled by resolveColor in onCreate, which runs before onCreateView.
        int mainColor = themeColor;
        // The menu button is left out, so its compound drawables keep their own tint.
        TextView[] buttons = {
                aboutButton,
                fontButton,
                themeButton,
                keyVoiceButton,
                menuOrderButton
        };
        ColorStateList colorList = ColorStateList.valueOf(mainColor);
        // SRC_IN keeps each icon's shape and replaces its colors with the theme color.
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        for (TextView textView : buttons) {
            TextViewCompat.setCompoundDrawableTintList(textView, colorList);
            // On API 24 and above the tint mode is set directly; below that it only applies to
            // views implementing TintableCompoundDrawablesView, and others keep their default mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TextViewCompat.setCompoundDrawableTintMode(textView, mode);
            } else {
                // Fallback below API 24
                if (textView instanceof TintableCompoundDrawablesView) {
                    ((TintableCompoundDrawablesView) textView).setSupportCompoundDrawablesTintMode(mode);
                }
            }
        }

        menuButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        keyVoiceButton.setOnClickListener(this);
        menuOrderButton.setOnClickListener(this);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
