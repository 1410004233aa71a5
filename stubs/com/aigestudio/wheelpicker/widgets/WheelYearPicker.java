// Stand-in for com.aigestudio.wheelpicker.widgets.WheelYearPicker (aigestudio WheelPicker, not served
// by the registry): picks a year between yearStart and yearEnd; the current year is selected at first.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears();
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    private void updateYears() {
        int selected = getData().isEmpty() ? yearStart : getCurrentYear();
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) years.add(year);
        setData(years);
        setSelectedYear(selected);
    }

    public void setYearFrame(int start, int end) {
        yearStart = start;
        yearEnd = end;
        updateYears();
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int start) {
        setYearFrame(start, yearEnd);
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int end) {
        setYearFrame(yearStart, end);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }

    public int getSelectedYear() {
        return getCurrentYear();
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
