/*
 * Closes an AlertDialog when the view it is attached to is clicked. Every caseVal branch,
 * including the default one, ends by calling dismiss on the same dialog, so the outcome does not
 * depend on caseVal. ConfigClickListener passes 1 for its password dialog's cancel button and 0
 * for its clear-data dialog's cancel button.
 */
package com.example.simplecalculate.ui.account;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.date.DateFragment2;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;


public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int caseVal;

    /**
     * caseVal only picks a branch. The dialog passed in must not be null, since every branch calls
     * dismiss on it.
     */
    public DialogDismissListener(AlertDialog dialog, int caseVal) {
        this.caseVal = caseVal;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseVal) {
            case 0:
                final int requestCode = ConfigFragment.DEFAULT_MODE;
                // Calling dismiss on a dialog that is no longer showing does nothing, so repeated
                // taps cause no further effect.
                dialog.dismiss();
                break;
            case 1:
                final int requestCode1 = ConfigFragment.DEFAULT_MODE;
                dialog.dismiss();
                break;
            case 2:
                final int requestCode2 = DetailFragment.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            case 3:
                final int requestCode3 = AccountListFragment.DEFAULT_FLAG;
                dialog.dismiss();
                break;
            case 4:
                final int requestCode4 = FilterDataFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 5:
                final int requestCode5 = AccountEditDialog.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            case 6:
                final int requestCode6 = AboutActivity.DEFAULT_MODE;
                dialog.dismiss();
                break;
            case 7:
                final int requestCode7 = DateFragment2.ZERO;
                dialog.dismiss();
                break;
            case 8:
                final int requestCode8 = DateCountdownFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 9:
                final int requestCode9 = FavoriteHistoryFragment.INITIAL_INDEX;
                dialog.dismiss();
                break;
            case 10:
                final int requestCode10 = HistoryFragment.NO_SELECTION;
                dialog.dismiss();
                break;
            case 11:
                final int requestCode11 = LocationListFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            case 12:
                final int requestCode12 = EditMenuOrderFragment.defaultIndex;
                dialog.dismiss();
                break;
            default:
                final int requestCode13 = WeightChartFragment.ZERO;
                dialog.dismiss();
        }
    }
}
