/*
 * Handles keyboard action keys for two kinds of fragment, chosen by selector: 0 treats the
 * fragment as AccountEditDialog and any other value treats it as ListUtils.
 */
package com.example.simplecalculate.ui.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import menulist.ListUtils;

/**
 * 类描述:输入法动作监听
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int selector;

    public EditorActionListener(Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (selector == 0) {
            AccountEditDialog accountEditDialog = (AccountEditDialog) fragment;
            // The search action only shows a hint toast. Both paths return false, which leaves the
            // event to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //提示消息
                Toast.makeText(accountEditDialog.requireContext().getApplicationContext(), "点击确定按钮", Toast.LENGTH_SHORT).show();
                return false;
            }
            return false;
        }

        ListUtils listUtils = (ListUtils) fragment;
        // Done hides the keyboard and takes focus off the search view, and returning true marks
        // the action as consumed. Other actions return false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            listUtils.dismissKeyboard();
            listUtils.searchView.clearFocus();
            return true;
        }
        return false;
    }
}
