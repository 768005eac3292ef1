/*
 * Handles taps on history rows for HistoryFragment, with the constructor's mode choosing the
 * behaviour. In mode 0 a tap returns to MainActivity carrying the tapped entry's index, and a long
 * press opens an action dialog with no explicit position. In any other mode a tap opens an action
 * dialog placed against the tapped view, and long presses are ignored. Both dialogs inflate the
 * same layout and let the fragment's bindItemActions wire it before show().
 */
package app.history.dialog;

import com.example.simplecalculate.app.AppLogger;
import app.core.UnitConverter;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.ValueHolder;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.history.HistoryFragment;

import app.dialog.AlertDialog;


public final class HistoryActionListener implements HistoryItemCallback {

    public final int mode;
    public final HistoryFragment fragment;

    public HistoryActionListener(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos, View anchor) {
        switch (mode) {
            case 0:
                {
                    AppSettings.restoreHistory = true;
                    Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                    // The position is converted to a count from the end. With itemCount 10, pos 0
                    // sends 10 and pos 9 sends 1, and the same value is saved through
                    // UnitConverter.
                    intent.putExtra("History_index", fragment.itemCount - pos);
                    UnitConverter.saveParameters(fragment.itemCount - pos, 1, fragment.requireContext());
                    fragment.startActivity(intent);
                    // Finishing the current activity after starting MainActivity removes the
                    // history screen from the back stack.
                    fragment.requireActivity().finish();
                    AppLogger.logger.log("HistoryPositionR位置:%s", new Object[] {fragment.itemCount - pos});
                    return;
                }
            default:
                {
                    fragment.getClass();
                    int[] location = new int[2];
                    // getLocationOnScreen puts the anchor's top edge, in screen pixels, into index
                    // 1. That value drives the vertical placement below.
                    anchor.getLocationOnScreen(location);
                    int anchorY = location[1];
                    // Any exception from inflating, showing or placing the dialog is printed and
                    // swallowed. If it happens after show(), the dialog stays visible with
                    // whatever layout was already applied.
                    try {
                        View content = LayoutInflater.from(fragment.requireContext()).inflate(2131492973, null, false);
                        ValueHolder builder = new ValueHolder(fragment.requireContext(), 2131951851);
                        builder.setView(content);
                        AlertDialog dialog = builder.create();
                        fragment.bindItemActions(pos, content, dialog);
                        dialog.show();
                        Window window = dialog.getWindow();
                        // The background resource is applied only when d_2.N returns true or on
                        // API levels below 31. Otherwise the window keeps its theme background.
                        if (d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                            window.setBackgroundDrawableResource(2131230867);
                        }
                        int screenWidth = d_2.D(fragment.requireContext());
                        int screenHeight = d_2.C(fragment.requireContext());
                        // makeMeasureSpec(0, 0) builds an UNSPECIFIED spec, so measure reports the
                        // content's natural height, which decides whether it fits below the
                        // anchor.
                        int unspecified = View.MeasureSpec.makeMeasureSpec(0, 0);
                        content.measure(unspecified, unspecified);
                        int measuredHeight = content.getMeasuredHeight();
                        // Width is the smaller of half the screen and the d_2.w result for 320.
                        // The -2 height passed to setLayout is WRAP_CONTENT.
                        int width = Math.min(screenWidth / 2, d_2.w(fragment.requireContext(), 320));
                        window.setLayout(width, -2);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // With screenWidth 1080 and width 540, x is 270 minus the d_2.w result for
                        // 16.
                        attributes.x = (screenWidth - width) / 2 - d_2.w(fragment.requireContext(), 16);
                        // Open below the anchor when there is room, otherwise above it
                        if (measuredHeight < screenHeight - anchorY) {
                            // Example: anchorY 1500 on a 2000 px screen leaves 500 px. A 400 px
                            // content fits, so y becomes 1500 plus the d_2.w result for 1.
                            attributes.y = anchorY + d_2.w(fragment.requireContext(), 1);
                        } else {
                            int unspecifiedAgain = View.MeasureSpec.makeMeasureSpec(0, 0);
                            content.measure(unspecifiedAgain, unspecifiedAgain);
                            // A 600 px content does not fit in 500 px, so y becomes 1500 - 600
                            // minus the d_2.w result for 32, lifting the dialog above the anchor.
                            attributes.y = anchorY - content.getMeasuredHeight()
                                    - d_2.w(fragment.requireContext(), 32);
                        }
                        // 48 is Gravity.TOP, so y is measured from the top of the screen rather
                        // than from the centre.
                        attributes.gravity = 48;
                        window.setAttributes(attributes);
                        dialog.setCancelable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onItemLongClick(int pos) {
        switch (mode) {
            case 0:
                {
                    fragment.getClass();
                    try {
                        View content = LayoutInflater.from(fragment.requireContext()).inflate(2131492973, null, false);
                        ValueHolder builder = new ValueHolder(fragment.requireContext(), 2131951850);
                        builder.setView(content);
                        AlertDialog dialog = builder.create();
                        fragment.bindItemActions(pos, content, dialog);
                        dialog.show();
                        Window window = dialog.getWindow();
                        if (d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                            window.setBackgroundDrawableResource(2131230867);
                        }
                        // The long-press dialog sets no x or y. It takes up to two thirds of the
                        // screen width, capped by the d_2.w result for 320.
                        window.setLayout(Math.min(d_2.D(fragment.requireContext()) * 2 / 3,
                                d_2.w(fragment.requireContext(), 320)), -2);
                        dialog.setCancelable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Long presses do nothing in any mode other than 0.
            default:
                return;
        }
    }
}
