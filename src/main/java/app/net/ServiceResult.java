/*
 * Carries the outcome of a service call: the payload in data, paging counts, status and error
 * information, a text field and a request UUID. All twelve fields have setters and all twelve take
 * part in equals, hashCode and toString, so changing a result after it has been put in a hash set
 * or map changes its hash. The no-argument constructor and the mask constructor both pass through
 * the full constructor.
 */
package app.net;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceResult {

   /**
    * Companion has only constructors here and holds no state.
    */
   public static final ServiceResult.Companion Companion = new ServiceResult.Companion((DefaultConstructorMarker)null);

   private Object data;

   private int count;

   private int resultCountPage;

   private int currentPage;

   private int totalPages;

   private int total;

   private int statusCode;

   private boolean isError;

   private String errorText;

   private String dataText;

   private UUID requestCode;

   private int state;

   /**
    * Parameters run data, the paging values, total, state, statusCode, the error flag and texts,
    * then the request code, so state comes before statusCode although its field is declared last.
    */
   public ServiceResult(Object data, int count, int resultCountPage, int currentPage, int totalPages, int total, int state, int statusCode, boolean isError, String errorText, String dataText, UUID requestCode) {
      this.data = data;
      this.count = count;
      this.resultCountPage = resultCountPage;
      this.currentPage = currentPage;
      this.totalPages = totalPages;
      this.total = total;
      this.statusCode = statusCode;
      this.isError = isError;
      this.errorText = errorText;
      this.dataText = dataText;
      this.requestCode = requestCode;
      this.state = state;
   }

   public ServiceResult() {
      // Every field starts at null, 0 or false.
      this(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null);
   }

   // Each set bit of defaultsMask replaces the matching argument with its default value
   public ServiceResult(Object data, int count, int resultCountPage, int currentPage, int totalPages, int total, int state, int statusCode, boolean isError, String errorText, String dataText, UUID requestCode, int defaultsMask, DefaultConstructorMarker marker) {
      // Bits run 1, 2, 4 up to 2048 in parameter order, so a mask of 3 resets data to null and
      // count to 0 and keeps the other ten arguments; the marker only keeps this signature apart
      // from the full one.
      this((defaultsMask & 1) != 0 ? null : data,
            (defaultsMask & 2) != 0 ? 0 : count,
            (defaultsMask & 4) != 0 ? 0 : resultCountPage,
            (defaultsMask & 8) != 0 ? 0 : currentPage,
            (defaultsMask & 16) != 0 ? 0 : totalPages,
            (defaultsMask & 32) != 0 ? 0 : total,
            (defaultsMask & 64) != 0 ? 0 : state,
            (defaultsMask & 128) != 0 ? 0 : statusCode,
            (defaultsMask & 256) == 0 ? isError : false,
            (defaultsMask & 512) != 0 ? null : errorText,
            (defaultsMask & 1024) != 0 ? null : dataText,
            (defaultsMask & 2048) == 0 ? requestCode : null);
   }

   public final int getCount() {
      return this.count;
   }

   public final int getCurrentPage() {
      return this.currentPage;
   }

   public final Object getData() {
      return this.data;
   }

   public final String getErrorText() {
      return this.errorText;
   }

   public final UUID getRequestCode() {
      return this.requestCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ServiceResult)) {
         return false;
      } else {
         ServiceResult result = (ServiceResult)other;
         // Objects and strings are compared through Intrinsics.areEqual, which treats two nulls as
         // equal, and primitives with !=; the first difference returns false.
         if (!Intrinsics.areEqual(this.data, result.data)) {
            return false;
         } else if (this.count != result.count) {
            return false;
         } else if (this.resultCountPage != result.resultCountPage) {
            return false;
         } else if (this.currentPage != result.currentPage) {
            return false;
         } else if (this.totalPages != result.totalPages) {
            return false;
         } else if (this.total != result.total) {
            return false;
         } else if (this.state != result.state) {
            return false;
         } else if (this.statusCode != result.statusCode) {
            return false;
         } else if (this.isError != result.isError) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorText, result.errorText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataText, result.dataText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.requestCode, result.requestCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int getResultCountPage() {
      return this.resultCountPage;
   }

   public final int getState() {
      return this.state;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   @Override
   public int hashCode() {
      Object data = this.data;
      // Folds the fields in the same order equals checks them, multiplying by 31 each step, and
      // int overflow wraps silently; a default instance hashes to 0 because every term is 0.
      int result = ((((((((data == null ? 0 : data.hashCode()) * 31 + this.count) * 31 + this.resultCountPage) * 31 + this.currentPage) * 31 + this.totalPages) * 31 + this.total) * 31 + this.state) * 31 + this.statusCode) * 31;
      // The flag adds 1 or 0 rather than the 1231 or 1237 of Boolean.hashCode.
      result = (result + (this.isError ? 1 : 0)) * 31;
      String errorText = this.errorText;
      result = (result + (errorText == null ? 0 : errorText.hashCode())) * 31;
      String dataText = this.dataText;
      result = (result + (dataText == null ? 0 : dataText.hashCode())) * 31;
      UUID requestCode = this.requestCode;
      return result + (requestCode != null ? requestCode.hashCode() : 0);
   }

   public final int getTotalPages() {
      return this.totalPages;
   }

   public final boolean isError() {
      return this.isError;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final void setCurrentPage(int currentPage) {
      this.currentPage = currentPage;
   }

   public final void setData(Object data) {
      this.data = data;
   }

   public final void setDataText(String dataText) {
      this.dataText = dataText;
   }

   public final void setError(boolean isError) {
      this.isError = isError;
   }

   public final void setErrorText(String errorText) {
      this.errorText = errorText;
   }

   public final void setRequestCode(UUID requestCode) {
      this.requestCode = requestCode;
   }

   public final void setResultCountPage(int resultCountPage) {
      this.resultCountPage = resultCountPage;
   }

   public final void setState(int state) {
      this.state = state;
   }

   public final void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   @Override
   public String toString() {
      // Lists all twelve fields with their values; data, errorText, dataText and requestCode print
      // as "null" when unset.
      return "ServiceResult(data=" + this.data + ", count=" + this.count + ", resultCountPage=" + this.resultCountPage + ", currentPage=" + this.currentPage + ", totalPages=" + this.totalPages + ", total=" + this.total + ", state=" + this.state + ", statusCode=" + this.statusCode + ", isError=" + this.isError + ", errorText=" + this.errorText + ", dataText=" + this.dataText + ", requestCode=" + this.requestCode + ")";
   }

   public final void setTotal(int total) {
      this.total = total;
   }

   public final void setTotalPages(int totalPages) {
      this.totalPages = totalPages;
   }


   public static final class Companion {

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      private Companion() {
      }
   }
}
