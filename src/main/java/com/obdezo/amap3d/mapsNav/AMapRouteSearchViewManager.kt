/*
 * Registers a React Native view manager under the name "AMapRouteSearchView111" that creates an
 * EvAMapRouteSearchView for each instance and exposes no props.
 */
package com.obdezo.amap3d.mapsNav

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class AMapRouteSearchViewManager : ViewGroupManager<EvAMapRouteSearchView>() {
    override fun getName(): String {
        return "AMapRouteSearchView111"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): EvAMapRouteSearchView {
        return EvAMapRouteSearchView(reactContext)
    }
}
