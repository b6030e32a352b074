/*
 * An immutable task carried in message 0 to f_2, which posts notification c under id b.
 */
package p;

import android.app.Notification;

/**
 * A notification that the side channel is to post.
 */
public final class c_2 {
    public final String a;
    public final int b;
    public final Notification c;

    public c_2(String packageName, int id, Notification notification) {
        this.a = packageName;
        this.b = id;
        this.c = notification;
    }
}
