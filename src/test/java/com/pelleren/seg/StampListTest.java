/*
 * Tests the stamp card list: activating a card, stamps collected on the backend showing up after a
 * push, the collection-code dialog, a missing wallet token, re-confirming the phone by OTP after
 * the wallet session ended, and renewing a full card. openList starts the list and waits until
 * both card rows are bound. view and the small readers built on it return null, false or empty
 * while a row is being rebound, so they can sit inside waitUntil. Backend state is set through
 * StampSteps, and pushes go to the app's messaging service the way Firebase calls it.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.stamp_list.activity.StampListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StampListTest extends AppTest {
    /** The list as the portal's stamp tile opens it, once its cards are shown. */
    static RecyclerView openList() {
        StampListActivity list = start(StampListActivity.class, new Intent(RuntimeEnvironment.getApplication(), StampListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for the second view holder too means both rows are laid out, not only counted.
        waitUntil(() -> RequestHelpSteps.rows(rows) == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        return rows;
    }

    /** The view in the row, or null while the list is being laid out again. */
    static View view(RecyclerView rows, int position, int id) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position that is not currently bound,
        // such as during a relayout after the data changes.
        return row == null ? null : row.itemView.findViewById(id);
    }

    private static boolean activated(RecyclerView rows, int position) {
        View activated = view(rows, position, R.id.content_activate);
        // A card counts as activated when its activate content is visible; a missing row reads as
        // not activated.
        return activated != null && activated.getVisibility() == View.VISIBLE;
    }

    private static String stamps(RecyclerView rows, int position) {
        View stamps = view(rows, position, R.id.tv_have_stamp);
        // Empty rather than null so an equals check in a wait simply fails until the row is back.
        return stamps == null ? "" : ((TextView) stamps).getText().toString();
    }

    private static Dialog dialogWith(int id) {
        // Waits for the newest dialog that contains the given view, which sets it apart from
        // earlier dialogs.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void activateACardCollectAStampAndReloadOnItsPush() throws Exception {
        signIn("somchai@example.com", "secret123");
        StampSteps.confirmPhone(backend.port());
        RecyclerView rows = openList();
        assertFalse(activated(rows, 0));
        // A new card shows its activate button.
        assertTrue(view(rows, 0, R.id.content_activate_stamp).isShown());

        view(rows, 0, R.id.content_activate_stamp).performClick();
        waitUntil(() -> activated(rows, 0));
        // One stamp is collected on the backend; the list learns of it only through the push
        // below.
        StampSteps.collect(backend.port(), "70001-s100", 1);
        // A stamp push makes the list reload and show 1/10.
        push("stamp");
        waitUntil(() -> "1/10".equals(stamps(rows, 0)));

        view(rows, 0, R.id.content_get_stamp).performClick();
        Dialog code = dialogWith(R.id.text_view_code);
        // Gives the code dialog time to load and show its code, checked below to be 8 characters
        // long.
        idleFor(2.5);
        assertEquals(8, ((TextView) code.findViewById(R.id.text_view_code)).getText().length());
        assertShownWhole(code, R.id.text_view_code);
        assertShownWhole(code, R.id.btn_negative);
        // The next stamp push closes the open code dialog and reloads the list, which then shows a
        // second stamp.
        push("stamp");
        assertFalse(code.isShowing());
        waitUntil(() -> "2/10".equals(stamps(rows, 0)));
    }

    /** Lays the dialog's window out at the size the dialog gives it; the view must be drawn whole in it. */
    private static void assertShownWhole(Dialog dialog, int id) {
        View window = dialog.getWindow().getDecorView();
        WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        // Measures the decor view exactly at the window's width and height, since nothing else
        // lays the window out in the test.
        window.measure(View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        View view = dialog.findViewById(id);
        Rect shown = new Rect();
        // The visible rect matches the view's full size only if the window clips none of it.
        assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth());
    }

    /** A push as Firebase delivers it. */
    private static void push(String type) {
        // setupService builds the service through its lifecycle; idleFor(0) then runs the work the
        // message posted.
        Robolectric.setupService(FCMIntentService.class).onMessageReceived(new RemoteMessage.Builder("seg@fcm.example").addData("type", type).build());
        idleFor(0);
    }

    @Test
    public void withoutAWalletTokenTheListAsksToLogIn() {
        // Nobody signed in, so no wallet token is stored.
        StampListActivity list = start(StampListActivity.class, new Intent(RuntimeEnvironment.getApplication(), StampListActivity.class));
        idleFor(0.5);
        assertEquals(list.getString(R.string.stamp_txt_please_login), ((TextView) list.findViewById(R.id.tv_empty_title)).getText().toString());
    }

    @Test
    public void activatingAfterTheWalletSessionEndedConfirmsThePhoneAgain() throws Exception {
        signIn("somchai@example.com", "secret123");
        StampSteps.confirmPhone(backend.port());
        RecyclerView rows = openList();
        // A token the backend does not know, so activating fails and asks for the phone again.
        UserPref.Put.tokenWallet("ended-wallet-session");

        view(rows, 0, R.id.content_activate_stamp).performClick();
        Dialog phone = dialogWith(R.id.btn_send_otp);
        ((EditText) phone.findViewById(R.id.edt_mobile_number)).setText("081234567");
        phone.findViewById(R.id.btn_send_otp).performClick();
        assertEquals(rows.getContext().getString(R.string.dialog_stamp_txt_alert_mobile_digit), ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.edt_mobile_number)).setText(StampSteps.MOBILE);
        phone.findViewById(R.id.btn_send_otp).performClick();

        Dialog otp = dialogWith(R.id.btn_active);
        String right = otp(StampSteps.MOBILE);
        ((EditText) otp.findViewById(R.id.pin_view_otp)).setText(right.substring(0, 5) + (char) ('0' + (right.charAt(5) - '0' + 1) % 10));
        otp.findViewById(R.id.btn_active).performClick();
        TextView error = otp.findViewById(R.id.tv_error);
        waitUntil(() -> error.getText().toString().equals(rows.getContext().getString(R.string.stamp_alert_invalid_otp)));
        ((EditText) otp.findViewById(R.id.pin_view_otp)).setText(right);
        otp.findViewById(R.id.btn_active).performClick();
        waitUntil(() -> activated(rows, 0));
        // The accepted OTP stores a new wallet token in place of the ended one.
        assertFalse("ended-wallet-session".equals(UserPref.Get.tokenWallet()));
    }

    @Test
    public void aFullCardIsRenewed() throws Exception {
        signIn("somchai@example.com", "secret123");
        StampSteps.confirmPhone(backend.port());
        // Issues a second card from another issuer through the backend and reads its id.
        String card = StampSteps.call(backend.port(), "POST", "/api/card", "issuer=shinywash", UserPref.Get.tokenWallet()).getAsJsonObject().get("cardId").getAsString();
        // Five stamps fill this card, so its row shows 5/5 and the renew label.
        StampSteps.collect(backend.port(), card, 5);
        RecyclerView rows = openList();
        assertEquals("5/5", stamps(rows, 1));
        assertEquals(rows.getContext().getString(R.string.stamp_renew), ((TextView) view(rows, 1, R.id.text_view_get_stamp)).getText().toString());

        view(rows, 1, R.id.content_get_stamp).performClick();
        // Renewing asks for confirmation in a dialog; pressing its send button resets the card to
        // 0/5.
        dialogWith(R.id.btn_send_otp).findViewById(R.id.btn_send_otp).performClick();
        waitUntil(() -> "0/5".equals(stamps(rows, 1)));
        assertEquals(rows.getContext().getString(R.string.stamp_get_stamp), ((TextView) view(rows, 1, R.id.text_view_get_stamp)).getText().toString());
    }
}
