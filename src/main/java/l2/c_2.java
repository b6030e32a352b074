/*
 * FlutterEngine.invokeMethod wraps each call's name and arguments in m1.e0_2 before calling o.
 */
package l2;

/**
 * Handles the method calls that arrive on a channel.
 */
public interface c_2 {
    void o(m1.e0_2 call, k2.k_2 result);
}
