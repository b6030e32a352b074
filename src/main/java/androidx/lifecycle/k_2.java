/*
 * Called once for each lifecycle event, with the owner that raised it.
 */
package androidx.lifecycle;

/**
 * Receives a lifecycle event from its owner.
 */
public interface k_2 {
    void g(LifecycleOwner lifecycleOwner, f_2 event);
}
