// Part of the stand-in for the app's backend API (which can't be had here): its state and rules.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Users, sessions, OTPs, campaigns, purchases, posts and stamp cards, kept in memory. */
final class Store {
    /** A failure reply: {"error": {"id", "code", "message"}} with the given HTTP status. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int status;
        final String id;

        Fail(int status, String id, String message) {
            super(message);
            this.status = status;
            this.id = id;
        }
    }

    private static final int PAGE = 25;
    private static final ZoneId ZONE = ZoneId.of("Asia/Bangkok");
    private static final String[] APP_PROFILE = {"email", "firstname", "lastname", "idcard", "contact_number", "birthdate",
            "gender", "number", "road", "soi", "zipcode", "subdistrict_name", "district_name", "province_name", "userlogin",
            "password", "userlevel", "usertype", "consent", "checkupdateprofile"};
    /** Shipping form parts and the profile keys they are kept under. */
    private static final String[][] SHIPPING = {{"shippingfirstname", "shippingFirstName"}, {"shippinglastname", "shippingLastName"},
            {"shipping_address", "shippingAddress"}, {"shipping_zipcode", "shippingZipcode"},
            {"shipping_province_code", "shippingProvinceCode"}, {"shipping_province_name", "shippingProvinceName"},
            {"shipping_district_code", "shippingDistrictCode"}, {"shipping_district_name", "shippingDistrictName"},
            {"shipping_subdistrict_code", "shippingSubDistrictCode"}, {"shipping_subdistrict_name", "shippingSubDistrictName"}};
    private static final String[] PURCHASE = {"ID", "name", "type", "agencyName", "fullImageUrl", "condition", "barcode", "website",
            "interfaceDisplay", "pointType", "pointPerUnit", "installPackageName", "installAppUrl", "verifyTypeAndroid", "isDelivered"};

    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> campaigns = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> wallets = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, String> resets = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 5000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject(), c = u.getAsJsonObject("checkin");
            if (c != null && c.has("daysAgo")) c.addProperty("last", LocalDate.now(ZONE).minusDays(n(c, "daysAgo")).toString());
            users.put(s(u, "userId"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("monthsAgo")) { // runs through the whole month that many months back
                LocalDate first = LocalDate.now(ZONE).withDayOfMonth(1).minusMonths(n(c, "monthsAgo"));
                c.addProperty("startDate", first.atStartOfDay(ZONE).toEpochSecond());
                c.addProperty("expireDate", first.plusMonths(1).atStartOfDay(ZONE).toEpochSecond() - 1);
                c.remove("monthsAgo");
            }
            // "copies": n stands for a series of n campaigns, IDs counting up from its ID and names numbered
            if (!c.has("copies")) campaigns.put(s(c, "ID"), c);
            for (long i = 0; i < n(c, "copies"); i++) {
                JsonObject copy = c.deepCopy();
                copy.remove("copies");
                copy.addProperty("ID", String.valueOf(Long.parseLong(s(c, "ID")) + i));
                copy.addProperty("name", s(c, "name") + " " + (i + 1));
                campaigns.put(s(copy, "ID"), copy);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) posts.add(e.getAsJsonObject());
    }

    // ---- accounts and sessions

    JsonObject login(Req r) {
        String uuid = r.p("uuid");
        int bar = uuid.indexOf('|');
        String email = r.params.containsKey("username") ? r.p("username") : bar < 0 ? "" : uuid.substring(0, bar);
        String password = r.params.containsKey("password") ? r.p("password") : uuid.substring(bar + 1);
        JsonObject u = byEmail(email);
        if (u == null || !s(u, "password").equals(password)) throw new Fail(409, "1101", "Invalid email or password");
        String token = newId();
        tokens.put(token, s(u, "userId"));
        if (r.params.containsKey("device_noti_enable")) u.addProperty("notificationEnable", Boolean.parseBoolean(r.p("device_noti_enable")));
        return loginBody(u, token, r.p("app_id"), r);
    }

    JsonObject resume(Req r) {
        return loginBody(user(r), r.token, "", r);
    }

    /** The version note for the request's client_version ("android_splus" + version name) against the seed's oldest allowed and latest versions. */
    JsonObject version(Req r) {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        String client = r.p("client_version").replaceFirst("^[^0-9]*", "");
        v.addProperty("allow_use", compareVersions(client, s(v, "min_version")) >= 0);
        v.addProperty("has_new_version", compareVersions(client, s(v, "latest_version")) < 0);
        return v;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? number(x[i], 0) : 0, i < y.length ? number(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    JsonObject logout(Req r) {
        if (r.token != null) tokens.remove(r.token);
        return ok();
    }

    JsonObject forgotPassword(Req r, String email) {
        JsonObject u = byEmail(email);
        if (u == null) throw new Fail(409, "1102", "This email is not registered");
        if (r.method.equals("GET")) {
            String ref = code(8);
            resets.put(ref, s(u, "email"));
            System.out.println("[backend] password reset link for " + email + ": splus-app://forgetpassword?email=" + email + "&refcode=" + ref);
            return ok();
        }
        if (!s(u, "email").equals(resets.get(r.p("refcode")))) throw new Fail(409, "1103", "This reset link is not valid");
        if (r.p("change").length() < 6) throw new Fail(409, "1104", "The password is too short");
        resets.remove(r.p("refcode"));
        u.addProperty("password", r.p("change"));
        return ok();
    }

    JsonObject validateRegister(Req r) {
        duplicates(null, r.p("email"), r.p("mobile_no"), r.p("national_id"), "");
        return json("status", true, "email", r.p("email"), "mobile_no", r.p("mobile_no"), "national_id", r.p("national_id"),
                "promocode_status", "", "refcode", newOtp(r.p("mobile_no")), "notirefcode", "");
    }

    JsonObject validateNationalId(Req r) {
        duplicates(optUser(r), "", "", r.p("national_id"), "");
        return json("status", true, "national_id", r.p("national_id"));
    }

    JsonObject checkMobile(Req r) {
        duplicates(user(r), "", r.p("mobile_no"), "", "|");
        return json("status", true, "mobile_no", r.p("mobile_no"), "refcode", newOtp(r.p("mobile_no")));
    }

    JsonObject register(Req r) {
        String email = r.p("email").isEmpty() ? r.p("username") : r.p("email"), mobile = r.p("contact_number");
        if (email.isEmpty() || r.p("password").length() < 6) throw new Fail(409, "1105", "An email and a password of 6 or more characters are needed");
        duplicates(null, email, "", "", "");
        duplicates(null, "", mobile, "", "|009|");
        useOtp(r.p("refcode"), r.p("otp"), mobile);
        String id = String.valueOf(++seq);
        JsonObject u = json("userId", id, "email", email, "userlogin", email, "password", r.p("password"), "firstname", r.p("firstname"),
                "lastname", r.p("lastname"), "contact_number", mobile, "userLevel", 1, "points", 0, "joinDate", now(), "phoneVerified", true);
        if (r.p("termsncons").equals("1")) u.addProperty("consent", true);
        users.put(id, u);
        int bonus = reward("register");
        JsonArray traces = new JsonArray();
        traces.add(json("Id", "SPlusRegister", "Points", bonus));
        addPoints(u, bonus, "trace", traces.toString(), null);
        notify(u, "message", null, "Welcome! Your account is ready.");
        JsonObject o = json("success", true, "earn_points", bonus, "buzzebees", json("traces", traces));
        if (!r.p("promocode").isEmpty()) {
            JsonElement value = seed.getAsJsonObject("promoCodes").get(r.p("promocode"));
            o.addProperty("promocode_status", value != null);
            o.addProperty("promocode_message", value != null ? "The promo code was applied" : "This promo code is not valid");
            if (value != null) {
                arr(u, "usedCodes").add(r.p("promocode"));
                addPoints(u, value.getAsInt(), "earn", "Promo code " + r.p("promocode"), null);
                o.addProperty("earn_points", bonus + value.getAsInt());
            }
        }
        return o;
    }

    JsonObject requestOtp(String mobile) {
        if (!mobile.matches("0\\d{9}")) throw new Fail(409, "1106", "The mobile number is not valid");
        return json("refcode", newOtp(mobile));
    }

    JsonObject confirmOtp(Req r) {
        JsonObject u = user(r);
        useOtp(r.p("refcode"), r.p("otp"), r.p("contact_number"));
        u.addProperty("contact_number", r.p("contact_number"));
        u.addProperty("phoneVerified", true);
        String wallet = newId();
        wallets.put(wallet, s(u, "userId"));
        return json("token", r.token, "ewallet_token", wallet, "userLevel", n(u, "userLevel"));
    }

    JsonObject pushOtp(Req r) {
        return json("refcode", newOtp(s(user(r), "contact_number")));
    }

    JsonObject consent(Req r) {
        JsonObject u = user(r);
        u.addProperty("consent", Boolean.parseBoolean(r.p("consent")));
        return json("Result", true, "ErrorCode", "", "ErrorMsg", "", "RefID", s(u, "userId"));
    }

    // ---- profile, points, cart, codes

    /** The app's own profile (read, update, or change of mobile number with its OTP). */
    JsonObject appProfile(Req r) {
        JsonObject u = user(r);
        if (r.method.equals("GET")) return appProfileOf(u);
        duplicates(u, r.p("email"), "", "", "");
        duplicates(u, "", "", r.p("idcard"), "|010|");
        String mobile = r.p("change_contact_number");
        if (!mobile.isEmpty()) {
            duplicates(u, "", mobile, "", "|009|");
            useOtp(r.p("refcode"), r.p("otp"), mobile);
            u.addProperty("phoneVerified", true);
        } else {
            duplicates(u, "", r.p("contact_number"), "", "|009|");
            mobile = r.params.getOrDefault("contact_number", s(u, "contact_number"));
        }
        for (String k : APP_PROFILE)
            if (r.params.containsKey(k) && !k.equals("consent") && !k.equals("checkupdateprofile") && !(k.equals("password") && r.p(k).isEmpty()))
                u.addProperty(k, r.p(k));
        u.addProperty("contact_number", mobile);
        if (r.params.containsKey("termsncons")) u.addProperty("consent", r.p("termsncons").equals("1"));
        int bonus = 0;
        if (Boolean.parseBoolean(r.p("checkupdateprofile")) && !b(u, "checkupdateprofile")) {
            u.addProperty("checkupdateprofile", true);
            bonus = reward("profile");
            addPoints(u, bonus, "earn", "Profile completed", null);
        }
        JsonObject o = appProfileOf(u), earned = buzzebees(u, bonus);
        if (bonus == 0) earned.remove("points"); // nothing earned: no points popup
        o.add("buzzebees", earned);
        return o;
    }

    /** The core profile; a POST sets the notification flag, locale or shipping address. */
    JsonObject profile(Req r) {
        JsonObject u = user(r);
        if (r.params.containsKey("notification")) u.addProperty("notificationEnable", Boolean.parseBoolean(r.p("notification")));
        if (r.params.containsKey("locale")) u.addProperty("locale", r.p("locale"));
        for (String[] k : SHIPPING) if (r.params.containsKey(k[0])) u.addProperty(k[1], r.p(k[0]));
        JsonObject o = json("userId", s(u, "userId"), "token", r.token, "locale", u.has("locale") ? n(u, "locale") : 1054,
                "notificationEnable", !u.has("notificationEnable") || b(u, "notificationEnable"),
                "firstName", s(u, "firstname"), "lastName", s(u, "lastname"), "displayName", (s(u, "firstname") + " " + s(u, "lastname")).trim(),
                "address", String.join(" ", s(u, "number"), s(u, "soi"), s(u, "road"), s(u, "subdistrict_name"), s(u, "district_name"),
                        s(u, "province_name")).replaceAll(" +", " ").trim(),
                "zipcode", s(u, "zipcode"), "updated_points", json("points", String.valueOf(n(u, "points"))));
        for (String[] k : SHIPPING) o.addProperty(k[1], s(u, k[1]));
        return o;
    }

    JsonObject points(Req r) {
        return json("points", n(user(r), "points"));
    }

    JsonObject cartCount(Req r) {
        return json("cart_count", arr(user(r), "cart").size());
    }

    JsonObject addCart(Req r, String id) {
        arr(user(r), "cart").add(s(campaign(id), "ID"));
        return cartCount(r);
    }

    JsonArray zipcodes(String zip) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("zipcodes")) if (s(e.getAsJsonObject(), "zipCode").equals(zip)) out.add(e);
        return out;
    }

    JsonObject friendCode(Req r) {
        JsonObject u = user(r);
        String code = r.p("code").toUpperCase();
        JsonObject friend = code.startsWith("SPS") ? users.get(code.substring(3)) : null;
        if (friend == null || friend == u) throw new Fail(409, "1107", "This friend code is not valid");
        if (b(u, "friendCodeUsed")) throw new Fail(409, "2048", "A friend code was already used");
        u.addProperty("friendCodeUsed", true);
        addPoints(u, reward("friend"), "earn", "Friend code " + code, null);
        addPoints(friend, reward("friend"), "earn", "Friend joined", null);
        return ok();
    }

    JsonObject promoCode(Req r) {
        JsonObject u = user(r);
        String code = r.p("code");
        JsonElement value = seed.getAsJsonObject("promoCodes").get(code);
        if (value == null) throw new Fail(409, "1108", "This promo code is not valid");
        if (!toggle(arr(u, "usedCodes"), code, true)) throw new Fail(409, "2048", "This promo code was already used");
        addPoints(u, value.getAsInt(), "earn", "Promo code " + code, null);
        return json("success", true, "code", code, "amount", value.getAsInt(), "discount", 0, "total", n(u, "points"),
                "discount_points", 0, "earn_points", value.getAsInt());
    }

    JsonObject encryptPolicy(Req r) {
        user(r);
        return json("refcode", Base64.getUrlEncoder().encodeToString((r.p("refid") + "|" + r.p("nationalid")).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- dashboards, menus, campaigns

    JsonArray named(String group, String name) {
        JsonArray a = seed.getAsJsonObject(group).getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    /** A dashboard's items; a picture path of the seed ("/banners/…") is served from the host asked. */
    JsonArray dashboard(Req r, String name) {
        JsonArray out = named("dashboards", name).deepCopy();
        served(r, out);
        return out;
    }

    private static void served(Req r, JsonArray items) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (s(item, "image_url").startsWith("/")) item.addProperty("image_url", "http://" + r.host + s(item, "image_url"));
            if (item.has("subcampaigndetails")) served(r, arr(item, "subcampaigndetails"));
        }
    }

    /** Each menu item of the config with the first top campaigns of its list config. */
    JsonArray menuWithCampaigns(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : named("menus", r.p("config"))) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject c : campaigns.values())
                if (has(arr(c, "configs"), s(m, "list_config")) && list.size() < number(r.p("top"), PAGE)) list.add(listItem(c));
            m.add("campaigns", list);
            out.add(m);
        }
        return out;
    }

    JsonArray campaignList(Req r) {
        String config = r.p("config"), category = r.p("categoryId"), keyword = r.p("keyword").toLowerCase(), month = r.p("date");
        boolean listed = campaigns.values().stream().anyMatch(c -> has(arr(c, "configs"), config));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : campaigns.values()) {
            if (listed && !has(arr(c, "configs"), config) || !category.isEmpty() && !s(c, "categoryID").equals(category)) continue;
            if (!(s(c, "name") + " " + s(c, "caption") + " " + s(c, "agencyName")).toLowerCase().contains(keyword)) continue;
            if (!r.p("maxpoints").isEmpty() && n(c, "pointPerUnit") > Double.parseDouble(r.p("maxpoints"))) continue;
            if (!r.p("minpoints").isEmpty() && n(c, "pointPerUnit") < Double.parseDouble(r.p("minpoints"))) continue;
            if (month.isEmpty() || inMonth(month, n(c, "startDate"), n(c, "expireDate"))) found.add(c);
        }
        if (r.p("sort").equals("points_desc")) found.sort((a, b) -> Long.compare(n(b, "pointPerUnit"), n(a, "pointPerUnit")));
        JsonArray out = new JsonArray();
        long skip = number(r.p("skip"), 0), top = number(r.p("top"), PAGE);
        for (int i = (int) skip; i < found.size() && i < skip + top; i++) out.add(listItem(found.get(i)));
        return out;
    }

    JsonObject detail(Req r, String id) {
        JsonObject u = optUser(r), c = campaign(id), o = listItem(c);
        o.addProperty("isFavourite", u != null && has(arr(u, "favourites"), id));
        o.addProperty("isLike", u != null && has(arr(u, "likes"), id));
        o.addProperty("redeemCount", u == null ? 0 : mine(u, id).size());
        o.addProperty("isConditionPass", true);
        for (String k : new String[]{"redeemMedia", "interfaceDisplay"}) o.addProperty(k, s(c, k));
        if (u != null) o.add("updatedPoint", json("poString", String.valueOf(n(u, "points"))));
        JsonArray related = new JsonArray();
        for (JsonObject other : campaigns.values())
            if (other != c && s(other, "categoryID").equals(s(c, "categoryID")) && related.size() < 5) related.add(listItem(other));
        o.add("related", related);
        return o;
    }

    JsonArray detailFull(Req r, String id) {
        List<JsonObject> bought = mine(user(r), id);
        JsonObject o = detail(r, id);
        o.addProperty("serial", bought.isEmpty() ? "" : s(bought.get(bought.size() - 1), "serial"));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    JsonArray favourites(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(user(r), "favourites")) out.add(listItem(campaign(id.getAsString())));
        return out;
    }

    JsonObject favourite(Req r, String id) {
        toggle(arr(user(r), "favourites"), s(campaign(id), "ID"), r.method.equals("POST"));
        return ok();
    }

    /** Likes or unlikes a campaign; the first like of each campaign earns points. */
    JsonObject like(Req r, String id) {
        JsonObject u = user(r), c = campaign(id);
        boolean on = r.method.equals("POST");
        if (toggle(arr(u, "likes"), id, on)) c.addProperty("peopleLike", n(c, "peopleLike") + (on ? 1 : -1));
        int bonus = on && toggle(arr(u, "likeRewarded"), id, true) ? reward("like") : 0;
        addPoints(u, bonus, "earn", "Like " + s(c, "name"), c);
        return json("buzzebees", pointsBody(u, bonus));
    }

    /** A share; the first share of each campaign earns points. */
    JsonObject share(Req r, String id) {
        JsonObject u = user(r), c = campaign(id);
        int bonus = toggle(arr(u, "shareRewarded"), id, true) ? reward("share") : 0;
        addPoints(u, bonus, "earn", "Share " + s(c, "name"), c);
        return json("buzzebees", pointsBody(u, bonus));
    }

    // ---- redeem, purchases, point log

    JsonObject redeem(Req r, String id) {
        JsonObject u = user(r), c = campaign(id);
        long now = now(), cost = n(c, "pointPerUnit");
        boolean earn = s(c, "pointType").equals("get");
        if (n(c, "expireDate") > 0 && n(c, "expireDate") < now) throw new Fail(409, "1305", "This campaign has ended");
        if (n(c, "quantity") > 0 && n(c, "itemCountSold") >= n(c, "quantity")) throw new Fail(409, "1303", "Sorry, this campaign is sold out");
        if (n(c, "redeemMostPerPerson") > 0 && mine(u, id).size() >= n(c, "redeemMostPerPerson"))
            throw new Fail(409, "1304", "You have already redeemed this campaign the most times allowed");
        if (!b(u, "phoneVerified")) throw new Fail(409, "1201", "Please confirm your mobile number first");
        if (n(c, "otp") == 1) useOtp(r.p("refcode"), r.p("otp"), s(u, "contact_number"));
        if (!earn && n(u, "points") < cost) throw new Fail(409, "1302", "Your points are not enough");
        c.addProperty("itemCountSold", n(c, "itemCountSold") + 1);
        addPoints(u, (int) (earn ? cost : -cost), earn ? "earn" : "redeem", "", c);
        JsonObject p = purchaseOf(c, !b(c, "notAutoUse"), n(c, "expireDate") > 0 ? n(c, "expireDate") : now + 30 * 86400L);
        p.addProperty("info2", r.p("info2"));
        p.addProperty("walletCard", r.p("walletcard"));
        p.addProperty("shippingAddress", String.join(" ", r.p("shippingFirstName"), r.p("shippingLastName"), r.p("address"), r.p("zipcode")).trim());
        if (b(c, "isDelivered")) p.addProperty("parcelNo", "TH" + code(9));
        notify(u, "campaign", c, "You redeemed " + s(c, "name"));
        arr(u, "purchases").add(p);
        JsonObject o = voucher(p);
        o.add("buzzebees", buzzebees(u, earn ? (int) cost : 0));
        o.addProperty("points", earn ? cost : 0);
        o.add("updated_points", json("points", n(u, "points")));
        return o;
    }

    JsonObject useVoucher(Req r, String key) {
        JsonObject p = null;
        for (JsonElement e : arr(user(r), "purchases")) if (s(e.getAsJsonObject(), "redeemKey").equals(key)) p = e.getAsJsonObject();
        if (p == null) throw new Fail(404, "404", "Voucher not found");
        Long left = expireIn(p);
        if (left != null && left < 0) throw new Fail(409, "1306", "This voucher was already used");
        if (!b(p, "isUsed")) {
            p.addProperty("isUsed", true);
            p.addProperty("usedDate", now());
        }
        return voucher(p);
    }

    /** purchase_get: all vouchers; purchase: the expired ones; MyRewardsPurchase: the ones not expired. */
    JsonArray purchases(Req r, String config) {
        JsonArray all = arr(user(r), "purchases"), out = new JsonArray();
        long skip = number(r.p("skip"), 0), seen = 0;
        for (int i = all.size() - 1; i >= 0 && out.size() < PAGE; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            boolean expired = n(p, "voucherExpireDate") < now();
            if (config.equals("purchase") != expired && !config.equals("purchase_get") || seen++ < skip) continue;
            JsonObject o = p.deepCopy();
            o.addProperty("currentDate", now());
            o.addProperty("expireIn", expireIn(p));
            out.add(o);
        }
        return out;
    }

    JsonArray pointLog(Req r) {
        String month = r.p("month"), type = r.p("type");
        JsonArray all = arr(user(r), "log"), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject e = all.get(i).getAsJsonObject();
            long points = n(e, "points");
            if ((month.isEmpty() || inMonth(month, n(e, "timestamp"), n(e, "timestamp"))) && !(type.equals("earn") && points < 0 || type.equals("burn") && points > 0)) out.add(e);
        }
        return out;
    }

    JsonArray appsToInstall(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(user(r), "purchases")) {
            JsonObject p = e.getAsJsonObject();
            if (!s(p, "installPackageName").isEmpty() && !b(p, "isInstalledApp"))
                out.add(json("ID", n(p, "ID"), "installPackageName", s(p, "installPackageName"), "verifyTypeAndroid", s(p, "verifyTypeAndroid")));
        }
        return out;
    }

    /** POST marks an app-install voucher as installed; GET is the winner check of a purchase. */
    JsonObject verifyInstall(Req r, String id) {
        JsonObject u = user(r);
        if (r.method.equals("POST")) installed(u, id);
        return ok();
    }

    /** encrypt = Base64 of {"campaign_id","token"} with its last 5 characters moved to the front. */
    JsonObject verifyInstallAuto(Req r) {
        String enc = r.p("encrypt");
        if (enc.length() < 5) throw new Fail(409, "1109", "Nothing to verify");
        JsonObject body = JsonParser.parseString(new String(Base64.getDecoder().decode(enc.substring(5) + enc.substring(0, 5)), StandardCharsets.UTF_8)).getAsJsonObject();
        String id = tokens.get(s(body, "token"));
        if (id == null) throw new Fail(409, "1905", "Please log in");
        installed(users.get(id), s(body, "campaign_id"));
        return ok();
    }

    private static void installed(JsonObject u, String id) {
        for (JsonElement e : arr(u, "purchases"))
            if (s(e.getAsJsonObject(), "ID").equals(id) || s(e.getAsJsonObject(), "redeemKey").equals(id)) e.getAsJsonObject().addProperty("isInstalledApp", true);
    }

    // ---- notifications, badges, check-in

    JsonArray notifications(Req r) {
        JsonArray all = arr(user(r), "notifications"), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        return out;
    }

    JsonObject readNotifications(Req r, String keys) {
        List<String> wanted = List.of(keys.split(","));
        for (JsonElement e : arr(user(r), "notifications"))
            if (wanted.contains(s(e.getAsJsonObject(), "rowKey"))) e.getAsJsonObject().addProperty("IsRead", true);
        return ok();
    }

    JsonArray badges(Req r) {
        JsonObject u = optUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("badges")) {
            double done = u == null ? 0 : Math.min(1, (double) count(u, s(e.getAsJsonObject(), "counts")) / Math.max(1, n(e.getAsJsonObject(), "goal")));
            JsonObject b = clean(e.getAsJsonObject());
            b.addProperty("percentage", done);
            b.addProperty("isObtain", done >= 1);
            out.add(b);
        }
        return out;
    }

    /** Daily check-in: one a day, seven days in a row (a missed day starts again); day 7 gives the seed's campaign. */
    JsonObject checkIn(Req r) {
        JsonObject u = user(r), state = obj(u, "checkin"), plan = seed.getAsJsonObject("checkin");
        String today = LocalDate.now(ZONE).toString(), last = s(state, "last");
        boolean broken = last.isEmpty() || LocalDate.parse(last).isBefore(LocalDate.now(ZONE).minusDays(1)) || n(state, "days") >= 7 && !last.equals(today);
        int days = broken ? 0 : (int) n(state, "days");
        if (r.method.equals("GET")) {
            if (days == 0) throw new Fail(409, "1408", "You have not checked in yet");
            return checkInBody(last, days, 0, "", "");
        }
        if (last.equals(today)) throw new Fail(409, "2109", "You have already checked in today");
        if (!b(u, "checkupdateprofile")) throw new Fail(409, "1403", "Please complete your profile before checking in");
        days++;
        state.addProperty("days", days);
        state.addProperty("last", today);
        u.addProperty("checkins", n(u, "checkins") + 1);
        int bonus = plan.getAsJsonArray("points").get(days - 1).getAsInt();
        String campaignId = days == 7 ? s(plan, "campaignId") : "";
        JsonArray traces = new JsonArray();
        traces.add(json("Id", "SPS_ConsecutiveLogin", "Points", bonus));
        addPoints(u, bonus, "trace", traces.toString(), null);
        if (!campaignId.isEmpty()) arr(u, "purchases").add(purchaseOf(campaign(campaignId), false, now() + 30 * 86400L));
        JsonObject o = checkInBody(today, days, bonus, campaignId, campaignId.isEmpty() ? "points" : "campaign");
        o.getAsJsonObject("data").add("buzzebees", pointsBody(u, bonus));
        return o;
    }

    private JsonObject checkInBody(String last, int days, int bonus, String campaignId, String status) {
        String month = LocalDate.now(ZONE).toString().substring(0, 7);
        JsonObject data = json("Month", month, "MonthKey", month.replace("-", ""), "Points", bonus, "CampaignId", campaignId);
        JsonObject o = json("data", data, "next", days < 7 ? days + 1 : 1, "status", status, "CampaignId", campaignId, "Points", bonus,
                "NextLoginDate", LocalDate.parse(last).plusDays(1).atStartOfDay(ZONE).toEpochSecond(), "RowKey", last, "Timestamp", now());
        long start = LocalDate.parse(last).minusDays(days - 1).atStartOfDay(ZONE).toEpochSecond();
        for (int d = 1; d <= 7; d++) {
            o.addProperty("Day" + d, d <= days);
            data.addProperty("Day" + d, d <= days);
            o.addProperty("Day" + d + "Date", d <= days ? start + (d - 1) * 86400L : 0);
        }
        return o;
    }

    // ---- stamp cards (wallet token)

    JsonArray stamps(Req r) {
        JsonObject u = walletUser(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stamps")) out.add(stampOf(u, e.getAsJsonObject()));
        return out;
    }

    /** Activates (or finds) the user's card of the stamp whose issuer is given. */
    JsonObject createCard(Req r) {
        JsonObject u = walletUser(r), cards = obj(u, "cards");
        for (JsonElement e : seed.getAsJsonArray("stamps")) {
            String stampId = s(e.getAsJsonObject(), "stampId");
            if (!s(e.getAsJsonObject(), "issuer").equals(r.p("issuer"))) continue;
            if (!cards.has(stampId))
                cards.add(stampId, json("cardId", s(u, "userId") + "-" + stampId, "stampId", stampId, "currentQuantity", 0, "expireDate", now() + 365 * 86400L));
            return json("cardId", s(cards.getAsJsonObject(stampId), "cardId"));
        }
        throw new Fail(409, "1501", "Unknown stamp issuer");
    }

    JsonObject stampProfile(Req r, String stampId, String cardId) {
        JsonObject u = walletUser(r), stamp = stamp(stampId), card = cardOf(u, cardId), o = clean(stamp);
        o.addProperty("cardId", cardId);
        o.addProperty("currentQuantity", n(card, "currentQuantity"));
        o.addProperty("expireDate", n(card, "expireDate"));
        JsonArray others = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stamps")) if (e != stamp) others.add(stampOf(u, e.getAsJsonObject()));
        o.add("otherStamps", others);
        return o;
    }

    /** The code shown at the shop; showing it collects one stamp. */
    JsonObject cardInfo(Req r, String cardId) {
        JsonObject card = cardOf(walletUser(r), cardId);
        if (n(card, "currentQuantity") >= n(stamp(s(card, "stampId")), "maxQuantity")) throw new Fail(409, "1502", "This card is full, please renew it");
        card.addProperty("currentQuantity", n(card, "currentQuantity") + 1);
        return json("code", code(8), "expirein", 300);
    }

    JsonObject renewCard(Req r, String stampId) {
        JsonObject card = cardOf(walletUser(r), r.p("cardId"));
        if (!s(card, "stampId").equals(stampId)) throw new Fail(409, "1503", "This card does not belong to the stamp");
        if (n(card, "currentQuantity") < n(stamp(stampId), "maxQuantity")) throw new Fail(409, "1504", "The card is not full yet");
        card.addProperty("currentQuantity", 0);
        card.addProperty("expireDate", now() + 365 * 86400L);
        return ok();
    }

    /** Places of the agency within radius metres of "lat,lng", nearest first. */
    JsonArray places(String agencyId, String center, String radius) {
        String[] ll = center.split(",");
        double lat = Math.toRadians(Double.parseDouble(ll[0])), lng = Math.toRadians(Double.parseDouble(ll[1])), max = number(radius, Integer.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject(), at = p.getAsJsonObject("location");
            double pLat = Math.toRadians(at.get("latitude").getAsDouble()), pLng = Math.toRadians(at.get("longitude").getAsDouble());
            double h = Math.pow(Math.sin((pLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(pLat) * Math.pow(Math.sin((pLng - lng) / 2), 2);
            long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
            if (metres > max || !agencyId.isEmpty() && !s(p, "agencyId").equals(agencyId)) continue;
            JsonObject o = p.deepCopy();
            o.addProperty("distance", metres);
            found.add(o);
        }
        found.sort((a, b) -> Long.compare(n(a, "distance"), n(b, "distance")));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    // ---- request help, reviews, replies

    JsonObject helpCode(Req r) {
        return json("code", "H" + s(user(r), "userId"));
    }

    /**
     * Posts of one thread, a page after rowKey: "campaign:ID" and "help:userId" newest first; "reply:buzzKey" the
     * post itself first (first page), then its replies oldest first.
     */
    JsonArray thread(Req r, String target, String rowKey) {
        JsonObject u = optUser(r);
        JsonArray out = new JsonArray();
        boolean after = rowKey == null || rowKey.isEmpty(), replies = target.startsWith("reply:");
        if (replies && after) out.add(postOut(postByKey(target.substring(6)), u));
        for (int n = 0; n < posts.size() && out.size() < PAGE; n++) {
            JsonObject p = posts.get(replies ? n : posts.size() - 1 - n);
            if (!s(p, "target").equals(target)) continue;
            if (after) out.add(postOut(p, u));
            else after = s(p, "buzzKey").equals(rowKey);
        }
        return out;
    }

    /** The post rowKey, or else the latest request-help message of the user. */
    JsonObject latestHelp(Req r, String userId, String rowKey) {
        JsonObject u = user(r);
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = posts.get(i);
            if (rowKey != null && !rowKey.isEmpty() ? s(p, "buzzKey").equals(rowKey) : s(p, "target").equals("help:" + (userId == null ? s(u, "userId") : userId)))
                return postOut(p, u);
        }
        throw new Fail(404, "404", "No message found");
    }

    JsonObject post(Req r, String target) {
        JsonObject u = user(r);
        if (r.p("message").trim().isEmpty() && r.p("sticker").isEmpty() && r.files.isEmpty()) throw new Fail(409, "1601", "Please write a message");
        if (target.startsWith("reply:")) {
            JsonObject parent = postByKey(target.substring(6));
            parent.addProperty("commentCount", n(parent, "commentCount") + 1);
            if (!s(parent, "userId").equals(s(u, "userId")) && users.containsKey(s(parent, "userId")))
                notify(users.get(s(parent, "userId")), "comment", json("buzzKey", s(parent, "buzzKey")), s(u, "firstname") + " replied: " + r.p("message"));
        }
        JsonObject p = json("buzzKey", newId(), "target", target, "userId", s(u, "userId"), "name", (s(u, "firstname") + " " + s(u, "lastname")).trim(),
                "message", r.p("message"), "sticker", r.p("sticker"), "createdTime", now(), "likes", 0, "commentCount", 0,
                "imageUrl", r.files.isEmpty() ? "" : upload(r, r.files.values().iterator().next()));
        posts.add(p);
        return postOut(p, u);
    }

    JsonObject likePost(Req r, String buzzKey) {
        JsonObject u = user(r), p = postByKey(buzzKey);
        boolean on = r.method.equals("POST");
        toggle(arr(p, "likers"), s(u, "userId"), on);
        p.addProperty("likes", arr(p, "likers").size());
        int bonus = on && toggle(arr(u, "likeRewarded"), buzzKey, true) ? reward("like") : 0;
        addPoints(u, bonus, "earn", "Like a message", null);
        return bonus > 0 ? pointsBody(u, bonus) : json("points", 0);
    }

    JsonArray surveyImage(Req r, String campaignId) {
        if (!tokens.containsKey(r.p("token"))) throw new Fail(409, "1905", "Please log in");
        campaign(campaignId);
        if (r.files.isEmpty()) throw new Fail(409, "1602", "No image was sent");
        JsonArray a = new JsonArray();
        a.add(json("imageUrl", upload(r, r.files.values().iterator().next())));
        return a;
    }

    /** User tracking (E66): every event is logged on the console, parts in key order. */
    JsonObject track(Req r) {
        System.out.println("[backend] usertrack " + new java.util.TreeMap<>(r.params));
        return ok();
    }

    private String upload(Req r, byte[] data) {
        String id = newId();
        uploads.put(id, data);
        return "http://" + r.host + "/uploads/" + id;
    }

    // ---- helpers

    JsonObject user(Req r) {
        String id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new Fail(409, "1905", r.token == null ? "Please log in" : "Your session has ended, please log in again");
        return users.get(id);
    }

    /** The signed-in user, or null for a guest; a token that is no longer valid still fails. */
    private JsonObject optUser(Req r) {
        return r.token == null ? null : user(r);
    }

    private JsonObject walletUser(Req r) {
        String id = r.token == null ? null : wallets.get(r.token);
        if (id == null) throw new Fail(409, "1905", "Please confirm your mobile number to use stamp cards");
        return users.get(id);
    }

    private JsonObject loginBody(JsonObject u, String token, String appId, Req r) {
        String consent = !u.has("consent") ? "" : b(u, "consent") ? "T" : "F";
        JsonObject result = json("IsConsent", consent, "ConsentStatus", consent, "ConsentVersion", "1", "RefID", s(u, "userId"), "Result", true);
        return json("token", token, "userId", s(u, "userId"), "appId", appId, "isFbUser", false, "locale", u.has("locale") ? n(u, "locale") : 1054,
                "userLevel", n(u, "userLevel"), "sponsorId", 0, "canRedeem", true, "uuid", s(u, "userId"), "joinDate", n(u, "joinDate"),
                "usercode", "SPS" + s(u, "userId"), "detail", json("ConsentVersion", "1", "RefID", s(u, "userId"), "Result", result),
                "cart_count", arr(u, "cart").size(), "platform", "android", "topics", new JsonArray(), "version", version(r),
                "authenticated", true, "updated_points", json("points", n(u, "points"), "time", now()), "buzzebees", buzzebees(u, 0));
    }

    /** Points just earned plus the badges obtained since the last reply that carried badges. */
    private JsonObject buzzebees(JsonObject u, int earned) {
        JsonObject o = pointsBody(u, earned);
        JsonArray fresh = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("badges")) {
            JsonObject b = e.getAsJsonObject();
            if (count(u, s(b, "counts")) >= n(b, "goal") && toggle(arr(u, "badgesShown"), s(b, "id"), true)) fresh.add(clean(b));
        }
        o.add("badges", fresh);
        return o;
    }

    private static JsonObject pointsBody(JsonObject u, int earned) {
        return json("points", earned, "updated_points", json("points", n(u, "points"), "time", now()));
    }

    private long count(JsonObject u, String what) {
        switch (what) {
            case "redeem": return arr(u, "purchases").size();
            case "checkin": return n(u, "checkins");
            case "post": return posts.stream().filter(p -> s(p, "userId").equals(s(u, "userId"))).count();
            default: return n(u, "points");
        }
    }

    private static void addPoints(JsonObject u, int points, String type, String detail, JsonObject c) {
        if (points == 0) return;
        u.addProperty("points", n(u, "points") + points);
        arr(u, "log").add(json("type", type, "message", type.equals("trace") ? detail : "", "detail", detail, "campaignId", c == null ? "" : s(c, "ID"),
                "campaignName", c == null ? "" : s(c, "name"), "points", points, "timestamp", now()));
    }

    private void notify(JsonObject u, String type, JsonObject c, String message) {
        JsonObject none = new JsonObject(), of = c == null ? none : c;
        arr(u, "notifications").add(json("rowKey", newId(), "objectType", type, "IsRead", false, "createTime", now(),
                "object", json("ID", s(of, "ID"), "id", s(of, "ID"), "name", s(of, "name"), "message", message, "_message", message,
                        "fullImageUrl", s(of, "fullImageUrl"), "agencyId", n(of, "agencyId"), "agencyName", s(of, "agencyName"), "buzzKey", s(of, "buzzKey"))));
    }

    private JsonObject purchaseOf(JsonObject c, boolean used, long expires) {
        JsonObject p = new JsonObject();
        for (String k : PURCHASE) if (c.has(k)) p.add(k, c.get(k));
        String serial = code(10);
        return merge(p, json("serial", serial, "condition", s(c, "condition"), "redeemKey", newId(), "redeemDate", now(), "voucherExpireDate", expires,
                "privilegeMessage", "Show this code at the counter: " + serial, "IsNotAutoUse", b(c, "notAutoUse"), "isUsed", used));
    }

    private JsonObject voucher(JsonObject p) {
        return json("serial", s(p, "serial"), "walletCard", s(p, "walletCard"), "privilegeMessage", s(p, "privilegeMessage"), "expireIn", expireIn(p));
    }

    /** Seconds left to show a used voucher; null when it has no time limit, -1 once it ran out. */
    private Long expireIn(JsonObject p) {
        JsonObject c = campaigns.get(s(p, "ID"));
        long minutes = c == null ? 0 : n(c, "minutesValidAfterUsed");
        if (minutes <= 0 || !b(p, "isUsed")) return null;
        long left = (p.has("usedDate") ? n(p, "usedDate") : n(p, "redeemDate")) + minutes * 60 - now();
        return left < 0 ? -1 : left;
    }

    private List<JsonObject> mine(JsonObject u, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(u, "purchases")) if (s(e.getAsJsonObject(), "ID").equals(id)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject listItem(JsonObject c) {
        long now = now();
        return merge(clean(c), json("categoryId", s(c, "categoryID"), "qty", n(c, "quantity") > 0 ? Math.max(0, n(c, "quantity") - n(c, "itemCountSold")) : 0,
                "currentDate", now, "dayRemain", Math.max(0, (n(c, "expireDate") - now) / 86400),
                "dayProceed", n(c, "startDate") > 0 ? Math.max(0, (now - n(c, "startDate")) / 86400) : 0));
    }

    private JsonObject campaign(String id) {
        JsonObject c = campaigns.get(id);
        if (c == null) throw new Fail(404, "404", "Campaign not found");
        return c;
    }

    private JsonObject stamp(String stampId) {
        for (JsonElement e : seed.getAsJsonArray("stamps")) if (s(e.getAsJsonObject(), "stampId").equals(stampId)) return e.getAsJsonObject();
        throw new Fail(404, "404", "Stamp not found");
    }

    private static JsonObject cardOf(JsonObject u, String cardId) {
        for (Map.Entry<String, JsonElement> e : obj(u, "cards").entrySet())
            if (s(e.getValue().getAsJsonObject(), "cardId").equals(cardId)) return e.getValue().getAsJsonObject();
        throw new Fail(409, "1505", "This card is not activated");
    }

    private static JsonObject stampOf(JsonObject u, JsonObject stamp) {
        JsonObject card = obj(u, "cards").getAsJsonObject(s(stamp, "stampId"));
        JsonObject o = json("cardId", card == null ? "" : s(card, "cardId"), "currentQuantity", card == null ? 0 : n(card, "currentQuantity"));
        for (String k : new String[]{"stampId", "name", "description", "imageUrl", "stampImageUrl", "issuer", "agencyId", "maxQuantity", "pricePerStamp"})
            if (stamp.has(k)) o.add(k, stamp.get(k));
        return o;
    }

    private JsonObject postByKey(String key) {
        for (JsonObject p : posts) if (s(p, "buzzKey").equals(key)) return p;
        throw new Fail(404, "404", "Message not found");
    }

    private static JsonObject postOut(JsonObject p, JsonObject u) {
        JsonObject o = p.deepCopy();
        o.remove("target");
        o.remove("likers");
        o.addProperty("isLiked", u != null && has(arr(p, "likers"), s(u, "userId")));
        return o;
    }

    /** Fails with "<prefix>Data Duplicate (Email, Mobile, NationID)" for the values another user already has. */
    private void duplicates(JsonObject self, String email, String mobile, String nationalId, String prefix) {
        List<String> dup = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u == self) continue;
            if (!email.isEmpty() && s(u, "email").equalsIgnoreCase(email) && !dup.contains("Email")) dup.add("Email");
            if (!mobile.isEmpty() && s(u, "contact_number").equals(mobile) && !dup.contains("Mobile")) dup.add("Mobile");
            if (!nationalId.isEmpty() && s(u, "idcard").equals(nationalId) && !dup.contains("NationID")) dup.add("NationID");
        }
        if (!dup.isEmpty()) throw new Fail(409, "2001", prefix + "Data Duplicate (" + String.join(", ", dup) + ")");
    }

    private String newOtp(String mobile) {
        String ref = code(6), otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(ref, new String[]{mobile, otp});
        System.out.println("[backend] OTP for " + mobile + " (ref " + ref + "): " + otp);
        return ref;
    }

    private void useOtp(String ref, String otp, String mobile) {
        String[] want = otps.get(ref);
        if (want == null || !want[1].equals(otp) || !want[0].equals(mobile)) throw new Fail(409, "2091", "The OTP is not correct");
        otps.remove(ref);
    }

    private JsonObject byEmail(String email) {
        for (JsonObject u : users.values()) if (!email.isEmpty() && s(u, "email").equalsIgnoreCase(email)) return u;
        return null;
    }

    private static JsonObject appProfileOf(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : APP_PROFILE) {
            if (u.has(k)) o.add(k, u.get(k));
            else if (k.equals("checkupdateprofile")) o.addProperty(k, false);
            else if (!k.equals("consent")) o.addProperty(k, "");
        }
        return o;
    }

    /** Adds or removes one id; true when the list changed. */
    private static boolean toggle(JsonArray ids, String id, boolean on) {
        if (!on) return ids.remove(new JsonPrimitive(id));
        if (has(ids, id)) return false;
        ids.add(id);
        return true;
    }

    private static boolean has(JsonArray a, String value) {
        return a.contains(new JsonPrimitive(value));
    }

    private int reward(String what) {
        JsonElement e = seed.getAsJsonObject("rewards").get(what);
        return e == null ? 0 : e.getAsInt();
    }

    private static boolean inMonth(String month, long from, long to) {
        LocalDate first = LocalDate.parse(month);
        return from < first.plusMonths(1).atStartOfDay(ZONE).toEpochSecond() && (to == 0 || to >= first.atStartOfDay(ZONE).toEpochSecond());
    }

    /** A copy without the seed's own bookkeeping keys. */
    private static JsonObject clean(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new String[]{"configs", "goal", "counts", "notAutoUse"}) c.remove(k);
        return c;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    /** An object of key/value pairs; values are JSON elements, strings, numbers or booleans (null is left out). */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject ok() {
        return json("success", true);
    }

    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        return number(s(o, k), 0);
    }

    private static long number(String text, long fallback) {
        try {
            return new BigDecimal(text).longValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean b(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String code(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }
}
