/*
 * Checked-change listener that forwards a button's new state to one target chosen by kind. Kinds
 * 0, 1 and 2 set a CheckBoxPreference, SwitchPreference or SwitchPreferenceCompat. Any other kind
 * keeps a ChipGroup's checked chip in step. The target must match its kind, or the cast throws
 * ClassCastException.
 */
package app.ui2;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public int kind;
    public final Object target;

    public CheckedChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        // kinds 0 to 2 forward to a preference, any other kind to a chip group
        switch (i) {
            case 0:
                TwoStatePreference twoStatePreference = (CheckBoxPreference) obj;
                // getClass() here only forces a NullPointerException for a null target, as in the
                // next two cases.
                twoStatePreference.getClass();
                twoStatePreference.setChecked(z);
                return;
            case 1:
                TwoStatePreference twoStatePreference2 = (SwitchPreference) obj;
                twoStatePreference2.getClass();
                twoStatePreference2.setChecked(z);
                return;
            case 2:
                TwoStatePreference twoStatePreference3 = (SwitchPreferenceCompat) obj;
                twoStatePreference3.getClass();
                twoStatePreference3.setChecked(z);
                return;
            default:
                ChipGroup chipGroup = (ChipGroup) obj;
                // Ignores a notification whose state no longer matches the button, for example
                // after the button changed again.
                if (compoundButton.isChecked() != z) {
                    return;
                }
                // A group that requires a selection can't be left empty, so the button that just
                // turned off is checked again.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.isSelectionRequired()) {
                    chipGroup.check(compoundButton.getId());
                    return;
                }
                int id = compoundButton.getId();
                if (z) {
                    // Example: in single selection with chip 5 checked, checking chip 7 clears 5
                    // first, then checks 7.
                    int i2 = chipGroup.getCheckedChipId();
                    if (i2 != -1 && i2 != id && chipGroup.isSingleSelection()) {
                        chipGroup.clearCheck();
                    }
                    chipGroup.check(id);
                    return;
                }
                // Unchecking clears the group only when this chip is the group's current checked
                // one.
                if (chipGroup.getCheckedChipId() == id) {
                    chipGroup.clearCheck();
                    return;
                }
                return;
        }
    }

    /**
     * Constructor for chip groups; it fixes kind at 3.
     */
    public CheckedChangeListener(ChipGroup chipGroup) {
        this(3, chipGroup);
        this.kind = 3;
    }
}
