package com.obdezo.amap3d.mapsNav

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class AMapNavViewManager : ViewGroupManager<EvAMapNavView>() {
    override fun getName(): String {
        return "EvAMapNavView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): EvAMapNavView {
        return EvAMapNavView(reactContext)
    }

    /**
     * React Native calls this whenever the "coordinate" prop changes; the map must carry startLat,
     * startLng, endLat and endLng as numbers, and each call replaces the start and end point.
     */
    @ReactProp(name = "coordinate")
    fun coordinate(view: EvAMapNavView, coordinate: ReadableMap) {
        view.setPoint(
            coordinate.getDouble("startLat"),
            coordinate.getDouble("startLng"),
            coordinate.getDouble("endLat"),
            coordinate.getDouble("endLng")
        )
    }
}
