/*
 * Exposes WaitDriverView to React Native under the name "WaitDriverView". It creates the views,
 * turns the command names sent from JavaScript into integer ids and hands each id to a view method
 * in receiveCommand. It applies props to the view and registers three direct events that
 * JavaScript can subscribe to. Each command id here has to match the same id in getCommandsMap and
 * in the switch, or the command will do nothing.
 */
package com.obdezo.amap3d.waitDriver;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class WaitDriverViewManager extends ViewGroupManager<WaitDriverView> {

    /**
     * Each id is tied to its name only through getCommandsMap, so a new command needs a constant
     * pair, a map entry and a switch case.
     */
    private static final int COMMAND_ID_START_NAV = 1;
    private static final String COMMAND_NAME_START_NAV = "startNav";

    private static final int COMMAND_ID_NAV_DATA = 2;
    private static final String COMMAND_NAME_NAV_DATA = "navData";

    private static final int COMMAND_ID_MOVE_TO = 3;
    private static final String COMMAND_NAME_MOVE_TO = "moveTo";

    private static final int COMMAND_ID_DISPLAY_VIEW = 4;
    private static final String COMMAND_NAME_DISPLAY_VIEW = "displayView";

    /**
     * Every call to createViewInstance overwrites this field, so it holds the context of the view
     * created most recently.
     */
    ThemedReactContext reactContext = null;

    @Override
    public String getName() {
        return "WaitDriverView";
    }

    @Override
    protected WaitDriverView createViewInstance(ThemedReactContext context) {
        this.reactContext = context;
        return new WaitDriverView(context);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // React Native looks up the name that JavaScript sends in this map and passes the matching
        // integer to receiveCommand, so "moveTo" arrives as 3.
        return MapBuilder.of(
                COMMAND_NAME_START_NAV, COMMAND_ID_START_NAV,
                COMMAND_NAME_NAV_DATA, COMMAND_ID_NAV_DATA,
                COMMAND_NAME_MOVE_TO, COMMAND_ID_MOVE_TO,
                COMMAND_NAME_DISPLAY_VIEW, COMMAND_ID_DISPLAY_VIEW
        );
    }

    @Override
    public void receiveCommand(WaitDriverView root, int commandId, ReadableArray args) {

        // An id with no case here is ignored without error. Arguments are read by position, so
        // JavaScript must send them in exactly the order used below.
        switch (commandId){
            case COMMAND_ID_START_NAV:
                root.startNav(
                        args.getDouble(0),
                        args.getDouble(1),
                        args.getDouble(2),
                        args.getDouble(3)
                );
                break;
            case COMMAND_ID_NAV_DATA:
                // Numbers cross the bridge as doubles. This call narrows speed, accuracy and
                // bearing to float, and casts time to long, which drops any fraction: 1500.9
                // becomes 1500.
                root.setExtraGPSData(
                                args.getDouble(0),
                                args.getDouble(1),
                                (float) args.getDouble(2),
                                (float) args.getDouble(3),
                                (float) args.getDouble(4),
                                (long) args.getDouble(5)
                );
                break;
            case COMMAND_ID_MOVE_TO:
                root.moveTo(
                        args.getDouble(0),
                        args.getDouble(1)
                );

                break;
            case COMMAND_ID_DISPLAY_VIEW:
                root.displayOverview();
                break;
        }
    }

    @ReactProp(name = "options")
    public void setOptions(WaitDriverView view, ReadableMap map) {
        // Padding is set only when all four sides are present, so a map with only "left" leaves
        // the current padding as it was.
        if (map.hasKey("left") && map.hasKey("top") && map.hasKey("right") && map.hasKey("bottom")) {
            view.setPadding(Integer.valueOf(map.getInt("left")), Integer.valueOf(map.getInt("top")),  Integer.valueOf(map.getInt("right")),  Integer.valueOf(map.getInt("bottom")));
        }

        if (map.hasKey("iconType")) {
            view.setIconType(map.getInt("iconType"));
        }

        if (map.hasKey("locLat") && map.hasKey("locLng")) {
            view.setLocationsLatLng(map.getDouble("locLat"),  map.getDouble("locLng"));
        }

        // These two keys are read without a hasKey check, so every options map is expected to
        // carry them.
        view.setMapType(map.getInt("mapType"));
        view.setLocations(map.getBoolean("locationEnabled"));
        // This runs last, after padding, icon type, location, map type and the location flag have
        // all been applied to the view.
        view.setNavOptions();
    }

    @ReactProp(name = "selfLocationEnable")
    public void selfLocationEnable(WaitDriverView view, Boolean selfLocationEnable) {
        view.setLocations(selfLocationEnable);
    }

    @ReactProp(name = "destroy")
    public void destroy(WaitDriverView view, Boolean destroy) {
        // A null or false value does nothing. Only an explicit true tears the view down.
        if (destroy == null || !destroy) {
            return;
        }

        view.destroy();
    }

    @ReactProp(name = "mapType")
    public void mapType(WaitDriverView view, Integer type) {
        view.setMapType(type);
    }

    @ReactProp(name = "emulatorSpeed")
    public void setEmulatorSpeed(WaitDriverView view, Integer speed) {
        view.setEmulator(speed);
    }

    @ReactProp(name = "locations")
    public void locations(WaitDriverView view, ReadableMap map) {
        // The fields are converted the same way as in the navData command, so a "time" of 42.7
        // reaches the view as 42.
        view.setExtraGPSData(
                map.getDouble("lat"),
                map.getDouble("lng"),
                (float) map.getDouble("speed"),
                (float) map.getDouble("accuracy"),
                (float) map.getDouble("bearing"),
                (long) map.getDouble("time")
        );
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registrationName equals its event name, so JavaScript subscribes through props
        // named onLocationChange, onNaviInfoUpdate and onDriveRouteSearched.
        return MapBuilder.of(
                "onLocationChange", MapBuilder.of("registrationName", "onLocationChange"),
                "onNaviInfoUpdate", MapBuilder.of("registrationName", "onNaviInfoUpdate"),
                "onDriveRouteSearched", MapBuilder.of("registrationName", "onDriveRouteSearched")
        );
    }
}
