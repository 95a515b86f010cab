/*
 * An observable task model whose setters store a value and call notifyChange with a fixed number
 * only when ValueComparator finds it different from the stored one. Unlike the other
 * ObservableModel records here, it has no save method, and TaskList has no saveAll.
 */
package app.model;

import app.util.ValueComparator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskRecord extends ObservableModel {
   /**
    * duration and startTime are primitive longs defaulting to 0. Nothing here ties duration to
    * startTime or keeps it non-negative.
    */
   private long duration;
   private long startTime;
   @Nullable
   private String name;
   @Nullable
   private String description;
   @NotNull
   public static final TaskRecord.Companion COMPANION = new TaskRecord.Companion((DefaultConstructorMarker)null);

   public final long getDuration() {
      return this.duration;
   }

   public final void setDuration(long duration) {
      if (!ValueComparator.INSTANCE.longsEqual(this.duration, duration)) {
         this.duration = duration;
         this.notifyChange(21);
      }
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setStartTime(long startTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.startTime, startTime)) {
         this.startTime = startTime;
         // The other record types send the same number, 90, for their start times.
         this.notifyChange(90);
      }
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   public final void setName(@Nullable String name) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.name, name)) {
         this.name = name;
         this.notifyChange(142);
      }
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(@Nullable String description) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.description, description)) {
         this.description = description;
         this.notifyChange(205);
      }
   }

   /**
    * Always returns true, whatever the task's state.
    */
   public final boolean isSyncable() {
      return true;
   }

   /**
    * Companion has no members; COMPANION is its single instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
