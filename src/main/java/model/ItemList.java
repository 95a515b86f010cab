/*
 * Typed list of Item built on ModelList: the lookups and remove that take an Object reject
 * anything that is not an Item, then reach ModelList's own implementation through typed helpers.
 */
package model;

import model.base.ModelList;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ItemList extends ModelList<Item> {
    public boolean containsItem(Item item) {
        // super.contains runs ModelList's version and bypasses the override below, so there is no
        // recursion.
        return super.contains(item);
    }

    public int indexOfItem(Item item) {
        return super.indexOf(item);
    }

    public int lastIndexOfItem(Item item) {
        return super.lastIndexOf(item);
    }

    public boolean removeItem(Item item) {
        return super.remove(item);
    }

    public ItemList(@NotNull ModelList items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        // Copies the elements of the given list; a null argument throws before addAll.
        this.addAll(items);
    }

    public ItemList() {
    }

    @Override
    public final boolean contains(Object o) {
        // A null or non-Item argument returns false here without reaching ModelList.
        if(!(o instanceof Item)) return false;
    
        return this.containsItem((Item)o);
    }

    @Override
    public final int indexOf(Object o) {
        if(!(o instanceof Item)) return -1;
    
        return this.indexOfItem((Item)o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if(!(o instanceof Item)) return -1;
    
        return this.lastIndexOfItem((Item)o);
    }


    @Override
    public final boolean remove(Object o) {
        if(!(o instanceof Item)) return false;
    
        return this.removeItem((Item)o);
    }
}
