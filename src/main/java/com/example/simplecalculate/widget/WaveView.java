/*
 * Draws two filled waves across the view, one full cycle per width, in the same color, with the
 * bottom wave semi-transparent. Each draw lowers the phase to shift the waves and schedules
 * another draw two seconds later. While sampling the top wave, it writes the wave height into the
 * bottom margin of layout params held by the listener. setOnWaveAnimationListener must therefore
 * be called before the first draw.
 */
package com.example.simplecalculate.widget;

import listener.WaveAnimationListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.example.simplecalculate.R;

import app.callbacks.DispatchCallback;

public class WaveView extends View {
    public WaveAnimationListener animationListener;
    public final Path topPath = new Path();
    public final Path bottomPath = new Path();
    public final Paint topPaint;
    public final Paint bottomPaint;
    public float phase;//相位偏移量
    public final PaintFlagsDrawFilter drawFilter;


    public WaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.topPaint.setAntiAlias(true);
        this.topPaint.setStyle(Paint.Style.FILL);
        this.topPaint.setColor(context.getColor(R.color.color_navigator_normal));
        this.bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bottomPaint.setAntiAlias(true);
        this.bottomPaint.setStyle(Paint.Style.FILL);
        this.bottomPaint.setColor(context.getColor(R.color.color_navigator_normal));
        // Alpha 80 of 255 lets the top wave show through the bottom one.
        this.bottomPaint.setAlpha(80);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        topPath.reset();
        bottomPath.reset();
        this.phase = this.phase - 0.1f;
        // 通过当前View的宽度可以得到角速度
        double omega = (Math.PI * 2f) / this.getWidth();
        // The fill starts at the view's bottom-left corner in the canvas's local coordinates.
        topPath.moveTo(0, this.getHeight());
        bottomPath.moveTo(0, this.getHeight());
        for (float x1 = 0; x1 <= this.getWidth(); x1 += 20) {
            // The top wave stays between 0 and 16 below the view's top, while the bottom wave runs
            // from -8 to 8, so its crests reach above the top edge.
            float topY = (float) (8 * Math.cos(omega * x1 + this.phase) + 8);
            float bottomY = (float) (8 * Math.sin(omega * x1 + this.phase));
            topPath.lineTo(x1, topY);
            bottomPath.lineTo(x1, bottomY);
            // 把波形的top边界设置为监听器所持布局参数的底部边距
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((DispatchCallback) animationListener).target;
            // Every sample overwrites the margin, so the last sample wins. For example, with width
            // 400 the last sample is at x 400, where the angle is 2π plus the phase. With phase
            // -0.1 the cosine is about 0.995, so topY is about 15.96, which casts to 15 and gives
            // a margin of 17. The listener must be a DispatchCallback whose target is a
            // FrameLayout.LayoutParams.
            params.setMargins(0, 0, 0, ((int) topY) + 2);
        }
        topPath.lineTo(this.getWidth(), this.getHeight());
        bottomPath.lineTo(this.getWidth(), this.getHeight());
        canvas.drawPath(topPath, topPaint);
        canvas.drawPath(bottomPath, bottomPaint);
        //通过 postInvalidateDelayed(long) 方式实现非ui线程重绘
        this.postInvalidateDelayed(2000L);

    }

    /**
     * 通过动画改变 View 的边缘线 margin 实现移动
     */
    public void setOnWaveAnimationListener(WaveAnimationListener animationListener) {
        this.animationListener = animationListener;
    }
}
