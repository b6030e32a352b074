/*
 * Only adds a capacity constructor; the capacity is not a size limit.
 */
package l;

import java.util.LinkedHashSet;

/**
 * A set that keeps the order in which its items were added.
 */
public final class f_2<E> extends LinkedHashSet<E> {
    public f_2(int capacity) {
        super(capacity);
    }
}
