/*
 * Wraps the AndroidX permission helpers. h returns PERMISSION_GRANTED or PERMISSION_DENIED for one
 * permission. b0 asks the user, and the answer reaches the activity later under requestCode.
 */
package j2;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests.
 */
public final class a_2 {
    public static int h(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void b0(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
