/*
 * Holds one shared zero-length array that callers can reuse instead of allocating a new empty one.
 */
package coroutines;

import org.jetbrains.annotations.NotNull;

public abstract class EmptyItems {
    @NotNull
    public static final q4.d_2[] EMPTY = new q4.d_2[0];
}
