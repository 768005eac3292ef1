/*
 * Sits between a ChipGroup and any outer hierarchy listener held in delegate. For each Chip added
 * directly to the group, it ensures the chip has an id, reports a checked chip to the group
 * through b, and installs the group's listener i; removal clears that listener. Every event, chip
 * or not, is then forwarded to delegate when one is set.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import viewsupport.ViewIds;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == chipGroup && (child instanceof Chip)) {
            // b receives the chip's id, so without this View.NO_ID would be passed.
            if (child.getId() == View.NO_ID) {
                child.setId(ViewIds.generate());
            }

            Chip chip = (Chip) child;
            if (chip.isChecked()) {
                ((ChipGroup) parent).b(chip.getId());
            }

            chip.setOnCheckedChangeListenerInternal(chipGroup.i);
        }

        ViewGroup.OnHierarchyChangeListener existingListener = delegate;
        if (existingListener != null) {
            existingListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == chipGroup && (child instanceof Chip)) {
            ((Chip) child).setOnCheckedChangeListenerInternal(null);
        }

        ViewGroup.OnHierarchyChangeListener existingListener = delegate;
        if (existingListener != null) {
            existingListener.onChildViewRemoved(parent, child);
        }
    }
}
