package com.galdarix.fridge.activities;

import android.widget.ListView;

import com.galdarix.uhome.appliance.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** The promotions screen (no screen of the app opens it; it is started as the manifest declares it). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void opensWithItsList() {
        ActivitiesHome home = Robolectric.buildActivity(ActivitiesHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = home.findViewById(R.id.activities_list);
        assertTrue(list.isShown());
    }
}
