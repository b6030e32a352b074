/*
 * Answers one method call: d with a result, a with an error.
 */
package k2;

/**
 * The answer to a method call.
 */
public interface k_2 {
    void d(Object result);

    void a(String code, String message, Object details);

    /** The method is not implemented. */
    void b();
}
