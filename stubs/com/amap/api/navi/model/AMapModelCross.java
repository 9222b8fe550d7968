// Stand-in for the AMap navigation SDK's AMapModelCross: a callback's argument that the app does not read.
package com.amap.api.navi.model;

public class AMapModelCross {
}
