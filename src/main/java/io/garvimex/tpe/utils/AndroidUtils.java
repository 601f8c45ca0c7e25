/*
 * Helpers for Android runtime permissions. checkPermission requests whichever of the given
 * permissions are not yet held, under request code 1. isGranted reads the parallel name and result
 * arrays that Android returns for such a request.
 */
package io.garvimex.tpe.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AndroidUtils {

    public static final int PERMISSION_REQUEST = 1;

    /**
     * Returns true only when every permission is already granted. Otherwise it requests the
     * missing ones and returns false, so the caller must wait for the permission result callback.
     * On API 23 and later the Activity method is called directly.
     */
    public static boolean checkPermission(final Activity activity, String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                //No permission granted
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * The first entry whose name matches decides the answer; a permission absent from the list
     * counts as not granted. For example, names ["CAMERA"] with results [0] give true for "CAMERA"
     * and false for anything else.
     */
    public static boolean isGranted(final String permission, final String[] grantedPermissionList, final int[] grantResults) {
        for (int shift = 0; shift < grantedPermissionList.length; shift++) {
            if (grantedPermissionList[shift].equals(permission)) {
                return (grantResults[shift] == PackageManager.PERMISSION_GRANTED);
            }
        }
        return false;
    }

}
