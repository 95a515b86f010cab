/*
 * Converts address records between JSON and the Meeting model. parseItemObject walks every key of
 * an incoming object and routes each recognized one to a Meeting setter, and write builds the
 * reverse object from the same fields. Keys are matched case-insensitively, and JSON nulls and
 * unknown keys are skipped. Three keys, address_type, city and country, hold nested objects whose
 * text is read through optStringAt with the keys name and data. getJsonObject is the untyped entry
 * point that the base parser calls.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.Meeting;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import app.util.DateUtils;

public final class AddressSerializer extends BaseJsonParser {

    /**
     * Keys are read in the order names() returns them, and each match overwrites only its own
     * field. Two keys that differ only in case, such as "ID" and "id", reach the same setter, and
     * the later one wins. A null aItem fails the Kotlin null check before any parsing.
     */
    @Override
    public Meeting parseItemObject(JSONObject aItem) throws JSONException {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        Meeting item = new Meeting();
        JSONArray names = aItem.names();
        int i = 0;
        // names() gives null for an object with no keys, so n becomes 0 and the loop never runs.
        int n = names == null ? 0 : names.length();
        while (i < n) {
            String name = names.optString(i);
            // An explicit JSON null is skipped, so the Meeting keeps its default for that field
            // instead of getting, for example, 0 from optLong.
            if (name != null && !aItem.isNull(name)) {
                if (StringsKt.equals(name, "id", true)) {
                    item.setId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "person_id", true)) {
                    item.setCustomerId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "address_type_id", true)) {
                    item.setOwnerId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "address_type", true)) {
                    // getJSONObject throws JSONException when the value is not an object, such as
                    // a plain string, and that exception propagates out of the method.
                    JSONObject obj = aItem.getJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(obj, "aItem.getJSONObject(name)");
                    item.setSubject(optStringAt(obj, "name", "data"));
                } else if (StringsKt.equals(name, "street_name", true)) {
                    item.setLocation(aItem.optString(name));
                } else if (StringsKt.equals(name, "street", true)) {
                    item.setCategory(aItem.optString(name));
                } else if (StringsKt.equals(name, "cadastral_number", true)) {
                    item.setDescription(aItem.optString(name));
                } else if (StringsKt.equals(name, "street_number", true)) {
                    item.setOutcome(aItem.optString(name));
                } else if (StringsKt.equals(name, "zip", true)) {
                    item.setFollowUp(aItem.optString(name));
                } else if (StringsKt.equals(name, "city_id", true)) {
                    item.setDuration(aItem.optLong(name));
                } else if (StringsKt.equals(name, "city", true)) {
                    JSONObject obj = aItem.getJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(obj, "aItem.getJSONObject(name)");
                    item.setReminder(optStringAt(obj, "name", "data"));
                } else if (StringsKt.equals(name, "country_id", true)) {
                    item.setStartTime(aItem.optLong(name));
                } else if (StringsKt.equals(name, "country", true)) {
                    JSONObject obj = aItem.getJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(obj, "aItem.getJSONObject(name)");
                    item.setNotes(optStringAt(obj, "name", "data"));
                } else if (StringsKt.equals(name, "updated_at", true)) {
                    // The text must match yyyy-MM-dd HH:mm:ss, and whatever DateUtils.parse
                    // returns is stored as the scheduled time.
                    item.setScheduledAt(DateUtils.parse(aItem.optString(name), "yyyy-MM-dd HH:mm:ss"));
                }
            }
            ++i;
        }

        // When isPersistent() is false the parser returns null instead of a partly filled item.
        return !item.isPersistent() ? null : item;
    }

    /**
     * A field is written only when it holds a value. Longs equal to 0 and strings that
     * DateUtils.isEmpty reports as empty are left out, so an all-default Meeting yields {}. The
     * scheduled time is never written.
     */
    public JSONObject write(Meeting item) {
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            JSONObject node = new JSONObject();
            if (item.getId() != 0L) {
                node.put("id", item.getId());
            }

            if (item.getCustomerId() != 0L) {
                node.put("person_id", item.getCustomerId());
            }

            if (item.getOwnerId() != 0L) {
                node.put("address_type_id", item.getOwnerId());
            }

            if (!DateUtils.isEmpty(item.getSubject())) {
                node.put("address_type", item.getSubject());
            }

            if (!DateUtils.isEmpty(item.getLocation())) {
                node.put("street_name", item.getLocation());
            }

            if (!DateUtils.isEmpty(item.getCategory())) {
                node.put("street", item.getCategory());
            }

            if (!DateUtils.isEmpty(item.getDescription())) {
                node.put("cadastral_number", item.getDescription());
            }

            if (!DateUtils.isEmpty(item.getOutcome())) {
                node.put("street_number", item.getOutcome());
            }

            if (!DateUtils.isEmpty(item.getFollowUp())) {
                node.put("zip", item.getFollowUp());
            }

            if (item.getDuration() != 0L) {
                node.put("city_id", item.getDuration());
            }

            if (!DateUtils.isEmpty(item.getReminder())) {
                node.put("city", item.getReminder());
            }

            if (item.getStartTime() != 0L) {
                node.put("country_id", item.getStartTime());
            }

            if (!DateUtils.isEmpty(item.getNotes())) {
                node.put("country", item.getNotes());
            }

            return node;
        } catch (Throwable e) {
            // Any Throwable, including the checked JSONException from put(), is rethrown
            // unchanged, so callers see the original exception type.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast throws ClassCastException when the entity is not a Meeting.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel entity) {
        return this.write((Meeting) entity);
    }

    // Rethrows the checked JSONException from put() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
