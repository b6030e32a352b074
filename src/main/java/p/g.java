/*
 * Looks up the system NotificationManager for each instance; the static f_2 slot and its lock e
 * are shared by every instance.
 */
package p;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the platform manager a; f, created once under lock e, is the
 * side channel.
 */
public final class g {
    public static final Object e = new Object();
    public static f_2 f;
    public final NotificationManager a;

    public g(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
