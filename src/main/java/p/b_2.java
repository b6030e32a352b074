/*
 * Wraps two API 29 builder calls: a toggles system-generated contextual actions, and b clears the
 * bubble metadata.
 */
package p;

import android.app.Notification;

/**
 * Builder calls from API 29.
 */
public final class b_2 {
    public static void a(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void b(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
