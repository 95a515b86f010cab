/*
 * Three distinct Symbol sentinels; a reference check tells each one apart from ordinary values and
 * from the other two.
 */
package coroutines;

import kotlinx.coroutines.internal.Symbol;
import org.jetbrains.annotations.NotNull;

public abstract class Markers {
    @NotNull
    public static final Symbol NULL = new Symbol("NULL");
    @NotNull
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    @NotNull
    public static final Symbol DONE = new Symbol("DONE");
}
