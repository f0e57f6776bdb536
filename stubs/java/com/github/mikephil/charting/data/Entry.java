// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// one point of a chart: x and y.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public float getX() { return x; }
    public float getY() { return y; }
}
