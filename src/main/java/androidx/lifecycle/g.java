/*
 * Lifecycle states, declared in order from DESTROYED to RESUMED.
 */
package androidx.lifecycle;

public enum g {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
