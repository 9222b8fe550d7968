package com.obdezo.amap3d.waitDriver;

import static org.junit.Assert.assertEquals;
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
public class WaitDriverViewTest extends LaunchedApp {

    @Test
    public void driverPositionFromJavaScriptComesBackAsLocations() throws Exception {
        View view = js.mountView("WaitDriverView");
        js.setProp(view, "options", map("mapType", 2, "locationEnabled", true, "locLat", 30.2, "locLng", 120.2));
        AMap map = mapOf(view);
        assertTrue(map.isMyLocationEnabled());
        assertEquals(5, map.getMyLocationStyle().getMyLocationType());
        assertTarget(30.2, 120.2, map);

        js.sendCommand(view, "startNav", 30.0, 120.0, 30.1, 120.0);
        idle();
        assertTarget(30.05, 120.0, map);
        js.sendCommand(view, "navData", 30.02, 120.0, 5.0, 3.0, 90.0, 1000);
        js.setProp(view, "locations", map("lat", 30.03, "lng", 120.0, "speed", 5.0, "accuracy", 3.0,
                "bearing", 90.0, "time", 2000));
        List<ReadableMap> locations = events("onLocationChange");
        assertEquals(2, locations.size());
        assertEquals(30.02, locations.get(0).getDouble("Latitude"), 1e-9);
        assertEquals(30.03, locations.get(1).getDouble("Latitude"), 1e-9);
        checkMoveToDisplayViewAndDestroy(view, 30.05, 120.0);
    }
}
