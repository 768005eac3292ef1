/*
 * Dismisses the dialog it holds on any click. Code 0 first sets AppSettings.fractionDialogEnable
 * to false.
 */
package com.example.simplecalculate.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.example.simplecalculate.data.AppSettings;

public final class DialogDismissListener implements View.OnClickListener {
	public final int action;
   public final AlertDialog dialog;

   public DialogDismissListener(AlertDialog dialog, int action) {
	   this.action = action;
	   this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
	   // Codes 1, 2 and every other value behave the same and only dismiss.
	   switch (action) {
		   case 0:
			   AppSettings.fractionDialogEnable = false;
			   dialog.dismiss();
			   break;
		   case 1:
			   dialog.dismiss();
			   break;
		   case 2:
			   dialog.dismiss();
			   break;
		   default:
			   dialog.dismiss();
			   break;
	   }
   }
}
