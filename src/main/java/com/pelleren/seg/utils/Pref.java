/*
 * Persists settings and caches through Hawk under fixed string keys, grouped into nested classes:
 * restore and get read, save and put write. Each accessor wraps its Hawk calls in a try/catch that
 * prints the stack trace, and readers then return a default, so no storage exception reaches the
 * caller. Each key is a literal repeated in its reader and its writer, so both sides must change
 * together. clear removes only a fixed list of keys; others, such as "email", "traces" and
 * "isFirstTimePlay", survive it.
 */
package com.pelleren.seg.utils;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.seg.models.BuzzeBeesTracesModel;
import com.pelleren.seg.models.ProfileAppModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class Pref {
    /**
     * Deletes the keys in the list below one by one. Keys written elsewhere in this class, such as
     * "date", "dashboard_time", "imeiDevice" or "consentVersion", keep their values, so a new key
     * that must not outlive this call has to be added to the list.
     */
    public static void clear()
    {
        java.util.Arrays.asList(
                "appId",
                "sponsorId",
                "prefix",

                "categoryIdWinner", //data to category question locate
                "admin",

                "search_history",
                "profile_app", //User Profile
                "date_resume",
                "marketDetail",
                "marketList",
                "userSamsungAccountId",
                "userSamsungAccountToken",
                "dateTimeCallServiceResume",
                "friendGetFriendCode").forEach(Hawk::delete);

    }

    public static class restore{
        /**
         * Reads the cached marketplace list written by save.market_list. An absent key and a
         * failed read both give a new empty list.
         */
        public static ArrayList<MarketPlaceListModel> market_list()
        {
            try {
                return Hawk.get("marketList", new ArrayList<MarketPlaceListModel>());
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        /**
         * Same pattern for the cached marketplace detail: the stored object, or a fresh empty
         * model.
         */
        public static MarketPlaceDetailModel market_detail()
        {
            try {
                return Hawk.get("marketDetail", new MarketPlaceDetailModel());
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            return new MarketPlaceDetailModel();
        }
    }

    /**
     * Writers for the two marketplace caches that restore reads back; each put replaces the
     * previous value under its key.
     */
    public static class save{

        public static void market_list(ArrayList<MarketPlaceListModel> obj)
        {
            try {
                Hawk.put("marketList", obj);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void market_detail(MarketPlaceDetailModel obj)
        {
            try {
                Hawk.put("marketDetail", obj);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Typed readers whose catch paths return the same default that Hawk is given for an absent
     * key, except getFriendGetFriendCode.
     */
    public static class get{

        /**
         * Defaults to true, so this returns true until put.isFirstTimePlay stores a value.
         */
        public static boolean isFirstTimePlay()
        {
            try {
                return Hawk.get("isFirstTimePlay", true);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Timestamp readers default to 0L, which is returned both when nothing is stored and when
         * 0 was stored.
         */
        public static long dashboardTime() {
            try {
                return Hawk.get("dashboard_time", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0L;
        }

        public static long date() {
            try {
                return Hawk.get("date", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0L;
        }

        /**
         * date_resume is in the clear list, so after clear this returns 0L again, unlike date and
         * dashboard_time.
         */
        public static long dateResume() {
            try {
                return Hawk.get("date_resume", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0L;
        }

        public static long dateTimeCallServiceResume() {
            try {
                return Hawk.get("dateTimeCallServiceResume", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0L;
        }

        public static String imei() {
            try {
                return Hawk.get("imeiDevice", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * For an absent key this returns a new empty ProfileAppModel rather than null.
         */
        public static ProfileAppModel profile() {
            try {
                return Hawk.get("profile_app", new ProfileAppModel());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ProfileAppModel();
        }

        public static String email() {
            try {
                return Hawk.get("email", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Defaults to false, and clear deletes this key, so reads after clear give false.
         */
        public static boolean admin() {
            try {
                return Hawk.get("admin", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public static boolean isShowBlinkPoint()
        {
            try {
                return Hawk.get("is_show_blink_point", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        public static String userSamsungAccountId() {
            try {
                return Hawk.get("userSamsungAccountId", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        /**
         * Read-once: the stored code is returned and then deleted, so a second call gets null,
         * since Hawk.get without a default returns null for an absent key. The catch path returns
         * "" instead, so callers get null or "" when no code is available.
         */
        public static String getFriendGetFriendCode() {
            try {
                String friendGetFriendCode = Hawk.get("friendGetFriendCode");
                // Deleting after the read means that a failed get leaves the code stored for the
                // next call.
                Hawk.delete("friendGetFriendCode");
                return friendGetFriendCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Returns the whole stored trace list, or a new empty list when none is stored or the read
         * fails.
         */
        public static ArrayList<BuzzeBeesTracesModel.TracesBean> getTraces()
        {
            try {
                return Hawk.get("traces", new ArrayList<BuzzeBeesTracesModel.TracesBean>());
            }catch (Exception e){
                e.printStackTrace();
            }
            return new ArrayList<BuzzeBeesTracesModel.TracesBean>();
        }

        public static long dateGameResume()
        {
            try {
                return Hawk.get("date_game_resume", 0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The int literal widens to long, so this matches the 0L default above.
            return 0;
        }
    }
    /**
     * Writers paired with get by key. Within this class, appId, sponsorId, prefix, email and
     * consentVersion are only written here, never read.
     */
    public static class put
    {
        /**
         * Storing false makes get.isFirstTimePlay stop returning its true default. clear does not
         * delete this key.
         */
        public static void isFirstTimePlay(boolean isFirstUsePlay)
        {
            try {
                Hawk.put("isFirstTimePlay",isFirstUsePlay);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void dashboardTime(long dateTime)
        {
            try {
                Hawk.put("dashboard_time", dateTime);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void date(long date)
        {
            try {
                Hawk.put("date", date);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void dateResume(long date)
        {
            try {
                Hawk.put("date_resume", date);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void dateTimeCallServiceResume(long dateTime)
        {
            try {
                Hawk.put("dateTimeCallServiceResume", dateTime);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Stored under profile_app, which clear deletes, so get.profile then returns a new empty
         * model.
         */
        public static void profile(ProfileAppModel profile)
        {
            try {
                Hawk.put("profile_app",profile);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void imei(String imeiDevice)
        {
            try {
                Hawk.put("imeiDevice",imeiDevice);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void appId(String id)
        {
            try {
                Hawk.put("appId",id);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void email(String email)
        {
            try {
                Hawk.put("email",email);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void sponsorId(String id)
        {
            try {
                Hawk.put("sponsorId",id);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void prefix(String prefix)
        {
            try {
                Hawk.put("prefix",prefix);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public static void isShowBlinkPoint(boolean isShow)
        {
            try {
                Hawk.put("is_show_blink_point",isShow);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * The code stays stored until get.getFriendGetFriendCode reads and deletes it, or until
         * clear removes it.
         */
        public static void saveFriendGetFriendCode(String data)
        {
            try {
                Hawk.put("friendGetFriendCode",data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        /**
         * Replaces the whole stored list, so adding one trace means reading getTraces, appending,
         * then saving the list. clear does not remove traces.
         */
        public static void saveTraces(ArrayList<BuzzeBeesTracesModel.TracesBean> data ){
            try {
                Hawk.put("traces",data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * consentVersion is not in the clear list, so it keeps its value across clear.
         */
        public static void saveConsentVersion(String data)
        {
            try {
                Hawk.put("consentVersion",data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * date_game_resume is not in the clear list, unlike date_resume, so this value survives
         * clear.
         */
        public static void dateGameResume(long date)
        {
            try {
                Hawk.put("date_game_resume", date);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
