/*
 * Stand-in for the SingleDateAndTimePicker library (com.github.florent37.singledateandtimepicker),
 * which no registry serves here. The app uses it as the date wheel of its date-picker dialog
 * (DatePickerDialogBinding); this one shows three wheels: day, month and year.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Picks a calendar date, today until setDefaultDate says otherwise; the day wheel follows the
 * length of the chosen month.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private static final int FIRST_YEAR = 1900;

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dayPicker = addWheel(context);
        monthPicker = addWheel(context);
        yearPicker = addWheel(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12));
        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR) + 100);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener monthOrYearChanged = (picker, oldValue, newValue) -> updateDays();
        monthPicker.setOnValueChangedListener(monthOrYearChanged);
        yearPicker.setOnValueChangedListener(monthOrYearChanged);
        setDefaultDate(new Date());
    }

    public void setDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        updateDays();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The chosen date at midnight, local time.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        return calendar.getTime();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }
}
