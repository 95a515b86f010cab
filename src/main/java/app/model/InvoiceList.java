/*
 * A ModelList of Invoice2 with typed overloads of contains, indexOf, lastIndexOf and remove, plus
 * Object overloads that screen out other types. It also has a copying constructor and persistAll,
 * which saves each invoice in turn through Invoice2.persist.
 */
package app.model;

import app.base.DatabaseManager;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;

public final class InvoiceList extends ModelList<Invoice2> {
    public boolean contains(Invoice2 x) {
        return super.contains(x);
    }

    @Override
    public final boolean contains(Object x) {
        // A null or non-Invoice2 argument gets false without reaching ModelList.
        return x instanceof Invoice2 ? this.contains((Invoice2)x) : false;
    }

    public int indexOf(Invoice2 x) {
        return super.indexOf(x);
    }

    @Override
    public final int indexOf(Object x) {
        // The -1 result matches what the List contract gives for an absent element.
        return x instanceof Invoice2 ? this.indexOf((Invoice2)x) : -1;
    }

    public int lastIndexOf(Invoice2 x) {
        return super.lastIndexOf(x);
    }

    @Override
    public final int lastIndexOf(Object x) {
        return x instanceof Invoice2 ? this.lastIndexOf((Invoice2)x) : -1;
    }

    public boolean remove(Invoice2 x) {
        return super.remove(x);
    }

    @Override
    public final boolean remove(Object x) {
        return x instanceof Invoice2 ? this.remove((Invoice2)x) : false;
    }

    public InvoiceList() {
    }

    /**
     * Copies every element of items through addAll; a null items throws at checkNotNullParameter
     * before anything is added.
     */
    public InvoiceList(ModelList items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.addAll(items);
    }

    /**
     * Goes in iteration order and discards each persist result; if one call throws, the invoices
     * after it are not attempted.
     */
    public final void persistAll(DatabaseManager db) {
        // The null-check message names the parameter "conn", not db.
        Intrinsics.checkNotNullParameter(db, "conn");
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Invoice2 it = (Invoice2)iterator.next();
            it.persist(db);
        }

    }
}
