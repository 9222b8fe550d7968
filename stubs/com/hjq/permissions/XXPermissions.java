// Stand-in for XXPermissions, which no reachable registry serves: a small replacement on Android's
// own permission calls. A request reports the permissions already granted (all, when every one is)
// and the ones not granted (never, when Android will no longer ask for one of them), and asks
// Android for those.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
  private static final int REQUEST_CODE = 1025;
  private final Activity mActivity;
  private final List<String> mPermissions = new ArrayList<>();

  private XXPermissions(Activity activity) {
    mActivity = activity;
  }

  public static XXPermissions with(Activity activity) {
    return new XXPermissions(activity);
  }

  public static boolean hasPermission(Context context, String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public XXPermissions permission(String... permissions) {
    mPermissions.addAll(Arrays.asList(permissions));
    return this;
  }

  public void request(OnPermission callback) {
    request(new OnPermissionCallback() {
      @Override
      public void onGranted(List<String> permissions, boolean all) {
        callback.hasPermission(permissions, all);
      }

      @Override
      public void onDenied(List<String> permissions, boolean never) {
        callback.noPermission(permissions, never);
      }
    });
  }

  public void request(OnPermissionCallback callback) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    boolean never = false;
    for (String permission : mPermissions) {
      if (hasPermission(mActivity, permission)) {
        granted.add(permission);
      } else {
        denied.add(permission);
        never |= !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
      }
    }
    if (!granted.isEmpty()) {
      callback.onGranted(granted, denied.isEmpty());
    }
    if (!denied.isEmpty()) {
      ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), REQUEST_CODE);
      // Reported before the user answers the dialog, so a never-asked permission counts as never;
      // XXPermissions waits for that answer.
      callback.onDenied(denied, never);
    }
  }
}
