/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the Maven registry): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private final YAxis axisLeft = new YAxis();
    private final XAxis xAxis = new XAxis();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Holds the data and fits the axes' range to it (never above 0 at the bottom, like a revenue chart). */
    public void setData(LineData data) {
        this.data = data;
        float min = 0f;
        float max = 0f;
        float maxX = 0f;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry entry : set.getEntries()) {
                    min = Math.min(min, entry.getY());
                    max = Math.max(max, entry.getY());
                    maxX = Math.max(maxX, entry.getX());
                }
            }
        }
        axisLeft.mAxisMinimum = min;
        axisLeft.mAxisMaximum = max;
        xAxis.mAxisMinimum = 0f;
        xAxis.mAxisMaximum = maxX;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public XAxis getXAxis() {
        return xAxis;
    }
}
