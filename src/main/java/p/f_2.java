/*
 * Posts notifications on the main thread. A c_2 sent to b_3 as message 0 reaches handleMessage on
 * the main looper, which notifies the system manager with a null tag and the task's id.
 */
package p;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The side channel: message 0 on b_3 carries a c_2 and posts its notification on the main looper.
 */
public final class f_2 implements Handler.Callback {
    public final Handler b_3 = new Handler(Looper.getMainLooper(), this);
    private final NotificationManager a;

    public f_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        if (message.what != 0) {
            return false;
        }
        c_2 task = (c_2) message.obj;
        this.a.notify(null, task.b, task.c);
        return true;
    }
}
