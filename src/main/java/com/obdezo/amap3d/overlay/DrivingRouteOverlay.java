/*
 * Draws one drive path on an AMap as a single polyline plus start and end markers. The constructor
 * keeps only the map, the path and the two end points. setIsColorfulline picks the line colour and
 * must come before addToMap, which reads it. The polyline runs from the start point through each
 * step's points in step order and ends at the target.
 */
package com.obdezo.amap3d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.obdezo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线画在地图上，带起点和终点标记
 */
public class DrivingRouteOverlay {
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStart;
    private final LatLonPoint mTarget;
    /**
     * Defaults to true, so without a setIsColorfulline call the line is green.
     */
    private boolean mIsColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mDrivePath = drivePath;
        mStart = start;
        mTarget = target;
    }

    /**
     * 是否用颜色展示交通拥堵情况；没有路况时，路线画成畅通的绿色，否则画成蓝色
     */
    public void setIsColorfulline(boolean isColorfulline) {
        mIsColorfulline = isColorfulline;
    }

    /**
     * 添加路线、起点和终点到地图上
     */
    public void addToMap() {
        // With two steps of three and two points, the list holds 1 + 3 + 2 + 1 = 7 vertices; with
        // no steps it runs straight from start to target.
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(mStart));
        for (DriveStep step : mDrivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(toLatLng(mTarget));
        // Each call adds a new polyline and two new markers; nothing here removes earlier ones.
        mAMap.addPolyline(new PolylineOptions().addAll(points)
                .color(mIsColorfulline ? Color.GREEN : Color.BLUE).width(18));
        mAMap.addMarker(new MarkerOptions().position(toLatLng(mStart))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start5)));
        mAMap.addMarker(new MarkerOptions().position(toLatLng(mTarget))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end5)));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
