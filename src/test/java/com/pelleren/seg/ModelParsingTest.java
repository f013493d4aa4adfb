/*
 * Feeds raw backend replies, fetched with call, to the library models' parsing helpers and to a
 * Gson list parse, and checks the fields read from them. These are the signed-in user id, the
 * profile's first name and points, and the first privilege campaign's id, category, points per
 * unit and quantity. The redeem reply supplies a serial and a first badge. The token from the
 * login reply authorizes every later call.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;

/** The backend's replies, as sent, parsed by the library models' own helpers into what the jobs read. */
public class ModelParsingTest extends AppTest {

    @Test
    public void repliesParseIntoTheModelsTheJobsRead() throws IOException {
        LoginFacebookModel login = LoginFacebookModel.parseLoginModel(call("POST", "/api/auth/device_login", null, "uuid=somchai%40example.com%7Csecret123"));
        assertEquals("70001", login.getUserId());
        String token = login.getToken();
        assertEquals("Somchai", ProfileModel.parseProfile(call("GET", "/api/profile/me", token, null)).getFirstName());
        assertEquals(1500, PointModel.parseItem(call("GET", "/api/profile/me/points", token, null)).getPoints());

        // The campaign list has no helper of its own, so it is parsed with a TypeToken, which
        // keeps the list's element type at runtime.
        ArrayList<MarketPlaceListModel> list = new Gson().fromJson(call("GET", "/api/campaign?config=campaign_privilege", token, null),
                new TypeToken<ArrayList<MarketPlaceListModel>>() {
                }.getType());
        MarketPlaceListModel coffee = list.get(0);
        assertEquals("1001", coffee.getID());
        assertEquals("24404", coffee.getCategoryId());
        // Compared as doubles with zero tolerance, so the parsed values must match exactly.
        assertEquals(100, coffee.getPointPerUnit(), 0);
        assertEquals(50, coffee.getQty(), 0);

        ConfirmOnDialogRedeemModel redeem = ConfirmOnDialogRedeemModel.parse(call("POST", "/api/campaign/1001/redeem", token, ""));
        // Only the serial's length of 10 is fixed; its content varies.
        assertEquals(10, redeem.getSerial().length());
        assertEquals("b_first_redeem", redeem.getBuzzebees().getBadges().get(0).getId());
    }
}
