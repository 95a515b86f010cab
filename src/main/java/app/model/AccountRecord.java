/*
 * Holds an account's nullable fields on a NamedEntity and exposes them through getters. The
 * balance is the only field this class lets callers change, and changing it sends no change
 * notification.
 */
package app.model;

import model.base.NamedEntity;
import org.jetbrains.annotations.Nullable;

public final class AccountRecord extends NamedEntity {
   @Nullable
   private String owner;
   @Nullable
   private Integer kind;
   @Nullable
   private Long accountNumber;
   @Nullable
   private Long balance;

   @Nullable
   public final String getOwner() {
      return this.owner;
   }

   @Nullable
   public final Integer getKind() {
      return this.kind;
   }

   @Nullable
   public final Long getAccountNumber() {
      return this.accountNumber;
   }

   @Nullable
   public final Long getBalance() {
      return this.balance;
   }

   /**
    * Stores the value as given, including null, so a cleared balance reads back as null rather
    * than zero.
    */
   public final void setBalance(@Nullable Long balance) {
      this.balance = balance;
   }
}
