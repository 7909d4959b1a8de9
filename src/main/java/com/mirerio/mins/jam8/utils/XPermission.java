/*
 * Narrows the asked permissions to those not yet granted, then either confirms at once or asks the
 * system. In the second case it parks the listener and request code in static fields until
 * onRequestPermissionsResult hands the answer back. Only one request can be pending, because a
 * second request overwrites the first one's listener. showTipsDialog is a separate step that
 * callers use after a denial.
 */
package com.mirerio.mins.jam8.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper: asks for what is missing and reports the outcome to a listener.
 * The activity forwards its onRequestPermissionsResult here (see BaseActivity).
 */
public class XPermission {

    /**
     * -1 marks that no request is pending; these two fields are shared by both request methods.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Calls onPermissionGranted at once when all permissions are held, otherwise asks the user;
     * context must be an Activity in that case.
     */
    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // With nothing missing, the listener runs synchronously and no state is stored, so no
        // result follows.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mListener = listener;
        // The cast throws ClassCastException when a non-Activity context reaches this point.
        ActivityCompat.requestPermissions((Activity) context,
                missing.toArray(new String[missing.size()]), requestCode);
    }

    /**
     * Reports the answer to the pending listener when requestCode is the one asked for.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // Results for other request codes are ignored, and so is a second delivery of the same
        // one, since the listener is already cleared.
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        // State is cleared before the callback, so a callback that starts a new request keeps its
        // own listener.
        OnPermissionListener listener = mListener;
        mListener = null;
        mRequestCode = -1;
        // An empty grantResults, as from an interrupted request, counts as denied. Otherwise every
        // entry must be granted, so {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Explains why permissionName is needed and offers to open this app's system settings.
     */
    public static void showTipsDialog(final Context context, String permissionName, String reason) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("缺少" + permissionName + "权限，" + reason + "。请在设置中打开该权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens this app's own details screen in system settings.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
