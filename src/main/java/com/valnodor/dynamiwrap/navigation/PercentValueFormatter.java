package com.valnodor.dynamiwrap.navigation;

import d.b.a.a.d.j_2;
import d.b.a.a.e.f_2;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class PercentValueFormatter implements f_2 {

    private List<Double> values;
    private DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        decimalFormat = new DecimalFormat("##0.00");
    }

    public PercentValueFormatter(List<Double> values) {
        this.values = values;
    }

    @Override
    public String a(float value, j_2 entry, int dataSetIndex, d.b.a.a.l.j_2 viewPortHandler) {
        try {
            if (values != null) {
                double val = values.get((int) entry.d());
                if (val != 0) {
                    return String.format(Locale.US, "%.2f %s", val, "%");
                }
            } else if (value != 0) {
                return decimalFormat.format(value) + " %";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }
}
