/*
 * Stand-in for singledateandtimepicker's SingleDateAndTimePicker (not served by any registry): the
 * platform DatePicker and TimePicker (spinner mode) in one column. The display switches show or
 * hide the date and time parts; date is the picked moment.
 */
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val datePicker = DatePicker(context).apply { calendarViewShown = false; spinnersShown = true }
    private val timePicker = TimePicker(context)
    private var dayFormatter: SimpleDateFormat? = null
    private var typeface: Typeface? = null

    init {
        orientation = VERTICAL
        addView(datePicker)
        addView(timePicker)
    }

    val date: Date
        get() = Calendar.getInstance().apply {
            set(datePicker.year, datePicker.month, datePicker.dayOfMonth, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
            if (timePicker.visibility == View.VISIBLE) {
                set(Calendar.HOUR_OF_DAY, timePicker.hour)
                set(Calendar.MINUTE, timePicker.minute)
            }
        }.time

    fun setDefaultDate(date: Date) {
        val c = Calendar.getInstance().apply { time = date }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        timePicker.hour = c.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = c.get(Calendar.MINUTE)
    }

    fun setMinDate(date: Date) {
        datePicker.minDate = date.time
    }

    /** Kept for the day column's labels; the platform date spinner formats its own. */
    fun setDayFormatter(formatter: SimpleDateFormat) {
        dayFormatter = formatter
    }

    /**
     * Only stored here; nothing applies it to the pickers.
     */
    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
    }

    /**
     * Hours and minutes share one platform TimePicker here, so either switch hides both, unlike
     * the library's separate wheels.
     */
    fun setDisplayMinutes(display: Boolean) = showTime(display)

    fun setDisplayHours(display: Boolean) = showTime(display)

    /**
     * Does nothing here; the library shows or hides its day wheel.
     */
    fun setDisplayDays(display: Boolean) {}

    fun setDisplayDaysOfMonth(display: Boolean) = showDate(display)

    fun setDisplayMonths(display: Boolean) = showDate(display)

    fun setDisplayYears(display: Boolean) = showDate(display)

    private fun showTime(display: Boolean) {
        timePicker.visibility = if (display) View.VISIBLE else View.GONE
    }

    private fun showDate(display: Boolean) {
        datePicker.visibility = if (display) View.VISIBLE else View.GONE
    }
}
