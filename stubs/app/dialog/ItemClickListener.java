// Stand-in for appcompat's AlertController.AlertParams item-click lambda: a tap on a list row
// reports the row to the params' click listener and, for a plain list, dismisses the dialog.
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final int kind;
    public final AlertController controller;
    public android.content.DialogInterface dialog;

    public ItemClickListener(AlertParams params, int kind, AlertController controller) {
        this.params = params;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (params.onClickListener != null) {
            params.onClickListener.onClick(dialog, position);
        }
        if (!params.singleChoice && dialog != null) {
            dialog.dismiss();
        }
    }
}
