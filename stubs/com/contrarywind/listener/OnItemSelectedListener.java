// Stand-in for WheelView (com.contrarywind, Android-PickerView), which no registry serves:
// told the index of the item a wheel stops at.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
