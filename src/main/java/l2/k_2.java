/*
 * FlutterEngine.send passes each reply to r exactly once, before returning.
 */
package l2;

/**
 * Receives the reply to a message sent on a channel; null when nothing answered.
 */
public interface k_2 {
    void r(Object reply);
}
