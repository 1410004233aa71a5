/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the Maven registry): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
