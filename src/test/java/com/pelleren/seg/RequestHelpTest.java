/*
 * Tests RequestHelpActivity in two modes: started without a campaign id it is the help desk and
 * shows a help code, and started with "1001" it lists that campaign's reviews. One test posts a
 * help request with a gallery photo and checks the message stored and the row shown. Another likes
 * a review after a refresh that failed because the backend was stopped. A third checks the local
 * input rules and an alert after a bad session token. Every test signs in first, and post is
 * shared for typing a message and tapping Post.
 */
package com.pelleren.seg;

import static com.pelleren.seg.RequestHelpSteps.alert;
import static com.pelleren.seg.RequestHelpSteps.rows;
import static com.pelleren.seg.RequestHelpSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.requesthelp_review_list.adapter.RequestHelpAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;

public class RequestHelpTest extends AppTest {
    /**
     * Without a campaign id the screen opens in help-desk mode, with the help code area in use.
     */
    private RequestHelpActivity open() {
        return start(RequestHelpActivity.class, RequestHelpActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    private static void post(RequestHelpActivity help, String message) {
        ((EditText) help.findViewById(R.id.edtTextComment)).setText(message);
        RequestHelpSteps.tap(help.findViewById(R.id.btnPost));
    }

    @Test
    public void askForHelpWithAPhotoAndOpenTheThread() throws Exception {
        signIn("somchai@example.com", "secret123");
        RequestHelpActivity help = open();
        TextView code = help.findViewById(R.id.tv_code);
        waitUntil(() -> code.getText().length() > 0);
        // The code shown is the label followed by " H70001"; the 70001 matches the UserId that is
        // appended to the posted message below.
        assertEquals(help.getString(R.string.request_help_help_code) + " H70001", code.getText().toString());
        settle(); // the list's first load answers before the post, not over its row

        RequestHelpSteps.attachPhoto(help, R.id.action_pick_image);
        assertEquals(View.VISIBLE, help.findViewById(R.id.content_image_post).getVisibility());
        post(help, "  My points from yesterday's purchase did not arrive  ");
        RecyclerView list = help.findViewById(R.id.recycler_view);
        RequestHelpAdapter adapter = (RequestHelpAdapter) list.getAdapter();
        // A row that is still marked new stands in for the post until the server's copy replaces
        // it, so the test waits for that flag to clear and for the row to be bound.
        waitUntil(() -> rows(list) == 1 && !adapter.getItem(0).getIsNew() && list.findViewHolderForAdapterPosition(0) != null);
        ReviewModel sent = adapter.getItem(0);
        // The stored message has a separator line and the user's id, name and surname appended.
        // The row shows only the typed text with its outer spaces trimmed.
        assertTrue(sent.getMessage(), sent.getMessage().contains("\n------------------------\nUserId= 70001\nName= Somchai\nSurname= Jaidee\n"));
        assertTrue(sent.getImageUrl().contains("/uploads/"));
        assertEquals("My points from yesterday's purchase did not arrive", text(list, 0, R.id.text_post).getText().toString());
        assertEquals(View.GONE, help.findViewById(R.id.content_image_post).getVisibility());

        // Tapping a thread's comment area starts the reply screen, and a fresh help screen then
        // loads the one thread back from the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_comment).performClick();
        assertEquals(ReplyActivity.class.getName(), nextStarted(help).getComponent().getClassName());
        RequestHelpActivity again = open();
        RecyclerView threads = again.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(threads) == 1);
    }

    @Test
    public void reviewCanBeLikedAfterARefreshThatFailed() throws Exception {
        signIn("somchai@example.com", "secret123");
        RequestHelpActivity reviews = start(RequestHelpActivity.class, RequestHelpActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // The port is saved before the backend is stopped, so the server can be started again on
        // the same port at the end of the test.
        int port = backend.port();
        backend.stop();
        // a pull ends in the layout's refresh listener once its spinner has come down
        SwipeRefreshLayout swipe = reviews.findViewById(R.id.m_swipe_refresh_layout);
        // The refresh listener is read from the layout's private mListener field and called
        // directly, which does what a pull would do once its spinner has come down.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        settle(); // the refresh has failed
        onScreen(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_like)).performClick();
        settle();
        // The like count shows "1" even though the earlier refresh failed.
        assertEquals("1", text(list, 0, R.id.text_view_like).getText().toString());
        backend = BackendServer.start(port);
    }

    @Test
    public void messagesThatCannotBePostedAreExplained() {
        signIn("somchai@example.com", "secret123");
        RequestHelpActivity help = open();
        RecyclerView list = help.findViewById(R.id.recycler_view);
        // A message of spaces only gets the empty-input alert. "  Too short  " trims to 9
        // characters, below the minimum of 10, so it gets the at-least alert filled with "10".
        post(help, "          ");
        assertEquals(help.getString(R.string.request_help_comment_input_empty), alert());
        post(help, "  Too short  ");
        assertEquals(help.getString(R.string.request_help_input_atleast_charecter, "10"), alert());
        // Neither refused message added a row.
        assertEquals(0, rows(list));

        // An unusable token is stored so that the next post is refused. The test then waits for an
        // alert whose text begins with a fixed Unicode prefix.
        UserPref.Put.tokenBuzz("ended-session");
        post(help, "Please call me back about my points");
        waitUntil(() -> alert().startsWith("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e23\u0e2d"));
    }
}
