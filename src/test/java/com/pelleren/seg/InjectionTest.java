/*
 * Builds the login screen fully set up under Robolectric and reads its private fields by
 * reflection to check that injection filled them. The Gson must be the same instance the app
 * component returns, and mActivity must be the screen itself. The fragment in the container must
 * have its own progress and dialog fields set.
 */
package com.pelleren.seg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.pelleren.seg.ui.main_login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    /** App builds its component; a screen's @Inject fields come from DaggerActivityComponent, its fragment's from DaggerFragmentComponent. */
    @Test
    public void screenGetsItsInjectedMembers() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        assertSame(app.getAppComponent().getGson(), field(login, "gson"));
        assertSame(login, field(login, "mActivity"));
        assertNotNull(field(login, "progress"));
        assertNotNull(field(login, "dialogApp"));
        assertNotNull(field(login, "presenter"));
        // The fragment is looked up by its container id after setup, so it must have been added by
        // the time setup returns.
        Object fragment = login.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(field(fragment, "progress"));
        assertNotNull(field(fragment, "dialogApp"));
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class, so a field declared on a superclass of
        // the screen or fragment throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
