/*
 * Handles one of two dialog buttons for a history entry's text: action 0 copies the text to the
 * clipboard and shows a short toast, and any other action opens the system share chooser with the
 * text as plain-text content. Both paths dismiss the dialog afterwards, so the dialog must still
 * be showing when the button is clicked.
 */
package app.history.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.ui.history.HistoryFragment;

import app.dialog.AlertDialog;

public final class CopyShareClickListener implements View.OnClickListener
{
    /**
     * Zero selects the copy path; every other value selects share.
     */
    public final int action;
    public final HistoryFragment fragment;
    public final String text;
    public final AlertDialog dialog;

    public CopyShareClickListener(HistoryFragment fragment, String text, AlertDialog dialog, int action)
    {
        this.action = action;
        this.fragment = fragment;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if (this.action == 0)
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            // The string "clipboard" is Context.CLIPBOARD_SERVICE.
            ClipboardManager clipboard = (ClipboardManager)this.fragment.requireContext().getSystemService("clipboard");
            // The clip is labelled "url" but carries this.text as plain text.
            clipboard.setPrimaryClip(ClipData.newPlainText("url", this.text));
            Toast.makeText(this.fragment.requireContext().getApplicationContext(), this.fragment.getString(2131886336), 0).show();
            this.dialog.dismiss();
        }
        else
        {
            int noSelection = HistoryFragment.NO_SELECTION;
            Context context = this.fragment.requireContext();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "\u8ba1\u7b97\u7ed3\u679c");
            intent.putExtra("android.intent.extra.TEXT", this.text);
            // createChooser shows the app picker even when the user has a default share target.
            context.startActivity(Intent.createChooser(intent, "share"));
            this.dialog.dismiss();
        }
    }
}
