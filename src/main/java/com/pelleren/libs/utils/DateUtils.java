package com.pelleren.libs.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /** Now, in epoch seconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000L;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** This month, zero-based as the date pickers take it. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Formats epoch milliseconds with pattern. gmtHours 0 keeps the device time zone, any other
     * value formats at GMT+gmtHours. thai gives Thai month and day names (Gregorian years).
     */
    public static String getDate(long timeMillis, int gmtHours, String pattern, boolean thai) {
        Locale locale = thai ? new Locale("th") : Locale.ENGLISH;
        TimeZone zone = gmtHours == 0 ? TimeZone.getDefault() : TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", gmtHours));
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setCalendar(new GregorianCalendar(zone, locale));
        return format.format(timeMillis);
    }
}
