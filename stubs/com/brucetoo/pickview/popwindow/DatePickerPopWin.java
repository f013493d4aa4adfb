// Stand-in for PickView's DatePickerPopWin (com.brucetoo.pickview, not served; the app uses a fork with
// setEnglishLanguage/setMonth/min and max Calendar): a bottom PopupWindow, built in code, with year,
// month and day wheels and cancel/confirm buttons. Confirm reports (year, month 1-12, day, "yyyy-MM-dd");
// unless English is set, years are shown and reported in the Buddhist era (Gregorian + 543).
package com.brucetoo.pickview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private final Builder builder;
    private final NumberPicker yearPicker, monthPicker, dayPicker;
    private final int yearOffset;

    /**
     * The wheels here are platform NumberPickers built in code, where the library inflates its own
     * layout with its own wheel views.
     */
    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        yearOffset = builder.english ? 0 : 543;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(context, builder.textCancel, 0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = button(context, builder.textConfirm, builder.colorConfirm);
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout wheels = new LinearLayout(context);
        yearPicker = wheel(context, wheels);
        monthPicker = wheel(context, wheels);
        dayPicker = wheel(context, wheels);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        Calendar chosen = Calendar.getInstance();
        try {
            chosen.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(builder.dateChose));
        } catch (ParseException | NullPointerException ignored) {
            // no usable start date: today
        }
        if (chosen.before(builder.minCalendar)) chosen = (Calendar) builder.minCalendar.clone();
        if (chosen.after(builder.maxCalendar)) chosen = (Calendar) builder.maxCalendar.clone();
        yearPicker.setMinValue(builder.minCalendar.get(Calendar.YEAR) + yearOffset);
        yearPicker.setMaxValue(builder.maxCalendar.get(Calendar.YEAR) + yearOffset);
        yearPicker.setValue(chosen.get(Calendar.YEAR) + yearOffset);
        updateRanges(chosen.get(Calendar.MONTH) + 1, chosen.get(Calendar.DAY_OF_MONTH));
        yearPicker.setOnValueChangedListener((p, o, n) -> updateRanges(monthPicker.getValue(), dayPicker.getValue()));
        monthPicker.setOnValueChangedListener((p, o, n) -> updateRanges(n, dayPicker.getValue()));
    }

    /** Limits month and day to the chosen year/month and the min/max dates, keeping the given ones where allowed. */
    private void updateRanges(int month, int day) {
        int year = yearPicker.getValue() - yearOffset;
        Calendar min = builder.minCalendar, max = builder.maxCalendar;
        int minMonth = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        if (builder.months != null) {
            monthPicker.setDisplayedValues(Arrays.copyOfRange(builder.months, minMonth - 1, maxMonth));
        }
        monthPicker.setValue(month);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean minYearMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxYearMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        int minDay = minYearMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = maxYearMonth ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(Math.max(minDay, Math.min(maxDay, day)));
    }

    private void confirm() {
        int year = yearPicker.getValue(), month = monthPicker.getValue(), day = dayPicker.getValue();
        builder.listener.onDatePickCompleted(year, month, day, String.format(Locale.US, "%d-%02d-%02d", year, month, day));
        dismiss();
    }

    /**
     * This stub shows the popup at the bottom without the slide-up animation that the library
     * plays when it shows the picker.
     */
    public void showPopWin(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private Button button(Context context, String text, int color) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(builder.btnTextSize);
        return button;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm", textCancel = "Cancel", dateChose;
        private boolean english = true;
        private int colorConfirm = 0xFF303F9F, btnTextSize = 16;
        private Calendar minCalendar, maxCalendar;
        private String[] months;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
            minCalendar = Calendar.getInstance();
            minCalendar.set(1900, Calendar.JANUARY, 1);
            maxCalendar = Calendar.getInstance();
            maxCalendar.set(2100, Calendar.DECEMBER, 31);
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder setEnglishLanguage(boolean english) {
            this.english = english;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /** Start date, Gregorian "yyyy-MM-dd". */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public Builder setMinCalendar(Calendar minCalendar) {
            this.minCalendar = minCalendar;
            return this;
        }

        public Builder setMaxCalendar(Calendar maxCalendar) {
            this.maxCalendar = maxCalendar;
            return this;
        }

        /** Month names, January first. */
        public Builder setMonth(String[] months) {
            this.months = months;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
