/*
 * Prints, for each requested file name, what the file channel answered, the notification posted,
 * where a tap leads and the file's first line read back through that link. It asserts nothing. A
 * missing notification makes it fail with a NullPointerException at the contentIntent lookup.
 */
package com.ultracoachmatrix.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, grants POST_NOTIFICATIONS as the user would, and plays the Dart
 * side for each name in -Dfiles: mvn -B -q test -Dtest=AppExample -Dfiles=report.pdf,marks.xlsx
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void showDownloadedFiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Names come from the comma-separated files property, with report.pdf as the default; each
        // file gets one line naming it.
        for (String name : System.getProperty("files", "report.pdf").split(",")) {
            File file = new File(downloads, name);
            Files.writeString(file.toPath(), "Contents of " + name + "\n");
            // Reuses the test's Reply, so the printed outcome is success, an error code or
            // notImplemented.
            MainActivityTest.Reply reply = new MainActivityTest.Reply();
            activity.flutterEngine.invokeMethod(MainActivity.FILE_CHANNEL, "showDownloadedFile", Map.of("path", file.getPath()), reply);
            System.out.println(name + ": " + reply.outcome);

            // Looks the notification up by the hash code of the file path, the id the tests find
            // it under.
            Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(file.getPath().hashCode());
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            // Opening the tap's content URI through the resolver reads the file as a viewer app
            // would.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getContentResolver().openInputStream(tap.getData())))) {
                System.out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " (channel " + notification.getChannelId() + ")");
                System.out.println("  tap: " + tap.getAction() + " " + tap.getType() + " " + tap.getData());
                System.out.println("  read back: " + reader.readLine());
            }
        }
    }
}
