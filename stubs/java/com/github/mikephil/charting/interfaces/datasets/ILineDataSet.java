// Stand-in for MPAndroidChart's ILineDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a data set of that chart kind.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
