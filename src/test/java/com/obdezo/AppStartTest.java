/*
 * Tests the activity that LaunchedApp starts before each test. The first test checks that the
 * splash dialog shows and that the bridge lists exactly these native modules and view managers in
 * this order. It then checks that hiding the splash from JavaScript closes it. A second test
 * checks that a newly built activity becomes MainActivity's current one and keeps the very Bundle
 * it was given.
 */
package com.obdezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends LaunchedApp {

    @Test
    public void startShowsSplashAndRegistersEveryModuleAndView() throws Exception {
        assertSame(activity, MainActivity.getActivity());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        assertEquals(Arrays.asList("SplashScreen", "EvRouteSearch", "Alipay", "PermissionModule", "PushModule"),
                js.getNativeModuleNames());
        assertEquals(Arrays.asList("EvNavTravelView", "GotoDestView", "WaitDriverView", "EvAMapNavView",
                "AMapRouteSearchView111"), js.getViewManagerNames());
        assertEquals("com.obdezo.permission.PermissionModule",
                js.getNativeModule("PermissionModule").getClass().getName());

        // The hide call is not checked at once; idle() first runs whatever work it queued on the
        // main looper.
        js.callMethod("SplashScreen", "hide");
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void recreatedActivityKeepsItsSavedState() {
        Bundle saved = new Bundle();
        saved.putString("key", "value");
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertSame(recreated, MainActivity.getActivity());
        // assertSame needs the stored object itself, so a copy of the Bundle would fail.
        assertSame(saved, MainActivity.getInstanceState());
    }
}
