package com.pelleren.libs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language. It is kept in UserPref as a locale code ("1033" English, "1054" Thai,
 * "1108" Lao); until one is stored the device language decides (Thai, Lao, else English).
 */
public class LanguageUtils {

    public enum LANGUAGE {TH, EN, LAOS}

    public static LANGUAGE getLanguage(Context ctx) {
        return getLanguage(ctx, null);
    }

    /** The language of a locale code (text or number); a missing or unknown code gives the current language. */
    public static LANGUAGE getLanguage(Context ctx, Object locale) {
        LANGUAGE lang = byCode(ValidateUtils.value(locale));
        if (lang == null) lang = byCode(UserPref.Get.locale());
        if (lang != null) return lang;
        String device = Locale.getDefault().getLanguage();
        return device.equals("th") ? LANGUAGE.TH : device.equals("lo") ? LANGUAGE.LAOS : LANGUAGE.EN;
    }

    private static LANGUAGE byCode(String code) {
        switch (code) {
            case "1033":
                return LANGUAGE.EN;
            case "1054":
                return LANGUAGE.TH;
            case "1108":
                return LANGUAGE.LAOS;
            default:
                return null;
        }
    }

    /** The locale code of lang. */
    public static String getLanguage(LANGUAGE lang) {
        return lang == LANGUAGE.EN ? "1033" : lang == LANGUAGE.LAOS ? "1108" : "1054";
    }

    /** Stores lang and applies it to the app's resources. */
    public static void setLanguage(Context ctx, LANGUAGE lang) {
        UserPref.Put.locale(getLanguage(lang));
        Locale locale = lang == LANGUAGE.EN ? Locale.ENGLISH : new Locale(lang == LANGUAGE.LAOS ? "lo" : "th");
        Locale.setDefault(locale);
        apply(ctx.getResources(), locale);
        apply(ctx.getApplicationContext().getResources(), locale);
    }

    private static void apply(Resources res, Locale locale) {
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static boolean isEnglish(Context ctx) {
        return getLanguage(ctx) == LANGUAGE.EN;
    }

    public static boolean isThai(Context ctx) {
        return getLanguage(ctx) == LANGUAGE.TH;
    }
}
