/*
 * Reacts to bottom-sheet state changes in a way chosen by mode, with owner cast to the class that
 * mode expects. Mode 1 forces MainActivity's sheet open while it is dragged, mode 3 logs each
 * state, mode 4 cancels a BottomSheetDialog once the sheet is hidden, and any unlisted mode
 * dismisses a DialogFragment on hidden; modes 0 and 2 do nothing.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.simplecalculate.ui.activity.MainActivity;

public final class StateChangeCallback extends BottomSheetBehavior.BottomSheetCallback {
	
	public final int mode;
	
	/**
	 * Typed as View.OnCreateContextMenuListener because Activity, Dialog and Fragment all
	 * implement it, so one field can hold any of the owners.
	 */
	public final View.OnCreateContextMenuListener owner;
	
	public StateChangeCallback(View.OnCreateContextMenuListener owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
	
	@Override
	public final void onSlide(View view, float slideOffset) {
	}
	
	@Override
	public final void onStateChanged(View view, int state) {
		switch (this.mode) {
			case 0:
				break;
			
			case 1:
				// State 1 is dragging. The sheet is set to expanded (3) unless history is empty
				// and there are either no expressions or the pager is not on page 1.
				if (state == 1) {
					MainActivity activity = (MainActivity) this.owner;
					if (activity.historyAdapter.getItemCount() <= 0
							&& (activity.expressionCount <= 0 || activity.pager.getCurrentItem() != 1)) {
						break;
					}
					
					activity.bottomSheet.setState(3);
				}
				break;
			
			case 3: {
				Object[] args = new Object[]{state};
				AppLogger.logger.log("此时此刻是一半状态:%s", args);
			}
			// falls through
			case 2:
				return;
			
			case 4:
				if (state == 5) {
					((BottomSheetDialog) this.owner).cancel();
				}
				return;
			
			default:
				// State 5 is hidden; only then is the dialog fragment dismissed.
				if (state == 5) {
					androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.owner;
					int defaultValue = AccountEditDialog.DEFAULT_INDEX;
					dialogFragment.dismiss();
				}
				return;
		}
	}
}
