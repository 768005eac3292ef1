/*
 * Callback that DateAdapter's top and delete buttons invoke with the bind-time position and the
 * bound DateData.
 */
package com.example.simplecalculate.ui.date;

import com.example.simplecalculate.ui.date.data.DateData;

public interface OnDateActionListener {
    void onDateAction(int position, DateData date);
}
