/*
 * Subclasses the charting library's PieChart so that setDrawRoundedSlices does nothing, ignoring
 * any request to turn rounded slices on or off.
 */
package com.example.simplecalculate.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class RoundedPieChart extends PieChart {

    public RoundedPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 禁用圆角绘制
     */
    @Override
    public void setDrawRoundedSlices(boolean enabled) {
        // 禁用圆角
        // 这里不做任何操作来禁用圆角
    }

}
