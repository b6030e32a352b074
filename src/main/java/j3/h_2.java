/*
 * Delegates the blank-text check to the Kotlin standard library.
 */
package j3;

import kotlin.text.StringsKt;

public final class h_2 {
    /**
     * True when the text is empty or holds only whitespace.
     */
    public static boolean l0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
