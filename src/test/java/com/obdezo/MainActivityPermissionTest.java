/*
 * Checks that requestPermission asks Android, with request code 123, only for those of seven
 * permissions still missing, and asks nothing once all seven are granted.
 */
package com.obdezo;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CHANGE_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.MODIFY_AUDIO_SETTINGS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPermissionTest extends LaunchedApp {

    @Test
    public void requestPermissionAsksAndroidForThoseNotGranted() {
        // With these two granted, five remain; assertArrayEquals needs them in exactly the order
        // the activity lists them.
        shadowOf(activity.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE);
        activity.requestPermission();
        // getLastRequestedPermission keeps only the latest call, so this sees the one request just
        // made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[] {MODIFY_AUDIO_SETTINGS, WRITE_SETTINGS, ACCESS_WIFI_STATE,
                CHANGE_WIFI_STATE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void requestPermissionAsksNothingWhenAllAreGranted() {
        // With all seven granted, no request is made at all, rather than an empty one, so the last
        // requested permission stays null.
        shadowOf(activity.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE,
                MODIFY_AUDIO_SETTINGS, WRITE_SETTINGS, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE, WRITE_EXTERNAL_STORAGE);
        activity.requestPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
