package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;

import standin.StandInServer;

/** What each device test needs around it: the stand-in server, and nothing of an earlier test's taps and event buses. */
public abstract class DeviceTestBase {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * The app ignores a tap within 500 ms of the last one, by the clock; each test's clock starts anew, so the time an
     * earlier test stored would swallow this test's taps, and this test's those of the next.
     */
    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        Field last = ClickEffectiveUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -60_000L);
    }

    /** The screens of this test no longer hear the app's event buses in the next test. */
    @After
    public void forgetThisTest() throws Exception {
        QuickLoginTest.forgetThisTest();
    }
}
