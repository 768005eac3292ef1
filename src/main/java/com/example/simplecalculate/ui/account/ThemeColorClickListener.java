/*
 * Handles taps on a row of color buttons in a DetailFragment. caseId values 0 to 6 choose that
 * color index, and any other value chooses index 7. Each tap stores the index in
 * selectedColorIndex, paints remarkText and subCategorySpinner with the matching color resource,
 * then asks the fragment to refresh the whole button row through updateColorButtons. The
 * fragment's state is written first, so updateColorButtons always receives the index that was just
 * chosen.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.example.simplecalculate.R;

public final class ThemeColorClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is created, so each button needs its own instance carrying its
     * position.
     */
    public final int caseId;
    public final DetailFragment fragment;
    /**
     * Holds the whole set of color buttons rather than only the tapped one, so updateColorButtons
     * can update the selected look of every button.
     */
    public final ImageButton[] buttons;

    public ThemeColorClickListener(DetailFragment fragment, ImageButton[] imageButtons, int i) {
        this.caseId = i;
        this.fragment = fragment;
        this.buttons = imageButtons;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        ImageButton[] buttons = this.buttons;
        DetailFragment fragment = this.fragment;
        // Every branch follows the same order: set the index, color both views with one resource,
        // then refresh the buttons; adding a color means adding a case here and keeping that
        // order.
        switch (caseId) {
            case 0:
                fragment.selectedColorIndex = 0;
                // requireContext throws if the fragment is detached, so a tap that arrives after
                // detachment fails here before any state changes apart from the index.
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099929));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099929));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            case 1:
                fragment.selectedColorIndex = 1;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099944));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099944));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            case 2:
                fragment.selectedColorIndex = 2;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099935));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099935));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            case 3:
                fragment.selectedColorIndex = 3;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099937));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099937));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            case 4:
                fragment.selectedColorIndex = 4;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099942));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099942));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            case 5:
                fragment.selectedColorIndex = 5;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099939));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099939));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            case 6:
                fragment.selectedColorIndex = 6;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099931));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099931));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
            // The default doubles as index 7, so a caseId of 8 or -1 lands here as well.
            default:
                fragment.selectedColorIndex = 7;
                fragment.remarkText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099933));
                fragment.subCategorySpinner.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color2131099933));
                fragment.updateColorButtons(buttons, fragment.selectedColorIndex);
                break;
        }
    }
}
