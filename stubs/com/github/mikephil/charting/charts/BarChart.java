// Stand-in for MPAndroidChart (PhilJay), which no registry serves: a plain chart view that keeps the data it is given and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored only. The library adds half a bar to each end of the x range so the edge bars fit.
     */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    /** One bar per entry, side by side, scaled to the highest value. */
    @Override
    protected void drawData(Canvas canvas) {
        float max = Math.max(data.getYMax(), 1f);
        int count = 0;
        for (IBarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        float slot = getWidth() / (float) Math.max(count, 1);
        float height = getHeight() - extraBottomOffset;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntries().get(i);
                paint.setColor(set.getColor(i));
                float left = e.getX() * slot + slot * (1 - data.getBarWidth()) / 2;
                canvas.drawRect(left, height - height * e.getY() / max, left + slot * data.getBarWidth(), height, paint);
            }
        }
    }
}
