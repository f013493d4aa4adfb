/*
 * Checks that Main's sixth pager page, a web fragment, loads the insurer's product page for a
 * signed-in member. The test gets that page's fragment through the adapter to reach its WebView,
 * then waits for the last URL it was asked to load.
 */
package com.pelleren.seg;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.pelleren.seg.ui.main.activity.MainActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PolicyTabTest extends ProfileAreaTest {
    @Test
    public void policyTabLoadsInsurerPage() {
        signIn("somchai@example.com", "secret123");
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        idleFor(2);
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        // Index 5 is the policy tab; after setCurrentItem, instantiateItem returns the fragment
        // that already exists for that position.
        pager.setCurrentItem(5);
        WebView web = ((WebViewFragment) pager.getAdapter().instantiateItem(pager, 5)).getView().findViewById(R.id.webView);
        // the insurer's portal with the reference the backend encrypted (E49); Robolectric's WebView loads nothing
        waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).matches("https://portal\\.insurer\\.example/web/sPlusWebApp/ViewProduct\\?Value=\\S+"));
    }
}
