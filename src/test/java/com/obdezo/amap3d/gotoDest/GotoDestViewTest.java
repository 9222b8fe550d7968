/*
 * Tests GotoDestView. Its options with locLat and locLng centre the map at once, and startNav
 * takes three coordinate pairs. The view follows GPS fixes or the emulator according to mapType.
 * The four option paddings land in the view's own fields.
 */
package com.obdezo.amap3d.gotoDest;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.obdezo.LaunchedApp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GotoDestViewTest extends LaunchedApp {

    @Test
    public void startNavFollowsGpsFixesToTheDestination() throws Exception {
        grantFineLocation();
        View view = js.mountView("GotoDestView");
        js.setProp(view, "options", map("mapType", 1, "locationEnabled", true, "locLat", 30.0, "locLng", 120.0));
        assertTarget(30.0, 120.0, mapOf(view));
        js.sendCommand(view, "startNav", 30.0, 120.0, 30.1, 120.0, 30.0, 120.0);
        idle();
        gpsFix(30.05, 120.0, 10);
        assertEquals(30.05, events("onLocationChange").get(0).getDouble("Latitude"), 1e-9);
        // The route runs from 30.0,120.0 to 30.1,120.0, about 11119.5 m; the fix at 30.05 halves
        // it to about 5560 m.
        assertEquals(5560, events("onNaviInfoUpdate").get(0).getInt("PathRetainDistance"), 1);
        checkMoveToDisplayViewAndDestroy("GotoDestView", view, 30.05, 120.0);
    }

    @Test
    public void emulatorModeDrivesTheRouteAtTheEmulatorSpeed() throws Exception {
        View view = js.mountView("GotoDestView");
        js.setProp(view, "options", map("mapType", 0, "locationEnabled", false));
        js.setProp(view, "emulatorSpeed", 720);
        js.sendCommand(view, "startNav", 30.0, 120.0, 30.1, 120.0, 30.0, 120.0);
        // At 720 km/h, which is 200 m/s, the 11119.5 m route takes about 56 s, inside the 60 s
        // idled.
        idleFor(60);
        List<ReadableMap> locations = events("onLocationChange");
        assertEquals(10, locations.size());
        assertEquals(30.1, locations.get(9).getDouble("Latitude"), 1e-9);
    }

    @Test
    public void optionsPaddingGoesToTheViewsOwnEdgesNotToAndroidPadding() throws Exception {
        GotoDestView view = (GotoDestView) mountWithOptionsPadding("GotoDestView");
        // left, top, right and bottom are read straight from the view, which this test in the same
        // package can see.
        assertEquals(Arrays.asList(40, 60, 40, 200), Arrays.asList(view.left, view.top, view.right, view.bottom));
    }
}
