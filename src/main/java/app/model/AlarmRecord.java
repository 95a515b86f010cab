/*
 * An observable alarm model. Each setter compares the new value with the stored one through
 * ValueComparator. Only when they differ does it store the value and call notifyChange with a
 * fixed per-property number, so setting an equal value fires nothing. save writes the alarm
 * through a new InterruptionProfessionDao on the given connection.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.InterruptionProfessionDao;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlarmRecord extends ObservableModel {
   @Nullable
   private Date startDate;
   @Nullable
   private Date endDate;
   /**
    * The primitive fields start at 0 until their setters run, so an unset vibrate level, time or
    * count cannot be told apart from an explicit 0.
    */
   private int vibrateLevel;
   private long startTime;
   @Nullable
   private String message;
   private long triggerTime;
   private long endTime;
   private int snoozeCount;
   private int repeatCount;
   @NotNull
   public static final AlarmRecord.Companion COMPANION = new AlarmRecord.Companion((DefaultConstructorMarker)null);

   @Nullable
   public final Date getStartDate() {
      return this.startDate;
   }

   public final void setStartDate(@Nullable Date startDate) {
      // If ValueComparator finds the new date equal to the stored one, the field and listeners are
      // left untouched.
      if (!ValueComparator.INSTANCE.datesEqual(this.startDate, startDate)) {
         this.startDate = startDate;
         // ReminderRecord sends the same numbers, 55, 57 and 90, for its start date, end date and
         // start time.
         this.notifyChange(55);
      }
   }

   @Nullable
   public final Date getEndDate() {
      return this.endDate;
   }

   public final void setEndDate(@Nullable Date endDate) {
      if (!ValueComparator.INSTANCE.datesEqual(this.endDate, endDate)) {
         this.endDate = endDate;
         this.notifyChange(57);
      }
   }

   public final int getVibrateLevel() {
      return this.vibrateLevel;
   }

   public final void setVibrateLevel(int vibrateLevel) {
      if (!ValueComparator.INSTANCE.intsEqual(this.vibrateLevel, vibrateLevel)) {
         this.vibrateLevel = vibrateLevel;
         this.notifyChange(59);
      }
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setStartTime(long startTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.startTime, startTime)) {
         this.startTime = startTime;
         this.notifyChange(90);
      }
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(@Nullable String message) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.message, message)) {
         this.message = message;
         this.notifyChange(91);
      }
   }

   public final long getTriggerTime() {
      return this.triggerTime;
   }

   public final void setTriggerTime(long triggerTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.triggerTime, triggerTime)) {
         this.triggerTime = triggerTime;
         this.notifyChange(92);
      }
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final void setEndTime(long endTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.endTime, endTime)) {
         this.endTime = endTime;
         // EventRecord.setEndTime also sends 147, while ReminderRecord sends 147 for its trigger
         // time and 148 for its end time.
         this.notifyChange(147);
      }
   }

   public final int getSnoozeCount() {
      return this.snoozeCount;
   }

   public final void setSnoozeCount(int snoozeCount) {
      if (!ValueComparator.INSTANCE.intsEqual(this.snoozeCount, snoozeCount)) {
         this.snoozeCount = snoozeCount;
         // Example: calling setSnoozeCount(2) twice stores 2 and notifies with 176 once; the
         // second call does nothing.
         this.notifyChange(176);
      }
   }

   public final int getRepeatCount() {
      return this.repeatCount;
   }

   public final void setRepeatCount(int repeatCount) {
      if (!ValueComparator.INSTANCE.intsEqual(this.repeatCount, repeatCount)) {
         this.repeatCount = repeatCount;
         this.notifyChange(178);
      }
   }

   /**
    * Always returns true; no field affects it.
    */
   public final boolean isSyncable() {
      return true;
   }

   /**
    * Builds a fresh DAO on every call and returns the result of insert unchanged. There is no null
    * check on conn here, unlike in the list's saveAll.
    */
   public final int save(@NotNull DatabaseManager conn) {
      InterruptionProfessionDao alarmDao = new InterruptionProfessionDao(conn);
      return alarmDao.insert(this);
   }

   /**
    * Companion has no members. COMPANION is its single instance, created once when the class
    * loads.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
