/*
 * Builds a URL query string from named values and preformatted parts. putInt and putString store
 * name and value pairs in rawParts, addRawPart appends finished strings to params, and both string
 * methods join the map entries first, then the raw parts, with "&" between them.
 */
package app.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class QueryBuilder {

   /**
    * HashMap iteration order is unspecified, so named pairs may come out in any order; putting the
    * same name again replaces its value.
    */
   private final HashMap rawParts;
   private final ArrayList params;

   public final void addRawPart(String parameter) {
      Intrinsics.checkNotNullParameter(parameter, "parameter");
      if (parameter.length() > 0) {
         this.params.add(parameter);
      }

   }

   public final void putInt(String parameterName, int value) {
      Intrinsics.checkNotNullParameter(parameterName, "parameterName");
      this.rawParts.put(parameterName, String.valueOf(value));
   }

   public final void putString(String parameterName, String value) {
      Intrinsics.checkNotNullParameter(parameterName, "parameterName");
      // A null value is stored as an empty string, giving "name=" in the output.
      this.rawParts.put(parameterName, value == null ? "" : value);
   }

   public final String toQueryString() {
      String qs = "";
      String prefix = "";
      Iterator keys = this.rawParts.keySet().iterator();

      String part;
      while(keys.hasNext()) {
         part = (String)keys.next();
         // Example: putInt("page", 2) then addRawPart("sort=asc") yields "page=2&sort=asc"; with
         // nothing added the result is an empty string.
         qs = qs + prefix + part + "=" + (String)this.rawParts.get(part);
         prefix = "&";
      }

      Iterator values = this.params.iterator();

      while(values.hasNext()) {
         part = (String)values.next();
         qs = qs + prefix + part;
         prefix = "&";
      }

      return qs;
   }

   public final String toEncodedQueryString() throws UnsupportedEncodingException {
      String qs = "";
      String prefix = "";
      Iterator keys = this.rawParts.keySet().iterator();

      String part;
      while(keys.hasNext()) {
         part = (String)keys.next();
         // Only values are UTF-8 form-encoded; names and raw parts go out as given, and a space in
         // a value becomes "+".
         qs = qs + prefix + part + "=" + URLEncoder.encode((String)this.rawParts.get(part), "utf-8");
         prefix = "&";
      }

      Iterator values = this.params.iterator();

      while(values.hasNext()) {
         part = (String)values.next();
         qs = qs + prefix + part;
         prefix = "&";
      }

      return qs;
   }

   public QueryBuilder() {
      this.rawParts = new HashMap();
      this.params = new ArrayList();
   }
}
