/*
 * A theme picker screen with four buttons, each previewing a theme: the chosen button shows a
 * checkmark and a matching background picture loads, while the fragment keeps the pending settings
 * in public fields. onCreate seeds the choice from AppSettings.wallpaperIndex. onViewCreated binds
 * the views and click handlers, then reapplies that choice. ButtonClickListener later reads the
 * fields back when committing. selectTheme touches the buttons and the image, so it only works
 * between onViewCreated and onDestroyView.
 */
package ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import app.listener.MultiClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

public class ThemeFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public ImageView backgroundView;
    public int barStyle;
    public Button fourthThemeButton;
    public boolean lightIcons;
    public int navigationMode;
    public Button secondThemeButton;
    public int themeIndex;
    public Button thirdThemeButton;
    public boolean secondaryFlag;
    public boolean primaryFlag;
    public int selectedMode;
    public int themeColor;
    public Button firstThemeButton;

    public final void selectTheme(int mode) {
        Drawable drawable;
        // Each button's drawable is loaded, then dropped unless its index matches mode, so a mode
        // outside 0..3 clears every checkmark.
        int[] icons = {R.drawable.checkmark, R.drawable.checkmark, R.drawable.checkmark, R.drawable.checkmark};
        for (int index : new int[]{0, 1, 2, 3}) {
            Button[] buttonArr = {this.firstThemeButton, this.secondThemeButton, this.thirdThemeButton, this.fourthThemeButton};
            drawable = ContextCompat.getDrawable(requireContext(), icons[index]);
            Button button = buttonArr[index];
            if (index != mode) {
                drawable = null;
            }
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Modes 0 to 2 each pick their own background; mode 3 and any other value keep red_small.
        int background = R.drawable.red_small;
        switch (mode) {
            case 0:
                background = R.drawable.balls_blue;
                break;
            case 1:
                background = R.drawable.balls_red;
                break;
            case 2:
                background = R.drawable.specials;
                break;
        }
        ImageView imageView = this.backgroundView;
        Context context = requireContext();
        // Glide loads the bitmap asynchronously with a 60-second timeout and a center-crop fit, so
        // the image may appear after this method returns.
        Glide.with(context).asBitmap().load(background)
                .apply(RequestOptions.timeoutOf(60000)).transform(new CenterCrop())
                .into(imageView);
        // Recording the mode before the derived fields keeps selectedMode and those fields
        // describing the same choice; action 4 stores it as wallpaperIndex.
        this.selectedMode = mode;
        applyThemeSettings(mode);
    }

    /**
     * Sets six pending fields for a mode. The default case sits between the others but still only
     * takes unmatched modes, so mode 0 gets themeIndex 9. Modes differ only in themeIndex, the raw
     * colour int and lightIcons. selectedMode and secondaryFlag are not touched.
     */
    public final void applyThemeSettings(int mode) {
        switch (mode) {
            case 1:
                this.themeIndex = 0;
                this.navigationMode = 2;
                this.themeColor = -14057479;
                this.lightIcons = false;
                this.barStyle = 1;
                this.primaryFlag = true;
                break;
            default:
                this.themeIndex = 9;
                this.navigationMode = 2;
                this.themeColor = -365791;
                this.lightIcons = false;
                this.barStyle = 1;
                this.primaryFlag = true;
                break;
            case 2:
                this.themeIndex = 2;
                this.navigationMode = 2;
                this.themeColor = -13451984;
                this.lightIcons = false;
                this.barStyle = 1;
                this.primaryFlag = true;
                break;
            case 3:
                this.themeIndex = 3;
                this.navigationMode = 2;
                this.themeColor = -365791;
                this.lightIcons = true;
                this.barStyle = 1;
                this.primaryFlag = true;
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the view exists, so only the fields are set here; the checkmarks and
        // background follow in onViewCreated.
        this.selectedMode = AppSettings.wallpaperIndex;
        applyThemeSettings(this.selectedMode);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_themes, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed hierarchy is not held, and selectTheme cannot
        // run until onViewCreated binds new views. The pending fields survive, so a recreated view
        // shows the same choice.
        this.firstThemeButton = null;
        this.secondThemeButton = null;
        this.fourthThemeButton = null;
        this.thirdThemeButton = null;
        this.backgroundView = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        d_2.k0(requireActivity(), requireActivity().getColor(R.color.day_background));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        this.backgroundView = (ImageView) view.findViewById(R.id.iv_change_theme_bg);
        this.firstThemeButton = (Button) view.findViewById(R.id.btn_theme_0);
        this.secondThemeButton = (Button) view.findViewById(R.id.btn_theme_1);
        this.thirdThemeButton = (Button) view.findViewById(R.id.btn_theme_2);
        this.fourthThemeButton = (Button) view.findViewById(R.id.btn_theme_3);
        Button button = (Button) view.findViewById(R.id.btn_attention);
        Button button2 = (Button) view.findViewById(R.id.btn_cancel);
        Button button3 = (Button) view.findViewById(R.id.btn_change_theme);
        // Actions 0 to 3 follow the button order used in selectTheme. btn_cancel gets action 4,
        // which commits, and btn_change_theme gets action 5, which only finishes.
        this.firstThemeButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.secondThemeButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.thirdThemeButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.fourthThemeButton.setOnClickListener(new ButtonClickListener(this, 3));
        button2.setOnClickListener(new ButtonClickListener(this, 4));
        button3.setOnClickListener(new ButtonClickListener(this, 5));
        button.setOnClickListener(new MultiClickListener(this, 27, button));
        // Shows the saved or last previewed choice once every view is bound.
        selectTheme(this.selectedMode);
    }
}
