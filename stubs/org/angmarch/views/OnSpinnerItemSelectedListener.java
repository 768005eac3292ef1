// Stand-in for NiceSpinner (arcadefire/nice-spinner), which no registry serves: the listener told when the user picks an item.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
