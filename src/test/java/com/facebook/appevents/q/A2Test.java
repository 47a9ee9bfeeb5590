/*
 * Runs a_2.c() with the stubbed Facebook SDK, which has no app id or settings. It checks that the
 * static flag b is then true, that c_2 holds no rules, and that a_2.a accepts a set-up activity.
 */
package com.facebook.appevents.q;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A2Test {

    @Test
    public void enablesIndexingWithoutRulesWhenTheAppHasNoSettings() throws Exception {
        a_2.c();
        // b is read by reflection. get(null) works because the field is static.
        Field enabled = a_2.class.getDeclaredField("b");
        enabled.setAccessible(true);
        assertTrue(((AtomicBoolean) enabled.get(null)).get());
        // no Facebook app id, so no settings and no rules: the activity is not tracked
        assertTrue(c_2.d().isEmpty());
        a_2.a(Robolectric.buildActivity(Activity.class).setup().get());
    }
}
