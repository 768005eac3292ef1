// Stand-in for OnTimeSelectChangeListener of Android-PickerView (bigkoo), which no registry serves: called while the wheels turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
