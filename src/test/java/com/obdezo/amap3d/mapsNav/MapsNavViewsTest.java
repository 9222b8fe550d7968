/*
 * Tests two views: EvAMapNavView plans the route given by its coordinate prop, and
 * AMapRouteSearchView111 draws a searched route with its markers and fills its bottom panel.
 */
package com.obdezo.amap3d.mapsNav;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.obdezo.LaunchedApp;
import com.obdezo.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsNavViewsTest extends LaunchedApp {

    @Test
    public void navViewPlansTheCoordinateRouteOnceNavigationIsReady() throws Exception {
        View view = js.mountView("EvAMapNavView");
        js.setProp(view, "coordinate", map("startLat", 30.0, "startLng", 120.0, "endLat", 30.2, "endLng", 120.4));
        // idle() lets navigation become ready and plan the route before the overview is asked for.
        idle();
        AMapNaviView naviView = (AMapNaviView) ((ViewGroup) view).getChildAt(0);
        naviView.displayOverview();
        // The overview centres on the midpoint of 30.0,120.0 and 30.2,120.4, which is 30.1,120.2.
        assertTarget(30.1, 120.2, naviView.getMap());
    }

    @Test
    public void routeSearchViewDrawsTheRouteAndShowsItsTimeLengthAndFare() {
        View view = js.mountView("AMapRouteSearchView111");
        idle();
        AMap map = ((MapView) ((ViewGroup) view).getChildAt(0)).getMap();
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(39.942295, line.get(0).latitude, 1e-9);
        assertEquals(116.481288, line.get(line.size() - 1).longitude, 1e-9);
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(View.VISIBLE, view.findViewById(R.id.bottom_layout).getVisibility());
        // The text has EvAMapUtil's shape: 20分钟 covers 1200 to 1259 s, and 13.7公里 covers 13700 to
        // 13799 m.
        assertEquals("20分钟(13.7公里)", ((TextView) view.findViewById(R.id.firstline)).getText().toString());
        assertEquals("打车约37元", ((TextView) view.findViewById(R.id.secondline)).getText().toString());
    }
}
