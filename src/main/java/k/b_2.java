/*
 * Clears the short critical text through reflection. On a platform without that method, b throws
 * IllegalStateException wrapping the lookup failure.
 */
package k;

import android.app.Notification;

/**
 * Builder calls from API 36, called by name since the build compiles against API 35.
 */
public final class b_2 {
    public static void b(Notification.Builder builder) {
        try {
            Notification.Builder.class.getMethod("setShortCriticalText", String.class).invoke(builder, (Object) null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
