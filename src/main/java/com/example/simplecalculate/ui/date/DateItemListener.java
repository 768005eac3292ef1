package com.example.simplecalculate.ui.date;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

/**
 * The favourites list's second row listener (kind 1, host FavoriteHistoryFragment, a long press on
 * a row): copies the favourite's expression and result to the clipboard, as the history menu's
 * copy does.
 */
public final class DateItemListener implements ItemActionListener {
    public final FavoriteHistoryFragment fragment;
    public final int kind;

    public DateItemListener(FavoriteHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemAction(int position, View view) {
        FavoriteHistoryData data = fragment.adapter.peek(position);
        // requireContext throws IllegalStateException once the fragment is detached from its
        // activity.
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "url" is only the clip's description label. The copied text is the display expression
        // followed directly by the result, with nothing added between them.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", data.getDisplayExpression() + data.getResult()));
        Toast.makeText(fragment.requireContext().getApplicationContext(), R.string.calc_copied, Toast.LENGTH_SHORT).show();
    }
}
