/*
 * Click listener that closes the bottom sheet dialog given to it; both branches of the switch on
 * mode call dismiss, so the key passed in changes nothing.
 */
package app.calc.ui;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public DialogDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int key) {
        this.mode = key;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }

}
