// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told by
// WheelTime that a wheel stopped on another value.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
