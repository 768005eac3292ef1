// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: binds the
// buttons of a picker's own layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
