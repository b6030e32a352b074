package androidx.lifecycle;

/**
 * The companion of f_2.
 */
public final class d_2 {
}
