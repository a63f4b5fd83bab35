package com.galdarix.uhome.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The food-reminder settings: enabled until the user turns them off, kept in the food_model preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void remindersStartOnAndKeepWhatTheUserSets() throws Exception {
        // the singleton keeps the first context it was given: an earlier test's application
        for (String name : new String[]{"mSharedPreferencesUtils", "sharedPreferences"}) {
            java.lang.reflect.Field field = SharedPreferencesUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(context);
        assertTrue(prefs.getRecevieMsg());

        assertTrue(prefs.setRecevieMsg(false));
        assertFalse(prefs.getRecevieMsg());
        assertFalse(context.getSharedPreferences(SharedPreferencesUtils.SHAREDPREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(SharedPreferencesUtils.IS_RECEVIE_MSG, true));
        assertEquals("food_model", SharedPreferencesUtils.SHAREDPREFERENCES);
    }
}
