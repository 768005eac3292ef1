/*
 * Expands a Material bottom-sheet dialog as soon as it is shown and then attaches a state callback
 * to the sheet's behavior. The int selector picks which fragment class target is cast to and which
 * callback is wired. On show, the dialog's design_bottom_sheet FrameLayout is looked up and its
 * BottomSheetBehavior is forced to STATE_EXPANDED. Selectors 0, 2 and any other value also turn on
 * skip-collapsed and hand the fragment to a StateChangeCallback. Selectors 1 and 3 pass the
 * behavior itself to a BottomSheetStateCallback.
 */
package com.example.simplecalculate.ui.account;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.date.BottomSheetStateCallback;
import com.example.simplecalculate.ui.date.DateEditDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.history.dialog.StatisticsDialogFragment;
import app.calc.ui.UnitPickerDialogFragment;

/**
 * 类描述:对话框显示时将R.id.container所在的底部弹窗设置为展开状态
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Fragment that owns the dialog. It must be of the class matching selector, or the cast in
     * onShow throws ClassCastException.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment target;
    /**
     * 0 is account edit, 1 add countdown, 2 date edit and 3 unit picker; any other value is
     * treated as statistics.
     */
    public final int selector;

    public BottomSheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Every branch requires dialog to be a BottomSheetDialog. If the sheet view is not found,
        // the branch does nothing and the sheet keeps its default state.
        switch (selector) {
            case 0: {
                AccountEditDialog accountEditDialog = (AccountEditDialog) target;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    // Skip-collapsed is set before the state change, so a later hide does not stop
                    // at the collapsed height.
                    behavior.setSkipCollapsed(true);
                    //设置为展开状态
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // StateChangeCallback gets the fragment plus code 0 here; the date branch
                    // passes 2 and the default branch passes 3.
                    behavior.addBottomSheetCallback(new StateChangeCallback(accountEditDialog, 0));
                }
                break;
            }

            case 1: {
                AddCountdownDialog dialogFragment = (AddCountdownDialog) target;
                // Unlike branches 0 and 2, this branch leaves skip-collapsed unset, so the sheet
                // can still settle in the collapsed state.
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.design_bottom_sheet);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(region);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // BottomSheetStateCallback receives the behavior rather than the fragment,
                    // with code 0 here and 1 in the unit-picker branch.
                    behavior.addBottomSheetCallback(new BottomSheetStateCallback(behavior, 0));
                }
                break;
            }

            case 2: {
                DateEditDialogFragment dateEditDialogFragment = (DateEditDialogFragment) target;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.design_bottom_sheet);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(region);
                    behavior.setSkipCollapsed(true);
                    //设置为展开状态
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new StateChangeCallback(dateEditDialogFragment, 2));
                }
                break;
            }

            case 3: {
                UnitPickerDialogFragment unitPickerDialogFragment = (UnitPickerDialogFragment) target;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.design_bottom_sheet);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(region);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new BottomSheetStateCallback(behavior, 1));
                }
                break;
            }

            default: {
                // Every selector outside 0 to 3 lands here, so a target of any other class fails
                // this cast.
                StatisticsDialogFragment statisticsDialogFragment = (StatisticsDialogFragment) target;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.design_bottom_sheet);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(region);
                    behavior.setSkipCollapsed(true);
                    //设置为展开状态
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.addBottomSheetCallback(new StateChangeCallback(statisticsDialogFragment, 3));
                }
                break;
            }
        }
    }
}
