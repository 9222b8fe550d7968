/*
 * Shows a map with a driving route between two fixed points. Construction creates the MapView,
 * hooks a RouteSearch to this view as its listener, inflates the bottom info layout and starts an
 * asynchronous drive search right away. onDriveRouteSearched then clears the map, draws the first
 * returned path with traffic colouring, and fills the two text lines with time and distance, then
 * taxi cost. The map view is destroyed on detach.
 */
package com.obdezo.amap3d.mapsNav

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.RouteSearch.DriveRouteQuery
import com.amap.api.services.route.RouteSearch.FromAndTo
import com.amap.api.services.route.WalkRouteResult
import com.facebook.react.uimanager.ThemedReactContext
import com.obdezo.R
import com.obdezo.amap3d.overlay.DrivingRouteOverlay
import com.obdezo.util.EvAMapUtil

/**
 * 路径规划导航
 */
class EvAMapRouteSearchView(context: Context) : FrameLayout(context),
    RouteSearch.OnRouteSearchListener {

    private var progDialog // 搜索时进度条
            : ProgressDialog? = null
    private var mapView: MapView? = null
    private var aMap: AMap? = null

    private var mContext: Context? = context
    private var mRouteSearch: RouteSearch? = null
    private var mDriveRouteResult // 驾车模式查询结果
            : DriveRouteResult? = null

    private var mRouteTimeDes // 显示时间和距离
            : TextView? = null
    private var mRouteDetailDes // 显示打车费用
            : TextView? = null

    private var mHeadLayout: RelativeLayout? = null
    private var mBottomLayout: RelativeLayout? = null
    /**
     * The start and end are fixed here, and every search uses them; the view manager exposes no
     * prop to change them.
     */
    private val mStartPoint = LatLonPoint(39.942295, 116.335891)
    private val mEndPoint = LatLonPoint(39.995576, 116.481288)

    /**
     * 开车    2
     */
    private val ROUTE_TYPE_DRIVE = 2

    private fun init() {
        if (aMap == null) {
            aMap = mapView!!.map
        }
        mHeadLayout!!.visibility = View.GONE
    }

    /**
     * Declared above the init block so it is already set when init reads it, since initializers
     * run in textual order.
     */
    private var CONTEXT: ThemedReactContext? = context as? ThemedReactContext

    init {
        this.mapView = MapView(context)
        // Extras come from the current activity's intent and are null when there is no React
        // context or activity.
        this.mapView?.onCreate(
            this.CONTEXT?.currentActivity?.intent?.extras
        )
        if (aMap == null) {
            aMap = mapView?.map
        }
        // Built with the current activity; drive results come back to this view through the
        // listener set on the next line.
        mRouteSearch = RouteSearch(this.CONTEXT?.currentActivity)
        mRouteSearch?.setRouteSearchListener(this)

        this.mHeadLayout?.visibility = View.GONE
        addView(mapView)
        // The inflated layout is attached as a child of this FrameLayout, which lets the
        // findViewById calls below find its views. Adding it after the map means it is drawn above
        // the map.
        View.inflate(context, R.layout.route_search_bottom, this)
        mBottomLayout = findViewById(R.id.bottom_layout)
        mRouteTimeDes = findViewById(R.id.firstline)
        mRouteDetailDes = findViewById(R.id.secondline)
        setFromAndToMarker()
        // Drive mode 0 is passed to the query unchanged.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0)

    }

    /**
     * The map view is destroyed when this view leaves the window.
     */
    override fun onDetachedFromWindow() {
        mapView?.onDestroy()
        super.onDetachedFromWindow()
    }


    /**
     * 开始搜索路径规划方案
     */
    fun searchRouteResult(routeType: Int, mode: Int) {
        if (mStartPoint == null) {
            return
        }
        val fromAndTo =
            FromAndTo(
                mStartPoint, mEndPoint
            )
        // Only routeType 2 issues a query; any other value returns without searching.
        if (routeType == ROUTE_TYPE_DRIVE) { // 驾车路径规划
            // No waypoints, no avoid areas and an empty avoid-road string are sent.
            val query =
                DriveRouteQuery(
                    fromAndTo,
                    mode,
                    null,
                    null,
                    ""
                ) // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch!!.calculateDriveRouteAsyn(query) // 异步路径规划驾车模式查询
        }
    }
    /**
     * 驾车结果回调
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        // The map is cleared before the error code is checked, so a failed search also leaves it
        // without overlays.
        aMap!!.clear() // 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // The map and texts are updated only on a success code with a non-empty path list.
            // Otherwise the bottom texts keep their previous content.
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    mDriveRouteResult = result
                    // Only the first path is drawn, even when the result holds several.
                    val drivePath = result.paths[0]
                    if (drivePath == null) {
                        return
                    }
                    // The overlay takes its start and target positions from the result rather than
                    // from mStartPoint and mEndPoint.
                    DrivingRouteOverlay(
                        mContext, aMap, drivePath,
                        mDriveRouteResult!!.startPos,
                        mDriveRouteResult!!.targetPos, null
                    ).apply { setIsColorfulline(true) }.addToMap() // 是否用颜色展示交通拥堵情况
                    mBottomLayout!!.visibility = View.VISIBLE

                    val time =
                        EvAMapUtil.getFriendlyTime(drivePath.duration.toInt())
                    val distance =
                        EvAMapUtil.getFriendlyLength(drivePath.distance.toInt())
                    // The first line reads as the time followed by the distance in parentheses.
                    mRouteTimeDes!!.text = "$time($distance)"
                    mRouteDetailDes!!.visibility = View.VISIBLE
                    // Truncated as well, so a cost of 35.8 is shown as 35 in the second line.
                    val taxiCost = mDriveRouteResult!!.taxiCost.toInt()
                    mRouteDetailDes!!.text = "打车约" + taxiCost + "元"
                }
            }
        }
    }
    /**
     *
     * 公交回调
     *
     */
    override fun onBusRouteSearched(
        result: BusRouteResult,
        errorCode: Int
    ) {
    }

    /**
     * 步行回调
     */
    override fun onWalkRouteSearched(
        result: WalkRouteResult,
        errorCode: Int
    ) {
    }

    /**
     * 骑行回调
     */
    override fun onRideRouteSearched(
        result: RideRouteResult,
        errorCode: Int
    ) {
    }



    /**
     * 显示进度框
     */
    private fun showProgressDialog() {
        // Requires progDialog to be assigned first, since each line dereferences it with !!.
        progDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progDialog!!.isIndeterminate = false
        progDialog!!.setCancelable(true)
        progDialog!!.setMessage("正在搜索")
        progDialog!!.show()
    }

    /**
     * 隐藏进度框
     */
    private fun dismissProgressDialog() {
        // A safe call, so this does nothing when no dialog exists.
        progDialog?.dismiss()
    }


    /**
     * 设置自定义的marker图标
     */
    private fun setFromAndToMarker() {

    }

}
