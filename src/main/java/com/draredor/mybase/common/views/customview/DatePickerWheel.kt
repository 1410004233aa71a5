/*
 * Combines year, month and day wheel pickers, inflated from a layout, into one date control that
 * reports dates as zero-padded "year-MM-dd" strings. The class keeps its own year, month and day
 * fields and updates them alongside the wheels. Every setter that changes the year or month also
 * passes the value to the day wheel. All three wheels report selections to onItemSelected, which
 * updates the fields, re-reads the day from the day wheel and notifies the listener if one is set.
 * All child views are reached through findChildView, which caches each lookup by id.
 */
package com.draredor.mybase.common.views.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.listener.DateChangeListener
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.pos.mosa.R

class DatePickerWheel constructor (
    context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0),
    WheelPicker.OnItemSelectedListener {

    private var dateSelectedListener: DateChangeListener? = null
    /**
     * These three fields feed getDateSelected and the listener string, while getYear, getMonth and
     * the getSelected methods read the wheels directly.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Created on the first findChildView call and maps a view id to its child view.
     */
    private var viewCache: HashMap<Int, View>? = null


    init {
        inflate(context, R.layout.layout_date_picker, this)

        // The fields start from each wheel's current value, and that year also becomes the upper
        // end of the year frame set below.
        this.year = (findChildView(R.id.pickerYear) as WheelYearPicker).getCurrentYear()
        this.month = (findChildView(R.id.pickerMonth) as WheelMonthPicker).getCurrentMonth()
        this.day = (findChildView(R.id.pickerDay) as WheelDayPicker).getCurrentDay()
        // Years range from 2015 up to the current year
        (findChildView(R.id.pickerYear) as WheelYearPicker).setYearFrame(2015, year)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setOnItemSelectedListener(this)

        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setOnItemSelectedListener(this)
        (findChildView(R.id.pickerYear) as WheelYearPicker).setOnItemSelectedListener(this)
    }

    fun getDateSelected(): String {
        // The year uses %s and is not padded, while month and day are padded to two digits, so
        // year 2023, month 5, day 7 gives "2023-05-07".
        return "%s-%02d-%02d".format(this.year, this.month, this.day)
    }

    fun getSelectedDay(): Int {
        return (findChildView(R.id.pickerDay) as WheelDayPicker).getSelectedDay()
    }

    fun setSelectedDay(day: Int) {
        this.day = day
        (findChildView(R.id.pickerDay) as WheelDayPicker).setSelectedDay(day)
    }

    fun getMonth(): Int {
        return getSelectedMonth()
    }

    fun getSelectedMonth(): Int {
        return (findChildView(R.id.pickerMonth) as WheelMonthPicker).getSelectedMonth()
    }

    /**
     * The month also goes to the day wheel, so the day wheel works with the same month as the
     * month wheel.
     */
    fun setSelectedMonth(month: Int) {
        this.month = month
        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setSelectedMonth(month)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setMonth(month)
    }

    fun getYear(): Int {
        return getSelectedYear()
    }

    fun getSelectedYear(): Int {
        return (findChildView(R.id.pickerYear) as WheelYearPicker).getSelectedYear()
    }

    /**
     * The year also goes to the day wheel, which keeps its year in step with the year wheel.
     */
    fun setSelectedYear(year: Int) {
        this.year = year
        (findChildView(R.id.pickerYear) as WheelYearPicker).setSelectedYear(year)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setYear(year)
    }

    fun getCurrentDay(): Int {
        return (findChildView(R.id.pickerDay) as WheelDayPicker).getCurrentDay()
    }

    fun getCurrentMonth(): Int {
        return (findChildView(R.id.pickerMonth) as WheelMonthPicker).getCurrentMonth()
    }

    fun getCurrentYear(): Int {
        return (findChildView(R.id.pickerYear) as WheelYearPicker).getCurrentYear()
    }

    /**
     * Sets all three wheels, then gives the day wheel the year and month read back from the
     * wheels.
     */
    fun setDateSelected(strDate: String) {
        // Parsing uses fixed positions: characters 0 to 3 are the year, 5 to 6 the month and 8 to
        // 9 the day, so "2021-03-15" gives 2021, 3 and 15. A shorter string throws
        // StringIndexOutOfBoundsException and non-digit text throws NumberFormatException.
        this.year = strDate.substring(0, 4).toInt()
        this.month = strDate.substring(5, 7).toInt()
        this.day = strDate.substring(8, 10).toInt()
        (findChildView(R.id.pickerYear) as WheelYearPicker).setSelectedYear(this.year)
        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setSelectedMonth(this.month)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setSelectedDay(this.day)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setYearAndMonth(getYear(), getMonth())
    }

    fun setItemTextColor(color: Int) {
        (findChildView(R.id.pickerYear) as WheelYearPicker).setItemTextColor(color)
        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setItemTextColor(color)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setItemTextColor(color)
    }

    fun setItemTextSize(size: Int) {
        (findChildView(R.id.pickerYear) as WheelYearPicker).setItemTextSize(size)
        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setItemTextSize(size)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setItemTextSize(size)
    }

    fun setSelectedItemTextColor(color: Int) {
        (findChildView(R.id.pickerYear) as WheelYearPicker).setSelectedItemTextColor(color)
        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setSelectedItemTextColor(color)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setSelectedItemTextColor(color)
    }

    fun setOnDateSelectedListener(listener: DateChangeListener) {
        this.dateSelectedListener = listener
    }

    /**
     * Same effect as setSelectedMonth.
     */
    fun setMonth(month: Int) {
        this.month = month
        (findChildView(R.id.pickerMonth) as WheelMonthPicker).setSelectedMonth(month)
        (findChildView(R.id.pickerDay) as WheelDayPicker).setMonth(month)
    }

    /**
     * Same values as setSelectedYear, except the day wheel is updated before the year wheel.
     */
    fun setYear(year: Int) {
        this.year = year
        (findChildView(R.id.pickerDay) as WheelDayPicker).setYear(year)
        (findChildView(R.id.pickerYear) as WheelYearPicker).setSelectedYear(year)
    }

    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        // A selection on the day wheel matches neither branch, so only the day is refreshed below.
        when (picker.getId()) {
            R.id.pickerYear -> {
                // The cast assumes the wheel's item data is an Int and throws otherwise.
                this.year = data as Int
                (findChildView(R.id.pickerDay) as WheelDayPicker).setYear(this.year)
            }
            R.id.pickerMonth -> {
                this.month = data as Int
                (findChildView(R.id.pickerDay) as WheelDayPicker).setMonth(this.month)
            }
        }
        // The day is read only after a new year or month has been passed to the day wheel.
        this.day = (findChildView(R.id.pickerDay) as WheelDayPicker).getCurrentDay()
        val dateStr = "%s-%02d-%02d".format(this.year, this.month, this.day)
        // The string uses the same format as getDateSelected, and nothing is sent until
        // setOnDateSelectedListener has been called.
        dateSelectedListener?.onDateChanged(this, dateStr)
    }

    fun getYearStart(): Int {
        return (findChildView(R.id.pickerYear) as WheelYearPicker).getYearStart()
    }

    /**
     * Changes only the year wheel's range and leaves the stored year field as it is.
     */
    fun setYearStart(yearStart: Int) {
        (findChildView(R.id.pickerYear) as WheelYearPicker).setYearStart(yearStart)
    }

    fun getYearEnd(): Int {
        return (findChildView(R.id.pickerYear) as WheelYearPicker).getYearEnd()
    }

    fun setYearEnd(yearEnd: Int) {
        (findChildView(R.id.pickerYear) as WheelYearPicker).setYearEnd(yearEnd)
    }

    // Looks up a child view by id, caching the result
    fun findChildView(id: Int): View {
        // The map is created on first use, so instances that never look up a view allocate
        // nothing.
        if (this.viewCache == null) {
            this.viewCache = HashMap<Int, View>()
        }
        var view = this.viewCache?.get(id)
        if (view == null) {
            // The !! throws a NullPointerException if the inflated layout has no view with this
            // id, and a found view is stored so later calls skip findViewById.
            view = findViewById<View>(id)!!
            viewCache?.set(id, view)
        }
        return view
    }


}
