/*
 * Handles taps on the toolbar menu of the menu-order editing screen by building, styling and
 * showing a custom confirmation dialog for one menu item. Cancel is wired to dismiss the dialog,
 * and confirm hands the fragment and dialog to MultiClickListener. Every tap is reported as
 * handled.
 */
package com.example.simplecalculate.ui.setting;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.ui.ValueHolder;

import androidx.appcompat.app.AlertDialog;

import app.listener.MultiClickListener;

import com.example.simplecalculate.ui.account.DialogDismissListener;

import androidx.appcompat.widget.Toolbar;

public final class EditMenuOrderClickListener implements Toolbar.OnMenuItemClickListener {
    public final EditMenuOrderFragment fragment;

    public EditMenuOrderClickListener(EditMenuOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = EditMenuOrderFragment.defaultIndex;
        EditMenuOrderFragment fragment = this.fragment;
        fragment.getClass();
        // Only this item id opens the dialog. Any other id falls through to return true, so the
        // toolbar treats every click as consumed.
        if (item.getItemId() == 2131297105) {
            // Confirmation dialog for this menu item
            View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(2131492965, null, false);
            ValueHolder builder = new ValueHolder(fragment.requireContext(), 2131951850);
            builder.setCustomView(dialogView);
            // The dialog is built before its views are looked up so that the same instance can be
            // passed to both button listeners below.
            AlertDialog dialog = builder.buildDialog();

            TextView dialogTitle = (TextView) dialogView.findViewById(2131296285);
            TextView dialogMessage = (TextView) dialogView.findViewById(2131296283);
            Button cancelButton = (Button) dialogView.findViewById(2131296282);
            Button confirmButton = (Button) dialogView.findViewById(2131296284);
            // The confirm button's text takes the fragment's current theme colour.
            confirmButton.setTextColor(fragment.themeColor);

            dialogTitle.setText(fragment.getString(2131886540));
            dialogMessage.setText(2131886545);
            cancelButton.setText(fragment.getString(2131886269));
            confirmButton.setText(fragment.getString(2131886399));
            
            // Cancel closes the dialog through DialogDismissListener. What confirm does is decided
            // by MultiClickListener, which gets the fragment and the dialog.
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, 12));
            confirmButton.setOnClickListener(new MultiClickListener(fragment, 26, dialog));
            dialog.show();
            // The window is styled and sized after show(), so these calls act on the displayed
            // dialog.
            Window window = dialog.getWindow();
            // The default dialog background is replaced when the d_2.N check on the context is
            // true, or on API levels below 31.
            if (com.bumptech.glide.d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(2131230867);
            }
            int screenWidth = com.bumptech.glide.d_2.D(fragment.requireContext());
            int dialogMaxWidth = com.bumptech.glide.d_2.w(fragment.requireContext(), 320);
            // The width is five sixths of the screen width, rounded down first by integer
            // division, capped at the value d_2.w gives for 320. For example, 1081 becomes 180 * 5
            // = 900. A height of -2 means wrap content.
            window.setLayout(Math.min((screenWidth / 6) * 5, dialogMaxWidth), -2);
            // A cancelable dialog can also be closed with the back button.
            dialog.setCancelable(true);
        }
        return true;
    }
}
