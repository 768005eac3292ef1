/*
 * Handles two kinds of click for DateFragment2. Type 0 shows a DateEditDialogFragment in the child
 * fragment manager and attaches a DateCallbackHandler of type 1 as its callback. Any other type
 * inflates the history menu layout into a dialog built by ValueHolder and shows it. It then sizes
 * that dialog's window from the screen width and places it at the clicked view's screen top plus a
 * small offset. Errors while building or placing the menu dialog are printed, and the click is
 * otherwise ignored.
 */
package com.example.simplecalculate.ui.date;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.simplecalculate.R;

import app.ui.ValueHolder;

/**
 * 日期页按钮点击：打开日期编辑对话框，或在点击位置下方弹出菜单对话框。
 */
public final class DateOptionsClickListener implements View.OnClickListener {

    public final DateFragment2 fragment;
    public final int type;

    public DateOptionsClickListener(DateFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int requiredLayout;
        switch (type) {
            case 0:
                DateFragment2 f = fragment;
                requiredLayout = DateFragment2.ZERO;
                DateEditDialogFragment editor = new DateEditDialogFragment();
                Bundle args = new Bundle();
                args.putLong("groupId", 20240001L);
                editor.setArguments(args);
                editor.show(f.getChildFragmentManager(), "date_dialog");
                editor.callback = new DateCallbackHandler(f, 1);
                return;

            case 1:
            default:
                DateFragment2 dlg = fragment;
                int n = DateFragment2.ZERO;
                int[] coords = new int[2];
                view.getLocationOnScreen(coords);
                // getLocationOnScreen fills the view's left and top in screen pixels, and only the
                // top is used for placement.
                int topY = coords[1];

                try {
                    View menuView = LayoutInflater.from(dlg.requireContext())
                            .inflate(R.layout.dialog_history_menu, null, false);

                    ValueHolder builder = new ValueHolder(dlg.requireContext(), R.style.calc_input_dialog_slim);
                    builder.setCustomView(menuView);

                    Dialog actDialog = builder.buildDialog();
                    actDialog.show();

                    Window actWindow = actDialog.getWindow();
                    // The rounded background is applied when the helper check is true or on
                    // Android versions below API 31; otherwise the window keeps the style's
                    // background.
                    if (com.bumptech.glide.d_2.N(dlg.requireContext()) || Build.VERSION.SDK_INT < 31) {
                        actWindow.setBackgroundDrawableResource(R.drawable.shape_corners_background2);
                    }

                    // 宽度取屏幕宽度的 11/12，且不超过 500 的换算值
                    int screenWidth = com.bumptech.glide.d_2.D(dlg.requireContext());
                    int maxSafeWidth = com.bumptech.glide.d_2.w(dlg.requireContext(), 500);
                    // Division happens before multiplication, so a 1000 px screen gives 1000/12 =
                    // 83 and 83*11 = 913 rather than 916, and the smaller of that and the cap is
                    // used.
                    int targetWidth = Math.min((screenWidth / 12) * 11, maxSafeWidth);

                    // -2 is WRAP_CONTENT, so the height follows the menu content.
                    actWindow.setLayout(targetWidth, -2);

                    // 垂直位置：位于点击视图下方
                    WindowManager.LayoutParams p = actWindow.getAttributes();
                    // When the check holds, the dialog is pinned to the top start with x taken
                    // from the converted 16. Otherwise only TOP gravity is set and x is 0.
                    if (com.bumptech.glide.d_2.Q(dlg.requireContext())) {
                        p.x = com.bumptech.glide.d_2.w(dlg.requireContext(), 16);
                        p.gravity = Gravity.TOP | Gravity.START;
                    } else {
                        p.x = 0;
                        p.gravity = Gravity.TOP;
                    }

                    // Because gravity includes TOP, y is measured down from the top, so the menu
                    // starts at the clicked view's screen top plus the converted 5.
                    p.y = topY + com.bumptech.glide.d_2.w(dlg.requireContext(), 5);
                    actWindow.setAttributes(p);

                    // A cancelable dialog can be closed with the back key.
                    actDialog.setCancelable(true);
                } catch (Exception e) {
                    // Any failure while inflating or positioning is only printed, and a dialog
                    // that was already shown stays open.
                    e.printStackTrace();
                }
        }
    }
}
