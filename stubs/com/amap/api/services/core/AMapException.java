// Stand-in for the AMap SDK's AMapException: the result codes of a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
  public static final int CODE_AMAP_SUCCESS = 1000;
  public static final int CODE_AMAP_INVALID_PARAMS = 1901;
}
