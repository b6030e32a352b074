/*
 * Exercises MainActivity through its engine and inspects notifications through Robolectric's
 * shadow manager. The file tests cover notification content and tap intent, the title and MIME
 * rules, a missing permission or file, and unknown methods. The key tests check that keys reach
 * Dart first and that only a handled value of true keeps them from Android.
 */
package com.ultracoachmatrix.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Plays the Dart side through the engine stand-in that MainActivity holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already
     * created, started and resumed.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final NotificationManager manager = activity.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /** Records how the Android side answered a method call. */
    static final class Reply implements k2.k_2 {
        String outcome;

        public void d(Object result) { outcome = "success"; }

        public void a(String code, String message, Object details) { outcome = code; }

        public void b() { outcome = "notImplemented"; }
    }

    /**
     * The outcome is read as soon as invokeMethod returns, so the handler must answer before it
     * returns.
     */
    private String call(String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        activity.flutterEngine.invokeMethod(MainActivity.FILE_CHANNEL, method, arguments, reply);
        return reply.outcome;
    }

    private String show(String path) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("path", path);
        return call("showDownloadedFile", arguments);
    }

    /** Writes into one external storage folder for all tests, as FileProvider keeps its roots. */
    private File download(String name, String text) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File("target/external").getAbsoluteFile().toPath());
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File file = new File(folder, name);
        // FileWriter replaces any earlier file of the same name, so tests that reuse report.pdf
        // start from fresh text.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    private void grant() {
        // Grants only the notification permission; tests that skip this see the activity request
        // it instead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void launcherStartsMainActivityWithTheFileHandler() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Both an absent path and a blank one are rejected with the missing_path code.
        assertEquals("missing_path", call("showDownloadedFile", Map.of()));
        assertEquals("missing_path", show("  "));
    }

    @Test
    public void showDownloadedFilePostsANotificationThatOpensTheFile() throws Exception {
        grant();
        File file = download("report.pdf", "quarterly figures");
        // fileName, when given, becomes the title; the next test shows the file name used when it
        // is missing.
        assertEquals("success", call("showDownloadedFile", Map.of("path", file.getPath(), "fileName", "Report")));

        // The id is the path's hash code, so each file gets its own notification.
        Notification notification = notifications.getNotification(file.getPath().hashCode());
        assertEquals("Report", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Download complete. Tap to open.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("downloads", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("downloads"));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("application/pdf", tap.getType());
        // Reading through the content resolver proves that the tap URI resolves to this file's
        // contents.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getContentResolver().openInputStream(tap.getData())))) {
            assertEquals("quarterly figures", reader.readLine());
        }
    }

    @Test
    public void theTitleDefaultsToTheFileNameAndTheTypeFollowsTheExtension() throws Exception {
        grant();
        // Extensions match case-insensitively, as B.PDF shows. Anything other than pdf, xlsx or
        // xls falls back to application/octet-stream, including no extension and .txt.
        Map<String, String> types = Map.of(
                "a.pdf", "application/pdf",
                "B.PDF", "application/pdf",
                "c.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "d.xls", "application/vnd.ms-excel",
                "notes", "application/octet-stream",
                "e.txt", "application/octet-stream");
        for (Map.Entry<String, String> type : types.entrySet()) {
            File file = download(type.getKey(), "x");
            assertEquals("success", show(file.getPath()));
            Notification notification = notifications.getNotification(file.getPath().hashCode());
            assertEquals(type.getKey(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(type.getValue(), shadowOf(notification.contentIntent).getSavedIntent().getType());
        }
    }

    @Test
    public void aMissingFileOrPermissionPostsNothingButSucceeds() throws Exception {
        // Without the permission the call still succeeds, and the activity requests
        // POST_NOTIFICATIONS with request code 1001.
        assertEquals("success", show(download("report.pdf", "x").getPath()));
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        grant();
        assertEquals("success", show(new File(activity.getFilesDir(), "gone.pdf").getPath()));
        // Zero covers both calls: neither the unpermitted one nor the one for the never-written
        // gone.pdf posted anything.
        assertEquals(0, notifications.size());
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        // Any method other than showDownloadedFile is answered as not implemented.
        assertEquals("notImplemented", call("openFile", Map.of("path", "/x/report.pdf")));
    }

    /** Presses Back with dart answering on the key-event channel; true when the screen closed. */
    private boolean backFinishes(Function<Object, Object> dart) {
        // A fresh activity for each case keeps one case's finish from leaking into the next.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing null leaves the key-event channel without a listener, so the reply is null.
        if (dart != null) {
            screen.flutterEngine.setMessageHandler(MainActivity.KEY_EVENT_CHANNEL, dart);
        }
        // dispatchKeyEvent claims every key whatever Dart answers, so both presses return true.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // Back that reaches Android finishes the activity, so isFinishing shows whether Dart
        // passed the key back.
        return screen.isFinishing();
    }

    @Test
    public void keysGoToDartFirstAndUnhandledOnesBackToAndroid() {
        List<String> sent = new ArrayList<>();
        // Dart handling the key keeps Back from Android, and the recorded messages show the down
        // and up fields for key code 4.
        assertFalse(backFinishes(message -> {
            JSONObject key = (JSONObject) message;
            sent.add(key.optString("type") + " " + key.optString("keymap") + " " + key.optInt("keyCode"));
            return new JSONObject(Map.of("handled", true));
        }));
        assertEquals(List.of("keydown android 4", "keyup android 4"), sent);
        // A false reply, a non-boolean handled value and no listener at all each count as not
        // handled, so Back reaches Android and finishes the screen.
        assertTrue(backFinishes(message -> new JSONObject(Map.of("handled", false))));
        assertTrue(backFinishes(message -> new JSONObject(Map.of("handled", "yes"))));
        assertTrue(backFinishes(null));
    }
}
