/*
 * A ModelList of Job2. Its Object-typed contains, indexOf, lastIndexOf and remove return false or
 * -1 for null or non-Job2 arguments without calling ModelList. Job2 arguments are forwarded to the
 * typed overloads, which delegate to ModelList. Only the implicit constructor exists, and there is
 * no bulk-save helper.
 */
package app.model;

import model.base.ModelList;

public final class JobList2 extends ModelList<Job2> {
    public boolean contains(Job2 x) {
        return super.contains(x);
    }

    @Override
    public final boolean contains(Object x) {
        return x instanceof Job2 ? this.contains((Job2)x) : false;
    }

    public int indexOf(Job2 x) {
        return super.indexOf(x);
    }

    @Override
    public final int indexOf(Object x) {
        return x instanceof Job2 ? this.indexOf((Job2)x) : -1;
    }

    public int lastIndexOf(Job2 x) {
        return super.lastIndexOf(x);
    }

    @Override
    public final int lastIndexOf(Object x) {
        return x instanceof Job2 ? this.lastIndexOf((Job2)x) : -1;
    }

    public boolean remove(Job2 x) {
        return super.remove(x);
    }

    @Override
    public final boolean remove(Object x) {
        return x instanceof Job2 ? this.remove((Job2)x) : false;
    }
}
