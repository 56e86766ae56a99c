package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks on a Context, handed on to androidx. */
public class ContextPermissions {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
