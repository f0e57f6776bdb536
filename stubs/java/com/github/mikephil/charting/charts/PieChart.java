// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a plain chart view that keeps its pie data and settings; it draws no pie, only each slice's label and share.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Center-text, rotation, entry-label and transparency settings are stored but never drawn; onDraw
 * writes one row per slice instead of drawing a pie.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize, mCenterTextRadiusPercent = 100f;
    private int mCenterTextColor, mTransparentCircleAlpha = 100;
    private Typeface mCenterTextTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsePercentValues() { return mUsePercentValues; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setDrawSliceText(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public void setCenterTextSize(float size) { mCenterTextSize = size; }
    public void setCenterTextColor(int color) { mCenterTextColor = color; }
    public void setCenterTextTypeface(Typeface typeface) { mCenterTextTypeface = typeface; }
    public float getCenterTextRadiusPercent() { return mCenterTextRadiusPercent; }
    public void setCenterTextRadiusPercent(float percent) { mCenterTextRadiusPercent = percent; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSet() == null) return;
        float total = 0;
        for (int i = 0; i < mData.getDataSet().getEntryCount(); i++) total += mData.getDataSet().getEntryForIndex(i).getValue();
        for (int i = 0; i < mData.getDataSet().getEntryCount(); i++) {
            PieEntry slice = mData.getDataSet().getEntryForIndex(i);
            // With percent values on and a positive total, a slice of 30 out of 120 shows as "25
            // %"; otherwise the raw value is written.
            String share = mUsePercentValues && total > 0 ? Math.round(slice.getValue() * 100 / total) + " %" : String.valueOf(slice.getValue());
            drawRow(canvas, i, slice.getLabel(), share);
        }
    }
}
