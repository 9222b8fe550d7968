/*
 * Tests PermissionModule's fine-location calls through the bridge. The check resolves the current
 * grant. A request resolves a map of isDenied and never, and asks Android only while the
 * permission is missing.
 */
package com.obdezo.permission;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.ReadableMap;
import com.obdezo.LaunchedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionModuleTest extends LaunchedApp {

    /**
     * Folds the answer into one string so each case needs only one assertEquals.
     */
    private String request() throws Exception {
        ReadableMap answer = (ReadableMap) js.callMethod("PermissionModule", "requestFineLocationPermission").await();
        return "isDenied=" + answer.getBoolean("isDenied") + " never=" + answer.getBoolean("never");
    }

    @Test
    public void checkResolvesFalseUntilFineLocationIsGranted() throws Exception {
        // Robolectric grants nothing by default, so the check starts out false.
        assertEquals(false, js.callMethod("PermissionModule", "checkFineLocationPermissionState").await());
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        assertEquals(true, js.callMethod("PermissionModule", "checkFineLocationPermissionState").await());
    }

    @Test
    public void requestWhenGrantedResolvesNotDeniedAndAsksNothing() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        assertEquals("isDenied=false never=false", request());
        // Null means requestPermissions was never called.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedRequestAsksAndroidAndSaysWhetherItWillAskAgain() throws Exception {
        // Android shows a rationale after a denial that can still be asked again; false while the
        // permission is denied means Android will not ask again, so never becomes true.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        assertEquals("isDenied=true never=false", request());
        assertArrayEquals(new String[] {ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false);
        assertEquals("isDenied=true never=true", request());
    }
}
