/*
 * A typed ModelList of EventRecord with the same type-checking overrides and saveAll as the other
 * record lists, plus lookups by start time and by priority. The start-time search is a linear scan
 * that returns the first match. findByStartTime reuses that index to fetch the element.
 */
package app.model;

import app.base.DatabaseManager;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventList extends ModelList<EventRecord> {
   @Override
   public final boolean contains(Object event) {
      return event instanceof EventRecord ? this.containsEvent((EventRecord)event) : false;
   }

   public boolean containsEvent(@NotNull EventRecord event) {
      return super.contains(event);
   }

   @Nullable
   public final Integer indexOfStartTime(long startTime) {
      if (this.size() > 0) {
         int index = 0;

         for(int size = this.size(); index < size; ++index) {
            Object element = this.get(index);
            // Throws if the list holds a null element, rather than skipping it and continuing the
            // scan.
            Intrinsics.checkNotNullExpressionValue(element, "get(i)");
            EventRecord event = (EventRecord)element;
            // Matches only on exact equality of the long value; there is no range or nearest-time
            // matching.
            if (event.getStartTime() == startTime) {
               return index;
            }
         }
      }

      return null;
   }

   @Override
   public final int indexOf(Object event) {
      return event instanceof EventRecord ? this.indexOfEvent((EventRecord)event) : -1;
   }

   public int indexOfEvent(@NotNull EventRecord event) {
      return super.indexOf(event);
   }

   @Override
   public final int lastIndexOf(Object event) {
      return event instanceof EventRecord ? this.lastIndexOfEvent((EventRecord)event) : -1;
   }

   public int lastIndexOfEvent(@NotNull EventRecord event) {
      return super.lastIndexOf(event);
   }

   @Override
   public final boolean remove(Object event) {
      return event instanceof EventRecord ? this.removeEvent((EventRecord)event) : false;
   }

   public boolean removeEvent(@NotNull EventRecord event) {
      return super.remove(event);
   }

   /**
    * Saves events in list order and discards the insert results. A save that throws stops the
    * loop, and later events stay unsaved.
    */
   public final void saveAll(@NotNull DatabaseManager conn) {
      Intrinsics.checkNotNullParameter(conn, "conn");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         EventRecord event = (EventRecord)iterator.next();
         event.save(conn);
      }

   }

   // First event whose priority is 1, or null if there is none.
   @Nullable
   public final EventRecord findHighPriority() {
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         EventRecord event = (EventRecord)iterator.next();
         if (event.getPriority() == 1) {
            return event;
         }
      }

      return null;
   }

   /**
    * Returns null when no event starts exactly at startTime. With duplicate start times, the event
    * at the lowest index wins.
    */
   @Nullable
   public final EventRecord findByStartTime(long startTime) {
      Integer idx = this.indexOfStartTime(startTime);
      return idx != null ? (EventRecord)this.get(idx) : null;
   }

   /**
    * Throws if items is null. Elements are added without a type check, so they must be EventRecord
    * for the casts in saveAll and the lookups to succeed.
    */
   public EventList(@NotNull ModelList items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.addAll(items);
   }

   public EventList() {
   }
}
