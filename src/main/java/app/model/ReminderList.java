/*
 * A typed ModelList of ReminderRecord. Its Object-taking overrides check the type before
 * delegating to typed methods that call the base list, and saveAll writes every reminder through
 * one DatabaseManager. A copying constructor fills a new list from any ModelList.
 */
package app.model;

import app.base.DatabaseManager;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import model.base.ModelList;
import org.jetbrains.annotations.NotNull;

public final class ReminderList extends ModelList<ReminderRecord> {
   @Override
   public final boolean contains(Object reminder) {
      // Also returns false for null, since instanceof is false for null. The same holds for the
      // other overrides here, which return -1 or false.
      return reminder instanceof ReminderRecord ? this.containsReminder((ReminderRecord)reminder) : false;
   }

   public boolean containsReminder(@NotNull ReminderRecord reminder) {
      return super.contains(reminder);
   }

   @Override
   public final int indexOf(Object reminder) {
      return reminder instanceof ReminderRecord ? this.indexOfReminder((ReminderRecord)reminder) : -1;
   }

   public int indexOfReminder(@NotNull ReminderRecord reminder) {
      return super.indexOf(reminder);
   }

   @Override
   public final int lastIndexOf(Object reminder) {
      return reminder instanceof ReminderRecord ? this.lastIndexOfReminder((ReminderRecord)reminder) : -1;
   }

   public int lastIndexOfReminder(@NotNull ReminderRecord reminder) {
      return super.lastIndexOf(reminder);
   }

   @Override
   public final boolean remove(Object reminder) {
      return reminder instanceof ReminderRecord ? this.removeReminder((ReminderRecord)reminder) : false;
   }

   public boolean removeReminder(@NotNull ReminderRecord reminder) {
      return super.remove(reminder);
   }

   /**
    * Saves reminders in list order and ignores each result. If one save throws, the reminders
    * after it are not saved.
    */
   public final void saveAll(@NotNull DatabaseManager conn) {
      Intrinsics.checkNotNullParameter(conn, "conn");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         ReminderRecord reminder = (ReminderRecord)iterator.next();
         reminder.save(conn);
      }

   }

   /**
    * Throws before copying if items is null. The elements are not type-checked on the way in, so a
    * non-reminder would fail later at the cast in saveAll.
    */
   public ReminderList(@NotNull ModelList items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.addAll(items);
   }

   public ReminderList() {
   }
}
