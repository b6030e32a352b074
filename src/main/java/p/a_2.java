/*
 * Collects notification fields in public slots. a only stores the style in e, and nothing here
 * checks or copies any value.
 */
package p;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * The fields of a notification before they are copied onto the platform builder.
 */
public final class a_2 {
    public CharSequence a;
    public CharSequence b;
    public PendingIntent c;
    public int d;
    public m1.e0_2 e;
    public String f;
    public Bundle g;
    public boolean h;

    public final void a(m1.e0_2 style) {
        this.e = style;
    }
}
