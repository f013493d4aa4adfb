/*
 * Checks every data-binding layout of the app and two libraries. For each tag in a package's
 * DataBinderMapperImpl lookup table, it works out the expected BindingImpl class name and inflates
 * the layout three ways under the resource qualifier that the tag names. Failures are collected
 * rather than thrown, so one run reports every broken layout, and the test passes only if none are
 * found.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {
    /**
     * For every layout tag of the app's and the two libraries' mappers, DataBindingUtil.inflate, bind and
     * setContentView give that layout's *BindingImpl with all its views bound.
     */
    @Test
    public void everyMappedLayoutBindsToItsImpl() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String pkg : new String[]{"com.pelleren.seg", "com.pelleren.libs.v2", "com.pelleren.bzbslibs"}) {
            Field keys = Class.forName(pkg + ".DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
            keys.setAccessible(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) keys.get(null)).entrySet()) {
                String tag = (String) e.getKey(), folder = tag.substring(0, tag.indexOf('/'));
                // The last two characters of a tag are dropped. For example,
                // layout-land/item_row_0 gives folder layout-land, name item_row and qualifier
                // -land, so the expected class ends in ItemRowBindingLandImpl; a plain layout
                // folder gives an empty qualifier and ItemRowBindingImpl.
                String name = tag.substring(folder.length() + 1, tag.length() - 2), qualifier = folder.replace("layout", "");
                String impl = pkg + ".databinding." + pascal(name) + "Binding" + pascal(qualifier) + "Impl";
                int id = (Integer) e.getValue();
                try {
                    // The qualifier is set without its leading dash so the matching resource
                    // folder is picked; plain layouts run at mdpi.
                    RuntimeEnvironment.setQualifiers(qualifier.isEmpty() ? "+mdpi" : "+" + qualifier.substring(1));
                    FragmentActivity a = activity(), b = activity();
                    check(impl, DataBindingUtil.inflate(LayoutInflater.from(a), id, new FrameLayout(a), false));
                    check(impl, DataBindingUtil.bind(LayoutInflater.from(b).inflate(id, new FrameLayout(b), false)));
                    check(impl, DataBindingUtil.setContentView(activity(), id));
                } catch (Exception | AssertionError ex) {
                    failed.add(tag + ": " + ex);
                }
            }
        }
        assertEquals(List.of(), failed);
    }

    /** A fresh activity for each call: a layout's <fragment> can be added to an activity only once. */
    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before create so that views needing theme attributes can inflate.
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().get();
    }

    private static void check(String impl, ViewDataBinding binding) throws IllegalAccessException {
        // A null binding fails here as a class-name mismatch, before its fields are read.
        assertEquals(impl, binding == null ? null : binding.getClass().getName());
        for (Field f : binding.getClass().getFields()) {
            // Only public fields are checked; any view or nested binding left null fails the
            // layout.
            if ((View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType())) && f.get(binding) == null) {
                throw new AssertionError(f.getName() + " is null");
            }
        }
    }

    private static String pascal(String snake) {
        StringBuilder out = new StringBuilder();
        // The name is split on underscores and dashes and empty parts are dropped, so item_row
        // becomes ItemRow and -land becomes Land.
        for (String part : snake.split("[_-]")) {
            if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
