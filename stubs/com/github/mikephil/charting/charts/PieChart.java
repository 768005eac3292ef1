// Stand-in for MPAndroidChart (PhilJay), which no registry serves: a plain chart view that keeps the data it is given and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws the slices clockwise from the 270-degree mark, then the hole and the centre text; unlike
 * MPAndroidChart, the transparent circle, entry labels, rounded slices and rotation settings are
 * stored but never drawn or applied.
 */
public class PieChart extends Chart<PieData> {
    protected float holeRadius = 50f;
    protected float transparentCircleRadius = 55f;
    protected boolean drawCenterText = true;
    protected CharSequence centerText = "";
    protected float centerTextSize = 12f;
    protected int holeColor = 0xFFFFFFFF;
    protected int centerTextColor = 0xFF000000;
    protected boolean drawEntryLabels = true;
    protected boolean rotationEnabled = true;
    protected boolean drawRoundedSlices;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        this.drawRoundedSlices = enabled;
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return drawRoundedSlices;
    }

    /** One arc per slice, in proportion to its value, then the hole and the centre text. */
    @Override
    protected void drawData(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float sum = data.getYValueSum();
        PieDataSet set = data.getDataSet();
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0 ? 0 : 360f * set.getEntries().get(i).getValue() / sum;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(box.centerX(), box.centerY(), size / 2 * holeRadius / 100f, paint);
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = box.centerY();
            // Unlike MPAndroidChart, which centres the whole text block, this puts the first
            // line's baseline at the centre and each later line below it.
            for (String line : centerText.toString().split("\n")) {
                canvas.drawText(line, box.centerX(), y, paint);
                y += paint.getTextSize();
            }
        }
    }
}
