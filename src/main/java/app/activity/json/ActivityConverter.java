/*
 * Maps an activity JSON object onto an Item and back. parseItemObject walks every key of the
 * incoming object, matches it case-insensitively against a fixed set of names and stores the value
 * in an Item field. It hands the nested "days" and "parent" objects to ActivityDayConverter and
 * EventJsonMapper, and takes one string out of "city", "activity_level" and "activity_type"
 * through optStringAt. It returns null when the filled Item reports itself invalid. toJson goes
 * the other way for the scalar fields, writing a key only when its field is non-zero, non-null or
 * non-empty, and getJsonObject casts a generic model to Item and calls it.
 */
package app.activity.json;

import app.base.BaseJsonParser;

import app.util.StringUtils;

import app.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import model.Item;
import model.ItemDetails;
import model.SummaryList;

import model.base.ModelList;
import model.base.ObservableModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityConverter extends BaseJsonParser {
   @Override
   public JSONObject getJsonObject(ObservableModel model) {
      // The cast is unchecked, so passing any model other than an Item throws ClassCastException.
      return this.toJson((Item)model);
   }

   @Override
   public Item parseItemObject(JSONObject aItem) throws JSONException {
      Intrinsics.checkNotNullParameter(aItem, "aItem");
      Item item = new Item();
      JSONArray names = aItem.names();
      // names() returns null for an object with no keys, which is read as having no keys.
      int length = names == null ? 0 : names.length();

      // Keys are visited in the order names() lists them; since matching ignores case, keys such
      // as "ID" and "id" both land in rowId and the later one wins.
      for (int i = 0; i < length; ++i) {
         String name = names.optString(i);
         // JSON null values are skipped, so those fields keep the defaults of a fresh Item; keys
         // matching no branch are ignored.
         if (name != null && !aItem.isNull(name)) {
            if (StringUtils.equalsIgnoreCase(name, "id", true)) {
               // optLong also converts numeric strings and yields 0 when the value cannot be read
               // as a number, so "12" gives 12 and "abc" gives 0.
               item.setRowId(aItem.optLong(name));
            } else if (StringUtils.equalsIgnoreCase(name, "name", true)) {
               item.setTitle2(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "number", true)) {
               item.setSubtitle(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "start_date", true)) {
               // Dates are read with the year-month-day pattern, and toJson writes them back with
               // the same pattern.
               item.setCreatedAt(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
            } else if (StringUtils.equalsIgnoreCase(name, "end_date", true)) {
               item.setUpdatedAt(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
            } else if (StringUtils.equalsIgnoreCase(name, "city_id", true)) {
               item.setPosition(aItem.optLong(name));
            } else if (StringUtils.equalsIgnoreCase(name, "place", true)) {
               item.setAuthor(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "participants_number_guess", true)) {
               // optInt truncates a fractional number, so 12.7 becomes 12.
               item.setRating(aItem.optInt(name));
            } else if (StringUtils.equalsIgnoreCase(name, "contact_name", true)) {
               item.setPath(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "contact_email", true)) {
               item.setMimeType(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "contact_phone", true)) {
               item.setImageUrl(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "activity_type_id", true)) {
               item.setFileSize(aItem.optLong(name));
            } else if (StringUtils.equalsIgnoreCase(name, "activity_level_id", true)) {
               item.setTotalSize(aItem.optLong(name));
            } else if (StringUtils.equalsIgnoreCase(name, "registration_allowed", true)) {
               item.setPriority(aItem.optInt(name));
            } else if (StringUtils.equalsIgnoreCase(name, "registration_till", true)) {
               item.setCategory(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "registration_maximum", true)) {
               item.setDescription(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "fee_info", true)) {
               item.setGuid(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "map_place", true)) {
               item.setUrl(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "latitude", true)) {
               // optDouble yields NaN when the value is not numeric.
               item.setLatitude(aItem.optDouble(name));
            } else if (StringUtils.equalsIgnoreCase(name, "longitude", true)) {
               item.setLongitude(aItem.optDouble(name));
            } else if (StringUtils.equalsIgnoreCase(name, "street", true)) {
               item.setGenre(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "street_number", true)) {
               item.setLanguage(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "zip", true)) {
               item.setRegion(aItem.optString(name));
            } else if (StringUtils.equalsIgnoreCase(name, "publish_date", true)) {
               item.setPublishedAt(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
            } else if (StringUtils.equalsIgnoreCase(name, "state", true)) {
               item.setState(aItem.optInt(name));
            } else if (StringUtils.equalsIgnoreCase(name, "days", true)) {
               // A new ActivityDayConverter is created for each "days" key; the list it builds
               // from the "data" entry through parseListAt is wrapped in a SummaryList.
               BaseJsonParser dayParser = new ActivityDayConverter();
               JSONObject days = aItem.optJSONObject(name);
               // optJSONObject returns null when the value is not an object, for example a string
               // or an array, and this check then throws, aborting the whole parse.
               Intrinsics.checkNotNullExpressionValue(days, "aItem.optJSONObject(name)");
               ModelList dayList = dayParser.parseListAt(days, "data");
               item.setSummaries(new SummaryList(dayList));
            } else if (StringUtils.equalsIgnoreCase(name, "parent", true)) {
               BaseJsonParser parentParser = new EventJsonMapper();
               JSONObject parent = aItem.optJSONObject(name);
               Intrinsics.checkNotNullExpressionValue(parent, "aItem.optJSONObject(name)");
               // The result of parseItemAt is cast to ItemDetails, so EventJsonMapper must return
               // that type.
               item.setDetails((ItemDetails)parentParser.parseItemAt(parent, "data"));
            } else if (StringUtils.equalsIgnoreCase(name, "city", true)) {
               JSONObject city = aItem.optJSONObject(name);
               Intrinsics.checkNotNullExpressionValue(city, "aItem.optJSONObject(name)");
               // Only one string, looked up by optStringAt with "name" and "data", is kept from
               // the nested object and stored as summary; activity_level and activity_type below
               // follow the same pattern into name and tag.
               item.setSummary(this.optStringAt(city, "name", "data"));
            } else if (StringUtils.equalsIgnoreCase(name, "activity_level", true)) {
               JSONObject activityLevel = aItem.optJSONObject(name);
               Intrinsics.checkNotNullExpressionValue(activityLevel, "aItem.optJSONObject(name)");
               item.setName(this.optStringAt(activityLevel, "name", "data"));
            } else if (StringUtils.equalsIgnoreCase(name, "activity_type", true)) {
               JSONObject activityType = aItem.optJSONObject(name);
               Intrinsics.checkNotNullExpressionValue(activityType, "aItem.optJSONObject(name)");
               item.setTag(this.optStringAt(activityType, "name", "data"));
            }
         }
      }

      // Returns null rather than a partial Item when isValid fails, so callers must handle a null
      // result.
      return !item.isValid() ? null : item;
   }

   /**
    * Writes each scalar field under the key parseItemObject reads it from; day and parent data are
    * not written, and city, activity_level and activity_type go out as plain strings instead of
    * objects.
    */
   public JSONObject toJson(Item item) {
      try {
         Intrinsics.checkNotNullParameter(item, "item");
         JSONObject jObject = new JSONObject();
         // Zero, null and empty values are left out, so a field that holds 0 does not survive a
         // round trip: participants_number_guess 0 parses to rating 0 and is then not written.
         if (item.getRowId() != 0L) {
            jObject.put("id", item.getRowId());
         }

         if (!DateUtils.isEmpty(item.getTitle2())) {
            jObject.put("name", item.getTitle2());
         }

         if (!DateUtils.isEmpty(item.getSubtitle())) {
            jObject.put("number", item.getSubtitle());
         }

         if (item.getCreatedAt() != null) {
            jObject.put("start_date", DateUtils.formatDate(item.getCreatedAt(), "yyyy-MM-dd", ""));
         }

         if (item.getUpdatedAt() != null) {
            jObject.put("end_date", DateUtils.formatDate(item.getUpdatedAt(), "yyyy-MM-dd", ""));
         }

         if (item.getPosition() != 0L) {
            jObject.put("city_id", item.getPosition());
         }

         if (!DateUtils.isEmpty(item.getAuthor())) {
            jObject.put("place", item.getAuthor());
         }

         if (item.getRating() != 0) {
            jObject.put("participants_number_guess", item.getRating());
         }

         if (!DateUtils.isEmpty(item.getPath())) {
            jObject.put("contact_name", item.getPath());
         }

         if (!DateUtils.isEmpty(item.getMimeType())) {
            jObject.put("contact_email", item.getMimeType());
         }

         if (!DateUtils.isEmpty(item.getImageUrl())) {
            jObject.put("contact_phone", item.getImageUrl());
         }

         if (item.getFileSize() != 0L) {
            jObject.put("activity_type_id", item.getFileSize());
         }

         if (item.getTotalSize() != 0L) {
            jObject.put("activity_level_id", item.getTotalSize());
         }

         if (item.getPriority() != 0) {
            jObject.put("registration_allowed", item.getPriority());
         }

         if (!DateUtils.isEmpty(item.getCategory())) {
            jObject.put("registration_till", item.getCategory());
         }

         if (!DateUtils.isEmpty(item.getDescription())) {
            jObject.put("registration_maximum", item.getDescription());
         }

         if (!DateUtils.isEmpty(item.getGuid())) {
            jObject.put("fee_info", item.getGuid());
         }

         if (!DateUtils.isEmpty(item.getUrl())) {
            jObject.put("map_place", item.getUrl());
         }

         // put throws a checked JSONException for a non-finite double, and a NaN latitude passes
         // the != 0.0 test because NaN compares unequal to everything, so it reaches put.
         if (item.getLatitude() != 0.0) {
            jObject.put("latitude", item.getLatitude());
         }

         if (item.getLongitude() != 0.0) {
            jObject.put("longitude", item.getLongitude());
         }

         if (!DateUtils.isEmpty(item.getGenre())) {
            jObject.put("street", item.getGenre());
         }

         if (!DateUtils.isEmpty(item.getLanguage())) {
            jObject.put("street_number", item.getLanguage());
         }

         if (!DateUtils.isEmpty(item.getRegion())) {
            jObject.put("zip", item.getRegion());
         }

         if (item.getPublishedAt() != null) {
            jObject.put("publish_date", DateUtils.formatDate(item.getPublishedAt(), "yyyy-MM-dd", ""));
         }

         if (item.getState() != 0) {
            jObject.put("state", item.getState());
         }

         if (!DateUtils.isEmpty(item.getSummary())) {
            jObject.put("city", item.getSummary());
         }

         if (!DateUtils.isEmpty(item.getName())) {
            jObject.put("activity_level", item.getName());
         }

         if (!DateUtils.isEmpty(item.getTag())) {
            jObject.put("activity_type", item.getTag());
         }

         return jObject;
      } catch (Throwable thrown) {
         // Any throwable from the block, including JSONException from put, leaves through rethrow
         // unchanged; the outer throw is never reached and only lets the compiler see that the
         // catch block ends.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
