/*
 * Carries two untyped public fields whose meaning depends on the constructor used; the int and
 * boolean constructor leaves both null.
 */
package m1;

import java.util.Map;

/**
 * A method call (h the method name, i its arguments) or a big-text style (i the big text).
 */
public final class e0_2 {
    public Object h;
    public Object i;

    public e0_2(String method, Object arguments) {
        this.h = method;
        this.i = arguments;
    }

    public e0_2(int kind, boolean flag) {
    }

    /**
     * Gives the argument under key, or null when there is none.
     */
    public Object z(String key) {
        // Requires i to be a Map; any other non-null argument throws ClassCastException.
        return this.i == null ? null : ((Map<?, ?>) this.i).get(key);
    }
}
