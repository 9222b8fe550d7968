/*
 * Exposes a native navigation map view to React Native JavaScript and routes JavaScript calls to
 * it. createViewInstance builds each GotoDestView. getCommandsMap turns the command names sent
 * from JavaScript into integer ids, and receiveCommand reads each command's positional arguments
 * and calls the matching view method. The @ReactProp setters pass prop changes to the view as they
 * arrive. The view can report three events, whose names are exported so JavaScript handlers can
 * receive them.
 */
package com.obdezo.amap3d.gotoDest;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class GotoDestManager extends ViewGroupManager<GotoDestView> {

    /**
     * The ids in getCommandsMap and the case labels in receiveCommand both use these constants, so
     * an id changed here changes in both places.
     */
    private static final int COMMAND_ID_START_NAV = 1;
    private static final int COMMAND_ID_NAV_DATA = 2;
    private static final int COMMAND_ID_MOVE_TO = 3;
    private static final int COMMAND_ID_DISPLAY_VIEW = 4;

    private static final String COMMAND_NAME_START_NAV = "startNav";
    private static final String COMMAND_NAME_NAV_DATA = "navData";
    private static final String COMMAND_NAME_MOVE_TO = "moveTo";
    private static final String COMMAND_NAME_DISPLAY_VIEW = "displayView";



    /**
     * Set again on each createViewInstance call, so when several views exist it holds only the
     * most recently created view's context.
     */
    ThemedReactContext reactContext = null;
    @Override
    protected GotoDestView createViewInstance(ThemedReactContext context) {
        reactContext = context;
        return  new GotoDestView(context);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // MapBuilder.of takes the four name and id pairs in order, so JavaScript calling "moveTo"
        // arrives in receiveCommand as id 3.
        return MapBuilder.of(
                COMMAND_NAME_START_NAV, COMMAND_ID_START_NAV,
                COMMAND_NAME_NAV_DATA, COMMAND_ID_NAV_DATA,
                COMMAND_NAME_MOVE_TO, COMMAND_ID_MOVE_TO,
                COMMAND_NAME_DISPLAY_VIEW, COMMAND_ID_DISPLAY_VIEW
        );
    }

    @Override
    public void receiveCommand(GotoDestView root, int commandId, ReadableArray args) {

        // No default branch, so an id not listed here is ignored.
        switch (commandId) {
            case COMMAND_ID_START_NAV:
                // The arguments are positional: indexes 0 to 5 are start, end and req coordinates,
                // read as latitude then longitude pairs.
                Double startLat = args.getDouble(0);
                Double startLng = args.getDouble(1);
                Double endLat = args.getDouble(2);
                Double endLng = args.getDouble(3);
                Double reqLat = args.getDouble(4);
                Double reqLng = args.getDouble(5);
                root.startNav(startLat, startLng, endLat, endLng, reqLat, reqLng);
                break;
            case COMMAND_ID_NAV_DATA:
                Double lat = args.getDouble(0);
                Double lng = args.getDouble(1);
                Double speed = args.getDouble(2);
                Double accuracy = args.getDouble(3);
                Double bearing = args.getDouble(4);
                // The time argument is a millisecond epoch timestamp, far above 2^31-1, so it is
                // read as a double and passed on as a long.
                Double time = args.getDouble(5);
                // Latitude and longitude stay double, while speed, accuracy and bearing are
                // narrowed to float; for example a time of 1700000000123.0 becomes the long
                // 1700000000123.
                root.setExtraGPSData(lat, lng, speed.floatValue(), accuracy.floatValue(),bearing.floatValue(), time.longValue());
                break;
            case COMMAND_ID_MOVE_TO:
                root.moveTo(args.getDouble(0), args.getDouble(1));
                break;
            case COMMAND_ID_DISPLAY_VIEW:
                root.displayOverview();
                break;
        }

    }


    @ReactProp(name = "options")
    public void setOptions(GotoDestView root, ReadableMap locationOption){

        // Padding is applied only when all four edges are present; if any one is missing, none is
        // set.
        if(locationOption.hasKey("left") && locationOption.hasKey("top")  && locationOption.hasKey("right")  && locationOption.hasKey("bottom")){
            root.setPadding(Integer.valueOf(locationOption.getInt("left")),Integer.valueOf(locationOption.getInt("top")),Integer.valueOf(locationOption.getInt("right")),Integer.valueOf(locationOption.getInt("bottom")));
        }
        if(locationOption.hasKey("iconType")){

            root.setIconType(locationOption.getInt("iconType"));
        }
        if(locationOption.hasKey("locLat") && locationOption.hasKey("locLng")){

            root.setLocationsLatLng(locationOption.getDouble("locLat"),locationOption.getDouble("locLng"));
        }
        // Unlike the keys above, mapType and locationEnabled are read without a hasKey check, so
        // the options map must contain them. setNavOptions runs last, after the other settings
        // have been applied.
        root.setMapType(locationOption.getInt("mapType"));
        root.setLocations(locationOption.getBoolean("locationEnabled"));
        root.setNavOptions();
    }
    @ReactProp(name = "selfLocationEnable")
    public void selfLocationEnable(GotoDestView root, Boolean enable){

        root.setLocations(enable);

    }

    @ReactProp(name = "destroy")
    public void destroy(GotoDestView root, Boolean destroy){

        // Null or false does nothing, so the view is destroyed only when the prop is explicitly
        // true.
        if(destroy!=null && destroy){
            root.destroy();
        }

    }

    @ReactProp(name = "mapType")
    public void mapType(GotoDestView root, Integer mapType){

        root.setMapType(mapType);

    }
    @ReactProp(name = "emulatorSpeed")
    public void setEmulatorSpeed(GotoDestView root, Integer speed){
        root.setEmulator(speed);

    }
    @ReactProp(name = "locations")
    public void locations(GotoDestView root, ReadableMap locationOption){

        // All six keys are read without hasKey checks, so every locations map must contain lat,
        // lng, speed, accuracy, bearing and time.
        Double lat = locationOption.getDouble("lat");
        Double lng = locationOption.getDouble("lng");
        Double speed = locationOption.getDouble("speed");
        Double accuracy = locationOption.getDouble("accuracy");
        Double bearing = locationOption.getDouble("bearing");
        // The "time" key is read like the navData command's time argument.
        Double time = locationOption.getDouble("time");
        root.setExtraGPSData(lat, lng, speed.floatValue(), accuracy.floatValue(),bearing.floatValue(), time.longValue());
    }


    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registration name equals its event name, so a JavaScript prop such as
        // onNaviInfoUpdate receives that event directly.
        return MapBuilder.of(
                "onLocationChange",MapBuilder.of("registrationName", "onLocationChange"),
                "onNaviInfoUpdate",MapBuilder.of("registrationName", "onNaviInfoUpdate"),
                "onDriveRouteSearched",MapBuilder.of("registrationName", "onDriveRouteSearched")
        );
    }

    @Override
    public String getName() {
        // JavaScript must look up the native component by this exact string.
        return "GotoDestView";
    }
}
