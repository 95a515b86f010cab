/*
 * ItemSummary counterpart of ItemList: lookups and remove that take an Object filter out
 * non-ItemSummary arguments, including null. They then defer to ModelList through typed helpers
 * that call super.
 */
package model;

import model.base.ModelList;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryList extends ModelList<ItemSummary> {
    public boolean containsSummary(ItemSummary summary) {
        // Calling super here reaches ModelList directly, so the override below is not re-entered.
        return super.contains(summary);
    }

    public int indexOfSummary(ItemSummary summary) {
        return super.indexOf(summary);
    }

    public int lastIndexOfSummary(ItemSummary summary) {
        return super.lastIndexOf(summary);
    }

    public boolean removeSummary(ItemSummary summary) {
        return super.remove(summary);
    }


    /**
     * The only constructor copies another ModelList, so every instance starts with that list's
     * elements; null is rejected before addAll.
     */
    public SummaryList(@NotNull ModelList items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.addAll(items);
    }

    @Override
    public final boolean contains(Object o) {
        if(!(o instanceof ItemSummary)) return false;
    
        return this.containsSummary((ItemSummary)o);
    }

    @Override
    public final int indexOf(Object o) {
        // Non-ItemSummary arguments report -1, the usual not-found index.
        if(!(o instanceof ItemSummary)) return -1;
    
        return this.indexOfSummary((ItemSummary)o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if(!(o instanceof ItemSummary)) return -1;
    
        return this.lastIndexOfSummary((ItemSummary)o);
    }


    @Override
    public final boolean remove(Object o) {
        if(!(o instanceof ItemSummary)) return false;
    
        return this.removeSummary((ItemSummary)o);
    }
}
