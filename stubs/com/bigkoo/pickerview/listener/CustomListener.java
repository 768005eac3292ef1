// Stand-in for CustomListener of Android-PickerView (bigkoo), which no registry serves: lets the caller bind its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
