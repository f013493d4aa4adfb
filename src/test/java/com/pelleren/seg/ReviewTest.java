/*
 * Opens the reviews of campaign "1001" with the help-code area hidden and checks the first
 * reviewer's name. It likes that review and checks both the row's count and the points shown in
 * the dialog that follows. It then posts a review and checks that the new post takes the top row,
 * which moves the earlier review to position 1.
 */
package com.pelleren.seg;

import static com.pelleren.seg.RequestHelpSteps.rows;
import static com.pelleren.seg.RequestHelpSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.requesthelp_review_list.adapter.RequestHelpAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ReviewTest extends AppTest {
    @Test
    public void reviewACampaignAndLikeAReview() {
        signIn("somchai@example.com", "secret123");
        RequestHelpActivity reviews = start(RequestHelpActivity.class, RequestHelpActivity.createIntent(RuntimeEnvironment.getApplication(), "1001"));
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, reviews.findViewById(R.id.content_code).getVisibility());
        assertEquals("Malee Srisuk", text(list, 0, R.id.text_display).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_like).performClick();
        // The points dialog opens after the like has been answered, so the test waits for a dialog
        // that holds the points view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_point) != null);
        assertEquals("1", text(list, 0, R.id.text_view_like).getText().toString());
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());

        ((EditText) reviews.findViewById(R.id.edtTextComment)).setText("The latte was really good today");
        RequestHelpSteps.tap(reviews.findViewById(R.id.btnPost));
        // The wait holds until the second row exists and the top row is no longer marked new,
        // meaning the server's copy has replaced the local one. The short idle then lets the rows
        // rebind before their text is read.
        waitUntil(() -> rows(list) == 2 && !((RequestHelpAdapter) list.getAdapter()).getItem(0).getIsNew());
        idleFor(0.1);
        assertEquals("The latte was really good today", text(list, 0, R.id.text_post).getText().toString());
        assertEquals("Malee Srisuk", text(list, 1, R.id.text_display).getText().toString());
    }
}
