package com.pelleren.libs.utils;

import java.text.DecimalFormat;

public class FormatterUtils {

    /** Whole numbers with thousands separators: 12345.6 gives "12,346". */
    public static final DecimalFormat formatter = new DecimalFormat("#,##0");

    /** Two decimals: 1.5 gives "1.50". */
    public static final DecimalFormat formatter2Digit = new DecimalFormat("#,##0.00");

    /** Counts for a "current/max" label, without decimals. */
    public static final DecimalFormat formatterPercent = new DecimalFormat("0");
}
