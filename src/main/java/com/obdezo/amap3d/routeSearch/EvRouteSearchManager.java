package com.obdezo.amap3d.routeSearch;

/**
 * Has no members, so it adds no behaviour.
 */
public class EvRouteSearchManager {
}
