// Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// the line data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super();
    }

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<? extends ILineDataSet> dataSets) {
        super(new ArrayList<ILineDataSet>(dataSets));
    }
}
