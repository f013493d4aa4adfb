/*
 * Inflates every file in every layout folder of the main resources, with Robolectric's qualifiers
 * switched to that folder's own. Each folder gets a fresh activity themed with AppTheme before
 * setup, so theme attributes resolve as they do in the app. Failures are collected rather than
 * thrown, so one run lists them all.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    /** Every layout under src/main/res inflates, under the app theme, in its own resource folder's configuration. */
    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failed = new ArrayList<>();
        // The relative path resolves only when the working directory is the module root.
        for (File dir : new File("src/main/res").listFiles((d, n) -> n.startsWith("layout"))) {
            String qualifier = dir.getName().replace("layout", "");
            // For a folder named layout-land the remainder is -land, whose first character is cut
            // to give +land, added to the current configuration; the bare layout folder uses +mdpi
            // instead.
            RuntimeEnvironment.setQualifiers(qualifier.isEmpty() ? "+mdpi" : "+" + qualifier.substring(1));
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
            controller.get().setTheme(R.style.AppTheme);
            LayoutInflater inflater = LayoutInflater.from(controller.setup().get());
            for (String file : dir.list()) {
                String name = file.replace(".xml", "");
                try {
                    // The id is found by reflecting on R.layout with the file name, so a file with
                    // no matching field also ends up in failed.
                    inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(controller.get()), true);
                } catch (Exception | Error e) {
                    failed.add(dir.getName() + "/" + name + ": " + e);
                }
            }
        }
        assertEquals(List.of(), failed);
    }
}
