/*
 * Registers a native view manager named EvNavTravelView that creates EvNavTravelView instances and
 * forwards JavaScript props and commands to them. getCommandsMap gives JavaScript each command
 * name's integer id, and receiveCommand switches on that id and reads positional arguments. Props
 * such as options, mapType and emulatorSpeed map onto view setters. The navData command and the
 * locations prop both end in setExtraGPSData with the same six values. Three direct events are
 * exported so the view can deliver them to matching JavaScript callbacks.
 */
package com.obdezo.amap3d.evNavTravel;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class EvNavTravelManager extends ViewGroupManager<EvNavTravelView> {
    /**
     * Overwritten by every createViewInstance, so with several views on screen it holds the
     * context of the last one created.
     */
    ThemedReactContext reactContext = null;



    @Override
    protected EvNavTravelView createViewInstance(ThemedReactContext context) {
        reactContext = context;
        return new EvNavTravelView(reactContext);
    }

    @Override
    public String getName() {
        return "EvNavTravelView";
    }

    //此处与js端的命令名称相匹配
    private static final String COMMAND_NAME_START_NAV = "startNav";
    private static final String COMMAND_NAME_DISPLAY_VIEW = "displayView";
    private static final String COMMAND_NAME_MOVE_TO = "moveTo";
    private static final String COMMAND_NAME_NAV_DATA = "navData";
    //定义命令ID
    private static final int COMMAND_ID_START_NAV = 1;
    /**
     * Ids need not follow declaration order; only the name-to-id pairs in getCommandsMap must
     * agree with the cases in receiveCommand.
     */
    private static final int COMMAND_ID_MOVE_TO = 3;
    private static final int COMMAND_ID_NAV_DATA = 2;
    private static final int COMMAND_ID_DISPLAY_VIEW = 4;
    //获取定义的命令集合
    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                COMMAND_NAME_START_NAV, COMMAND_ID_START_NAV,
                COMMAND_NAME_NAV_DATA, COMMAND_ID_NAV_DATA,
                COMMAND_NAME_MOVE_TO, COMMAND_ID_MOVE_TO,
                COMMAND_NAME_DISPLAY_VIEW, COMMAND_ID_DISPLAY_VIEW);
    }
    //接收从js端发送的命令，如何处理
    @Override
    public void receiveCommand(EvNavTravelView view, int commandType, @Nullable ReadableArray args) {
        switch (commandType) {
            case COMMAND_ID_START_NAV:
                // Arguments are taken by position 0 to 3 and passed to startNav in that order, so
                // JavaScript must send exactly this order.
                view.startNav(args.getDouble(0), args.getDouble(1),args.getDouble(2),args.getDouble(3));
                break;
            case COMMAND_ID_MOVE_TO:
                view.moveTo(args.getDouble(0), args.getDouble(1));
                break;
            case COMMAND_ID_NAV_DATA:
                // navData order is lat, lng, speed, accuracy, bearing, time; time is a millisecond
                // timestamp, read as a double because it does not fit in 32 bits.
                Double lat = args.getDouble(0);
                Double lng = args.getDouble(1);
                Double speed = args.getDouble(2);
                Double accuracy = args.getDouble(3);
                Double bearing = args.getDouble(4);
                Double time = args.getDouble(5);
                // Speed, accuracy and bearing are narrowed to float, and longValue drops any
                // fraction of time, so 123.9 becomes 123.
                view.setExtraGPSData(lat,lng,speed.floatValue(),accuracy.floatValue(),bearing.floatValue(),time.longValue());
                break;
            case COMMAND_ID_DISPLAY_VIEW:
                view.displayOverview();
                break;
            // Any id not listed above is ignored without error.
            default:
        }
    }

    /**
     * Padding, icon and start location are applied only when all their keys are present. mapType
     * and locationEnabled are read without a hasKey check, so options must carry them.
     * setNavOptions runs last, after every other setting in the map.
     */
    @ReactProp(name = "options")
    public void setOptions(EvNavTravelView view, ReadableMap options){
            // 设置可视范围
            if (options.hasKey("left") && options.hasKey("top") && options.hasKey("right") && options.hasKey("bottom")) {
               // If any of the four sides is missing, the view's padding is left unchanged rather
               // than partly set.
               view.setPadding(Integer.valueOf(options.getInt("left")),Integer.valueOf(options.getInt("top")),Integer.valueOf(options.getInt("right")),Integer.valueOf(options.getInt("bottom")));
            }

            //设置导航图标
            if (options.hasKey("iconType")) {

                view.setIconType(options.getInt("iconType"));
            }

            //初始化定位位置
            if (options.hasKey("locLat") && options.hasKey("locLng")) {
                view.setLocationsLatLng(options.getDouble("locLat"), options.getDouble("locLng"));
            }

            //设置地图模式
            view.setMapType(options.getInt("mapType"));

            //是否是实时定位状态
            view.setLocations(options.getBoolean("locationEnabled"));

            // 设置高德导航配置
            view.setNavOptions();

    }


    //设置实时定位状态
    @ReactProp(name = "selfLocationEnable")
    public void selfLocationEnable(EvNavTravelView view, Boolean selfLocationEnable) {
        // Calls the same setter as the locationEnabled key of options, so both props drive one
        // location state.
        view.setLocations(selfLocationEnable);
    }

    @ReactProp(name = "destroy")
    public void destroy(EvNavTravelView view, Boolean destroy) {
        // Only true destroys the view; null or false does nothing, and switching back to false
        // does not rebuild it.
        if(destroy!=null&&destroy) {
            view.destroy();
        }
    }

    //设置地图模式
    @ReactProp(name = "mapType")
    public void mapType(EvNavTravelView view, Integer mapType) {
        // Shares setMapType with the mapType key inside options.
        view.setMapType(mapType);
    }

    //设置模拟导航速度
    @ReactProp(name = "emulatorSpeed")
    public void setEmulatorSpeed(EvNavTravelView view, Integer speed) {
        view.setEmulator(speed);
    }

    //更新我自己的gps数据
    @ReactProp(name = "locations")
    public void locations(EvNavTravelView view, ReadableMap locations) {
        // All six keys must be present; time is read as a double, matching the navData command.
        Double lat = locations.getDouble("lat");
        Double lng = locations.getDouble("lng");
        Double speed = locations.getDouble("speed");
        Double accuracy = locations.getDouble("accuracy");
        Double bearing = locations.getDouble("bearing");
        Double time = locations.getDouble("time");
        // Same conversions as the navData command, so either path feeds the view identical values.
        view.setExtraGPSData(lat,lng,speed.floatValue(),accuracy.floatValue(),bearing.floatValue(),time.longValue());
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registrationName equals its event name, so JavaScript receives these through view
        // props with those exact names.
        return MapBuilder.of(
                "onLocationChange", MapBuilder.of("registrationName", "onLocationChange"),
                "onNaviInfoUpdate", MapBuilder.of("registrationName", "onNaviInfoUpdate"),
                "onDriveRouteSearched", MapBuilder.of("registrationName", "onDriveRouteSearched"));
    }
}
