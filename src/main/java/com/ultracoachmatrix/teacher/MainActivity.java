/*
 * Hosts the app screen and an engine that carries channel traffic to the Dart side. Method calls
 * on FILE_CHANNEL go to a FileChannelHandler registered in onCreate. Every key event is offered to
 * Dart first and comes back to Android only through dispatchToAndroid.
 */
package com.ultracoachmatrix.teacher;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import app.filehandler.FileChannelHandler;
import app.filehandler.KeyEventResponseHandler;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends Activity {
    public static final String FILE_CHANNEL = "app.filehandler/files";
    public static final String KEY_EVENT_CHANNEL = "flutter/keyevent";

    public final String notificationChannelId = "downloads";
    public final FlutterEngine flutterEngine = new FlutterEngine();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine.setMethodCallHandler(FILE_CHANNEL, new FileChannelHandler(this));
    }

    /**
     * Sends the key to the Dart side first; the reply decides whether Android handles it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any action other than ACTION_DOWN is sent as keyup; Back, for example, goes out as
        // keydown, android, 4.
        JSONObject message = new JSONObject(Map.of(
                "type", event.getAction() == KeyEvent.ACTION_DOWN ? "keydown" : "keyup",
                "keymap", "android",
                "keyCode", event.getKeyCode()));
        flutterEngine.send(KEY_EVENT_CHANNEL, message,
                new FileChannelHandler(new FileChannelHandler(new KeyEventResponseHandler(this, event))));
        return true;
    }

    public void dispatchToAndroid(KeyEvent event) {
        // Calls the superclass directly, because going through the overridden dispatchKeyEvent
        // would send the event to Dart again, endlessly.
        super.dispatchKeyEvent(event);
    }
}
