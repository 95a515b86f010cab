/*
 * An observable event model. Its setters store a value and call notifyChange with a fixed
 * per-property number only when ValueComparator finds it different from the current one. save
 * inserts the event through a new EmailDao on the given connection, and isSyncable is constant.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.EmailDao;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventRecord extends ObservableModel {
   @Nullable
   private String title8;
   /**
    * EventList.findHighPriority looks for the value 1 here, so the default of 0 never matches.
    */
   private int priority;
   @Nullable
   private String location;
   private int color;
   /**
    * EventList.indexOfStartTime and findByStartTime compare against this value exactly. Changing
    * it after the event is in a list changes which lookups find it.
    */
   private long startTime;
   private long endTime;
   @Nullable
   private Date date;
   @NotNull
   public static final EventRecord.Companion COMPANION = new EventRecord.Companion((DefaultConstructorMarker)null);

   @Nullable
   public final String getTitle8() {
      return this.title8;
   }

   public final void setTitle8(@Nullable String title8) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.title8, title8)) {
         this.title8 = title8;
         this.notifyChange(72);
      }
   }

   public final int getPriority() {
      return this.priority;
   }

   public final void setPriority(int priority) {
      if (!ValueComparator.INSTANCE.intsEqual(this.priority, priority)) {
         this.priority = priority;
         this.notifyChange(73);
      }
   }

   @Nullable
   public final String getLocation() {
      return this.location;
   }

   public final void setLocation(@Nullable String location) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.location, location)) {
         this.location = location;
         this.notifyChange(74);
      }
   }

   public final int getColor() {
      return this.color;
   }

   public final void setColor(int color) {
      if (!ValueComparator.INSTANCE.intsEqual(this.color, color)) {
         this.color = color;
         this.notifyChange(75);
      }
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setStartTime(long startTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.startTime, startTime)) {
         this.startTime = startTime;
         // AlarmRecord, ReminderRecord and TaskRecord send the same number, 90, for their start
         // times.
         this.notifyChange(90);
      }
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final void setEndTime(long endTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.endTime, endTime)) {
         this.endTime = endTime;
         // AlarmRecord.setEndTime sends the same 147, whereas ReminderRecord uses 148 for its end
         // time.
         this.notifyChange(147);
      }
   }

   @Nullable
   public final Date getDate() {
      return this.date;
   }

   public final void setDate(@Nullable Date date) {
      if (!ValueComparator.INSTANCE.datesEqual(this.date, date)) {
         this.date = date;
         this.notifyChange(203);
      }
   }

   public final boolean isSyncable() {
      return true;
   }

   /**
    * Builds a new EmailDao on each call and returns the result of insert as is; there is no null
    * check on conn here.
    */
   public final int save(@NotNull DatabaseManager conn) {
      EmailDao eventDao = new EmailDao(conn);
      return eventDao.insert(this);
   }

   /**
    * Companion has no members; COMPANION is its sole instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
