/*
 * Binds views for two unrelated roles, chosen by which interface method is called, and casts the
 * four constructor objects differently in each. As a spinner listener it receives
 * AccountEditDialog, its colour buttons and two colour arrays, and keeps accountTag, colour,
 * amount sign and category list in step with the chosen index. As a LiveData observer it receives
 * a progress bar and three text views and shows each Coordinate update.
 */
package com.example.simplecalculate.ui.account;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.simplecalculate.ui.location.LocationActivity;
import app.coordinate.Coordinate;
import text.StringUtils;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class ResultViewBinder implements OnSpinnerItemSelectedListener, Observer {
	
	public final Object first;
	
	public final Object second;
	
	public final Object third;
	
	public final Object fourth;
	
	public ResultViewBinder(Object first, Object second, Object third, Object fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
	
	@Override
	public final void onItemSelected(org.angmarch.views.NiceSpinner parent, android.view.View view, int index, long id) {
		AccountEditDialog dialog = (AccountEditDialog) this.first;
		Button[] buttons = (Button[]) this.second;
		int[] colors = (int[]) this.third;
		int[] selectedColors = (int[]) this.fourth;
		int defaultIndex = AccountEditDialog.DEFAULT_INDEX;
		// accountTag is true only for index 1, and every other index takes the income colour.
		dialog.accountTag = index == 1;
		int colorIndex;
		if (index == 1) {
			colorIndex = dialog.expenseColorIndex;
		} else {
			colorIndex = dialog.incomeColorIndex;
		}
		
		dialog.selectedColorIndex = colorIndex;
		dialog.selectColorIndex(buttons, colors, selectedColors, colorIndex);
		String amount = dialog.amountInput.getText().toString();
		// Keep the sign of the amount in line with the selected type
		if (index == 0 && amount.startsWith("-")) {
			// Example: "-25" with index 0 becomes "25"; "25" with index 1 becomes "-25", with the
			// cursor moved to the end at position 3.
			dialog.amountInput.setText(amount.substring(1));
			dialog.subTypeSpinner.setVisibility(8);
		} else if (index == 1 && !amount.startsWith("-")) {
			dialog.amountInput.setText("-".concat(amount));
			EditText amountInput = dialog.amountInput;
			amountInput.setSelection(amountInput.getText().toString().length());
			dialog.subTypeSpinner.setVisibility(0);
		}
		
		// 2130903049: income categories, 2130903046: expense categories
		String[] categories = dialog.getResources().getStringArray(index == 0 ? 2130903049 : 2130903046);
		// Above API 23 the spinner receives a list collected from a stream; on older versions
		// Arrays.asList gives a fixed-size view backed by the array.
		dialog.accountTypeSpinner.attachDataSource(Build.VERSION.SDK_INT > 23
				? Arrays.stream(categories).collect(Collectors.toList())
				: Arrays.asList(categories));
	}
	
	@Override
	public final void onChanged(Object value) {
		View progressBar = (ProgressBar) this.first;
		TextView nameView = (TextView) this.second;
		TextView coordinateView = (TextView) this.third;
		TextView accuracyView = (TextView) this.fourth;
		Coordinate coordinate = (Coordinate) value;
		int defaultState = LocationActivity.DEFAULT_STATE;
		// Only gpsStatus 1 hides the progress bar, and nothing in this method shows it again.
		if (coordinate.gpsStatus == 1) {
			progressBar.setVisibility(8);
		}
		
		String locationName = coordinate.locationName;
		// A null name hides the name view instead of showing empty text; a later non-null name
		// sets the text and makes the view visible again.
		if (locationName == null) {
			nameView.setVisibility(8);
		} else {
			nameView.setText(locationName);
			nameView.setVisibility(0);
		}
		
		// Longitude comes first: lng 116.4 with lat 39.9 is shown as "116.4,39.9".
		coordinateView.setText(coordinate.lng + "," + coordinate.lat);
		accuracyView.setText("±" + StringUtils.formatDecimal(coordinate.accuracy));
	}
}
