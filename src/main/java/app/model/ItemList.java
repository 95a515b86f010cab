/*
 * A typed ModelList of Span. Its contains, indexOf, lastIndexOf and remove methods reject non-Span
 * arguments, returning false or -1 before reaching the base list. It can save every element
 * through a shared DatabaseManager.
 */
package app.model;

import app.base.DatabaseManager;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;
import org.jetbrains.annotations.NotNull;

public final class ItemList extends ModelList<Span> {
   @Override
   public final boolean contains(Object item) {
      return item instanceof Span ? this.containsItem((Span)item) : false;
   }

   public boolean containsItem(@NotNull Span item) {
      return super.contains(item);
   }

   @Override
   public final int indexOf(Object item) {
      return item instanceof Span ? this.indexOfItem((Span)item) : -1;
   }

   public int indexOfItem(@NotNull Span item) {
      return super.indexOf(item);
   }

   @Override
   public final int lastIndexOf(Object item) {
      return item instanceof Span ? this.lastIndexOfItem((Span)item) : -1;
   }

   public int lastIndexOfItem(@NotNull Span item) {
      return super.lastIndexOf(item);
   }

   @Override
   public final boolean remove(Object item) {
      return item instanceof Span ? this.removeItem((Span)item) : false;
   }

   public boolean removeItem(@NotNull Span item) {
      return super.remove(item);
   }

   /**
    * Calls save on each Span in iteration order and drops the results. An exception from one
    * element leaves the rest unsaved.
    */
   public final void saveAll(@NotNull DatabaseManager conn) {
      Intrinsics.checkNotNullParameter(conn, "conn");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         Span item = (Span)iterator.next();
         item.save(conn);
      }

   }

   /**
    * Throws if items is null. The raw list's elements are copied without a type check and must be
    * Span instances for the cast in saveAll to succeed.
    */
   public ItemList(@NotNull ModelList items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.addAll(items);
   }

   public ItemList() {
   }
}
