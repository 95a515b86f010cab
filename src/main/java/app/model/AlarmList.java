/*
 * A typed ModelList of AlarmRecord that restricts the Object-taking lookup and remove methods to
 * alarms, and can save every alarm through one DatabaseManager. Each Object override checks the
 * type first, so a non-alarm argument returns false or -1 without reaching the base list. An alarm
 * argument goes to a typed method that calls the base implementation.
 */
package app.model;

import app.base.DatabaseManager;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;
import org.jetbrains.annotations.NotNull;

public final class AlarmList extends ModelList<AlarmRecord> {
   @Override
   public final boolean contains(Object alarm) {
      return alarm instanceof AlarmRecord ? this.containsAlarm((AlarmRecord)alarm) : false;
   }

   public boolean containsAlarm(@NotNull AlarmRecord alarm) {
      return super.contains(alarm);
   }

   @Override
   public final int indexOf(Object alarm) {
      return alarm instanceof AlarmRecord ? this.indexOfAlarm((AlarmRecord)alarm) : -1;
   }

   public int indexOfAlarm(@NotNull AlarmRecord alarm) {
      return super.indexOf(alarm);
   }

   @Override
   public final int lastIndexOf(Object alarm) {
      return alarm instanceof AlarmRecord ? this.lastIndexOfAlarm((AlarmRecord)alarm) : -1;
   }

   public int lastIndexOfAlarm(@NotNull AlarmRecord alarm) {
      return super.lastIndexOf(alarm);
   }

   @Override
   public final boolean remove(Object alarm) {
      return alarm instanceof AlarmRecord ? this.removeAlarm((AlarmRecord)alarm) : false;
   }

   public boolean removeAlarm(@NotNull AlarmRecord alarm) {
      return super.remove(alarm);
   }

   /**
    * Saves alarms in iteration order and ignores each save result. If one save throws, the alarms
    * after it are not saved.
    */
   public final void saveAll(@NotNull DatabaseManager conn) {
      Intrinsics.checkNotNullParameter(conn, "conn");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         AlarmRecord alarm = (AlarmRecord)iterator.next();
         alarm.save(conn);
      }

   }

   /**
    * Throws before copying if items is null. The raw list's elements are not type-checked, so it
    * must hold only AlarmRecord elements or the cast in saveAll fails.
    */
   public AlarmList(@NotNull ModelList items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.addAll(items);
   }

   public AlarmList() {
   }
}
