/*
 * Converts between a JSON address object and a ReminderRecord, storing each address value in a
 * ReminderRecord property (for example cache_zip goes to the icon and cache_city to the body).
 * parseItemObject walks the object's keys, matches them case-insensitively against a fixed set,
 * and ignores unknown or null-valued keys. toJsonObject goes the other way and leaves out every
 * property still at zero, null or empty. The two directions use different keys for the cached
 * fields: input reads names such as cache_street, while output writes street. getJsonObject is the
 * BaseJsonParser entry point that reaches toJsonObject.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.ReminderRecord;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import app.util.DateUtils;

public final class AddressJsonMapper extends BaseJsonParser {
    /**
     * Builds the record key by key, and each key sets its own property, so the order of keys does
     * not change the result. A key that is missing or holds JSON null leaves its property at the
     * ReminderRecord default. Returns null when the record's isValid check fails, so callers get
     * either a valid record or null.
     */
    @Override
    public ReminderRecord parseItemObject(JSONObject aItem) {
        ReminderRecord item = new ReminderRecord();
        JSONArray namesArray = aItem.names();
        // names() returns null for an object with no keys, so the count falls back to 0; an empty
        // object then yields a fresh record that still goes through the validity check.
        int lNumKeys = namesArray == null ? 0 : namesArray.length();
        for (int lIndex = 0; lIndex < lNumKeys; lIndex++) {
            String key = namesArray.optString(lIndex);
            if (!(key == null || aItem.isNull(key))) {
                // Matching ignores case, so "ID" and "Id" are read as id too.
                if (StringsKt.equals(key, "id", true)) {
                    item.setStartTime(aItem.optLong(key));
                } else if (StringsKt.equals(key, "person_id", true)) {
                    item.setEndTime(aItem.optLong(key));
                } else if (StringsKt.equals(key, "person_number_id", true)) {
                    item.setTriggerTime(aItem.optLong(key));
                } else if (StringsKt.equals(key, "cache_workplace", true)) {
                    item.setPlace(aItem.optString(key));
                } else if (StringsKt.equals(key, "cache_street_name", true)) {
                    item.setSender(aItem.optString(key));
                } else if (StringsKt.equals(key, "cache_street", true)) {
                    item.setRecipient(aItem.optString(key));
                } else if (StringsKt.equals(key, "cache_cadastral_number", true)) {
                    item.setSubject(aItem.optString(key));
                } else if (StringsKt.equals(key, "cache_street_number", true)) {
                    item.setRingtone(aItem.optString(key));
                } else if (StringsKt.equals(key, "cache_zip", true)) {
                    item.setIcon(aItem.optString(key));
                } else if (StringsKt.equals(key, "cache_city_id", true)) {
                    item.setSequence(aItem.optLong(key));
                } else if (StringsKt.equals(key, "cache_city", true)) {
                    item.setBody(aItem.optString(key));
                } else if (StringsKt.equals(key, "date_from", true)) {
                    // date_from and date_to are read with the date-only pattern yyyy-MM-dd, the
                    // same pattern toJsonObject uses to write them.
                    item.setStartDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));
                } else if (StringsKt.equals(key, "date_to", true)) {
                    item.setEndDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));
                } else if (StringsKt.equals(key, "web_page", true)) {
                    item.setTag(aItem.optString(key));
                } else if (StringsKt.equals(key, "is_primary", true)) {
                    // is_primary becomes a 1/0 int: true is stored as 1, and false or a value
                    // optBoolean cannot read as a boolean is stored as 0.
                    item.setSnoozeMinutes(aItem.optBoolean(key) ? 1 : 0);
                }
            }
        }
        return !item.isValid() ? null : item;
    }

    /**
     * Writes a property only when it differs from its empty value: 0 for numbers, null for dates,
     * and whatever DateUtils.isEmpty rejects for strings. Example: a record with startTime 42 and
     * everything else unset yields {"id":42}. The cached address fields go out under keys without
     * the cache_ prefix, so place is written as workplace.
     */
    public JSONObject toJsonObject(ReminderRecord item) {
        try {
            JSONObject lJson = new JSONObject();
            if (item.getStartTime() != 0) {
                lJson.put("id", item.getStartTime());
            }
            if (item.getEndTime() != 0) {
                lJson.put("person_id", item.getEndTime());
            }
            if (item.getTriggerTime() != 0) {
                lJson.put("person_number_id", item.getTriggerTime());
            }
            if (!DateUtils.isEmpty(item.getPlace())) {
                lJson.put("workplace", item.getPlace());
            }
            if (!DateUtils.isEmpty(item.getSender())) {
                lJson.put("street_name", item.getSender());
            }
            if (!DateUtils.isEmpty(item.getRecipient())) {
                lJson.put("street", item.getRecipient());
            }
            if (!DateUtils.isEmpty(item.getSubject())) {
                lJson.put("cadastral_number", item.getSubject());
            }
            if (!DateUtils.isEmpty(item.getRingtone())) {
                lJson.put("street_number", item.getRingtone());
            }
            if (!DateUtils.isEmpty(item.getIcon())) {
                lJson.put("zip", item.getIcon());
            }
            if (item.getSequence() != 0) {
                lJson.put("city_id", item.getSequence());
            }
            if (!DateUtils.isEmpty(item.getBody())) {
                lJson.put("city", item.getBody());
            }
            if (item.getStartDate() != null) {
                lJson.put("date_from", DateUtils.formatDate(item.getStartDate(), "yyyy-MM-dd", ""));
            }
            if (item.getEndDate() != null) {
                lJson.put("date_to", DateUtils.formatDate(item.getEndDate(), "yyyy-MM-dd", ""));
            }
            if (!DateUtils.isEmpty(item.getTag())) {
                lJson.put("web_page", item.getTag());
            }
            // is_primary is written back as the number 1, not a boolean, and 0 is left out
            // entirely.
            if (item.getSnoozeMinutes() != 0) {
                lJson.put("is_primary", item.getSnoozeMinutes());
            }
            return lJson;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Casts the generic model, so passing anything other than a ReminderRecord raises
     * ClassCastException.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel observableModel) {
        return toJsonObject((ReminderRecord) observableModel);
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
