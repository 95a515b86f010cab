/*
 * Keeps a nullable BufferItem array and a count that subclasses read through final accessors;
 * nothing here writes either field.
 */
package coroutines;

import org.jetbrains.annotations.Nullable;

public abstract class ItemBuffer {
    @Nullable
    private BufferItem[] items;
    private int count;

    protected final int getCount() {
        return count;
    }

    protected final BufferItem[] getItems() {
        return items;
    }
}
