/*
 * An observable reminder model with string, date, time and number fields. Each setter stores a new
 * value and calls notifyChange with a fixed per-property number only when ValueComparator reports
 * it differs from the stored value, so repeated sets are silent. save inserts the reminder through
 * a new WorkplaceDao on the given connection.
 */
package app.model;

import app.base.DatabaseManager;
import app.competence.data.WorkplaceDao;
import app.util.ValueComparator;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.base.ObservableModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReminderRecord extends ObservableModel {
   @Nullable
   private String subject;

   /**
    * Always returns true, whatever the fields hold.
    */
   public final boolean isSyncable() {
      return true;
   }

   @Nullable
   private String body;
   /**
    * Unlike ContactRecord's nullable sequence, this is a primitive long defaulting to 0, so
    * "unset" and 0 cannot be told apart here.
    */
   private long sequence;

   @Nullable
   public final String getSubject() {
      return this.subject;
   }

   public final void setSubject(@Nullable String subject) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.subject, subject)) {
         this.subject = subject;
         this.notifyChange(17);
      }
   }

   @Nullable
   public final String getBody() {
      return this.body;
   }

   public final void setBody(@Nullable String body) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.body, body)) {
         this.body = body;
         this.notifyChange(22);
      }
   }

   public final long getSequence() {
      return this.sequence;
   }

   public final void setSequence(long sequence) {
      if (!ValueComparator.INSTANCE.longsEqual(this.sequence, sequence)) {
         this.sequence = sequence;
         this.notifyChange(23);
      }
   }

   @Nullable
   private Date startDate;

   @Nullable
   private Date endDate;

   @Nullable
   public final Date getStartDate() {
      return this.startDate;
   }

   public final void setStartDate(@Nullable Date startDate) {
      if (!ValueComparator.INSTANCE.datesEqual(this.startDate, startDate)) {
         this.startDate = startDate;
         // AlarmRecord sends the same numbers, 55 and 57, for its start and end dates.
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

   /**
    * These primitive fields stay at 0 until their setters run.
    */
   private long startTime;
   private long endTime;
   private int snoozeMinutes;
   private long triggerTime;

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setStartTime(long startTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.startTime, startTime)) {
         this.startTime = startTime;
         this.notifyChange(90);
      }
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final void setEndTime(long endTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.endTime, endTime)) {
         this.endTime = endTime;
         // The end time notifies with 148, not the 147 that AlarmRecord and EventRecord send for
         // end time.
         this.notifyChange(148);
      }
   }

   public final int getSnoozeMinutes() {
      return this.snoozeMinutes;
   }

   public final void setSnoozeMinutes(int snoozeMinutes) {
      if (!ValueComparator.INSTANCE.intsEqual(this.snoozeMinutes, snoozeMinutes)) {
         this.snoozeMinutes = snoozeMinutes;
         this.notifyChange(104);
      }
   }

   public final long getTriggerTime() {
      return this.triggerTime;
   }

   public final void setTriggerTime(long triggerTime) {
      if (!ValueComparator.INSTANCE.longsEqual(this.triggerTime, triggerTime)) {
         this.triggerTime = triggerTime;
         // The trigger time notifies with 147, the number AlarmRecord and EventRecord use for end
         // time, while AlarmRecord's own trigger time uses 92. A listener filtering on 147
         // therefore sees this reminder's trigger changes.
         this.notifyChange(147);
      }
   }

   /**
    * The six string fields from recipient to icon each notify with their own number (179, 180,
    * 181, 210, 212, 213), so each can be observed separately.
    */
   @Nullable
   private String recipient;
   @Nullable
   private String sender;
   @Nullable
   private String ringtone;
   @Nullable
   private String tag;
   @Nullable
   private String place;
   @Nullable
   private String icon;

   @Nullable
   public final String getRecipient() {
      return this.recipient;
   }

   /**
    * Example: passing a string ValueComparator finds equal to the current recipient leaves the
    * field and listeners untouched; a different string replaces it and sends 179.
    */
   public final void setRecipient(@Nullable String recipient) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.recipient, recipient)) {
         this.recipient = recipient;
         this.notifyChange(179);
      }
   }

   @Nullable
   public final String getSender() {
      return this.sender;
   }

   public final void setSender(@Nullable String sender) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.sender, sender)) {
         this.sender = sender;
         this.notifyChange(180);
      }
   }

   @Nullable
   public final String getRingtone() {
      return this.ringtone;
   }

   public final void setRingtone(@Nullable String ringtone) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.ringtone, ringtone)) {
         this.ringtone = ringtone;
         this.notifyChange(181);
      }
   }

   @Nullable
   public final String getTag() {
      return this.tag;
   }

   public final void setTag(@Nullable String tag) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.tag, tag)) {
         this.tag = tag;
         this.notifyChange(210);
      }
   }

   @Nullable
   public final String getPlace() {
      return this.place;
   }

   public final void setPlace(@Nullable String place) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.place, place)) {
         this.place = place;
         this.notifyChange(212);
      }
   }

   @Nullable
   public final String getIcon() {
      return this.icon;
   }

   public final void setIcon(@Nullable String icon) {
      if (!ValueComparator.INSTANCE.stringsEqual(this.icon, icon)) {
         this.icon = icon;
         this.notifyChange(213);
      }
   }

   /**
    * Uses insertItem rather than insert, unlike AlarmRecord and EventRecord. A new WorkplaceDao is
    * built on each call and its result is returned unchanged.
    */
   public final int save(@NotNull DatabaseManager conn) {
      WorkplaceDao reminderDao = new WorkplaceDao(conn);
      return reminderDao.insertItem(this);
   }

   /**
    * Although declared after the instance fields, COMPANION is static and so is created once when
    * the class loads, before any record exists.
    */
   @NotNull
   public static final ReminderRecord.Companion COMPANION = new ReminderRecord.Companion((DefaultConstructorMarker)null);

   /**
    * Companion has no members beyond its constructors.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
