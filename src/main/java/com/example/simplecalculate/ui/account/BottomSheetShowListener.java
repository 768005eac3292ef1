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
    public final o2.h_2 target;
    public final int selector;

    public BottomSheetShowListener(o2.h_2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (selector) {
            case 0: {
                AccountEditDialog accountEditDialog = (AccountEditDialog) target;
                o2.g_2 bottomSheetDialog = (o2.g_2) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.container);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.y(bottomSheet);
                    behavior.D = true;
                    //设置为展开状态
                    behavior.C(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.s(new StateChangeCallback(accountEditDialog, 0));
                }
                break;
            }

            case 1: {
                AddCountdownDialog dialogFragment = (AddCountdownDialog) target;
                o2.g_2 bottomSheet = (o2.g_2) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.container);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.y(region);
                    behavior.C(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.s(new BottomSheetStateCallback(behavior, 0));
                }
                break;
            }

            case 2: {
                DateEditDialogFragment dateEditDialogFragment = (DateEditDialogFragment) target;
                o2.g_2 bottomSheet = (o2.g_2) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.container);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.y(region);
                    behavior.D = true;
                    //设置为展开状态
                    behavior.C(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.s(new StateChangeCallback(dateEditDialogFragment, 2));
                }
                break;
            }

            case 3: {
                UnitPickerDialogFragment unitPickerDialogFragment = (UnitPickerDialogFragment) target;
                o2.g_2 bottomSheet = (o2.g_2) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.container);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.y(region);
                    behavior.C(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.s(new BottomSheetStateCallback(behavior, 1));
                }
                break;
            }

            default: {
                StatisticsDialogFragment statisticsDialogFragment = (StatisticsDialogFragment) target;
                o2.g_2 bottomSheet = (o2.g_2) dialog;
                FrameLayout region = bottomSheet.findViewById(R.id.container);
                if (region != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.y(region);
                    behavior.D = true;
                    //设置为展开状态
                    behavior.C(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.s(new StateChangeCallback(statisticsDialogFragment, 3));
                }
                break;
            }
        }
    }
}
