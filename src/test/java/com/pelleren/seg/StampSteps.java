package com.pelleren.seg;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps the stamp tests share: a phone confirmed by OTP, stamps collected at the shop. */
final class StampSteps {
    static final String MOBILE = "0812345678";

    private StampSteps() {
    }

    static JsonElement call(int port, String method, String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "token " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** As the redeem flow's phone check (E7, E8) leaves a signed-in user: the wallet token kept. */
    static void confirmPhone(int port) throws IOException {
        String ref = call(port, "GET", "/api/auth/otp?contact_number=" + MOBILE, null, null).getAsJsonObject().get("refcode").getAsString();
        String form = "contact_number=" + MOBILE + "&otp=" + AppTest.otp(MOBILE) + "&refcode=" + ref;
        UserPref.Put.tokenWallet(call(port, "POST", "/api/auth/otp", form, UserPref.Get.tokenBuzz()).getAsJsonObject().get("ewallet_token").getAsString());
    }

    /** The shop collects the given number of stamps on the card (E53 as the shop's scanner reads it). */
    static void collect(int port, String cardId, int stamps) throws IOException {
        for (int i = 0; i < stamps; i++) call(port, "GET", "/api/card/" + cardId + "/info", null, UserPref.Get.tokenWallet());
    }
}
