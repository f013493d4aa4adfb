// Stand-in for UltimateSwipeTool's AbsSwipeBackActivity (support-based, not served; rebuilt on androidx):
// a drag that starts at an enabled screen edge slides the content along and, released past a third of
// the screen, finishes the activity. Edges for setScrollDirection: 1 left, 2 right, 4 top, 8 bottom.
package com.anthony.ultimateswipetool.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AbsSwipeBackActivity extends AppCompatActivity {

    private int edges;
    private int dragEdge;
    private float startX, startY;

    public void setScrollDirection(int edges) {
        this.edges = edges;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = findViewById(android.R.id.content);
        float x = event.getRawX(), y = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float reach = 20 * getResources().getDisplayMetrics().density;
            dragEdge = x < reach ? 1 : x > content.getWidth() - reach ? 2 : y < reach ? 4 : y > content.getHeight() - reach ? 8 : 0;
            dragEdge &= edges;
            startX = x;
            startY = y;
        }
        if (dragEdge == 0) {
            return super.dispatchTouchEvent(event);
        }
        boolean horizontal = dragEdge <= 2;
        float moved = horizontal ? x - startX : y - startY;
        moved = (dragEdge == 1 || dragEdge == 4) ? Math.max(0, moved) : Math.min(0, moved);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (horizontal) content.setTranslationX(moved); else content.setTranslationY(moved);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragEdge = 0;
                if (Math.abs(moved) > (horizontal ? content.getWidth() : content.getHeight()) / 3f) {
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    content.animate().translationX(0).translationY(0).start();
                }
                break;
        }
        return true;
    }
}
