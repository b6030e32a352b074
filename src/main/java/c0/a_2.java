/*
 * Wraps Notification.Builder calls that need API 26. a makes a builder bound to a channel id. e to
 * i each set one option to a fixed value: no badge icon, alerts for every group member, no
 * settings text, no shortcut id and a timeout of 0.
 */
package c0;

import android.app.Notification;
import android.content.Context;

/**
 * Builder calls from API 26.
 */
public final class a_2 {
    public static Notification.Builder a(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void e(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void f(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void g(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void h(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void i(Notification.Builder builder) {
        builder.setTimeoutAfter(0);
    }
}
