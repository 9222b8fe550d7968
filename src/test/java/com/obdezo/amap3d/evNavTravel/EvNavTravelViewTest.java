/*
 * Tests EvNavTravelView in four modes picked by options.mapType. Mode 0 drives the route with the
 * emulator, 1 follows GPS fixes, 2 moves only with navData and locations from JavaScript, and 3
 * reports the route and fits the camera. Every test plans the same route, due north by 0.1° of
 * latitude from 30.0,120.0, about 11119.5 m.
 */
package com.obdezo.amap3d.evNavTravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.AMap;
import com.facebook.react.bridge.ReadableMap;
import com.obdezo.LaunchedApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvNavTravelViewTest extends LaunchedApp {

    /**
     * Options go in before emulatorSpeed and startNav; idle() then runs the main looper's pending
     * work before the test reads events.
     */
    private View startNav(Object... options) throws Exception {
        View view = js.mountView("EvNavTravelView");
        js.setProp(view, "options", map(options));
        js.setProp(view, "emulatorSpeed", 720);
        js.sendCommand(view, "startNav", 30.0, 120.0, 30.1, 120.0);
        idle();
        return view;
    }

    @Test
    public void emulatorDrivesTheRouteAtTheEmulatorSpeed() throws Exception {
        startNav("mapType", 0, "locationEnabled", false);
        idleFor(60);
        // 11.1 km at 720 km/h: ten fixes a second apart, the last at the end.
        List<ReadableMap> locations = events("onLocationChange");
        List<ReadableMap> infos = events("onNaviInfoUpdate");
        assertEquals(10, locations.size());
        assertEquals(30.1, locations.get(9).getDouble("Latitude"), 1e-9);
        // 10007 m is nine tenths of 11119.5 m, so each of the ten fixes covers a tenth of the
        // route and the last leaves 0.
        assertEquals(10007, infos.get(0).getInt("PathRetainDistance"), 1);
        assertEquals(0, infos.get(9).getInt("PathRetainDistance"));
    }

    @Test
    public void realTimeFollowsGpsFixes() throws Exception {
        grantFineLocation();
        startNav("mapType", 1, "locationEnabled", true);
        gpsFix(30.05, 120.0, 10);
        assertEquals(30.05, events("onLocationChange").get(0).getDouble("Latitude"), 1e-9);
        ReadableMap info = events("onNaviInfoUpdate").get(0);
        // The fix at 30.05 is halfway, leaving 11119.5 / 2 ≈ 5560 m; at the fix's 10 m/s that is
        // 556 s.
        assertEquals(5560, info.getInt("PathRetainDistance"), 1);
        assertEquals(556, info.getInt("PathRetainTime"), 1);
    }

    @Test
    public void locationModeMovesOnlyWithNavDataAndLocations() throws Exception {
        View view = startNav("mapType", 2, "locationEnabled", false);
        // A minute passes with no event, so mode 2 moves nothing by itself.
        idleFor(60);
        assertTrue(events("onLocationChange").isEmpty());
        checkNavDataAndLocationsComeBack(view);
    }

    @Test
    public void overviewReportsTheStartNavRouteAndFitsTheCamera() throws Exception {
        View view = startNav("mapType", 3, "locationEnabled", false, "left", 10, "top", 20, "right", 10, "bottom", 20);
        ReadableMap route = events("onDriveRouteSearched").get(0);
        assertEquals(11119.5, route.getDouble("distance"), 1);
        assertEquals(31, route.getInt("taxiCost"));
        AMap map = mapOf(view);
        // The camera centres on 30.05, halfway between start and end; the second marker sits at
        // the destination.
        assertTarget(30.05, 120.0, map);
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(30.1, map.getMapScreenMarkers().get(1).getPosition().latitude, 1e-9);
    }

    @Test
    public void overviewLeavesTheCameraWithoutAllFourPaddings() throws Exception {
        View view = startNav("mapType", 3, "locationEnabled", false, "left", 10, "top", 20, "right", 10);
        assertEquals(1, events("onDriveRouteSearched").size());
        // With bottom missing, the route is still reported once, but the camera is never moved, so
        // its target stays null.
        assertNull(mapOf(view).getCameraPosition().target);
    }

    @Test
    public void moveToDisplayViewAndDestroy() throws Exception {
        View view = startNav("mapType", 2, "locationEnabled", false);
        checkMoveToDisplayViewAndDestroy("EvNavTravelView", view, 30.05, 120.0);
    }
}
