/*
 * A ModelList of Reading. Its Object-typed contains, indexOf, lastIndexOf and remove return false
 * or -1 for null or non-Reading arguments, and forward Reading arguments to the typed overloads,
 * which call ModelList.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;

public final class ReadingList extends ModelList<Reading> {
    public boolean contains(Reading x) {
        return super.contains(x);
    }

    @Override
    public final boolean contains(Object x) {
        return x instanceof Reading ? this.contains((Reading)x) : false;
    }

    public int indexOf(Reading x) {
        return super.indexOf(x);
    }

    @Override
    public final int indexOf(Object x) {
        return x instanceof Reading ? this.indexOf((Reading)x) : -1;
    }

    public int lastIndexOf(Reading x) {
        return super.lastIndexOf(x);
    }

    @Override
    public final int lastIndexOf(Object x) {
        return x instanceof Reading ? this.lastIndexOf((Reading)x) : -1;
    }

    public boolean remove(Reading x) {
        return super.remove(x);
    }

    @Override
    public final boolean remove(Object x) {
        return x instanceof Reading ? this.remove((Reading)x) : false;
    }

    /**
     * The only constructor. It needs a non-null ModelList and copies its elements through addAll.
     * There is no no-argument form, so an empty ReadingList has to be built from an empty
     * ModelList.
     */
    public ReadingList(ModelList items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.addAll(items);
    }
}
