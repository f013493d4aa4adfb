/*
 * Reads the reply of a login or resume. It holds the session token and user id, the level mask,
 * and the points and badges this login earned, plus the guest resume's version rules. Detail holds
 * a wallet token, which is set only through setters.
 */
package com.pelleren.libs.models.login;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of a login or a signed-in resume.
 */
public class LoginFacebookModel {
    private String token;
    private String userId;
    /**
     * Bit mask of the user's levels.
     */
    private long userLevel;
    /**
     * Points and badges earned by this login.
     */
    private BuzzebeesEntity buzzebees;
    private Detail detail;
    private VersionEntity version;

    public static LoginFacebookModel parseLoginModel(String json) {
        return new Gson().fromJson(json, LoginFacebookModel.class);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public long getUserLevel() {
        return userLevel;
    }

    /**
     * A long holds up to 64 level bits; this replaces all of them at once.
     */
    public void setUserLevel(long userLevel) {
        this.userLevel = userLevel;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public static class BuzzebeesEntity {
        private int points;
        /**
         * Null when the reply has no "badges" array, so a caller checks for null before looping.
         */
        private List<BadgesEntity> badges;

        public int getPoints() {
            return points;
        }

        public List<BadgesEntity> getBadges() {
            return badges;
        }
    }

    public static class Detail {
        private String ewalletToken;

        public void setEwalletToken(String ewalletToken) {
            this.ewalletToken = ewalletToken;
        }
    }

    /**
     * Reply of a guest resume: app-version rules and timers.
     */
    public static class VersionEntity {
        /**
         * The key is spelled "resume_timer_munites", as the field is; a missing key reads 0.
         */
        private int resume_timer_munites;
        private int welcome_page_times;
        private boolean isCheckRealDeviceForRedeem;
        /**
         * Boolean objects rather than primitives, so a missing key stays null and can be told
         * apart from false.
         */
        private Boolean allow_use;
        private Boolean has_new_version;

        public int getResume_timer_munites() {
            return resume_timer_munites;
        }

        public int getWelcome_page_times() {
            return welcome_page_times;
        }

        public boolean isCheckRealDeviceForRedeem() {
            return isCheckRealDeviceForRedeem;
        }
    }
}
