/*
 * Hosts an AMap navigation map inside a React Native view, plans driving routes and sends
 * navigation and route results to JavaScript as view events. The constructor runs initNav, which
 * builds the map view, applies default overlay styling, gets the shared AMapNavi instance and
 * registers this object as its listener; every later call depends on that setup. The setters only
 * store padding, points and mode. startNav fills the navigation endpoints and calls
 * calculateRoute, while searchRouteResult runs a separate RouteSearch query whose result zooms the
 * camera and emits cost and distance. GPS fixes from setExtraGPSData drive the navigator once a
 * route succeeds, and teardown runs from destroy or onDetachedFromWindow.
 */
package com.obdezo.amap3d.waitDriver;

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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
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

/**
 * Acts as both the navigation listener and the route-search listener, so results from both engines
 * arrive in this one object and are turned into events keyed by this view's id.
 */
public class WaitDriverView extends FrameLayout implements AMapNaviListener ,RouteSearch.OnRouteSearchListener{
    private AMapNaviView mAMapNaviView;
    private ImageView mZoomInIntersectionView;
    RouteSearch mRouteSearch ;

    /**
     * Taken from MainActivity's static getters in the constructor; the map view is built on this
     * activity rather than on the React context.
     */
    Activity mainActivity = null ;
    Bundle savedInstanceState = null ;
    private  ThemedReactContext CONTEXT ;

    /**
     * Plain instance ints compared against mapType; only MAP_TYPE_EMULATOR is tested in the shown
     * code, in calculateRoute.
     */
    int MAP_TYPE_EMULATOR = 0 ;
    int MAP_TYPE_REAL_TIME = 1 ;
    int MAP_TYPE_LOCATION = 2 ;
    int MAP_TYPE_OVERVIEW = 3 ;
    int MAP_TYPE_REAL_TIME_OVERVIEW = 4 ;

    /**
     * Route padding in pixels; both addPoint and setNavOptions use it only when all four values
     * are non-null, so a partly set padding counts as none.
     */
    Integer left = null ;
    Integer right = null ;
    Integer top = null ;
    Integer bottom = null ;

    Integer  iconType = 0 ;

    AMapNavi mAMapNavi =  null  ;
    /**
     * Defaults to real-time mode; setMapType replaces it with whatever integer the caller sends.
     */
    int  mapType =  MAP_TYPE_REAL_TIME ;
     Integer  emulatorSpeed  =  null ;
     Boolean locationEnabled  = false ;

    protected NaviLatLng mEndLatlng = null;
    protected NaviLatLng mStartLatlng= null;
    private LatLonPoint mStartPoint = null;
    private LatLonPoint mEndPoint = null;
    protected List<NaviLatLng> mWayPointList;
    /**
     * Reused on each calculateRoute call rather than reallocated; they hold exactly one start and
     * one end after each call.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();

    /**
     * Camera target for setNavOptions, filled by setLocationsLatLng.
     */
    protected LatLng  location = null ;

    /**
     * Setup order matters: the activity and saved state must be read before initNav, because
     * initNav builds the map view from the activity and passes the saved state to its onCreate.
     */
    public WaitDriverView(ThemedReactContext context) {
        super(context);
        mainActivity =  MainActivity.getActivity() ;
        savedInstanceState = MainActivity.getInstanceState() ;
        CONTEXT = context ;
        initNav() ;
    }

    /**
     * Stores the four values for later use by addPoint and setNavOptions; nothing is redrawn here.
     */
    public void setPadding(Integer left ,Integer top ,Integer right ,Integer bottom ){
        this.left = left ;
        this.top  = top  ;
        this.bottom = bottom ;
        this.right = right ;
    }

    public  void  setStart(LatLonPoint start){
        this.mStartPoint = start ;
    }

    public  void  setEnd(LatLonPoint end){
         this.mEndPoint = end  ;
    }

    public  void setEmulator(Integer   speed){
        this.emulatorSpeed = speed ;
    }

    public  void setMapType(Integer  type){
        this.mapType =  type  ;
    }

    public  void setLocations(Boolean  able){
        this.locationEnabled = able  ;
    }

    public  void setLocationsLatLng(Double lat,Double lng){
                  this.location = new  LatLng(lat , lng) ;
    }

    public void setIconType(Integer iconType) {
        this.iconType = iconType;
    }


    /**
     * Plans a driving route between mStartPoint and mEndPoint with RouteSearch, not with the
     * navigator. The answer comes back asynchronously through onDriveRouteSearched, so this method
     * itself returns nothing.
     */
    public void searchRouteResult() {
        if (mStartPoint == null) {
            return;
        }

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                0, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Uses mRouteSearch, which initNav creates; if that creation threw, the exception was
        // swallowed and this field is still null.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }



    /**
     * 将assets中的自定义地图样式复制到应用目录并启用
     */
    private void setMapCustomStyleFile(Context  ctx)  {
        // Copies the style asset into the app's files directory and then points the map at that
        // file path.
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath  = null ;
        try {
            inputStream = ctx.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath  =  ctx.getFilesDir().getAbsolutePath();
            File  file  =  new File(filePath+"/"+styleName);
            // An existing copy is deleted and recreated, so each view creation writes the current
            // asset contents fresh.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (inputStream != null){
                    inputStream.close();
                }

                if (outputStream != null){
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs even after an IOException above, because the catch only logs the error and the
        // method carries on.
        this.mAMapNaviView.getMap().setCustomMapStylePath(filePath+"/"+styleName);
        this.mAMapNaviView.getMap().setMapCustomEnable(true);

    }

    /**
     * 设置真实gps 点
     */
    public  void  setExtraGPSData (Double  lat ,Double lng ,Float speed,Float  accuracy ,Float bearing ,Long   time){
            // Fixes pushed before the navigator exists are dropped instead of queued.
            if(mAMapNavi == null) {
                return  ;
            }
        Location  location  =  new Location("司机位置");
        location.setLongitude(lng);
        location.setLatitude(lat);
        location.setSpeed(speed);
        location.setAccuracy(accuracy);
        location.setBearing(bearing);
        // Location.setTime takes milliseconds since the epoch, so the caller's time must use that
        // unit.
        location.setTime(time);
        mAMapNavi.setExtraGPSData(2, location);

    }


    /**
     * 开始导航
     */
    public  void  startNav(Double  startLat ,Double startLng ,Double  endLat ,Double endLng) {
        // Only the navigation endpoints are set here; mStartPoint and mEndPoint used by
        // searchRouteResult stay unchanged.
        mStartLatlng = new NaviLatLng(startLat,startLng);
        mEndLatlng = new NaviLatLng(endLat,endLng);
        calculateRoute();
    }

    /**
     * 移动地图
     * @param lat
     * @param lng
     */
    public void  moveTo(Double lat ,Double  lng){
        // changeLatLng moves only the centre, so the current zoom level and tilt are kept.
        LatLng   location  = new LatLng(lat,lng);
        mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(location));
    }


    /**
     *   设置导航基础属性
     */
    public  void   setNavOptions(){

             // Must run after setLocationsLatLng, because the camera move below centres on the
             // stored location field.
             mAMapNaviView.getMap().getUiSettings().setRotateGesturesEnabled(false);
            mAMapNaviView.getMap().setMyLocationEnabled(true);
            MyLocationStyle myLocationStyle = new MyLocationStyle();


            myLocationStyle.strokeWidth(0f);//设置圆形的边框粗细
            myLocationStyle.myLocationType(5);
            myLocationStyle.radiusFillColor(52178);//设置定位精度圆的填充颜色
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.loc1));//设置定位图标
            mAMapNaviView.getMap().setMyLocationStyle(myLocationStyle);
            mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(location));

            AMapNaviViewOptions options  = mAMapNaviView.getViewOptions() ;
            // Start and end markers are set here rather than in the defaults, so they only appear
            // after this method is called.
            options.setStartPointBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.pin_9));

            options.setEndPointBitmap(BitmapFactory.decodeResource(this.getResources(),R.mipmap.start6));
            options.setZoom(14) ;
            options.setAfterRouteAutoGray(true);
            options.setAutoDisplayOverview(true);
            RouteOverlayOptions  route  = options.getRouteOverlayOptions() ;
            if (this.left != null && this.right != null && this.top != null && this.bottom != null){
                 // Rect takes left, top, right, bottom, the same order as setPadding.
                 Rect  mRect =  new Rect(this.left,this.top,this.right,this.bottom);
                 route.setRect(mRect);
            }

            // This is the RouteOverlayOptions built in setNavDefaultOptions, so the green route
            // bitmaps, line width and arrow color set there still apply.
            options.setRouteOverlayOptions(route);


            mAMapNaviView.setViewOptions(options);


    }


    /**
     * 初始化导航
     */
    private  void initNav(){
        try {
            mRouteSearch = new RouteSearch(CONTEXT);
            mRouteSearch.setRouteSearchListener(this);
        }catch (Exception e){

        }

        // The map view needs its styling applied before it is attached and before onCreate
        // restores state; setMapCustomStyleFile comes last because it works through getMap().
        mAMapNaviView = new AMapNaviView(this.mainActivity );
        setNavDefaultOptions() ;
        this.addView(mAMapNaviView);
        mAMapNaviView.onCreate(savedInstanceState);
        setMapCustomStyleFile(this.CONTEXT);
    }


    /**
     * 设置导航默认参数
     */
    private  void  setNavDefaultOptions() {
        // Sets how the route looks and, at the end, connects the navigator. The constructor path
        // reaches the listener registration only through this method.
        AMapNaviViewOptions  options = mAMapNaviView.getViewOptions() ;
        options.setCarBitmap(BitmapFactory.decodeResource(this.getResources(),R.mipmap.icon_car));
        options.setLayoutVisible(false);
        options.setRealCrossDisplayShow(false);
        options.setModeCrossDisplayShow(false);
        options.setTrafficLine(false);//设置否显示路线拥堵情况

        RouteOverlayOptions  routeOptions = new RouteOverlayOptions() ;
         // Every traffic state, the passed part and the arrow overlay all use the same road_green
         // bitmap, so congestion never changes the route's colour.
         routeOptions.setNormalRoute(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setArrowOnTrafficRoute(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));

        routeOptions.setUnknownTraffic(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setSmoothTraffic(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setSlowTraffic(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setJamTraffic(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setVeryJamTraffic(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setLineWidth(18);//设置路线宽度
        routeOptions.setPassRoute(BitmapFactory.decodeResource(this.getResources(),R.drawable.road_green));
        routeOptions.setArrowColor(16750135);

        // A new ALPHA_8 bitmap starts with all pixels transparent, so passing it as the
        // four-corner image leaves those corners visually empty.
        Bitmap   fourCornerBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ALPHA_8);
        fourCornerBitmap.setHasAlpha(true);
        options.setFourCornersBitmap(fourCornerBitmap);
        routeOptions.setOnRouteCameShow(false);

        options.setRouteOverlayOptions(routeOptions);
        options.setCameraBubbleShow(false);
        options.setNaviArrowVisible(false);
        mAMapNaviView.setViewOptions(options);
        //隐藏 红绿灯
        mAMapNaviView.setTrafficLightsVisible(false);


        try {
            // getInstance returns the shared navigator, so listeners added by other code on the
            // same instance also receive its callbacks.
            mAMapNavi = AMapNavi.getInstance(CONTEXT);
            mAMapNavi.addAMapNaviListener(this);
        }catch (Exception e){

        }
    }

    /**
     * 计算驾车路线
     */
    private void calculateRoute() {
        // Starts at 0 so that, if strategyConvert throws, route planning still goes ahead with the
        // default strategy.
        int strategy = 0;

        try {
            //再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, true, true, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The emulator speed is applied only in emulator mode; for example, with mapType 1 a
        // stored emulatorSpeed is ignored.
        if (mapType==MAP_TYPE_EMULATOR) {
            mAMapNavi.setEmulatorNaviSpeed(emulatorSpeed);
        }
        // 每次只使用本次的起点和终点
        sList.clear();
        eList.clear();
        sList.add( mStartLatlng);
        eList.add( mEndLatlng);
        // The result arrives through onCalculateRouteSuccess or one of the failure callbacks, not
        // as a return value.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    public void  displayOverview(){

            mAMapNaviView.displayOverview();
    }


    /**
     * 计算路线成功回调
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult calResult) {
        // Switches the navigator to the positions pushed in through setExtraGPSData, so the route
        // is only driven by those fixes after a route exists.
        mAMapNavi.setIsUseExtraGPSData(true);
        mAMapNaviView.displayOverview();
    }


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
        if (mZoomInIntersectionView == null) {
            return;
        }
        mZoomInIntersectionView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * 位置信息回调
     * @param aMapNaviLocation
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Builds the payload from the navigator's position on each update and emits it under this
        // view's id, where React Native's event system delivers it to the matching JavaScript
        // component.
        WritableMap  writableMap  =  Arguments.createMap();
        writableMap.putDouble("Latitude", aMapNaviLocation.getCoord().getLatitude());
        writableMap.putDouble("Longitude",  aMapNaviLocation.getCoord().getLongitude());
        writableMap.putDouble("accuracy",aMapNaviLocation.getAccuracy());
        writableMap.putDouble("altitude",aMapNaviLocation.getAltitude());
        writableMap.putDouble("speed",aMapNaviLocation.getSpeed());
        // pointIndex and curPointIndex carry the same value from getCurPointIndex.
        writableMap.putInt("pointIndex",aMapNaviLocation.getCurPointIndex());
        // The long timestamp is sent as a double, because the map has no long type.
        writableMap.putDouble("time",aMapNaviLocation.getTime());
        writableMap.putInt("curPointIndex",aMapNaviLocation.getCurPointIndex());
        writableMap.putDouble("bearing",aMapNaviLocation.getBearing());
        writableMap.putInt("curLinkIndex",aMapNaviLocation.getCurLinkIndex());
        writableMap.putInt("type",aMapNaviLocation.getLocationType());
        writableMap.putInt("stepIndex",aMapNaviLocation.getCurStepIndex());
        ((ReactContext) (getContext())).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onLocationChange", writableMap);
    }

    /**
     * 导航信息回调
     * @param naviInfo
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Converts each navigation-info update into a flat map of ints and strings and emits it as
        // onNaviInfoUpdate.
        WritableMap  writableMap  =  Arguments.createMap();
        writableMap.putDouble("CurLink", naviInfo.getCurLink() );
        writableMap.putInt("CurLink", naviInfo.getCurLink() );
        writableMap.putInt("CurPoint", naviInfo.getCurPoint());
        writableMap.putString("CurrentRoadName",naviInfo.getCurrentRoadName());
        writableMap.putInt("CurrentSpeed",naviInfo.getCurrentSpeed());
        writableMap.putInt("CurStepRetainDistance",naviInfo.getCurStepRetainDistance());
        writableMap.putInt("CurStepRetainTime",naviInfo.getCurStepRetainTime());
        writableMap.putInt("NaviType",naviInfo.getNaviType());
        writableMap.putString("NextRoadName",naviInfo.getNextRoadName());
        writableMap.putInt("PathRetainDistance",naviInfo.getPathRetainDistance());
        writableMap.putInt("PathRetainTime",naviInfo.getPathRetainTime());
        ((ReactContext) (getContext())).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onNaviInfoUpdate", writableMap);
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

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
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    /**
     * 路况查询后回调
     */
    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * 到达目的地
     */
    @Override
    public void onArriveDestination() {

    }

    /**
     * 抵达路径规划的途经点
     */
    @Override
    public void onArrivedWayPoint(int way) {

    }

    /**
     * 驾车路径规划回调
     * @param result
     * @param rCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        //解析result获取cost
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Any other outcome, such as a non-success code, a null result or an empty path list,
            // returns without sending any event to JavaScript.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path is used, both for the camera zoom and for the numbers
                    // sent to JavaScript.
                    DrivePath drivePath = result.getPaths().get(0);

                    if (drivePath == null) {
                        return;
                    }
                    addPoint(drivePath);

                      // The int casts truncate; for example, a taxi cost of 23.8 becomes 23.
                      int    taxiCost = (int) result.getTaxiCost();
                      float  tolDistance =  drivePath.getTollDistance();
                      float  distance = drivePath.getDistance() ;
                      int   duration = (int) drivePath.getDuration();

                    WritableMap  writableMap  =  Arguments.createMap();
                    writableMap.putInt("taxiCost", taxiCost );
                    writableMap.putDouble("tolDistance", tolDistance );
                    writableMap.putDouble("distance", distance );
                    writableMap.putInt("duration", duration );

                    ((ReactContext) (getContext())).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onDriveRouteSearched", writableMap);
                }
            }
        }


    }


    /**
     * 缩放地图以显示整条路径
     * @param drivePath
     */
    private void  addPoint( DrivePath  drivePath ){
        // Zooms only when all four padding values are set; otherwise the camera stays where it is.
        if(this.left != null && this.right != null && this.top != null && this.bottom != null){
            List<DriveStep>  list =   drivePath.getSteps() ;
            List<LatLonPoint> points = new ArrayList<>();
            // Flattens the polylines of every step into one list; for example, steps holding 4, 5
            // and 6 points give 15 points for the bounds.
            for (DriveStep step : list) {
                for (LatLonPoint p :  step.getPolyline()) {
                      points.add(p);
                }
            }
            this.zoomToSpan(points,this.left,this.top,this.right,this.bottom);
        }
    }


    public void zoomToSpan(List<LatLonPoint> points,int leftPad,int topPad, int rightPad, int bottomPad) {
        // Returns early before any bounds work when the map is not available.
        if (mAMapNaviView.getMap() == null) {
            return;
        }
        try {
            // An empty or null point list leaves the camera unchanged, since no bounds can be
            // built from zero points.
            if (points != null && points.size() > 0) {
                LatLngBounds bounds = getLatLngBounds(points);
                mAMapNaviView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds,leftPad,topPad,rightPad,bottomPad));
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private LatLngBounds getLatLngBounds(List<LatLonPoint> points) {
        // Converts each LatLonPoint from the search library to the map library's LatLng and grows
        // the box to include it; the result is the smallest box covering every point.
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            b.include(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
        }
        return b.build();
    }

    /**
     * 步行路线规划回调
     * @param result
     * @param i
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int i) {

    }

    /**
     * 骑行路线规划回调
     * @param result
     * @param i
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {
        
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int i) {

    }

    @Override
    public void  onGetNavigationText(int type, String text) {
        
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * 偏航后重新计算路线
     */
    @Override
    public void onReCalculateRouteForYaw() {
        
    }

    /**
     * 拥堵后重新计算路线
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }




    /**
     * Runs the same teardown as destroy(), unless destroy() has already run it and removed the map
     * view. mAMapNavi is released through the shared AMapNavi.destroy(), so navigation stops for
     * every user of that instance, not only this view. If getInstance failed in
     * setNavDefaultOptions, mAMapNavi is still null and the stopNavi call throws.
     */
    @Override
    protected   void  onDetachedFromWindow(){
        if (mAMapNaviView.getParent() == this) {
            this.removeView(mAMapNaviView);
            mAMapNaviView.onDestroy();
            this.mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 导航结束
     */
    public void destroy() {
        // Unlike onDetachedFromWindow, this runs without checking the parent. Removing the map
        // view first is what makes the later detach callback's parent check fail, so the teardown
        // does not repeat there.
        this.removeView(mAMapNaviView);
        mAMapNaviView.onDestroy();
        this.mAMapNavi.stopNavi();
        AMapNavi.destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Window focus stands in for the activity lifecycle, so the map view resumes when the
            // window gains focus and pauses when it loses focus.
            mAMapNaviView.onResume();
        } else {
            mAMapNaviView.onPause();

        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Map state is saved only when the current activity has an intent that carries extras;
        // otherwise only the FrameLayout's own state is returned.
        if (CONTEXT.getCurrentActivity().getIntent() != null && CONTEXT.getCurrentActivity().getIntent().getExtras() != null) {
            // getExtras() returns a copy, so the saved state is put back into the intent.
            Bundle extras = CONTEXT.getCurrentActivity().getIntent().getExtras();
            mAMapNaviView.onSaveInstanceState(extras);
            CONTEXT.getCurrentActivity().getIntent().putExtras(extras);
        }
        return super.onSaveInstanceState();
    }

}
