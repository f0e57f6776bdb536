// Stand-in for MPAndroidChart's IPieDataSet (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// a data set of that chart kind.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
