package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Permission requests from an Activity, handed on to androidx. */
public class ActivityPermissions {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
