/*
 * Stores the signed-in user's settings, tokens and profile models in one private SharedPreferences
 * file. Values are read through UserPref.Get and written through UserPref.Put. initial must run
 * before the other calls that read or write prefs, and only isDebug and isSSLEnable guard against
 * a missing prefs, by returning false. Models go through a static in-memory cache: the first read
 * parses the stored JSON once, and writes update the cache and the storage together. clear wipes
 * every key except those in KEEP, and empties the cache.
 */
package com.pelleren.libs.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The signed-in user's data in SharedPreferences; models are kept as JSON. Model getters never
 * return null (an empty model until one is stored) and hand out one cached instance, so changes
 * made to it are seen by later reads. Text getters return "" when nothing is stored.
 */
public class UserPref {

    private static final Gson gson = new Gson();
    /**
     * Parsed models keyed by the same names as their stored JSON, so model and clear can keep the
     * two in step.
     */
    private static final HashMap<String, Object> models = new HashMap<>();
    /** Device and app settings that survive a logout. */
    private static final List<String> KEEP = Arrays.asList("introPlay", "gcmRegisterId", "locale", "isDebug", "isSSLEnable");
    private static SharedPreferences prefs;

    /**
     * Must run once before the other calls. All keys live in the "user_pref" file.
     */
    public static void initial(Context ctx) {
        prefs = ctx.getApplicationContext().getSharedPreferences("user_pref", Context.MODE_PRIVATE);
    }

    /** Removes the user's data (logout). */
    public static void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        // Walks the stored keys instead of calling editor.clear, so the KEEP entries stay. For
        // example, "locale" survives while "tokenBuzz" and "profile" are removed.
        for (String key : prefs.getAll().keySet()) {
            if (!KEEP.contains(key)) editor.remove(key);
        }
        editor.apply();
        // The cache must be cleared too, or the model getters would keep returning the logged-out
        // user's objects.
        models.clear();
    }

    /** True for a guest, who may not use member functions such as redeem. */
    public static boolean notUserFunction(Context ctx) {
        // Guest status is only the absence of a stored tokenBuzz; the context is not consulted.
        return Get.tokenBuzz().isEmpty();
    }

    private static String string(String key) {
        // A missing key reads as "", so the text getters don't return null.
        return prefs.getString(key, "");
    }

    private static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Checks the cache first. On a miss it parses the stored JSON, or "{}" when there is none, so
     * a model that was never stored comes back as an empty instance. The parsed object is then
     * cached, and later reads share that same instance.
     */
    private static <T> T model(String key, Class<T> type) {
        Object model = models.get(key);
        if (model == null) {
            model = gson.fromJson(prefs.getString(key, "{}"), type);
            models.put(key, model);
        }
        return type.cast(model);
    }

    /**
     * A null model removes both the cached object and the stored JSON, so the next read builds a
     * fresh empty model. Otherwise the given instance is cached and its JSON is written.
     */
    private static void model(String key, Object model) {
        if (model == null) {
            models.remove(key);
            prefs.edit().remove(key).apply();
        } else {
            models.put(key, model);
            put(key, gson.toJson(model));
        }
    }

    /**
     * Readers. A missing text key gives "", a missing flag gives false and a missing counter gives
     * 0, while loginType and tokenFacebook give null.
     */
    public static class Get {

        public static String adsId() {
            return string("adsId");
        }

        public static boolean allowUse() {
            return prefs.getBoolean("allowUse", false);
        }

        public static String android_id() {
            return string("android_id");
        }

        public static String cardWallet() {
            return string("cardWallet");
        }

        public static String carrier() {
            return string("carrier");
        }

        public static AddCartModel cart() {
            return model("cart", AddCartModel.class);
        }

        public static String deviceAccount() {
            return string("deviceAccount");
        }

        public static String gcmRegisterId() {
            return string("gcmRegisterId");
        }

        public static String imei() {
            return string("imei");
        }

        public static boolean introPlay() {
            return prefs.getBoolean("introPlay", false);
        }

        /** Read before UserPref.initial too (logging, HTTP), then false. */
        public static boolean isDebug() {
            return prefs != null && prefs.getBoolean("isDebug", false);
        }

        public static boolean isSSLEnable() {
            return prefs != null && prefs.getBoolean("isSSLEnable", false);
        }

        /** The app language's locale code, "" until one is chosen (see LanguageUtils). */
        public static String locale() {
            return string("locale");
        }

        public static LoginFacebookModel login() {
            return model("login", LoginFacebookModel.class);
        }

        /** Null until a login stored one. */
        public static LoginType loginType() {
            // Stored as the enum constant's name. A stored name that matches no constant makes
            // valueOf throw.
            String name = prefs.getString("loginType", null);
            return name == null ? null : LoginType.valueOf(name);
        }

        public static String mac_address() {
            return string("mac_address");
        }

        public static String moduleName() {
            return string("moduleName");
        }

        public static boolean newVersion() {
            return prefs.getBoolean("newVersion", false);
        }

        public static int notificationUnRead() {
            return prefs.getInt("notificationUnRead", 0);
        }

        public static String os() {
            return string("os");
        }

        public static String platform() {
            return string("platform");
        }

        public static PointModel point() {
            return model("point", PointModel.class);
        }

        public static ProfileModel profile() {
            return model("profile", ProfileModel.class);
        }

        public static String tokenBuzz() {
            return string("tokenBuzz");
        }

        /** The user token as it goes into the query of the web cart and buy-point pages. */
        public static String tokenBuzzBuyPoint() {
            // Percent-encodes the token, so for example a "+" becomes "%2B" and the token stays
            // one query value.
            return Uri.encode(tokenBuzz());
        }

        /** The Facebook session's token, null without one. */
        public static String tokenFacebook() {
            AccessToken token = AccessToken.getCurrentAccessToken();
            return token == null ? null : token.getToken();
        }

        public static String tokenWallet() {
            return string("tokenWallet");
        }

        public static LoginFacebookModel.VersionEntity versionNote() {
            return model("versionNote", LoginFacebookModel.VersionEntity.class);
        }
    }

    /**
     * Writers. Each one stores with apply, and the model cache changes at once, so a read right
     * after a write sees the new value.
     */
    public static class Put {

        public static void allowUse(boolean value) {
            put("allowUse", value);
        }

        public static void carrier(String value) {
            put("carrier", value);
        }

        public static void cart(AddCartModel value) {
            model("cart", value);
        }

        /** Stores the Android ID and the device's first Google account name. */
        public static void device(Activity activity) {
            // The id comes from DeviceUtils.getAndroidID.
            put("android_id", DeviceUtils.getAndroidID(activity));
            Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
            // With no Google account visible the stored account is "", which reads the same as
            // never having been set.
            put("deviceAccount", accounts.length > 0 ? accounts[0].name : "");
        }

        public static void gcmRegisterId(String value) {
            put("gcmRegisterId", value);
        }

        public static void imei(String value) {
            put("imei", value);
        }

        public static void introPlay(boolean value) {
            put("introPlay", value);
        }

        public static void isDebug(boolean value) {
            put("isDebug", value);
        }

        /** On: requests marked HttpRequest.Builder.sslPinning() are sent over TLS only. */
        public static void isSSLEnable(boolean value) {
            put("isSSLEnable", value);
        }

        public static void locale(String value) {
            put("locale", value);
        }

        /** Also stores the login's "version" note, when it has one. */
        public static void login(LoginFacebookModel value) {
            model("login", value);
            // The note is taken from the model's JSON tree, so only an object-valued "version"
            // field is used. A missing or non-object field, or a null login, leaves the stored
            // note as it was.
            JsonElement version = value == null ? null : gson.toJsonTree(value).getAsJsonObject().get("version");
            if (version != null && version.isJsonObject()) versionNote(gson.fromJson(version, LoginFacebookModel.VersionEntity.class));
        }

        public static void loginType(LoginType value) {
            // A null value writes a null string, which SharedPreferences treats as removing the
            // key, so loginType then reads back null.
            put("loginType", value == null ? null : value.name());
        }

        public static void mac_address(String value) {
            put("mac_address", value);
        }

        public static void newVersion(boolean value) {
            put("newVersion", value);
        }

        public static void notificationUnRead(int value) {
            prefs.edit().putInt("notificationUnRead", value).apply();
        }

        public static void os(String value) {
            put("os", value);
        }

        public static void platform(String value) {
            put("platform", value);
        }

        public static void point(PointModel value) {
            model("point", value);
        }

        /** With withLocale the profile's locale also becomes the app's locale code. */
        public static void profile(ProfileModel value, boolean withLocale) {
            model("profile", value);
            // The app locale changes only when withLocale is set and the profile's locale is
            // non-empty. For example, "th" replaces the stored locale, while "" or null leaves it
            // unchanged.
            if (withLocale && value != null && ValidateUtils.notEmptyOrNull(value.getLocale())) {
                locale(ValidateUtils.value(value.getLocale()));
            }
        }

        public static void tokenBuzz(String value) {
            put("tokenBuzz", value);
        }

        public static void tokenWallet(String value) {
            put("tokenWallet", value);
        }

        /** Also takes the note's allow_use and has_new_version flags, when it has them. */
        public static void versionNote(LoginFacebookModel.VersionEntity value) {
            model("versionNote", value);
            // The flags are read from the serialized note, so only fields that Gson writes count.
            // Gson skips null fields by default, so a flag that is null leaves the stored allowUse
            // or newVersion as it was.
            JsonObject json = value == null ? null : gson.toJsonTree(value).getAsJsonObject();
            if (json == null) return;
            if (json.has("allow_use")) allowUse(json.get("allow_use").getAsBoolean());
            if (json.has("has_new_version")) newVersion(json.get("has_new_version").getAsBoolean());
        }
    }
}
