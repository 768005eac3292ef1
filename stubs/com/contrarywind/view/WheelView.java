// Stand-in for WheelView (com.contrarywind, Android-PickerView), which no registry serves: a
// plain view that shows the selected item between its neighbours; a tap on the upper half moves
// to the previous item, on the lower half to the next one, and tells the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    /**
     * Stored only: onMeasure and onDraw always use three rows, where the library's wheel shows as
     * many rows as this count gives.
     */
    private int itemsVisibleCount = 11;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    /** True: the label is drawn once beside the centre item; false: after every item. */
    public boolean centerLabel = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final void setTextSize(float size) {
        if (size > 0.0f) {
            // Scales the size as sp, so it follows the user's font scale; the library multiplies
            // it by the display density instead.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
            invalidate();
        }
    }

    public final void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0.0f) {
            // No clamping here, where the library keeps the multiplier between 1.0 and 4.0.
            this.lineSpacingMultiplier = lineSpacingMultiplier;
        }
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /**
     * Does nothing in this stub; the library fades the outer items when this is on.
     */
    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount++;
        }
        this.itemsVisibleCount = visibleCount + 2;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private String itemText(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return "";
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineHeight = (int) (paint.getTextSize() * lineSpacingMultiplier);
        int height = lineHeight * 3;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineHeight = getHeight() / 3f;
        float x = getWidth() / 2f + textXOffset;
        for (int row = -1; row <= 1; row++) {
            paint.setColor(row == 0 ? textColorCenter : textColorOut);
            float y = lineHeight * (row + 1) + lineHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            String text = itemText(getCurrentItem() + row);
            if (label != null && !text.isEmpty() && (row == 0 || !centerLabel)) {
                text = text + label;
            }
            canvas.drawText(text, x, y, paint);
        }
        paint.setColor(dividerColor == 0 ? Color.LTGRAY : dividerColor);
        // The two dividers are always full-width lines, so WRAP and CIRCLE look the same as FILL,
        // unlike the library.
        canvas.drawLine(0, lineHeight, getWidth(), lineHeight, paint);
        canvas.drawLine(0, lineHeight * 2, getWidth(), lineHeight * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.getItemsCount() > 0) {
            int count = adapter.getItemsCount();
            int next = getCurrentItem() + (event.getY() < getHeight() / 2f ? -1 : 1);
            if (cyclic) {
                next = (next + count) % count;
            } else {
                next = Math.max(0, Math.min(next, count - 1));
            }
            setCurrentItem(next);
            if (onItemSelectedListener != null) {
                // Called at once when the tap is released, where the library calls it once a
                // scroll has settled.
                onItemSelectedListener.onItemSelected(next);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
