// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain View that keeps its data, legend, description and settings; it draws no chart, only rows of text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * Keeps the chart's data and settings but draws no chart; subclasses write text rows through
 * drawRow.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData = null;
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected boolean mTouchEnabled = true;
    protected boolean mDrawMarkers = true;
    private float mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset, mExtraLeftOffset;
    protected int mAnimationMillisX, mAnimationMillisY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void clearValues() {
        // Drops the data object, where the library keeps it and clears its values.
        mData = null;
        invalidate();
    }

    /**
     * Does nothing, where the library recalculates ranges and offsets from the data.
     */
    public void notifyDataSetChanged() {
    }

    /** Writes a label and its value as the chart's row-th line of text. */
    protected void drawRow(Canvas canvas, int row, String label, String value) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(label + "  " + value, getPaddingLeft(), getPaddingTop() + (row + 1) * paint.getFontSpacing(), paint);
    }

    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description desc) { mDescription = desc; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    /**
     * Only records the duration; the library animates the chart.
     */
    public void animateX(int durationMillis) { mAnimationMillisX = durationMillis; }
    public void animateY(int durationMillis) { mAnimationMillisY = durationMillis; }
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public void setExtraTopOffset(float offset) { mExtraTopOffset = offset; }
    public float getExtraRightOffset() { return mExtraRightOffset; }
    public void setExtraRightOffset(float offset) { mExtraRightOffset = offset; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public float getExtraLeftOffset() { return mExtraLeftOffset; }
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = offset; }
}
