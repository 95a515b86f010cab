/*
 * Holds a label, an integer code, a boolean flag and a message, each set and read on its own;
 * until set, code is 0, flag is false and both strings are null.
 */
package app.net;

public final class RequestState {

   private String label;

   private int code;

   private boolean flag;

   private String message;

   public final String getMessage() {
      return this.message;
   }

   public final String getLabel() {
      return this.label;
   }

   public final int getCode() {
      return this.code;
   }

   public final boolean isFlag() {
      return this.flag;
   }

   public final void setFlag(boolean flag) {
      this.flag = flag;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final void setCode(int code) {
      this.code = code;
   }
}
