// Stand-in for the AMap SDK's RouteSearch; the route web service is not here. A drive search
// answers later on the main thread: with both points, success and one path straight from the
// start to the end, its great-circle length, a duration at an average speed, no toll road and the
// taxi cost of a plain fare rule; with a point missing, another code and no result.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
  /** The fare rule: the first 3 km for 13 yuan, then 2.3 yuan a kilometre. */
  private static final float BASE_FARE = 13f;
  private static final float BASE_METRES = 3000f;
  private static final float FARE_PER_KM = 2.3f;

  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private OnRouteSearchListener mListener;

  public RouteSearch(Context context) {
  }

  public void setRouteSearchListener(OnRouteSearchListener listener) {
    mListener = listener;
  }

  public void calculateDriveRouteAsyn(DriveRouteQuery query) {
    LatLonPoint from = query.mFromAndTo.mFrom;
    LatLonPoint to = query.mFromAndTo.mTo;
    mHandler.post(() -> {
      if (from == null || to == null) {
        mListener.onDriveRouteSearched(null, AMapException.CODE_AMAP_INVALID_PARAMS);
        return;
      }
      float distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
          new LatLng(to.getLatitude(), to.getLongitude()));
      DrivePath path = new DrivePath(distance, (long) (distance / AMapUtils.AVERAGE_SPEED), 0,
          Collections.singletonList(new DriveStep(Arrays.asList(from, to))));
      float taxiCost = BASE_FARE + Math.max(0, distance - BASE_METRES) / 1000 * FARE_PER_KM;
      mListener.onDriveRouteSearched(new DriveRouteResult(from, to, taxiCost,
          Collections.singletonList(path)), AMapException.CODE_AMAP_SUCCESS);
    });
  }

  public interface OnRouteSearchListener {
    void onBusRouteSearched(BusRouteResult result, int errorCode);

    void onDriveRouteSearched(DriveRouteResult result, int errorCode);

    void onWalkRouteSearched(WalkRouteResult result, int errorCode);

    void onRideRouteSearched(RideRouteResult result, int errorCode);
  }

  public static class FromAndTo {
    final LatLonPoint mFrom;
    final LatLonPoint mTo;

    public FromAndTo(LatLonPoint from, LatLonPoint to) {
      mFrom = from;
      mTo = to;
    }
  }

  public static class DriveRouteQuery {
    final FromAndTo mFromAndTo;

    /**
     * Only the points are kept; the mode, passed-by points, avoid polygons and avoid road are
     * ignored here, unlike AMap's query, which sends them.
     */
    public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
        List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
      mFromAndTo = fromAndTo;
    }
  }
}
