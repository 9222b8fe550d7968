// Stand-in for the AMap SDK's BusRouteResult: a kind of route the app does not search for.
package com.amap.api.services.route;

public class BusRouteResult {
}
