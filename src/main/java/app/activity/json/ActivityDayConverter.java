/*
 * Maps one day entry of an activity between JSON and ItemSummary in the same way as
 * ActivityConverter: parseItemObject matches keys case-insensitively into summary fields and
 * returns null when the result is invalid, while toJson writes back only non-zero, non-null and
 * non-empty fields under the same keys. ActivityConverter creates one of these to read the list
 * under an activity's "days" key.
 */
package app.activity.json;

import app.base.BaseJsonParser;

import app.util.StringUtils;

import app.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import model.ItemSummary;

import model.base.ObservableModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityDayConverter extends BaseJsonParser {
   @Override
   public JSONObject getJsonObject(ObservableModel model) {
      return this.toJson((ItemSummary)model);
   }

   @Override
   public ItemSummary parseItemObject(JSONObject aItem) {
      Intrinsics.checkNotNullParameter(aItem, "aItem");
      ItemSummary aSummary = new ItemSummary();
      JSONArray names = aItem.names();
      // names() returns null for an object with no keys, which is read as having no keys.
      int length = names == null ? 0 : names.length();

      for(int i = 0; i < length; ++i) {
         String name = names.optString(i);
         // Null values and unknown keys are skipped, leaving the defaults of the fresh ItemSummary
         // in place.
         if (name != null && !aItem.isNull(name)) {
            if (StringUtils.equalsIgnoreCase(name, "id", true)) {
               aSummary.setOffset(aItem.optLong(name));
            } else if (StringUtils.equalsIgnoreCase(name, "activity_id", true)) {
               aSummary.setLength(aItem.optLong(name));
            } else if (StringUtils.equalsIgnoreCase(name, "pasive_credits", true)) {
               aSummary.setLevel(aItem.optInt(name));
            } else if (StringUtils.equalsIgnoreCase(name, "time", true)) {
               aSummary.setLabel(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "day", true)) {
               // The day is parsed with the year-month-day pattern and written back in toJson with
               // the same pattern.
               aSummary.setStamp(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
            }
         }
      }

      return !aSummary.isValid() ? null : aSummary;
   }

   public JSONObject toJson(ItemSummary item) {
      try {
         Intrinsics.checkNotNullParameter(item, "item");
         JSONObject jObject = new JSONObject();
         // An id or activity_id of 0 is omitted, so such a value does not survive a round trip.
         if (item.getOffset() != 0L) {
            jObject.put("id", item.getOffset());
         }

         if (item.getLength() != 0L) {
            jObject.put("activity_id", item.getLength());
         }

         if (item.getLevel() != 0) {
            jObject.put("pasive_credits", item.getLevel());
         }

         if (!DateUtils.isEmpty(item.getLabel())) {
            jObject.put("time", item.getLabel());
         }

         if (item.getStamp() != null) {
            jObject.put("day", DateUtils.formatDate(item.getStamp(), "yyyy-MM-dd", ""));
         }

         return jObject;
      } catch (Throwable thrown) {
         // JSONException and any other throwable from the block pass out unchanged through
         // rethrow.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
