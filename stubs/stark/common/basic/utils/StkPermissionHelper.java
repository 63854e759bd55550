package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the maker's permission helper (stark.common.basic, not available here): calls
 * onGranted when every permission is held, otherwise asks for them from the top activity.
 */
public class StkPermissionHelper {

    private final String[] mPermissions;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The reason shown with the request; the system dialog here has no place for it. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) ActivityCompat.requestPermissions(activity, mPermissions, 0);
                return;
            }
        }
        if (mCallback != null) mCallback.onGranted();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
