/*
 * Tests the EvRouteSearch module: searchRoute sends one routeSearch event with the route's
 * estimate, while results that failed or hold no path send none.
 */
package com.obdezo.amap3d.routeSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DriveRouteResult;
import com.facebook.react.bridge.ReadableMap;
import com.obdezo.LaunchedApp;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvRouteSearchTest extends LaunchedApp {

    @Test
    public void searchRouteEmitsTheEstimateOfTheRoute() throws Exception {
        js.callMethod("EvRouteSearch", "searchRoute", 30.0, 120.0, 30.1, 120.0);
        idle();
        List<ReadableMap> estimates = events("routeSearch");
        assertEquals(1, estimates.size());
        ReadableMap estimate = estimates.get(0);
        // 0.1° of latitude due north is about 11119.5 m, checked within a 1 m tolerance.
        assertEquals(11119.5, estimate.getDouble("distance"), 1);
        assertEquals(1000, estimate.getInt("duration"));
        assertEquals(31, estimate.getInt("taxiCost"));
        assertEquals(0, estimate.getDouble("tolDistance"), 0);
    }

    @Test
    public void failedOrEmptySearchSendsNoEvent() {
        EvRouteSearch module = (EvRouteSearch) js.getNativeModule("EvRouteSearch");
        // The callback is called directly, with no search: first an error code with a null result,
        // then success with an empty path list; neither may emit anything.
        module.onDriveRouteSearched(null, AMapException.CODE_AMAP_INVALID_PARAMS);
        module.onDriveRouteSearched(new DriveRouteResult(null, null, 0, Collections.emptyList()),
                AMapException.CODE_AMAP_SUCCESS);
        assertTrue(js.getEvents().isEmpty());
    }
}
