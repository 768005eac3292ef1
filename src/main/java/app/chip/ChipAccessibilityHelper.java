/*
 * Describes a chip to accessibility services as up to two virtual views: id 0 for the chip itself
 * and id 1 for its close icon. getVisibleVirtualViews decides which ids exist, and
 * onPopulateNodeForVirtualView fills the node for each id, reading state from the chip field while
 * the host chip is handed to the base helper.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import touchhelper.VirtualViewTouchHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewTouchHelper{
    public final Chip chip;
    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;

    }
    /**
     * Id 0 is always listed. Id 1 follows only when chip.d() is true, the drawable exists with its
     * close icon visible, and chip.g_3 is non-null.
     */
    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean closeIconVisible = false;
        arrayList.add(0);
        Rect rect = Chip.t;
        Chip chip = this.chip;
        if (chip.d()) {
            ChipDrawable drawable = chip.d;
            if (drawable != null && drawable.closeIconVisible) {
                closeIconVisible = true;
            }

            if (closeIconVisible && chip.g_3 != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        Rect rect = Chip.t;
        CharSequence charSequence = "";
        AccessibilityNodeInfo nodeInfo = node.info;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence contentDescription = chip.getCloseIconContentDescription();
            if (contentDescription != null) {
                nodeInfo.setContentDescription(contentDescription);
            } else {
                CharSequence chipText = chip.getText();
                Context context = chip.getContext();
                // Null or empty text becomes the empty string before formatting, and trim strips
                // leading and trailing whitespace from the result.
                if (TextUtils.isEmpty(chipText)) {
                    chipText = charSequence;
                }
                nodeInfo.setContentDescription(context.getString(2131886679, chipText).trim());
            }
            nodeInfo.setBoundsInParent(Chip.b(chip));
            node.addAction(NodeAction.CLICK);
            nodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every id other than 1 gets an empty description and the shared Chip.t rect as bounds.
        nodeInfo.setContentDescription(charSequence);
        nodeInfo.setBoundsInParent(rect);
    }
}
