// Stand-in for OnTimeSelectListener of Android-PickerView (com.contrarywind/bigkoo), which no registry serves: called with the date picked.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
