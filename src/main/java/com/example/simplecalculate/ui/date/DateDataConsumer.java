/*
 * Single-method callback interface: an implementer receives one DateData value through
 * onDateSelected.
 */
package com.example.simplecalculate.ui.date;

import com.example.simplecalculate.ui.date.data.DateData;

public interface DateDataConsumer {
    void onDateSelected(DateData data);
}
