/*
 * Holds a contact's fields as nullable boxed values on a NamedEntity, so an unset number stays
 * null instead of reading as zero. Of the fourteen fields, only endTime and sequence have setters
 * here. The rest are read-only through getters.
 */
package app.model;

import model.base.NamedEntity;
import org.jetbrains.annotations.Nullable;

public final class ContactRecord extends NamedEntity {
   @Nullable
   private String name4;
   @Nullable
   private Long groupId;
   @Nullable
   private String code;
   @Nullable
   private Long sequence;
   @Nullable
   private String label;
   @Nullable
   private Long sortKey;
   @Nullable
   private String title;
   @Nullable
   private Long position;
   @Nullable
   private String note;
   @Nullable
   private Long flags;
   @Nullable
   private Integer kind;
   @Nullable
   private Integer status;
   /**
    * startTime has only a getter, so callers can move endTime through setEndTime but cannot change
    * startTime through this class. setEndTime does not compare against startTime, so any ordering
    * between the two is up to the caller.
    */
   @Nullable
   private Long startTime;
   @Nullable
   private Long endTime;

   @Nullable
   public final String getName4() {
      return this.name4;
   }

   @Nullable
   public final Long getGroupId() {
      return this.groupId;
   }

   @Nullable
   public final String getCode() {
      return this.code;
   }

   @Nullable
   public final Long getSequence() {
      return this.sequence;
   }

   @Nullable
   public final String getLabel() {
      return this.label;
   }

   @Nullable
   public final Long getSortKey() {
      return this.sortKey;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final Long getPosition() {
      return this.position;
   }

   @Nullable
   public final String getNote() {
      return this.note;
   }

   @Nullable
   public final Long getFlags() {
      return this.flags;
   }

   @Nullable
   public final Integer getKind() {
      return this.kind;
   }

   @Nullable
   public final Integer getStatus() {
      return this.status;
   }

   @Nullable
   public final Long getStartTime() {
      return this.startTime;
   }

   @Nullable
   public final Long getEndTime() {
      return this.endTime;
   }

   /**
    * The setters assign directly, with no equality check and no change notification, unlike the
    * ObservableModel records.
    */
   public final void setEndTime(@Nullable Long endTime) {
      // Null is stored as given and clears the value.
      this.endTime = endTime;
   }

   /** The person id (a.person_id). */
   public final void setSequence(@Nullable Long sequence) {
      // Replaces the boxed value as given; after setting null, getSequence returns null, not 0.
      this.sequence = sequence;
   }
}
