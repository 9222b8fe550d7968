// Stand-in for the AMap navigation SDK's AMapCalcRouteResult: a callback's argument that the app does not read.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
