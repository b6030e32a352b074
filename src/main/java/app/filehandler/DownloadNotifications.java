/*
 * Builds the Android notification channel for finished downloads. newChannel makes it under the
 * given id, with the visible name Downloads and default importance, and configureChannel adds its
 * description. prepareChannel only writes a debug log line.
 */
package app.filehandler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.util.Log;

/**
 * The notification channel for finished downloads.
 */
final class DownloadNotifications {
    static void prepareChannel() {
        Log.d("DownloadNotifications", "Setting up the downloads channel");
    }

    static NotificationChannel newChannel(String channelId) {
        return new NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_DEFAULT);
    }

    static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Shows when a file has been downloaded.");
    }
}
