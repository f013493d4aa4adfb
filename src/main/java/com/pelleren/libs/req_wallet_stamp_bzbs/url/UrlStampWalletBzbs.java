package com.pelleren.libs.req_wallet_stamp_bzbs.url;

import android.content.Context;
import android.net.Uri;

import com.pelleren.libs.utils.ValidateUtils;

/**
 * Service URLs: the base the caller passes (ending in "/") followed by the path. API paths sit
 * under "api/", module paths under "modules/{module}/". Values are URL-encoded; optional query
 * parameters are added only when not empty.
 */
public class UrlStampWalletBzbs {

    private static String e(Object value) {
        return Uri.encode(ValidateUtils.value(value));
    }

    /** url plus each non-empty value of the name/value pairs as a query parameter. */
    private static String query(String url, Object... pairs) {
        StringBuilder sb = new StringBuilder(url);
        for (int i = 0; i < pairs.length; i += 2) {
            if (ValidateUtils.emptyOrNull(ValidateUtils.value(pairs[i + 1]))) continue;
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(pairs[i]).append('=').append(e(pairs[i + 1]));
        }
        return sb.toString();
    }

    /** Version check without a user token (GET). */
    public static String resumeNoToken(String buzzUrl, String clientVersion) {
        return query(buzzUrl + "api/auth/resume", "client_version", clientVersion);
    }

    /** Session resume of a signed-in device (POST). */
    public static String deviceResume(String buzzUrl) {
        return buzzUrl + "api/auth/device_resume";
    }

    public static class bzbs {

        public static String addCart(String url, Object campaignId) {
            return url + "api/cart/" + e(campaignId);
        }

        /** Confirms a phone OTP (POST). */
        public static String authOTP(String url) {
            return url + "api/auth/otp";
        }

        public static String badge(String url, Object userId, String group) {
            return query(url + "api/badge/" + e(userId), "group", group);
        }

        /** The web cart page, returning to the app through appScheme. */
        public static String cart(String baseUrl, String token, String appScheme) {
            return query(baseUrl + "cart", "token", token, "return_url", appScheme);
        }

        public static String configListBySort(String url, String categoryId, String sponsorId, String config, String skip, String keyword,
                                              String date, String top, String sort, String maxpoints, String minpoints, String hashtag) {
            return query(url + "api/campaign", "config", config, "categoryId", categoryId, "sponsorId", sponsorId, "skip", skip,
                    "top", top, "keyword", keyword, "date", date, "sort", sort, "maxpoints", maxpoints, "minpoints", minpoints, "hashtag", hashtag);
        }

        public static String dashboard(String url, String appName, String locale) {
            return query(url + "api/dashboard/" + e(appName), "locale", locale);
        }

        public static String dashboardCustom(String url, String appName, String locale) {
            return query(url + "api/dashboard/" + e(appName) + "/custom", "locale", locale);
        }

        /** POST adds the campaign to the favourites, DELETE removes it. */
        public static String doFavourtie(String url, Object campaignId) {
            return url + "api/campaign/" + e(campaignId) + "/favourite";
        }

        /** The large form of a campaign image; without one, the campaign's own picture. */
        public static String fullImage(String baseUrl, String fullImageUrl, Object id) {
            if (ValidateUtils.notEmptyOrNull(fullImageUrl)) return fullImageUrl.replace("?", "-large?");
            return baseUrl + "api/campaign/" + e(id) + "/picture?type=large";
        }

        public static String getFavourtie(String url) {
            return url + "api/profile/me/favourite";
        }

        /** A user's profile picture. */
        public static String getImageById(String baseUrl, Object userId) {
            return baseUrl + "api/profile/" + e(userId) + "/picture";
        }

        /** Requests a phone OTP (GET); always has a query, callers append "&channel=". */
        public static String getOtp(String url, String appId, String uuid, String mobileNumber) {
            return url + "api/auth/otp?app_id=" + e(appId) + "&uuid=" + e(uuid) + "&contact_number=" + e(mobileNumber);
        }

        /** A badge picture, grey while the badge is not obtained. */
        public static String imageBadge(String baseUrl, Object badgeId, boolean grey) {
            return baseUrl + "api/badge/" + e(badgeId) + "/picture?grey=" + grey;
        }

        /** POST likes the campaign, DELETE unlikes it. */
        public static String like(String url, Object campaignId) {
            return url + "api/campaign/" + e(campaignId) + "/like";
        }

        /** POST likes the buzz, DELETE unlikes it (the caller picks the method from like). */
        public static String likeComment(String url, String buzzKey, boolean like) {
            return url + "api/buzz/" + e(buzzKey) + "/like";
        }

        /** Campaign detail as a one-item list. */
        public static String marketDetailFull(String url, Object campaignId) {
            return url + "api/campaign/" + e(campaignId) + "/full";
        }

        public static String marketDetailRelate(Context ctx, String url, Object campaignId, String walletcard, String redeemMedia) {
            return query(url + "api/campaign/" + e(campaignId), "walletcard", walletcard, "redeem_media", redeemMedia);
        }

        public static String menuMarketList(Context ctx, String url, String config) {
            return query(url + "api/menu", "config", config);
        }

        /** Always has a query, callers append "&top=". */
        public static String menuMarketListWithCampaign(Context ctx, String url, String config) {
            return url + "api/menu/campaign?config=" + e(config);
        }

        public static String myCountCart(String url) {
            return url + "api/profile/me/cart_count";
        }

        public static String myPoints(String url) {
            return url + "api/profile/me/points";
        }

        public static String notification(String url) {
            return url + "api/notification";
        }

        /** Point history; the base is a module base ("…/modules/{module}/"). */
        public static String pointLog(String url, String month, String lastRowKey, String type) {
            return query(url + "profile/me/pointlog", "month", month, "type", type, "lastRowKey", lastRowKey);
        }

        /** Reviews of a campaign: GET lists them (see review), POST posts one. */
        public static String post(String url, Object campaignId) {
            return url + "api/campaign/" + e(campaignId) + "/buzz";
        }

        public static String postReply(String url, String buzzKey) {
            return url + "api/buzz/" + e(buzzKey) + "/reply";
        }

        public static String postReplyModule(String url, String module) {
            return url + "modules/" + e(module) + "/buzz/reply";
        }

        public static String postRequestHelp(String url, Object userId) {
            return url + "api/requesthelp/" + e(userId);
        }

        public static String postRequestHelpModule(String url, String module) {
            return url + "modules/" + e(module) + "/requesthelp";
        }

        /** GET reads the profile, POST updates it. */
        public static String profile(String url) {
            return url + "api/profile/me";
        }

        public static String profileModule(String url, String moduleName) {
            return url + "modules/" + e(moduleName) + "/profile/me";
        }

        public static String purchase(String url, String config, String skip) {
            return query(url + "api/purchase", "config", config, "skip", skip);
        }

        public static String purchaseGetAppInstall(String url) {
            return url + "api/purchase/app_install";
        }

        public static String purchaseUsed(String url, Object redeemKey) {
            return url + "api/purchase/" + e(redeemKey) + "/use";
        }

        public static String purchaseVerify(String url, String key) {
            return url + "api/purchase/" + e(key) + "/verify";
        }

        public static String purchaseVerifyAuto(String url) {
            return url + "api/purchase/verify_auto";
        }

        /** notificationId: one row key or a comma-separated list. */
        public static String readNotification(String url, String notificationId) {
            return url + "api/notification/" + e(notificationId) + "/read";
        }

        /** Has no query: callers append "?info1=…". */
        public static String redeem(String url, Object campaignId) {
            return url + "api/campaign/" + e(campaignId) + "/redeem";
        }

        public static String reply(String url, String buzzKey, String rowKey) {
            return query(postReply(url, buzzKey), "rowKey", rowKey);
        }

        /** Replies to a user's buzz, opened from a notification. */
        public static String replyByUserNotification(String url, Object userId) {
            return url + "api/profile/" + e(userId) + "/reply";
        }

        public static String replyByUserNotificationModule(String url, String module, String rowKey) {
            return query(url + "modules/" + e(module) + "/profile/me/reply", "rowKey", rowKey);
        }

        public static String replyModule(String url, String module, String rowKey) {
            return query(postReplyModule(url, module), "rowKey", rowKey);
        }

        public static String requestHelp(String url, Object userId, String rowKey) {
            return query(postRequestHelp(url, userId), "rowKey", rowKey);
        }

        public static String requestHelpCode(String url) {
            return url + "api/requesthelp_code";
        }

        public static String requestHelpModule(String url, String module, String rowKey) {
            return query(postRequestHelpModule(url, module), "rowKey", rowKey);
        }

        public static String review(String url, Object campaignId, String rowKey) {
            return query(post(url, campaignId), "rowKey", rowKey);
        }

        public static String shared(String url, Object userId, Object campaignId) {
            return url + "api/campaign/" + e(campaignId) + "/share/" + e(userId);
        }

        public static String updateShippingAddress(String url) {
            return url + "api/profile/me/shipping";
        }

        public static String zipcode(String url, String zipCode) {
            return url + "api/zipcode/" + e(zipCode);
        }

        /** Places of an agency within radius metres of latLng ("lat,lng"). */
        public static String place(String baseUrl, String agencyId, String latLng, String radius) {
            return query(baseUrl + "api/place/" + e(agencyId), "latlng", latLng, "radius", radius);
        }
    }

    public static class stamp {

        public static String cardInfo(String urlWallet, Object cardId, String macAddress) {
            return query(urlWallet + "api/card/" + e(cardId) + "/info", "mac_address", macAddress);
        }

        /** Creates the stamp card (POST). */
        public static String createCard(String urlWallet) {
            return urlWallet + "api/card";
        }

        public static String listStamp(String urlWallet) {
            return urlWallet + "api/stamp";
        }

        public static String stampProfile(String urlWallet, Object stampId, Object cardId) {
            return query(urlWallet + "api/stamp/" + e(stampId), "cardId", cardId);
        }

        public static String renew(String urlWallet, Object stampId) {
            return urlWallet + "api/stamp/" + e(stampId) + "/renew";
        }
    }
}
