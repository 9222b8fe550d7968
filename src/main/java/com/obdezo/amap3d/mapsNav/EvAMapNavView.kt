/*
 * Hosts the AMap turn-by-turn navigation view inside a FrameLayout and asks the AMapNavi instance
 * returned by AMapNavi.getInstance for a driving route. Construction creates the AMapNaviView and
 * registers this view as both its view listener and a navi listener. setPoint, driven by the React
 * "coordinate" prop, fills the one-entry start and end lists. When the SDK reports init success,
 * onInitNaviSuccess picks a strategy and calls calculateDriveRoute with those lists. Most other
 * callbacks have empty bodies, and on detach the navigation view is destroyed and the listener
 * removed.
 */
package com.obdezo.amap3d.mapsNav

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.facebook.react.uimanager.ThemedReactContext

class EvAMapNavView(context: Context) : FrameLayout(context), AMapNaviListener,
    AMapNaviViewListener {
    /**
     * Nullable, but assigned in the init block, so every later use goes through safe calls.
     */
    private var mAMapNaviView: AMapNaviView? = null
    /**
     * Assigned at the end of the init block; onInitNaviSuccess and onDetachedFromWindow read it,
     * and both run only after construction.
     */
    private lateinit var mAMapNavi: AMapNavi

    // 点的信息
    private var mEndLatlng: NaviLatLng? = null
    /**
     * Kept alongside sList so the start point can be read back through MStartLatlng; setPoint
     * writes both together.
     */
    private var mStartLatlng: NaviLatLng? = null
    /**
     * Stays null unless set through MWayPointList; it is handed to calculateDriveRoute as is, so
     * null means the route has no waypoints.
     */
    private var mWayPointList: List<NaviLatLng>? = null


    // 起点
    protected val sList: MutableList<NaviLatLng> = ArrayList()

    // 终点
    protected val eList: MutableList<NaviLatLng> = ArrayList()

    /**
     * Declared above the init block on purpose: Kotlin runs property initializers and init blocks
     * in textual order, so the init block can already read the React context here. It is null when
     * the view is built with a plain Context.
     */
    private var CONTEXT: ThemedReactContext? = context as? ThemedReactContext
    /**
     * Init failure is ignored, so no route is calculated in that case.
     */
    override fun onInitNaviFailure() {

    }

    override fun onInitNaviSuccess() {
        // Starts at 0 so that, if strategyConvert throws, the route is still calculated with
        // strategy 0 instead of aborting.
        var strategy = 0
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Uses whatever sList and eList hold at this moment; setPoint does not trigger a
        // calculation itself, so points set after this callback are not routed by anything in this
        // class.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy)
    }

    /**
     * This and the navigation-progress callbacks below it have empty bodies; navigation events do
     * not change this view's state or reach the React side.
     */
    override fun onStartNavi(type: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onLocationChange(location: AMapNaviLocation) {

    }

    override fun onGetNavigationText(type: Int, text: String) {

    }

    override fun onGetNavigationText(s: String) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onArriveDestination() {

    }

    /**
     * Both overloads of route success and failure, the IntArray ones here and the
     * AMapCalcRouteResult ones further down, are empty, so a calculated route is not acted on
     * here.
     */
    override fun onCalculateRouteSuccess(ints: IntArray) {

    }

    override fun onCalculateRouteFailure(errorInfo: Int) {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onArrivedWayPoint(wayID: Int) {

    }

    override fun onGpsOpenStatus(enabled: Boolean) {

    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {

    }

    override fun updateCameraInfo(aMapCameraInfos: Array<out AMapNaviCameraInfo>) {

    }

    override fun updateIntervalCameraInfo(
        aMapNaviCameraInfo: AMapNaviCameraInfo,
        aMapNaviCameraInfo1: AMapNaviCameraInfo,
        i: Int
    ) {

    }

    override fun onServiceAreaUpdate(amapServiceAreaInfos: Array<out AMapServiceAreaInfo>) {

    }

    override fun showCross(aMapNaviCross: AMapNaviCross) {

    }

    override fun hideCross() {

    }

    override fun showModeCross(aMapModelCross: AMapModelCross) {

    }

    override fun hideModeCross() {

    }

    override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>, laneBackgroundInfo: ByteArray, laneRecommendedInfo: ByteArray) {

    }

    override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo) {

    }

    override fun hideLaneInfo() {

    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {

    }

    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult) {

    }

    override fun notifyParallelRoad(i: Int) {

    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<out AMapNaviTrafficFacilityInfo>) {

    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {

    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat) {

    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo) {

    }

    override fun onPlayRing(i: Int) {

    }

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData) {

    }

    override fun onGpsSignalWeak(weak: Boolean) {

    }

    override fun onNaviSetting() {

    }

    override fun onNaviCancel() {

    }

    /**
     * Returns false for every back click and does nothing else.
     */
    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviMapMode(isLock: Int) {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNextRoadClick() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onLockMap(isLock: Boolean) {

    }

    override fun onNaviViewLoaded() {
        // Both lines only log under the tag "wlx". The second warns that setting a map-loaded
        // listener on the navigation view's map would replace the SDK's own route drawing.
        Log.d("wlx", "导航页面加载成功")
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑")
    }

    override fun onMapTypeChanged(i: Int) {

    }

    override fun onNaviViewShowMode(i: Int) {

    }

    /**
     * Accessor over mAMapNaviView. Replacing it does not remove the old view from this layout or
     * add the new one.
     */
    protected var MAMapNaviView: AMapNaviView?
        /**
         * @return the mAMapNaviView
         */
        protected get() = mAMapNaviView
        set(mAMapNaviView) {
            this.mAMapNaviView = mAMapNaviView
        }

    /**
     * Replacing the instance through this setter does not move the listener registration, and
     * onDetachedFromWindow removes this listener from whichever instance is current.
     */
    protected var MAMapNavi: AMapNavi
        /**
         * @return the mAMapNavi
         */
        protected get() = mAMapNavi
        set(mAMapNavi) {
            this.mAMapNavi = mAMapNavi
        }

    protected var MEndLatlng: NaviLatLng?
        /**
         * @return the mEndLatlng
         */
        protected get() = mEndLatlng
        /**
         * @param mEndLatlng the mEndLatlng to set
         */
        set(mEndLatlng) {
            this.mEndLatlng = mEndLatlng
        }

    protected var MStartLatlng: NaviLatLng?
        /**
         * @return the mStartLatlng
         */
        protected get() = mStartLatlng
        /**
         * @param mStartLatlng the mStartLatlng to set
         */
        set(mStartLatlng) {
            this.mStartLatlng = mStartLatlng
        }

    /**
     * The only way to supply waypoints; the setter is protected like the getter.
     */
    protected var MWayPointList: List<NaviLatLng>?
        /**
         * @return the mWayPointList
         */
        protected get() = mWayPointList
        /**
         * @param mWayPointList the mWayPointList to set
         */
        protected set(mWayPointList) {
            this.mWayPointList = mWayPointList
        }

    /**
     * Each call replaces the start and end in sList and eList, so only the latest prop update is
     * sent to calculateDriveRoute.
     */
    fun setPoint(
        startLat: Double,
        startLng: Double,
        endLat: Double,
        endLng: Double
    ) {
        // 初始化起点终点
        mStartLatlng = NaviLatLng(
            startLat,
            startLng
        )
        mEndLatlng = NaviLatLng(
            endLat, endLng
        )
        // Clearing first keeps each list at exactly one point, however often the prop changes.
        sList.clear()
        eList.clear()
        // Both points were just assigned non-null, so each let block always adds its point.
        mStartLatlng?.let {
            sList.add(it)
        }

        mEndLatlng?.let {
            eList.add(it)
        }
    }

    init {
        // The navigation view is created with the same context passed to this layout.
        mAMapNaviView = AMapNaviView(context)
        // Passes the current activity's intent extras, which are null when there is no React
        // context, no activity or no extras.
        mAMapNaviView?.onCreate(this.CONTEXT?.currentActivity?.intent?.extras)
        mAMapNaviView?.setAMapNaviViewListener(this)

        // 导航界面自定义配置
        val options = AMapNaviViewOptions()
        // Lets the screen dim normally while navigating.
        options.isScreenAlwaysBright = false
        mAMapNaviView?.setViewOptions(options)
        addView(mAMapNaviView)

        // Registered as a listener here, so it must be removed in onDetachedFromWindow or the
        // instance keeps calling back into a detached view.
        mAMapNavi = AMapNavi.getInstance(context);
        mAMapNavi.addAMapNaviListener(this);
        // Uses the SDK's built-in voice for guidance.
        mAMapNavi.setUseInnerVoice(true)
    }

    /**
     * The navigation view is destroyed and this view stops listening to the shared AMapNavi when it
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        // The navigation view is destroyed before the listener is removed, and both happen before
        // the superclass detach.
        mAMapNaviView?.onDestroy()
        mAMapNavi.removeAMapNaviListener(this)
        super.onDetachedFromWindow()
    }


}
