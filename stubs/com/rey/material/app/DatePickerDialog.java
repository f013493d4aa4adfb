// Stand-in for rey Material's DatePickerDialog (com.github.rey5137:material, support-based; rebuilt on
// androidx): a Dialog holding an android.widget.DatePicker limited to the builder's min/max dates
// (months 0-based); getDate() is the picked day at local midnight, in milliseconds.
package com.rey.material.app;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Builder turns min and max dates into millis at local midnight (months 0-based); onBuild sets the
 * range on the DatePicker before the start date; getDate converts the picked day likewise.
 */
public class DatePickerDialog extends Dialog {

    private final DatePicker picker;

    public DatePickerDialog(Context context, int style) {
        super(context, style);
        picker = new DatePicker(getContext());
        contentView(picker);
    }

    public long getDate() {
        return millis(picker.getDayOfMonth(), picker.getMonth(), picker.getYear());
    }

    private static long millis(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public static class Builder extends Dialog.Builder {

        private final long minDate;
        private final long maxDate;
        private final int day;
        private final int month;
        private final int year;

        public Builder(int styleId, int minDay, int minMonth, int minYear, int maxDay, int maxMonth, int maxYear, int day, int month, int year) {
            super(styleId);
            minDate = millis(minDay, minMonth, minYear);
            maxDate = millis(maxDay, maxMonth, maxYear);
            this.day = day;
            this.month = month;
            this.year = year;
        }

        @Override
        protected Dialog onBuild(Context context, int styleId) {
            DatePickerDialog dialog = new DatePickerDialog(context, styleId);
            dialog.picker.setMinDate(minDate);
            dialog.picker.setMaxDate(maxDate);
            dialog.picker.updateDate(year, month, day);
            return dialog;
        }
    }
}
