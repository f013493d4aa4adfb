/*
 * Checks that every public field of appcompat's R$dimen and R$drawable classes holds an id that
 * resolves, in the app's resource table, to an entry with the same type and name. For example, a
 * field foo in R$dimen must resolve to "dimen/foo".
 */
package com.pelleren.seg;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /** The hand-kept appcompat R$dimen / R$drawable ids name the same entries in the resource table. */
    @Test
    public void pinnedAppcompatIdsNameTheirEntries() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String type : new String[]{"dimen", "drawable"}) {
            for (Field f : Class.forName("androidx.appcompat.R$" + type).getFields()) {
                // The fields are static, so getInt reads them with no instance.
                int id = f.getInt(null);
                assertEquals(type + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }
}
