// Stand-in for MPAndroidChart's BaseDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// keeps the styling of a data set.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    protected List<Integer> mColors = new ArrayList<>();
    protected String mLabel = "DataSet";
    protected boolean mDrawValues = true;
    protected float mValueTextSize = 17f;
    protected int mValueTextColor = Color.BLACK;
    protected Typeface mValueTypeface;
    protected IValueFormatter mValueFormatter;

    public BaseDataSet(String label) {
        mColors.add(Color.rgb(140, 234, 255));
        mLabel = label;
    }

    public List<Integer> getColors() { return mColors; }
    public int getColor() { return mColors.get(0); }
    public void setColors(List<Integer> colors) { mColors = colors; }
    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) {
            mColors.add(color);
        }
    }
    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }
    public void addColor(int color) { mColors.add(color); }
    @Override public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }
    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    /**
     * The library converts the size from dp to pixels; this stub keeps the number as given.
     */
    @Override public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
    @Override public void setValueTextColor(int color) { mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    @Override public void setValueTypeface(Typeface typeface) { mValueTypeface = typeface; }
    @Override public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    /**
     * With no formatter set, this stub gives null, where the library returns its default value
     * formatter.
     */
    public IValueFormatter getValueFormatter() { return mValueFormatter; }
}
