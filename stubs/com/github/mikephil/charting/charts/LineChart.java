// Stand-in for MPAndroidChart (PhilJay), which no registry serves: a plain chart view that keeps the data it is given and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A straight line through the entries, x and y scaled to the view. */
    @Override
    protected void drawData(Canvas canvas) {
        // No circles or values are drawn at the points, though the library draws both by default.
        float maxY = Math.max(data.getYMax(), 1f);
        float height = getHeight() - extraBottomOffset;
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            float maxX = 1f;
            for (Entry e : entries) {
                maxX = Math.max(maxX, e.getX());
            }
            paint.setColor(set.getColor(0));
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(getWidth() * a.getX() / maxX, height - height * a.getY() / maxY,
                        getWidth() * b.getX() / maxX, height - height * b.getY() / maxY, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
