/*
 * Follows a review thread from the list screen to the reply screen and back. The test signs in,
 * opens the reviews of campaign "1001" and taps the first review's comment area, then starts
 * ReplyActivity with the intent that tap produced. It posts a reply with a camera photo, then
 * opens the same intent again to check that the reply is kept and counted on the thread's first
 * row.
 */
package com.pelleren.seg;

import static com.pelleren.seg.RequestHelpSteps.rows;
import static com.pelleren.seg.RequestHelpSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.seg.ui.reply.activity.ReplyActivity;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReplyTest extends AppTest {
    @Test
    public void replyToAReviewWithAPhoto() throws Exception {
        signIn("somchai@example.com", "secret123");
        RequestHelpActivity reviews = start(RequestHelpActivity.class, RequestHelpActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_comment).performClick();
        // The intent the row started is captured here rather than launched, so that the next line
        // and the reopen further down can both start the reply screen with it.
        Intent thread = nextStarted(reviews);

        ReplyActivity reply = start(ReplyActivity.class, thread);
        RecyclerView replies = reply.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(replies) == 1 && replies.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Quick service and the iced latte was great", text(replies, 0, R.id.text_post).getText().toString());

        // The capture menu item answers the picker the way a camera would.
        RequestHelpSteps.attachPhoto(reply, R.id.action_capture);
        ((EditText) reply.findViewById(R.id.edtTextComment)).setText("Thanks, I will try the latte");
        RequestHelpSteps.tap(reply.findViewById(R.id.btnPost));
        // The wait holds until the second row's image is visible, not just until the row exists,
        // because the image shows up after the text.
        waitUntil(() -> rows(replies) == 2 && replies.findViewHolderForAdapterPosition(1) != null
                && replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imagePost).getVisibility() == View.VISIBLE);
        assertEquals("Thanks, I will try the latte", text(replies, 1, R.id.text_post).getText().toString());
        // The image preview is hidden after the post, so the attachment does not carry over to the
        // next message.
        assertEquals(View.GONE, reply.findViewById(R.id.content_image_post).getVisibility());

        ReplyActivity reopened = start(ReplyActivity.class, thread);
        RecyclerView again = reopened.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(again) == 2 && again.findViewHolderForAdapterPosition(0) != null);
        // The first row's comment label is expected to include "1", the one reply posted above.
        assertTrue(text(again, 0, R.id.text_view_comment).getText().toString().contains("1"));
    }
}
