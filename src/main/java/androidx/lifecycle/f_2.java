/*
 * Lifecycle events, each mapped by a() to the state it leads to. Paired events share a state:
 * ON_START and ON_PAUSE both give STARTED, and ON_ANY throws IllegalArgumentException.
 */
package androidx.lifecycle;

public enum f_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final d_2 Companion = new d_2();

    public final g a() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return g.CREATED;
            case ON_START:
            case ON_PAUSE:
                return g.STARTED;
            case ON_RESUME:
                return g.RESUMED;
            case ON_DESTROY:
                return g.DESTROYED;
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
