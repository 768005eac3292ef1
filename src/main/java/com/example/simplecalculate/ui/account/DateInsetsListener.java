/*
 * Serves as both a date-picker change listener and a window-insets listener, with type choosing
 * which screen's branch runs on a picker change. Type 3 and any other unlisted value take the
 * default branch.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;

import com.example.simplecalculate.ui.activity.PromotionActivity;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

public final class DateInsetsListener implements OnTimeSelectChangeListener, OnApplyWindowInsetsListener {
	
	public final int type;
	
	public DateInsetsListener(int type) {
		this.type = type;
	}
	
	@Override
	public final void onTimeSelectChanged(Date date) {
		switch (this.type) {
			case 0: {
				int defaultIndex = AccountEditDialog.DEFAULT_INDEX;
				return;
			}
			
			case 1: {
				int defaultFlag = DetailFragment.DEFAULT_FLAG;
				return;
			}
			
			case 2: {
				int defaultValue = SummaryFragment.DEFAULT_VALUE;
				return;
			}
			
			case 4: {
				int defaultValue = DateCountdownFragment.DEFAULT_VALUE;
				return;
			}
			
			case 5: {
				int defaultValue = DateFragment.DEFAULT_VALUE;
				return;
			}
			
			default: {
				String[] paceLabels = SpeedCalFragment.paceLabels;
				return;
			}
		}
	}
	
	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		int defaultValue = PromotionActivity.DEFAULT_VALUE;
		// The insets for mask 7 become the view's padding on all four sides, replacing any padding
		// set earlier; returning the same insets leaves them unconsumed for later handlers.
		Insets values = insets.getInsets(7);
		int left = values.left;
		int right = values.right;
		int bottom = values.bottom;
		view.setPadding(left, values.top, right, bottom);
		return insets;
	}
}
