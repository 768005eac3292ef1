/*
 * Handles the back key on a password dialog. On the first press, not a repeat, it dismisses the
 * dialog and finishes the host activity. It returns false, so the key event is never reported as
 * consumed.
 */
package com.example.simplecalculate.ui.account;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final PassWordFragment fragment;

    public BackKeyListener(PassWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int n = PassWordFragment.DEFAULT_VALUE;
        PassWordFragment passWordFragment = fragment;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            dialog.dismiss();
            passWordFragment.requireActivity().finish();
        }
        return false;
    }
}
