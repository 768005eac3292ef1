/*
 * Handles the buttons of AccountEditDialog's date dialog through the holder's target: action 0
 * returns the picked data and then closes the dialog, while any other action only closes it.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import app.util.MultiRoleHolder;

public final class ButtonClickListener implements View.OnClickListener {
	
	public final int action;
	
	public final MultiRoleHolder holder;
	
	public ButtonClickListener(MultiRoleHolder holder, int action) {
		this.action = action;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				((AccountEditDialog) this.holder.target).dialogHolder.returnData();
				((AccountEditDialog) this.holder.target).dialogHolder.dismiss();
				return;
			
			default:
				((AccountEditDialog) this.holder.target).dialogHolder.dismiss();
				return;
		}
	}
}
