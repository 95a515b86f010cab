/*
 * A ModelList of Measurement with typed overloads of contains, indexOf, lastIndexOf and remove,
 * and Object overloads that reject other types. It has copying constructors from a ModelList or a
 * java.util.List. persistAll saves every element, forStamp builds a filtered copy by batch, and
 * findPrimary returns the first element whose rank is 1.
 */
package app.model;

import app.base.DatabaseManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;

public final class MeasurementList extends ModelList<Measurement> {
    public boolean contains(Measurement x) {
        return super.contains(x);
    }

    @Override
    public final boolean contains(Object x) {
        // A null or non-Measurement argument gives false without reaching ModelList.
        return x instanceof Measurement ? this.contains((Measurement)x) : false;
    }

    public int indexOf(Measurement x) {
        return super.indexOf(x);
    }

    @Override
    public final int indexOf(Object x) {
        return x instanceof Measurement ? this.indexOf((Measurement)x) : -1;
    }

    public int lastIndexOf(Measurement x) {
        return super.lastIndexOf(x);
    }

    @Override
    public final int lastIndexOf(Object x) {
        return x instanceof Measurement ? this.lastIndexOf((Measurement)x) : -1;
    }

    public boolean remove(Measurement x) {
        return super.remove(x);
    }

    @Override
    public final boolean remove(Object x) {
        return x instanceof Measurement ? this.remove((Measurement)x) : false;
    }

    public MeasurementList() {
    }

    /**
     * Copies every element of another ModelList through addAll; a null argument throws first.
     */
    public MeasurementList(ModelList items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.addAll(items);
    }

    /**
     * Overload for a plain java.util.List, used by forStamp to wrap its filtered ArrayList.
     */
    public MeasurementList(List items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.addAll(items);
    }

    /**
     * Calls persist on each measurement in iteration order and ignores the returned ints; if one
     * throws, the rest are skipped.
     */
    public final void persistAll(DatabaseManager db) {
        Intrinsics.checkNotNullParameter(db, "conn");
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Measurement it = (Measurement)iterator.next();
            it.persist(db);
        }

    }

    /**
     * Keeps the elements whose getBatch equals the argument, in their original order. With batches
     * [5, 7, 5] and argument 5, it returns a new list of the first and third elements. With no
     * matches, or an empty source, it returns an empty MeasurementList.
     */
    public final MeasurementList forStamp(long stamp) {
        ArrayList destination = new ArrayList<>();
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            Measurement it = (Measurement)element;
            if (it.getBatch() == stamp) {
                destination.add(element);
            }
        }

        return new MeasurementList(destination);
    }

    // The first measurement ranked 1, or null when there is none.
    public final Measurement findPrimary() {
        // Scans in iteration order, so with ranks [2, 1, 1] it returns the middle element and
        // never reaches the last.
        for (Measurement it : (Iterable<Measurement>)this) {
            if (it.getRank() == 1) {
                return it;
            }
        }

        return null;
    }
}
