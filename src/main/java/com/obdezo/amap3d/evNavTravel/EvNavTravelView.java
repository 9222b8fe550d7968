/*
 * Hosts an AMap navigation map inside a React Native view, computes a driving route between given
 * coordinates and forwards location, guidance and route-search results to JavaScript as events on
 * this view's id. The constructor builds the route searcher and the map view with default styling,
 * and registers this object as a listener on the shared AMapNavi instance. The setters only store
 * values: setNavOptions applies them to the map, and startNav stores the endpoints and calculates
 * a route. On success, onCalculateRouteSuccess branches on mapType to start emulated or GPS
 * navigation, switch to external GPS data, or run a drive-route search whose result fits the
 * camera and emits a summary. The map is released either by destroy or when the view is detached,
 * and it resumes and pauses with window focus.
 */
package com.obdezo.amap3d.evNavTravel;

import android.annotation.SuppressLint;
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
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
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

@SuppressLint({"ViewConstructor", "ResourceAsColor"})
public class EvNavTravelView extends FrameLayout implements AMapNaviListener, RouteSearch.OnRouteSearchListener{
  // Activity taken from MainActivity in the constructor; the AMapNaviView is created on it rather
  // than on the React context.
  Activity mainActivity = null;
  // Passed to mAMapNaviView.onCreate during initNav, so it must be read before initNav runs.
  Bundle savedInstanceState = null;
  private AMapNaviView mAMapNaviView;
  // Modes accepted by setMapType (0 to 4). calculateRoute, onCalculateRouteSuccess and
  // setNavOptions branch on them; any other value starts no navigation and applies none of the
  // zoom options.
  int MAP_TYPE_EMULATOR = 0;
  int MAP_TYPE_REAL_TIME = 1;
  int MAP_TYPE_LOCATION = 2;
  int MAP_TYPE_OVERVIEW = 3;
  int MAP_TYPE_REAL_TIME_OVERVIEW = 4;
  // Filled by setPadding. Both the route overlay rect in setNavOptions and the camera fit in
  // addPoint are used only when all four values are non-null.
  Integer left = null;
  Integer right = null;
  Integer top = null;
  Integer bottom = null;
  // Value 1 makes setNavOptions replace the start and end bitmaps; any other value keeps the
  // defaults.
  Integer iconType = 0;
  // 路线计算及导航AMapNavi类
  AMapNavi mAMapNavi = null;
  // Defaults to GPS navigation when setMapType is never called.
  int mapType = MAP_TYPE_REAL_TIME;
  // Unboxed by calculateRoute in emulator mode only, so it has to be set through setEmulator
  // before startNav in that mode.
  Integer emulatorSpeed = null;
  Boolean locationEnabled = false;
  private ImageView mZoomInIntersectionView;
  // Start and end in navigation form, set by startNav; used for the route calculation and for the
  // two markers added after it succeeds.
  protected NaviLatLng mEndLatlng = null;
  protected NaviLatLng mStartLatlng = null;
  protected List<NaviLatLng> mWayPointList;
  // Start and end in route-search form, set by setStart/setEnd or by startNav; searchRouteResult
  // reads them.
  private LatLonPoint mStartPoint = null;
  private LatLonPoint mEndPoint = null;
  // Reused for every calculation and cleared first, so each list holds exactly one point.
  protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
  protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
  // When set, setNavOptions centers the camera here.
  protected LatLng location = null;
  RouteSearch mRouteSearch;

  // React context used for route search, AMapNavi, the style asset and the current activity;
  // getContext() yields the same object when events are emitted.
  private ThemedReactContext CONTEXT;

  // Reads the activity and saved state before initNav, because initNav builds the map view on that
  // activity and passes it that state.
  public EvNavTravelView(ThemedReactContext context) {
    super(context);

    mainActivity = MainActivity.getActivity();
    savedInstanceState = MainActivity.getInstanceState();

    CONTEXT = context;

    initNav();
  }

  // Only stores the values; they take effect at the next setNavOptions call or drive-route search
  // result.
  public void setPadding(Integer left, Integer top, Integer right, Integer bottom) {
    this.left = left;
    this.top = top;
    this.bottom = bottom;
    this.right = right;
  }

  public void setStart(LatLonPoint lp) {
    this.mStartPoint = lp;
  }

  public void setEnd(LatLonPoint lp) {
    this.mEndPoint = lp;
  }

  public void setEmulator(Integer speed) {
    this.emulatorSpeed = speed;
  }

  // Read both when the route is calculated and when it succeeds, so it must be set before
  // startNav.
  public void setMapType(Integer mapType) {
    this.mapType = mapType;
  }

  public void setLocations(Boolean locationEnabled) {
    this.locationEnabled = locationEnabled;
  }

  public void setLocationsLatLng(Double lat, Double lng) {
    this.location = new LatLng(lat, lng);
  }

  public void setIconType(Integer type) {
    this.iconType = type;
  }

  /**
   * 计算一条路线
   */
  public void searchRouteResult() {
    if (mStartPoint == null) {
      return;
    }
    final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
            mStartPoint, mEndPoint);
    final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
    mRouteSearch.calculateDriveRouteAsyn(query);//query是查询参数
  }

  // Copies the asset style.data into the app's files directory, replacing any earlier copy, then
  // points the map at that copy and enables the custom style. An IOException is printed and the
  // two map calls still run.
  private void setMapCustomStyleFile(final Context context) {
    FileOutputStream outputStream = null;
    String styleName = "style.data";//assets中的自定义地图样式文件
    String filePath = null;
    InputStream inputStream = null;
    try {
      inputStream = context.getAssets().open(styleName);
      byte[] b = new byte[inputStream.available()];
      inputStream.read(b);

      filePath = context.getFilesDir().getAbsolutePath();
      File file = new File(filePath + "/" + styleName);
      if (file.exists()) {
        file.delete();
      }
      file.createNewFile();
      //将自定义样式文件复制到应用私有目录下
      outputStream = new FileOutputStream(file);
      outputStream.write(b);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Closes both streams whether the copy succeeded or failed; either one may still be null if
      // its open step was not reached.
      try {
        if (inputStream != null)
          inputStream.close();

        if (outputStream != null)
          outputStream.close();

      } catch (IOException e) {
        e.printStackTrace();
      }

    }
    //1、设置个性化地图的本地文件路径
    mAMapNaviView.getMap().setCustomMapStylePath(filePath + "/" + styleName);
    //2、开启个性化地图
    mAMapNaviView.getMap().setMapCustomEnable(true);
  }

  // 设置外部GPS定位数据
  public void setExtraGPSData(Double latitude, Double longitude, Float speed, Float accuracy, Float bearing, Long time) {
    if (mAMapNavi == null) {
      return;
    }
    // 设置卫星数据
    Location location = new Location("司机位置");
    location.setLongitude(longitude); // 经度
    location.setLatitude(latitude);  // 纬度
    location.setSpeed(speed);      // 速度 m/s
    location.setAccuracy(accuracy); // 精度
    location.setBearing(bearing); // 方向角[0 - 360]
    location.setTime(time);// 时间
    mAMapNavi.setExtraGPSData(2, location);
  }

  // Sets both coordinate forms, so the navigation calculation and any later drive-route search use
  // the same endpoints.
  public void startNav(Double sLat, Double sLng, Double eLat, Double eLng) {
    mStartLatlng = new NaviLatLng(sLat, sLng);
    mEndLatlng = new NaviLatLng(eLat, eLng);
    mStartPoint = new LatLonPoint(sLat, sLng);
    mEndPoint = new LatLonPoint(eLat, eLng);
    calculateRoute();
  }

  // changeLatLng moves the center and keeps the current zoom level.
  public void moveTo(Double lat, Double lng) {
    LatLng point = new LatLng(lat, lng);
    mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(point));
  }

  // Applies the stored setter values to the map, so call it after the setters. It reads the view's
  // current options, edits them and writes them back, keeping the defaults from
  // setNavDefaultOptions.
  public void setNavOptions() {
    // A false value leaves the my-location layer as it was and never switches it off.
    if (this.locationEnabled) {
      mAMapNaviView.getMap().setMyLocationEnabled(true);
      MyLocationStyle myLocationStyle = new MyLocationStyle();
      myLocationStyle.strokeWidth(0.0F);
      myLocationStyle.myLocationType(5);
      myLocationStyle.radiusFillColor(52178);
      myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));
      mAMapNaviView.getMap().setMyLocationStyle(myLocationStyle);
    }

    if (this.location != null)
      mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(this.location));

    AMapNaviViewOptions options = mAMapNaviView.getViewOptions();

    // 起终点源自定义
    if (this.iconType == 1) {
      options.setStartPointBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_9));
      options.setEndPointBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.start5));
    }

    // Emulator and real-time modes lock onto the car at zoom 14 with automatic zoom. Real-time
    // overview keeps auto zoom and graying but not the lock. Location and overview modes get none
    // of these.
    if (this.mapType == MAP_TYPE_EMULATOR || this.mapType == MAP_TYPE_REAL_TIME) {
      options.setZoom(14);
      options.setAutoLockCar(true);
      options.setAutoChangeZoom(true);
      options.setAfterRouteAutoGray(true);
    } else if (this.mapType == MAP_TYPE_REAL_TIME_OVERVIEW) {
      options.setAfterRouteAutoGray(true);
      options.setAutoChangeZoom(true);
    }

    RouteOverlayOptions routeOptions = options.getRouteOverlayOptions();
    if (this.left != null && this.right != null && this.top != null && this.bottom != null) {
      Rect screenRect = new Rect(this.left, this.top, this.right, this.bottom);
      routeOptions.setRect(screenRect);
    }
    // This keeps the overlay object set in setNavDefaultOptions, and it gains a rect only when all
    // four padding values were set.
    options.setRouteOverlayOptions(routeOptions);
    mAMapNaviView.setViewOptions(options);
  }

  // Order matters: the route searcher and its listener first, then the view with default options
  // (which also obtains AMapNavi), adding it as a child, onCreate, and finally the style, which
  // needs getMap. Any exception is swallowed, leaving the fields not yet assigned at null.
  private void initNav() {
    try {
      mRouteSearch = new RouteSearch(CONTEXT);
      mRouteSearch.setRouteSearchListener(this);

      mAMapNaviView = new AMapNaviView(mainActivity);
      setNavDefaultOptions();

      this.addView(mAMapNaviView);  // 将导航view加入到容器中
      mAMapNaviView.onCreate(savedInstanceState);

      // 自定义地图样式
      setMapCustomStyleFile(CONTEXT);
    } catch (Exception ignored) {}
  }

  // Hides the SDK's layout, cross images, traffic line, camera bubbles and navigation arrow. It
  // draws every traffic state and the passed route with the same green bitmap, so congestion looks
  // the same as free flow. This sets the overlay object that setNavOptions later edits.
  private void setNavDefaultOptions() {
    AMapNaviViewOptions options = mAMapNaviView.getViewOptions();

    options.setCarBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_car));
    options.setLayoutVisible(false);
    options.setRealCrossDisplayShow(false);
    options.setModeCrossDisplayShow(false);
    options.setTrafficLine(false);

    RouteOverlayOptions routeOptions = new RouteOverlayOptions();
    routeOptions.setNormalRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));
    routeOptions.setArrowOnTrafficRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));

    routeOptions.setUnknownTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));
    routeOptions.setSmoothTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));
    routeOptions.setSlowTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));
    routeOptions.setJamTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));
    routeOptions.setVeryJamTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));

    routeOptions.setLineWidth(18.f);
    routeOptions.setPassRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.road_green));
    routeOptions.setArrowColor(16750135);
    routeOptions.setOnRouteCameShow(false);

    // A blank 100x100 alpha-only bitmap replaces the four-corner image, so nothing visible is
    // drawn there.
    Bitmap fourCornersBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ALPHA_8);
    fourCornersBitmap.setHasAlpha(true);

    options.setFourCornersBitmap(fourCornersBitmap);
    options.setRouteOverlayOptions(routeOptions);
    options.setCameraBubbleShow(false);
    options.setNaviArrowVisible(false);

    mAMapNaviView.setViewOptions(options);
    mAMapNaviView.setTrafficLightsVisible(false);

    // If this throws, mAMapNavi stays null and this view receives no navigation callbacks;
    // setExtraGPSData then returns early.
    try {
      // 获取AmapNavi实例
      mAMapNavi = AMapNavi.getInstance(CONTEXT);
      mAMapNavi.addAMapNaviListener(this);
    } catch (Exception ignored) {}
  }

  /**
   * 算路
   */
  private void calculateRoute() {
    int strategy = 0;
    try {
      // 最后一个参数为true时代表多路径，否则代表单路径
      strategy = mAMapNavi.strategyConvert(true, true,
              true, false, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (this.mapType == MAP_TYPE_EMULATOR) {
      //设置模拟导航的行车速度
      mAMapNavi.setEmulatorNaviSpeed(this.emulatorSpeed);
    }
    // 每次只使用本次的起点和终点
    sList.clear();
    eList.clear();
    sList.add(mStartLatlng);
    eList.add(mEndLatlng);
    mAMapNavi.calculateDriveRoute(sList, eList,
            mWayPointList, strategy);
  }

  // Shows the whole route in the map view.
  public void displayOverview() {
    mAMapNaviView.displayOverview();
  }

  /**
   * 算路成功后调用，按地图类型开始导航或查询路线，并添加起终点标记
   */
  @Override
  public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    if (this.mapType == MAP_TYPE_EMULATOR) {
      // Emulator mode starts emulated navigation, while both real-time modes use GPS navigation, so
      // the speed set in calculateRoute only matters on this branch.
      mAMapNavi.startNavi(NaviType.EMULATOR);
    } else if (this.mapType == MAP_TYPE_REAL_TIME || this.mapType == MAP_TYPE_REAL_TIME_OVERVIEW) {
      mAMapNavi.startNavi(NaviType.GPS);
    } else if (this.mapType == MAP_TYPE_LOCATION) {
      // Starts no navigation; it only tells AMapNavi to use fixes supplied through
      // setExtraGPSData.
      mAMapNavi.setIsUseExtraGPSData(true);
    } else if (this.mapType == MAP_TYPE_OVERVIEW) {
      this.searchRouteResult();
    }

    mAMapNaviView.getMap().addMarker(new MarkerOptions()
            .position(new LatLng(mStartLatlng.getLatitude(), mStartLatlng.getLongitude()))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.start5)));
    mAMapNaviView.getMap().addMarker(new MarkerOptions()
            .position(new LatLng(mEndLatlng.getLatitude(), mEndLatlng.getLongitude()))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.end5)));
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

  /**
   * 定位信息通知
   */
  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    WritableMap event = Arguments.createMap();

    event.putDouble("Latitude", aMapNaviLocation.getCoord().getLatitude());
    event.putDouble("Longitude", aMapNaviLocation.getCoord().getLongitude());
    event.putDouble("accuracy", aMapNaviLocation.getAccuracy());
    event.putDouble("altitude", aMapNaviLocation.getAltitude());
    event.putDouble("speed", aMapNaviLocation.getSpeed());
    event.putInt("pointIndex", aMapNaviLocation.getCurPointIndex());
    event.putDouble("time", aMapNaviLocation.getTime());

    event.putInt("curPointIndex", aMapNaviLocation.getCurPointIndex());
    event.putDouble("bearing", aMapNaviLocation.getBearing());
    event.putInt("curLinkIndex", aMapNaviLocation.getCurLinkIndex());
    event.putInt("type", aMapNaviLocation.getLocationType());
    event.putInt("stepIndex", aMapNaviLocation.getCurStepIndex());

    ReactContext reactContext = (ReactContext) getContext();
    reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(),"onLocationChange",event);
  }

  /**
   * 过程中实时信息通知
   */
  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {
    WritableMap event = Arguments.createMap();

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

    ReactContext reactContext = (ReactContext) getContext();
    reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(),"onNaviInfoUpdate",event);
  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
        if (driveRouteResult.getPaths().size() > 0) {
          final DrivePath drivePath = driveRouteResult.getPaths().get(0);
          if(drivePath == null) {
            return;
          }

          // Starts the camera fit before the event is emitted, and only when all four padding
          // values are set.
          addPoint(drivePath);

          // The taxi cost is truncated to an int, so 23.8 is sent as 23; duration is also narrowed
          // to int.
          int taxiCost = (int) driveRouteResult.getTaxiCost();
          float tollDistance = drivePath.getTollDistance();
          float distance = drivePath.getDistance();
          long duration = drivePath.getDuration();

          WritableMap event = Arguments.createMap();

          event.putInt("taxiCost", taxiCost);
          event.putDouble("tolDistance", tollDistance);
          event.putDouble("distance", distance);
          event.putInt("duration", (int) duration);

          ReactContext reactContext = (ReactContext) getContext();
          reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(),"onDriveRouteSearched",event);
        }
      }
    }
  }

  /**
   * 算路失败回调
   */
  @Override
  public void onCalculateRouteFailure(int errorCode) {}

  /**
   * 算路失败回调
   */
  @Override
  public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {}

  /**
   * 算路成功回调
   */
  @Override
  public void onCalculateRouteSuccess(int[] ints) {}

  // This and the other empty callbacks exist only to satisfy the two listener interfaces.
  // Route-calculation failures included, none of these events is handled or sent to JS.
  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {}

  /**
   * 导航起始时，会执行该回调函数
   */
  @Override
  public void onStartNavi(int i) {}

  @Override
  public void onTrafficStatusUpdate() {}

  @Override
  public void onGetNavigationText(int i, String s) {}

  /**
   * 播放系统TTS
   */
  @Override
  public void onGetNavigationText(String s) {}

  /**
   * gps开关状态的回调函数
   */
  @Override
  public void onGpsOpenStatus(boolean b) {}

  @Override
  public void onGpsSignalWeak(boolean b) {}

  @Override
  public void onInitNaviFailure() {}

  @Override
  public void onInitNaviSuccess() {}

  /**
   * 播放提示音回调函数
   */
  @Override
  public void onPlayRing(int i) {}

  /**
   * 拥堵后的重计算
   */
  @Override
  public void onReCalculateRouteForTrafficJam() {}

  /**
   * 偏航后的重计算
   */
  @Override
  public void onReCalculateRouteForYaw() {}

  /**
   * 步行规划结果的回调函数
   */
  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {}

  /**
   * 模拟导航结束
   */
  @Override
  public void onEndEmulatorNavi(){}

  /**
   * 到达目的地
   */
  @Override
  public void onArriveDestination(){}
  @Override
  public void hideLaneInfo(){}
  @Override
  public void notifyParallelRoad(int i) {}

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {}
  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {}
  @Override
  public void hideModeCross() {}
  @Override
  public void onArrivedWayPoint(int i) {}
  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {}

  @Override
  public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {}

  /**
   * 车道信息变更信息通知回调函数
   */
  @Override
  public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {}
  @Override
  public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {}
  @Override
  public void showModeCross(AMapModelCross aMapModelCross) {}
  @Override
  public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {}
  @Override
  public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {}
  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {}
  @Override
  public void updateIntervalCameraInfo(
          AMapNaviCameraInfo aMapNaviCameraInfo,
          AMapNaviCameraInfo aMapNaviCameraInfo1,
          int i) {}
  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {}

  // Flattens every step's polyline into one list, so steps of 3 and 4 points give 7 points to fit,
  // then fits the camera inside the stored padding.
  private void addPoint(DrivePath drivePath) {
    if (this.left != null && this.right != null && this.top != null && this.bottom != null) {
      List<DriveStep> list = drivePath.getSteps();

      List<LatLonPoint> points = new ArrayList<LatLonPoint>();
      for (DriveStep driveStep : list) {
        List<LatLonPoint> stepPoints = driveStep.getPolyline();
        for (LatLonPoint latlonPoint : stepPoints) {
          points.add(latlonPoint);
        }
      }
      zoomToSpan(points, this.left, this.top, this.right, this.bottom);
    }
  }

  // Public, so it can be called with any padding. It does nothing without a map or with an empty
  // or null list, and any Throwable from building the bounds or animating is printed and ignored.
  public void zoomToSpan(List<LatLonPoint> pointList, int left, int top, int right, int bottom) {
    if (mAMapNaviView.getMap() == null) {
      return;
    }
    try {
      if (pointList != null && pointList.size() > 0) {
        LatLngBounds latLngBounds = getLatLngBounds(pointList);
        mAMapNaviView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, top, right, bottom));
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  // Builds the smallest bounds that contain every point; callers pass only non-empty lists.
  private LatLngBounds getLatLngBounds(List<LatLonPoint> pointList) {
    LatLngBounds.Builder b = LatLngBounds.builder();
    for (int i = 0; i < pointList.size(); i++) {
      b.include(new LatLng(pointList.get(i).getLatitude(), pointList.get(i).getLongitude()));
    }
    return b.build();
  }

  // Releases the map view and the shared AMapNavi instance when the view leaves the window, unless
  // destroy() has already released them and removed the map view.
  @Override
  protected void onDetachedFromWindow() {
    // Skips the release when destroy has already removed the map view, so the view is not
    // destroyed twice.
    if (mAMapNaviView.getParent() == this) {
      this.removeView(mAMapNaviView);
      mAMapNaviView.onDestroy();
      // 结束导航
      mAMapNavi.stopNavi();
      // 销毁导航器
      AMapNavi.destroy();
    }
    super.onDetachedFromWindow();
  }

  // Releases the view and navigation immediately. Because the map view is no longer a child
  // afterward, a later detach skips its own release.
  public void destroy() {
    this.removeView(mAMapNaviView);
    mAMapNaviView.onDestroy();
    // 结束导航
    mAMapNavi.stopNavi();
    // 销毁导航器
    AMapNavi.destroy();
    super.onDetachedFromWindow();
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (hasWindowFocus) {
      mAMapNaviView.onResume();
    } else {
      mAMapNaviView.onPause();
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    if (CONTEXT.getCurrentActivity().getIntent() != null && CONTEXT.getCurrentActivity().getIntent().getExtras() != null) {
      // getExtras() returns a copy, so the saved state is put back into the intent.
      Bundle extras = CONTEXT.getCurrentActivity().getIntent().getExtras();
      mAMapNaviView.onSaveInstanceState(extras);
      CONTEXT.getCurrentActivity().getIntent().putExtras(extras);
    }
    return super.onSaveInstanceState();
  }
}
