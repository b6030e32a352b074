/*
 * Holds one key event and its activity until the Dart side's reply is known. False re-dispatches
 * the event through MainActivity.dispatchToAndroid; true drops it, because Dart consumed it.
 */
package app.filehandler;

import android.view.KeyEvent;

import com.ultracoachmatrix.teacher.MainActivity;

/**
 * Acts on the Dart side's answer to a key event: one it did not handle goes back to Android.
 */
public final class KeyEventResponseHandler {
    private final MainActivity activity;
    private final KeyEvent event;

    public KeyEventResponseHandler(MainActivity activity, KeyEvent event) {
        this.activity = activity;
        this.event = event;
    }

    public void onKeyEventHandled(boolean handled) {
        if (!handled) {
            this.activity.dispatchToAndroid(this.event);
        }
    }
}
