/*
 * An ArrayList whose first() returns null when the list is empty. size() and remove(int) are final
 * and route through getSize and removeAt, so subclasses override those two instead.
 */
package model.base;

import java.util.ArrayList;

public class ModelList<T> extends ArrayList<T> {

    public final T first() {
        return this.size() > 0 ? this.get(0) : null;
    }

    public int getSize() {
        return super.size();
    }

    public T removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final T remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
