/*
 * Wraps the AMap navigation view in a React Native view, drives route planning and turn-by-turn
 * navigation through it, and reports progress back to JavaScript as events keyed by this view's
 * id. The constructor builds the map view, the shared AMapNavi instance and a RouteSearch, and
 * prop setters only store values that later calls read. startNav stores the endpoints and asks
 * AMapNavi to plan a drive route; onCalculateRouteSuccess then starts navigation, and the
 * onLocationChange and onNaviInfoUpdate callbacks emit events. Separately, searchRouteResult runs
 * a RouteSearch drive query whose answer in onDriveRouteSearched fits the camera to the route and
 * emits its cost, distance and duration. Set the map type, emulator speed and padding before
 * startNav or searchRouteResult, because those paths read them; destroy or detaching from the
 * window tears everything down.
 */
package com.obdezo.amap3d.gotoDest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.obdezo.MainActivity;
import com.obdezo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GotoDestView extends FrameLayout implements AMapNaviListener, RouteSearch.OnRouteSearchListener {

    /**
     * 显示放大路口图片
     */
    private ImageView mZoomInIntersectionView;

    /**
     * 导航View
     */
    private AMapNaviView mAMapNaviView;
    /**
     * Taken from MainActivity's static accessor and used as the Context of the AMapNaviView, not
     * the React context.
     */
    Activity mainActivity = null;
    /**
     * Passed to AMapNaviView.onCreate in initNav, so it must be set before initNav runs, as the
     * constructor does.
     */
    Bundle savedInstanceState = null;
    /**
     * Map type codes that setMapType may store in mapType; only MAP_TYPE_EMULATOR changes
     * behaviour in this class, in calculateRoute and onCalculateRouteSuccess, and every other
     * value leads to GPS navigation.
     */
    int MAP_TYPE_EMULATOR = 0;
    int MAP_TYPE_REAL_TIME = 1;
    int MAP_TYPE_LOCATION = 2;
    int MAP_TYPE_OVERVIEW = 3;
    int MAP_TYPE_REAL_TIME_OVERVIEW = 4;
    /**
     * Screen padding for fitting the route; each stays null until setPadding, and both
     * setNavOptions and addPoint act only when all four are non-null.
     */
    Integer left = null;
    Integer right = null;
    Integer top = null;
    Integer bottom = null;
    Integer iconType = 0;

    AMapNavi mAMapNavi = null;
    /**
     * Defaults to MAP_TYPE_REAL_TIME (1), so navigation uses GPS unless setMapType stores 0.
     */
    int mapType = this.MAP_TYPE_REAL_TIME;
    /**
     * Read by calculateRoute only when mapType is MAP_TYPE_EMULATOR, so it must be set before
     * startNav in that mode.
     */
    Integer emulatorSpeed = null;

    Boolean locationEnabled = false;

    /**
     * Created in initNav with this view as its listener, so drive queries answer in
     * onDriveRouteSearched.
     */
    RouteSearch mRouteSearch;

    /**
     * Set by startNav and copied into sList and eList by calculateRoute.
     */
    protected NaviLatLng mEndLatlng = null;
    protected NaviLatLng mStartLatlng = null;

    /**
     * Endpoints for searchRouteResult, set by setStart and setEnd; the RouteSearch query uses
     * these, not the NaviLatLng pair.
     */
    private LatLonPoint mStartPoint = null;
    private LatLonPoint mEndPoint = null;
    /**
     * Reused across calculations and cleared before each one, so each holds exactly one point when
     * calculateDriveRoute is called.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    protected List<NaviLatLng> mWayPointList;
    /**
     * Camera centre that setNavOptions moves to; stays null until setLocationsLatLng.
     */
    protected LatLng location = null;

    private ThemedReactContext CONTEXT;

    /**
     * initNav runs here, so the map view, AMapNavi and RouteSearch already exist, unless initNav
     * hit an exception, when any setter or command is called.
     */
    public GotoDestView(ThemedReactContext context) {
        super(context);

        mainActivity = MainActivity.getActivity();
        savedInstanceState = MainActivity.getInstanceState();
        CONTEXT = context;
        initNav();
    }

    /**
     * Takes boxed Integers, so this overloads rather than overrides View.setPadding and does not
     * pad the FrameLayout; the values only frame the route in setNavOptions and addPoint.
     */
    public void setPadding(final Integer left, final Integer top, final Integer right, final Integer bottom) {

        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    public void setStart(final LatLonPoint mStartPoint) {

        this.mStartPoint = mStartPoint;
    }

    public void setEnd(final LatLonPoint mEndPoint) {

        this.mEndPoint = mEndPoint;
    }

    public void setEmulator(final Integer emulatorSpeed) {

        this.emulatorSpeed = emulatorSpeed;
    }

    public void setMapType(final Integer type) {

        mapType = type;

    }

    public void setLocations(final Boolean locationEnabled) {

        this.locationEnabled = locationEnabled;
    }

    public void setLocationsLatLng(final Double lat, final Double lng) {


        location = new LatLng(lat, lng);

    }

    public void setIconType(final Integer iconType) {
        this.iconType = iconType;
    }


    /**
     * Starts an asynchronous drive query; the result arrives later in onDriveRouteSearched, and
     * nothing happens while no start point has been set.
     */
    public void searchRouteResult() {
        if (mStartPoint == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二参数表示驾车模式

        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

    }


    /**
     * Copies the style asset into internal storage because setCustomMapStylePath takes a file
     * path, then enables the custom style on the map.
     */
    private void setMapCustomStyleFile(Context context) {
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            // The buffer is sized from available() and filled by one read, so the copy holds that
            // many bytes of the asset.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            // An existing copy is deleted first, so createNewFile gives a fresh file and each
            // construction writes the current asset.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mAMapNaviView.getMap().setCustomMapStylePath(filePath + "/" + styleName);
        mAMapNaviView.getMap().setMapCustomEnable(true);
    }

    /**
     * Feeds an externally supplied position into AMapNavi; it does nothing until
     * setNavDefaultOptions has obtained the AMapNavi instance.
     */
    public void setExtraGPSData(final Double latitude, final Double longitude, final Float speed, final Float accuracy, final Float bearing, final Long time) {

        if (mAMapNavi == null) {
            return;
        }

        // This local Location shadows the location field, which is not touched here.
        Location location = new Location("司机位置");

        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setSpeed(speed);
        location.setAccuracy(accuracy);
        location.setBearing(bearing);
        location.setTime(time);

        mAMapNavi.setExtraGPSData(2, location);

    }



    /**
     * Stores the endpoints and requests a route; navigation itself starts only when
     * onCalculateRouteSuccess fires.
     */
    public void startNav(final  Double startLat, final  Double startLng, final Double endLat, final Double endLng, final Double pointLat, final Double pointLng){

        mStartLatlng = new NaviLatLng(startLat, startLng);
        mEndLatlng = new NaviLatLng(endLat, endLng);
        calculateRoute(pointLat, pointLng);

    }

    /**
     * changeLatLng recentres the camera without changing zoom, tilt or bearing.
     */
    public void  moveTo(final Double lat, final Double lng){

        LatLng point = new LatLng(lat, lng);

        mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(point));

    }

    /**
     * Reads the current view options, changes them and writes them back, so settings from
     * setNavDefaultOptions that are not touched here stay in force.
     */
    public void setNavOptions() {
        if (location != null) {
            mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(location));
        }
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        options.setAfterRouteAutoGray(true);
        options.setAutoDisplayOverview(true);
        options.setAutoChangeZoom(true);
        RouteOverlayOptions routeOptions = options.getRouteOverlayOptions();
        if (left != null && right != null && top != null && bottom != null) {
            // Rect takes left, top, right, bottom, the same order as setPadding.
            Rect screenRect = new Rect(left, top, right, bottom);
            routeOptions.setRect(screenRect);
        }

        options.setRouteOverlayOptions(routeOptions);
        mAMapNaviView.setViewOptions(options);
    }

    /**
     * Order matters: default options are applied before the view is added, onCreate receives the
     * saved state, and the style is set last because it needs getMap on a created view. Any
     * exception is swallowed, which can leave later fields unset.
     */
    private void initNav() {
        try {
            mRouteSearch = new RouteSearch(CONTEXT);
            mRouteSearch.setRouteSearchListener(this);

            mAMapNaviView = new AMapNaviView(mainActivity);
            setNavDefaultOptions();
            this.addView(mAMapNaviView);
            mAMapNaviView.onCreate(savedInstanceState);
            setMapCustomStyleFile(CONTEXT);
        } catch (Exception e) {
        }
    }

    /**
     * Applies the fixed look of the navigation view: custom car, start and end icons, hidden
     * built-in layout, cross images, camera bubbles and arrows, and a new RouteOverlayOptions
     * replacing the default one.
     */
    private void setNavDefaultOptions() {
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        options.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_car));
        options.setLayoutVisible(false);
        options.setAfterRouteAutoGray(true);
        options.setRealCrossDisplayShow(false);
        options.setModeCrossDisplayShow(false);
        options.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start6));
        options.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.end6));

        RouteOverlayOptions routeOptions = new RouteOverlayOptions();
        routeOptions.setOnRouteCameShow(false);
        // A new 100 by 100 ALPHA_8 bitmap with nothing drawn into it is supplied as the
        // four-corners image.
        Bitmap fourCornersBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ALPHA_8);
        fourCornersBitmap.setHasAlpha(true);
        options.setFourCornersBitmap(fourCornersBitmap);

        options.setRouteOverlayOptions(routeOptions);
        options.setCameraBubbleShow(false);
        options.setNaviArrowVisible(false);
        mAMapNaviView.setViewOptions(options);
        mAMapNaviView.setTrafficLightsVisible(false);
        try {
            // AMapNavi is a shared instance; registering this view as listener is what routes the
            // navigation callbacks below to it.
            mAMapNavi = AMapNavi.getInstance(CONTEXT);
            mAMapNavi.addAMapNaviListener(this);
        } catch (Exception e) {
        }
    }

    private void calculateRoute(final Double lat, final Double lng) {
        // Stays 0 if strategyConvert throws, so the route is then planned with strategy 0.
        int strategy = 0;

        try {

            boolean avoidCongestion = true;
            boolean avoidHighSpeed = true;
            boolean cost = true;
            boolean highSpeed = false;
            boolean multipleRoute = false;
            //再次强调，最后一个参数为真才会有分歧规划
            //可选是否避让拥堵和收费路段
            strategy = mAMapNavi.strategyConvert(avoidCongestion, avoidHighSpeed, cost, highSpeed, multipleRoute);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The emulator speed has to be set before the route is calculated, because navigation
        // starts straight from the success callback.
        if (mapType == MAP_TYPE_EMULATOR) {
            mAMapNavi.setEmulatorNaviSpeed(emulatorSpeed);
        }

        // Each startNav call plans from its own start and end point only.
        sList.clear();
        eList.clear();
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);

        // Asynchronous; success arrives in onCalculateRouteSuccess(AMapCalcRouteResult), which
        // starts navigation.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);

    }

    public void displayOverview() {

        mAMapNaviView.displayOverview();

    }

    /**
     * Listener methods with empty bodies ignore their events; in this class only onLocationChange,
     * onNaviInfoUpdate, showCross, hideCross and onCalculateRouteSuccess(AMapCalcRouteResult) act
     * on navigation callbacks.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * The cross image is loaded but the view is kept INVISIBLE; nothing happens while there is no
     * mZoomInIntersectionView.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        if (mZoomInIntersectionView == null) {
            return;
        }
        mZoomInIntersectionView.setImageBitmap(aMapNaviCross.getBitmap());
        mZoomInIntersectionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideCross() {
        // Hidden and shown states both use INVISIBLE here, so the cross view never becomes visible
        // from these callbacks.
        if (mZoomInIntersectionView == null) {
            return;
        }
        mZoomInIntersectionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(final int type) {


    }

    /**
     * Converts each position update into a map and emits it to JavaScript as onLocationChange for
     * this view's id; the keys must be matched exactly, including the capitalised Latitude and
     * Longitude.
     */
    @Override
    public void onLocationChange(final AMapNaviLocation location) {


        final WritableMap event = Arguments.createMap();

        event.putDouble("Latitude", location.getCoord().getLatitude());
        event.putDouble("Longitude", location.getCoord().getLongitude());
        event.putDouble("accuracy", location.getAccuracy());
        event.putDouble("altitude", location.getAltitude());
        event.putDouble("speed", location.getSpeed());
        // pointIndex and curPointIndex both carry getCurPointIndex, so either key gives the same
        // number.
        event.putInt("pointIndex", location.getCurPointIndex());
        // The time is sent as a double, since WritableMap has no long type.
        event.putDouble("time", location.getTime());
        event.putInt("curPointIndex", location.getCurPointIndex());
        event.putDouble("bearing", location.getBearing());
        event.putInt("curLinkIndex", location.getCurLinkIndex());
        event.putInt("type", location.getLocationType());
        event.putInt("stepIndex", location.getCurStepIndex());


        ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "onLocationChange",
                event);

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * Emits the current guidance figures to JavaScript as onNaviInfoUpdate for this view's id.
     */
    @Override
    public void onNaviInfoUpdate(final NaviInfo naviInfo) {


        final WritableMap event = Arguments.createMap();

        // A WritableMap keeps one value per key, so CurLink ends up as the int written by the next
        // line.
        event.putDouble("CurLink", naviInfo.getCurLink());
        event.putInt("CurLink", naviInfo.getCurLink());
        event.putInt("CurPoint", naviInfo.getCurPoint());
        event.putString("CurrentRoadName", naviInfo.getCurrentRoadName());
        event.putInt("CurrentSpeed", naviInfo.getCurrentSpeed());
        event.putInt("CurStepRetainDistance", naviInfo.getCurStepRetainDistance());
        event.putInt("CurStepRetainTime", naviInfo.getCurStepRetainTime());
        event.putInt("NaviType", naviInfo.getNaviType());
        event.putString("NextRoadName", naviInfo.getNextRoadName());
        event.putInt("PathRetainDistance", naviInfo.getPathRetainDistance());
        event.putInt("PathRetainTime", naviInfo.getPathRetainTime());

        ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                "onNaviInfoUpdate",
                event);
    }

    @Override
    public void onServiceAreaUpdate(final AMapServiceAreaInfo[] infos) {

    }

    @Override
    public void updateCameraInfo(final AMapNaviCameraInfo[] infos) {


    }

    @Override
    public void updateIntervalCameraInfo(final AMapNaviCameraInfo cameraInfo1, final AMapNaviCameraInfo cameraInfo2, final int i) {

    }


    @Override
    public void onGpsSignalWeak(final boolean status) {

    }


    /**
     * Only a successful, non-empty result produces an event; any error code, null result or null
     * first path returns silently, so JavaScript receives nothing in those cases.
     */
    @Override
    public void onDriveRouteSearched(final DriveRouteResult driveRouteResult, final int errorCode) {
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        if (driveRouteResult == null || driveRouteResult.getPaths() == null) {
            return;
        }
        if (driveRouteResult.getPaths().size() > 0) {
            final List<DrivePath> drivePaths = driveRouteResult.getPaths();
            // Only the first path is used, both for framing the camera and for the emitted
            // figures.
            final DrivePath path = drivePaths.get(0);

            if (path == null) {
                return;
            }

            // The camera is fitted before the event is sent, and only when all four padding values
            // are set.
            addPoint(path);

            // The taxi cost is truncated to an int, so 23.8 is sent as 23.
            final int cost = (int) driveRouteResult.getTaxiCost();

            final float tollDistance = path.getTollDistance();
            final float distance = path.getDistance();
            final int duration = (int) path.getDuration();

            final WritableMap map = Arguments.createMap();
            map.putInt("taxiCost", cost);
            // The key is spelled tolDistance, and JavaScript has to read it under that name.
            map.putDouble("tolDistance", tollDistance);
            map.putDouble("distance", distance);
            map.putInt("duration", duration);

            ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                    getId(),
                    "onDriveRouteSearched",
                    map);

        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult res, int errorCode) {

    }



    @Override
    public void onWalkRouteSearched(WalkRouteResult res, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult res, int errorCode) {

    }

    /**
     * Flattens the polylines of every step, in order, into one list so the camera can frame the
     * whole route.
     */
    private void addPoint(final DrivePath path) {


        if (left == null || right == null || top == null || bottom == null) {
            return;
        }
        final List<DriveStep> steps = path.getSteps();
        final List<LatLonPoint> list = new ArrayList<LatLonPoint>();
        for (final DriveStep step : steps) {
            for (final LatLonPoint ll : step.getPolyline()) {
                list.add(ll);
            }
        }
        // 将路径显示到地图上以后，调整地图视野
        zoomToSpan(list, left, top, right, bottom);
    }

    /**
     * 对地图进行适配显示
     */
    public void zoomToSpan(final List<LatLonPoint> points, final int left, final int top, final int right, final int bottom) {
        // Returns without moving if the map is missing; an empty or null point list also leaves
        // the camera unchanged, and any error in building bounds or animating is caught and
        // printed.
        if (mAMapNaviView.getMap() == null) {
            return;
        }
        try {
            if (points != null && points.size() > 0) {
                final LatLngBounds bounds = getLatLngBounds(points);
                mAMapNaviView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, top, right, bottom));

            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取地理范围
     */
    private LatLngBounds getLatLngBounds(final List<LatLonPoint> points) {
        // Grows one bounding box over every point; the caller ensures the list is non-empty before
        // the builder is built.
        final LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            b.include(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
        }
        return b.build();
    }

    /**
     * Tears down the view and the shared AMapNavi, unless destroy() has already done so and
     * removed the map view.
     */
    @Override
    protected void onDetachedFromWindow() {
        // The parent check makes the teardown run at most once, since destroy has already removed
        // the map view when the view later detaches.
        if (mAMapNaviView.getParent() == this) {
            this.removeView(mAMapNaviView);

            mAMapNaviView.onDestroy();

            mAMapNavi.stopNavi();
            // AMapNavi.destroy releases the shared instance, so mAMapNavi must not be used after
            // this point.
            AMapNavi.destroy();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Tears down unconditionally, so it must not be called twice; afterwards onDetachedFromWindow
     * finds the map view gone and skips its own teardown.
     */
    public void destroy() {
        this.removeView(mAMapNaviView);

        mAMapNaviView.onDestroy();

        mAMapNavi.stopNavi();
        AMapNavi.destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The map view's resume and pause are tied to window focus, so it pauses whenever another
        // window takes focus.
        if (hasWindowFocus) {
            mAMapNaviView.onResume();
        } else {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves map state only when the current activity's intent has extras; otherwise only the
        // FrameLayout's own state is returned.
        if (CONTEXT.getCurrentActivity().getIntent() != null && CONTEXT.getCurrentActivity().getIntent().getExtras() != null) {
            // getExtras() returns a copy, so the saved state is put back into the intent.
            Bundle extras = CONTEXT.getCurrentActivity().getIntent().getExtras();
            mAMapNaviView.onSaveInstanceState(extras);
            CONTEXT.getCurrentActivity().getIntent().putExtras(extras);
        }
        return super.onSaveInstanceState();
    }

    /**
     * This is the only place navigation starts: a successful route calculation from calculateRoute
     * starts emulated navigation in the emulator map type and GPS navigation in every other.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        mAMapNavi.startNavi(mapType == MAP_TYPE_EMULATOR ? NaviType.EMULATOR : NaviType.GPS);
    }


}
