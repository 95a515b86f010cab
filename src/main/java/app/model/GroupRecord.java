/*
 * Holds a group's nullable fields on a NamedEntity. groupName and description2 can be reassigned
 * directly, while createdAt and updatedAt have only getters here. The setters store values as
 * given, null included, with no change notification.
 */
package app.model;

import model.base.NamedEntity;
import org.jetbrains.annotations.Nullable;

public final class GroupRecord extends NamedEntity {
   @Nullable
   private String groupName;
   @Nullable
   private String description2;
   @Nullable
   private Long createdAt;
   @Nullable
   private Long updatedAt;

   @Nullable
   public final Long getUpdatedAt() {
      return this.updatedAt;
   }

   @Nullable
   public final Long getCreatedAt() {
      return this.createdAt;
   }

   @Nullable
   public final String getDescription2() {
      return this.description2;
   }

   @Nullable
   public final String getGroupName() {
      return this.groupName;
   }

   public final void setDescription2(@Nullable String description2) {
      this.description2 = description2;
   }

   public final void setGroupName(@Nullable String groupName) {
      this.groupName = groupName;
   }
}
