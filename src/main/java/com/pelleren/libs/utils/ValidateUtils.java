package com.pelleren.libs.utils;

import android.util.Patterns;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.Collection;

/**
 * Null-safe text and emptiness helpers plus the input checks of the forms.
 */
public class ValidateUtils {

    public enum JSON_TYPE {Object, Array, Invalid}

    /** "" for null, otherwise the value as text. */
    public static String value(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The fallback (as text) when o is null or empty. */
    public static String value(Object o, Object fallback) {
        return notEmptyOrNull(o) ? value(o) : value(fallback);
    }

    public static String value(Object o, int fallback, boolean format) {
        return value(o, String.valueOf(fallback), true, format);
    }

    /**
     * The fallback when o is null, or also when its text is blank if blankIsEmpty is set. With
     * format, a numeric text is shown with thousands separators ("1234.5" gives "1,234.5");
     * other text is returned as it is.
     */
    public static String value(Object o, String fallback, boolean blankIsEmpty, boolean format) {
        String s = value(o);
        if (o == null || (blankIsEmpty && s.trim().isEmpty())) s = value(fallback);
        if (format) {
            try {
                s = new DecimalFormat("#,##0.##").format(Double.parseDouble(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return s;
    }

    /** Not null and, for text and collections, not empty. */
    public static boolean notEmptyOrNull(Object o) {
        if (o instanceof CharSequence) return ((CharSequence) o).length() > 0;
        if (o instanceof Collection) return !((Collection<?>) o).isEmpty();
        return o != null;
    }

    public static boolean emptyOrNull(Object o) {
        return !notEmptyOrNull(o);
    }

    public static boolean notNullOrEmpty(Object s) {
        return notEmptyOrNull(s);
    }

    public static boolean nullOrEmpty(Object s) {
        return emptyOrNull(s);
    }

    public static boolean notEmpty(Object o) {
        return notEmptyOrNull(o);
    }

    public static boolean notNull(Object o) {
        return o != null;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static int sizeOf(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static String string(TextView view) {
        return value(view.getText());
    }

    public static int lenght(TextView view) {
        return string(view).length();
    }

    public static boolean validateEmail(String s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /** A Thai mobile number: 10 digits starting with 06, 08 or 09. */
    public static boolean validatePhone(String s) {
        return s != null && s.matches("0[689]\\d{8}");
    }

    /** A 13-digit national id whose last digit matches the mod-11 checksum of the first 12. */
    public static boolean checkIdentityCard(String id) {
        if (id == null || !id.matches("\\d{13}")) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (id.charAt(i) - '0') * (13 - i);
        return (11 - sum % 11) % 10 == id.charAt(12) - '0';
    }

    /** True when the text holds only letters (any script) and spaces. */
    public static boolean validateTextNonSymbolNumber(String s) {
        return s != null && s.matches("[\\p{L}\\p{M} ]*");
    }

    /** True when the text holds a digit or a symbol. */
    public static boolean validateTextSymbolOrNumber(String s) {
        return !validateTextNonSymbolNumber(s);
    }

    /** True when the text holds a Thai character or a symbol (anything but an ASCII letter or digit). */
    public static boolean validateTextThaiSymbol(String s) {
        return s != null && !s.matches("[A-Za-z0-9]*");
    }

    public static JSON_TYPE isJSONValid(String json) {
        try {
            new JSONObject(json);
            return JSON_TYPE.Object;
        } catch (JSONException | NullPointerException e) {
            try {
                new JSONArray(json);
                return JSON_TYPE.Array;
            } catch (JSONException | NullPointerException e2) {
                return JSON_TYPE.Invalid;
            }
        }
    }
}
