package com.obdezo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Launches the app as Android does; `js` is the JavaScript side of the React Native stand-in. */
public abstract class LaunchedApp {
    protected MainActivity activity;
    protected ReactContext js;

    @Before
    public void launch() {
        AMapNavi.destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        js = ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data of the events of that name that JavaScript received, in order. */
    protected List<Object> events(String name) {
        return js.getEvents().stream().filter(e -> e.name.equals(name)).map(e -> e.data)
                .collect(Collectors.toList());
    }
}
