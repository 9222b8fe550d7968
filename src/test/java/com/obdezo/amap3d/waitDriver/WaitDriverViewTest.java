/*
 * Tests WaitDriverView: its options turn on the my-location layer and centre the map, startNav
 * centres on the route, and positions from JavaScript come back as onLocationChange. Its option
 * paddings land in its own fields.
 */
package com.obdezo.amap3d.waitDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.AMap;
import com.obdezo.LaunchedApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaitDriverViewTest extends LaunchedApp {

    @Test
    public void driverPositionFromJavaScriptComesBackAsLocations() throws Exception {
        View view = js.mountView("WaitDriverView");
        js.setProp(view, "options", map("mapType", 2, "locationEnabled", true, "locLat", 30.2, "locLng", 120.2));
        AMap map = mapOf(view);
        assertTrue(map.isMyLocationEnabled());
        // Style type 5 is checked as a bare number, the one this setup gives for mapType 2 with
        // location on.
        assertEquals(5, map.getMyLocationStyle().getMyLocationType());
        assertTarget(30.2, 120.2, map);

        js.sendCommand(view, "startNav", 30.0, 120.0, 30.1, 120.0);
        idle();
        // 30.05 is halfway from 30.0 to 30.1.
        assertTarget(30.05, 120.0, map);
        checkNavDataAndLocationsComeBack(view);
        checkMoveToDisplayViewAndDestroy("WaitDriverView", view, 30.05, 120.0);
    }

    @Test
    public void optionsPaddingGoesToTheViewsOwnEdgesNotToAndroidPadding() throws Exception {
        WaitDriverView view = (WaitDriverView) mountWithOptionsPadding("WaitDriverView");
        assertEquals(Arrays.asList(40, 60, 40, 200), Arrays.asList(view.left, view.top, view.right, view.bottom));
    }
}
