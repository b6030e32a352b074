/*
 * Both methods always throw, so callers never continue past them.
 */
package k1;

/**
 * Failures raised where a value is not allowed.
 */
public final class a_2 {
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void g() {
        throw new IllegalStateException();
    }
}
