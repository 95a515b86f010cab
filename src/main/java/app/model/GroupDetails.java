/*
 * Holds a group's nullable boxed fields on a NamedEntity, exposed through getters. ownerId is the
 * only field this class lets callers change, by plain assignment with no notification.
 */
package app.model;

import model.base.NamedEntity;
import org.jetbrains.annotations.Nullable;

public final class GroupDetails extends NamedEntity {
   @Nullable
   private Long groupId;
   @Nullable
   private String groupName;
   @Nullable
   private Long createdAt;
   @Nullable
   private Long ownerId;
   @Nullable
   private Integer rank;
   @Nullable
   private Integer level;
   /**
    * capacity, rank and level are boxed Integers, so null marks an unset value distinct from 0.
    */
   @Nullable
   private Integer capacity;

   @Nullable
   public final Integer getCapacity() {
      return this.capacity;
   }

   @Nullable
   public final Long getGroupId() {
      return this.groupId;
   }

   @Nullable
   public final String getGroupName() {
      return this.groupName;
   }

   @Nullable
   public final Long getCreatedAt() {
      return this.createdAt;
   }

   @Nullable
   public final Long getOwnerId() {
      return this.ownerId;
   }

   @Nullable
   public final Integer getLevel() {
      return this.level;
   }

   @Nullable
   public final Integer getRank() {
      return this.rank;
   }

   /**
    * Accepts null, which clears the owner.
    */
   public final void setOwnerId(@Nullable Long ownerId) {
      this.ownerId = ownerId;
   }
}
