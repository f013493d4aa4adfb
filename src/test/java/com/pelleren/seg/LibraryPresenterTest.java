/*
 * Calls the library's notification and profile presenters against the test backend and records
 * each view callback in seen as a string, in arrival order. One test expects a parsed notification
 * and then a server error for the token "expired", each followed by a hide. Another starts a
 * second profile call while the first one's failure still waits on the main looper, and expects
 * both failures. The last removes the active network and expects only the offline callback. Each
 * test compares seen with an exact list, so an extra or missing callback fails.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelleren.libs.kt_lang.notification.NotificationMVP;
import com.pelleren.libs.kt_lang.notification.NotificationPresenter;
import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.kt_lang.profile.ProfilePresenter;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A library presenter against the backend stand-in: parsed success, server error, no network. */
public class LibraryPresenterTest extends AppTest {
    /**
     * Shared by both views; JUnit makes a new instance for each test, so it always starts empty.
     */
    private final List<String> seen = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private final NotificationMVP.View view = new NotificationMVP.View() {
        public void successNotification(ResponseModel response, ArrayList<ToolbarNotificationModel> notifications) {
            ToolbarNotificationModel note = notifications.get(0);
            // Records only the first notification, as its type, object id, read flag and message
            // joined by spaces.
            seen.add("success " + note.getObjectType() + " " + note.getObject().getID() + " " + note.isIsRead() + " " + note.getObject().getMessage());
        }

        public void failureNotification(ResponseModel response) {
            seen.add("failure " + response.getCode() + " " + response.getError().getError().getId());
        }

        public void alertInternet() {
            seen.add("offline");
        }

        // Records nothing, so the expected lists hold hide but never a show entry.
        public void showProgress() {
        }

        public void hideProgress() {
            seen.add("hide");
        }
    };

    private NotificationPresenter presenter() {
        // Each call builds a fresh presenter bound to the same view, so both calls in the first
        // test report into one list.
        NotificationPresenter presenter = new NotificationPresenter(context);
        presenter.initView(view);
        return presenter;
    }

    @Test
    public void notificationsReachSuccessAndServerErrorsReachFailure() throws Exception {
        // Signs in through the device login call and keeps the token to hand straight to the
        // presenters.
        String token = LoginFacebookModel.parseLoginModel(call("POST", "/api/auth/device_login", null, "uuid=somchai%40example.com%7Csecret123")).getToken();
        // Redeeming campaign 1001 creates the notification that the first call must return.
        call("POST", "/api/campaign/1001/redeem", token, "");

        presenter().callServiceNotification("https://api.vendor.example/", token);
        // Waits for the first call's hide before the second call starts, which fixes the order in
        // seen.
        waitUntil(() -> seen.contains("hide"));
        presenter().callServiceNotification("https://api.vendor.example/", "expired");
        // Four entries: success and hide from the first call, failure and hide from the second.
        waitUntil(() -> seen.size() == 4);
        assertEquals(List.of("success campaign 1001 false You redeemed Free coffee at the lobby cafe", "hide", "failure 409 1905", "hide"), seen);
    }

    @Test
    public void aFailureWaitingWhileTheNextCallStartsIsStillReported() throws Exception {
        ProfilePresenter profiles = new ProfilePresenter(context);
        profiles.initView(new ProfileMVP.View() {
            public void failureProfile(ResponseModel response) {
                seen.add("profile " + response.getCode());
            }

            public void successProfile(ResponseModel response, ProfileModel profile) {
            }

            public void failureMyPoint(ResponseModel response) {
                seen.add("points " + response.getCode());
            }

            public void successMyPoint(ResponseModel response, PointModel point) {
            }

            public void failureMyCountCart(ResponseModel response) {
            }

            public void successMyCountCart(ResponseModel response, AddCartModel cart) {
            }

            public void alertInternet() {
            }

            public void showProgress() {
            }

            public void hideProgress() {
            }
        });
        // Runs whatever is already queued on the main looper before the calls start.
        shadowOf(Looper.getMainLooper()).idle();
        profiles.callServiceProfile("https://api.vendor.example/", "expired");
        Thread.sleep(1000); // the profile's failure has come and waits on the main looper while the points call starts
        profiles.callServiceMyPoint("https://api.vendor.example/", "expired");
        waitUntil(() -> seen.size() == 2);
        assertEquals(List.of("profile 409", "points 409"), seen);
    }

    @Test
    public void withoutNetworkTheViewIsToldOffline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the view must hear only offline, not even hide.
        shadowOf(cm).setActiveNetworkInfo(null);
        presenter().callServiceNotification("https://api.vendor.example/", "any");
        idleFor(1);
        assertEquals(List.of("offline"), seen);
    }
}
