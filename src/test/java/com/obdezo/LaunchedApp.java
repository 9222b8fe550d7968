package com.obdezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Launches the app as Android does; `js` is the JavaScript side of the React Native stand-in. */
public abstract class LaunchedApp {
    protected MainActivity activity;
    protected ReactContext js;

    @Before
    public void launch() {
        // Each test must start with no navigator left over from the previous test.
        AMapNavi.destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The current React context of the application's host, which is where JavaScript calls,
        // props and events go.
        js = ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    protected static void idle() {
        // Runs only the tasks due now; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        // Moves the clock on, so timed work such as the emulator's fixes gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The data of the events of that name that JavaScript received, in order. */
    protected List<ReadableMap> events(String name) {
        // Events JavaScript received under other names are skipped; the data of each kept one is
        // read as a ReadableMap.
        return js.getEvents().stream().filter(e -> e.name.equals(name)).map(e -> (ReadableMap) e.data)
                .collect(Collectors.toList());
    }

    /**
     * Arguments alternate key, value; keys must be strings, an odd count throws, and a repeated
     * key keeps the last value.
     */
    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The map of a navigation view. */
    protected static AMap mapOf(View view) {
        // The view's first child must be the AMapNaviView.
        return ((AMapNaviView) ((ViewGroup) view).getChildAt(0)).getMap();
    }

    protected static void assertTarget(double lat, double lng, AMap map) {
        LatLng target = map.getCameraPosition().target;
        // Allows 1e-9 degrees either way.
        assertEquals(lat, target.latitude, 1e-9);
        assertEquals(lng, target.longitude, 1e-9);
    }

    protected void grantFineLocation() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A fix from Android's GPS provider. */
    protected void gpsFix(double lat, double lng, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(speed);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // The fix goes out through the looper, so idle before asserting on the events it causes.
        idle();
    }

    /**
     * Mounts the view and sets the four paddings through "options", as JavaScript does. Android's
     * padding of the view stays 0: the values are for the view's own route rect and camera fit.
     */
    protected View mountWithOptionsPadding(String name) throws Exception {
        View view = js.mountView(name);
        js.setProp(view, "options", map("mapType", 1, "locationEnabled", false,
                "left", 40, "top", 60, "right", 40, "bottom", 200));
        // Android padding must stay untouched by options.
        assertEquals(0, view.getPaddingLeft() + view.getPaddingTop() + view.getPaddingRight() + view.getPaddingBottom());
        return view;
    }

    /**
     * Each navData command and locations prop comes back to JavaScript as onLocationChange, with its
     * millisecond time.
     */
    protected void checkNavDataAndLocationsComeBack(View view) throws Exception {
        // The same fix as the locations prop below, given as positional arguments: lat, lng,
        // speed, accuracy, bearing, time.
        js.sendCommand(view, "navData", 30.02, 120.0, 5.0, 3.0, 90.0, 1765000000000.0);
        js.setProp(view, "locations", map("lat", 30.03, "lng", 120.0, "speed", 5.0, "accuracy", 3.0,
                "bearing", 90.0, "time", 1765000001000.0));
        List<ReadableMap> locations = events("onLocationChange");
        // One event per input, no more.
        assertEquals(2, locations.size());
        assertEquals(30.02, locations.get(0).getDouble("Latitude"), 1e-9);
        // Zero tolerance: the time must come back exactly.
        assertEquals(1765000000000.0, locations.get(0).getDouble("time"), 0);
        assertEquals(30.03, locations.get(1).getDouble("Latitude"), 1e-9);
        assertEquals(1765000001000.0, locations.get(1).getDouble("time"), 0);
    }

    /**
     * moveTo moves the camera, displayView shows the planned route, destroy releases the view and
     * the navigator; unmounting it then leaves the navigator of a view mounted since.
     */
    protected void checkMoveToDisplayViewAndDestroy(String name, View view, double routeLat, double routeLng)
            throws Exception {
        AMap map = mapOf(view);
        js.sendCommand(view, "moveTo", 31.0, 121.0);
        assertTarget(31.0, 121.0, map);
        js.sendCommand(view, "displayView");
        // displayView moves the camera to the route, away from the moveTo target.
        assertTarget(routeLat, routeLng, map);
        js.setProp(view, "destroy", true);
        assertEquals(0, ((ViewGroup) view).getChildCount());
        // After destroy, navData must emit nothing.
        int received = js.getEvents().size();
        js.sendCommand(view, "navData", 30.02, 120.0, 5.0, 3.0, 90.0, 1000);
        assertEquals(received, js.getEvents().size());

        // The new view is mounted before the old one is removed, so removing the old one must not
        // take down the new view's navigator.
        View next = js.mountView(name);
        ((ViewGroup) view.getParent()).removeView(view);
        js.sendCommand(next, "startNav", 30.0, 120.0, 30.2, 120.0, 30.0, 120.0);
        idle();
        js.sendCommand(next, "displayView");
        // 30.1 is halfway between the start at 30.0 and the end at 30.2.
        assertTarget(30.1, 120.0, mapOf(next));
    }
}
