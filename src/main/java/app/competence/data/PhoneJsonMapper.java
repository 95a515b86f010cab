/*
 * Converts between JSON objects and Session items for phone records. parseItemObject walks the
 * object's keys and copies known fields into a new Session, returning null when the result is not
 * valid; toJson writes the non-default fields back, and getJsonObject routes any model through
 * toJson. The two directions are not symmetric: updated_at is only read, and phone_primary goes
 * out as a number.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.Session;
import app.util.DateUtils;
import kotlin.text.StringsKt;

import model.base.ObservableModel;

public final class PhoneJsonMapper extends BaseJsonParser {
    @Override
    public JSONObject getJsonObject(ObservableModel observableModel) {
       // The cast throws ClassCastException for any model that is not a Session.
       return toJson(((Session) observableModel));
    }

    @Override // app.base.BaseJsonParser
    public Session parseItemObject(JSONObject aItem) throws JSONException {
        Session child = new Session();
        JSONArray keys = aItem.names();
        // names() returns null for an object without keys, which is treated as zero keys and leads
        // to the validity check on an empty Session.
        int length = keys == null ? 0 : keys.length();
        for (int i = 0; i < length; i++) {
            String key = keys.optString(i);
            if (key != null && !aItem.isNull(key)) {
                // Key matching ignores case, keys with null values are skipped, and unknown keys
                // are ignored.
                if (StringsKt.equals(key, "id", true)) {
                    child.setRowId(aItem.optLong(key));
                } else if (StringsKt.equals(key, "person_id", true)) {
                    child.setStartedAt(aItem.optLong(key));
                } else if (StringsKt.equals(key, "phone_type_id", true)) {
                    child.setEndedAt(aItem.optLong(key));
                } else if (StringsKt.equals(key, "phone_type", true)) {
                    // phone_type must be a nested object; getJSONObject throws JSONException for
                    // any other value.
                    JSONObject current = aItem.getJSONObject(key);
                    child.setTitle7(optStringAt (current, "name", "data"));
                } else if (StringsKt.equals(key, "phone", true)) {
                    child.setSummary(aItem.optString(key));
                } else if (StringsKt.equals(key, "phone_primary", true)) {
                    // A JSON boolean becomes status 1 or 0.
                    child.setStatus(aItem.optBoolean(key) ? 1 : 0);
                } else if (StringsKt.equals(key, "updated_at", true)) {
                    // The pattern here uses a space between date and time, unlike the T separator
                    // used by AddressRepository.
                    child.setCreatedDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        }

        if (!child.isValid()) {
            return null;
        }

        return child;
    }

    public JSONObject toJson(Session item) {
        try {
            JSONObject result = new JSONObject();
            // Zero numbers and null or empty strings are left out of the object.
            if (item.getRowId() != 0L) {
                result.put("id", item.getRowId());
            }

            if (item.getStartedAt() != 0L) {
                result.put("person_id", item.getStartedAt());
            }

            if (!DateUtils.isNullOrEmpty(item.getSummary())) {
                result.put("phone", item.getSummary());
            }

            if (item.getEndedAt() != 0L) {
                result.put("phone_type_id", item.getEndedAt());
            }

            if (!DateUtils.isNullOrEmpty(item.getTitle7())) {
                result.put("phone_type", item.getTitle7());
            }

            if (item.getStatus() != 0) {
                result.put("phone_primary", item.getStatus());
            }

            return result;
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, escapes as-is without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
