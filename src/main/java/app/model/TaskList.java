/*
 * A typed ModelList of TaskRecord. Its Object-taking contains, indexOf, lastIndexOf and remove
 * return false or -1 for anything that is not a TaskRecord, including null, and otherwise defer to
 * the base list. Unlike the other record lists, it has no saveAll and no copying constructor.
 */
package app.model;

import model.base.ModelList;
import org.jetbrains.annotations.NotNull;

public final class TaskList extends ModelList<TaskRecord> {
   @Override
   public final boolean contains(Object task) {
      return task instanceof TaskRecord ? this.containsTask((TaskRecord)task) : false;
   }

   public boolean containsTask(@NotNull TaskRecord task) {
      return super.contains(task);
   }

   @Override
   public final int indexOf(Object task) {
      return task instanceof TaskRecord ? this.indexOfTask((TaskRecord)task) : -1;
   }

   public int indexOfTask(@NotNull TaskRecord task) {
      return super.indexOf(task);
   }

   @Override
   public final int lastIndexOf(Object task) {
      return task instanceof TaskRecord ? this.lastIndexOfTask((TaskRecord)task) : -1;
   }

   public int lastIndexOfTask(@NotNull TaskRecord task) {
      return super.lastIndexOf(task);
   }

   @Override
   public final boolean remove(Object task) {
      return task instanceof TaskRecord ? this.removeTask((TaskRecord)task) : false;
   }

   public boolean removeTask(@NotNull TaskRecord task) {
      return super.remove(task);
   }

   /**
    * Starts empty; tasks are added through the base list's methods.
    */
   public TaskList() {
   }
}
