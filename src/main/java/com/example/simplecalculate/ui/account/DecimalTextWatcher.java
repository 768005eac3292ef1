/*
 * Guards the amount field of AccountEditDialog. After each edit it trims digits beyond two
 * decimals; when an edit starts at the beginning of the text, it switches the sign spinner,
 * category list and colour to match whether the amount starts with a minus. It also shows the
 * sub-type spinner only for negative amounts whose category is not index 4.
 */
package com.example.simplecalculate.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import java.util.Arrays;

import org.angmarch.views.NiceSpinner;

public final class DecimalTextWatcher implements TextWatcher {
	
	public final AccountEditDialog dialog;
	public final NiceSpinner signSpinner;
	public final Button[] buttons;
	public final int[] colors;
	public final int[] selectedColors;
	
	public DecimalTextWatcher(AccountEditDialog dialog, NiceSpinner signSpinner, Button[] buttons, int[] colors, int[] selectedColors) {
		this.dialog = dialog;
		this.signSpinner = signSpinner;
		this.buttons = buttons;
		this.colors = colors;
		this.selectedColors = selectedColors;
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
		// Allow at most two digits after the decimal point
		String text = editable.toString();
		int dotIndex = text.indexOf(".");
		// Text with no dot, or with a dot at position 0 such as ".125", is left untouched.
		if (dotIndex <= 0) {
			return;
		}
		
		// Each pass deletes one character, the third decimal digit. The deletion re-runs this
		// callback, so "12.3456" becomes "12.346" and then "12.34".
		if (text.length() - dotIndex - 1 > 2) {
			int start = dotIndex + 3;
			dotIndex += 4;
			editable.delete(start, dotIndex);
		}
	}
	
	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		AccountEditDialog dialog = this.dialog;
		NiceSpinner signSpinner = this.signSpinner;
		// Only edits that start at index 0 re-sync the spinners, so typing digits later in the
		// text leaves sign and colour alone; accountType is reapplied after each list swap.
		if (start == 0 && text.toString().startsWith("-")) {
			signSpinner.setSelectedIndex(1);
			dialog.accountTypeSpinner.attachDataSource(Arrays.asList(dialog.getResources().getStringArray(2130903046)));
			dialog.accountTypeSpinner.setSelectedIndex(dialog.accountType);
			dialog.selectedColorIndex = dialog.expenseColorIndex;
			dialog.selectColorIndex(this.buttons, this.colors, this.selectedColors, dialog.selectedColorIndex);
		} else if (start == 0 && !text.toString().startsWith("-")) {
			signSpinner.setSelectedIndex(0);
			dialog.accountTypeSpinner.attachDataSource(Arrays.asList(dialog.getResources().getStringArray(2130903049)));
			dialog.accountTypeSpinner.setSelectedIndex(dialog.accountType);
			dialog.selectedColorIndex = dialog.incomeColorIndex;
			dialog.selectColorIndex(this.buttons, this.colors, this.selectedColors, dialog.selectedColorIndex);
		}
		
		// 8 is GONE and 0 is VISIBLE. For example, "-5" with category 2 shows the sub-type
		// spinner, while category 4 or any positive amount hides it.
		dialog.subTypeSpinner.setVisibility(signSpinner.getSelectedIndex() != 1 || dialog.accountTypeSpinner.getSelectedIndex() == 4 ? 8 : 0);
	}
}
