/*
 * Hosts the React Native component named obdezo and shows a splash screen before the React setup
 * in super.onCreate runs. Each onCreate stores the saved state bundle and the running instance in
 * static fields, and static getters hand them to code that has no activity reference.
 * requestPermission checks a fixed set of permissions and asks the user only for those not yet
 * granted.
 */
package com.obdezo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.ReactActivity;

import java.util.ArrayList;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

    /**
     * The state saved by the last created instance, stored in onCreate.
     */
    private static Bundle mSavedInstanceState;
    /**
     * 当前运行的MainActivity
     */
    private static Activity mCurrentMainActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      SplashScreen.show(this);  // 显示欢迎界面
      // Android passes null here on a fresh launch, so getInstanceState returns null until an
      // instance is recreated from saved state.
      mSavedInstanceState = savedInstanceState;
      super.onCreate(savedInstanceState);
      // Overwritten on every onCreate, so after recreation this points to the newest instance; an
      // instance clears it in onDestroy while it is still the one held.
      mCurrentMainActivity = this;
  }

  @Override
  protected void onDestroy() {
      if (mCurrentMainActivity == this) {
          mCurrentMainActivity = null;
      }
      super.onDestroy();
  }

    /**
     * 保存的实例状态
     */
    public static Bundle getInstanceState() {
        return mSavedInstanceState;
    }

    /**
     * 当前运行的Activity
     */
    public static Activity getActivity() {
        // Returns null before the first onCreate and after the instance it holds has been
        // destroyed, so callers must check for null.
        return mCurrentMainActivity;
    }

    public void requestPermission() {
        initPermission();
    }


    /**
     * 动态提权
     */
    private void initPermission() {
        String permissions[] = {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Collects only the permissions not yet granted, so when all seven are granted no request
        // dialog is shown.
        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
            }
        }
        if (!toApplyList.isEmpty()) {
            // Request code 123 comes back as requestCode in onRequestPermissionsResult below.
            ActivityCompat.requestPermissions(this, toApplyList.toArray(new String[toApplyList.size()]), 123);
        }
    }

    /**
     * 动态提权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    protected String getMainComponentName() {
        // This string must match the component name registered on the JavaScript side, or React
        // has nothing to mount.
        return "obdezo";
    }


}
