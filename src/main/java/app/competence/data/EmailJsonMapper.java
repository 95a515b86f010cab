/*
 * Converts email entries between JSON objects and EventRecord. parseItemObject walks only the keys
 * present in the object, matches them to fields without regard to case, and returns null for a
 * record that fails isValid. toJson builds the outgoing object, and getJsonObject routes any
 * ObservableModel to it by casting it to EventRecord.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import model.base.ObservableModel;
import app.model.EventRecord;
import app.util.DateUtils;

public final class EmailJsonMapper extends BaseJsonParser {

    @Override
    public EventRecord parseItemObject(JSONObject aItem) throws JSONException {

        EventRecord item = new EventRecord();
        final JSONArray names = aItem.names();

        // names() is null for an object with no keys, so the loop runs zero times and the empty
        // record goes straight to the isValid check.
        for (int i = 0, len = (names == null ? 0 : names.length()); i < len; i++) {
            String key = names.optString(i);
            // Keys that hold JSON null are skipped and leave the field at its default.
            if (key == null || aItem.isNull(key))
                continue;
            if (key.equalsIgnoreCase("id")) {
                item.setStartTime(aItem.optLong(key));
            } else if (key.equalsIgnoreCase("person_id")) {
                item.setEndTime(aItem.optLong(key));
            } else if (key.equalsIgnoreCase("email")) {
                item.setTitle8(aItem.optString(key));
            } else if (key.equalsIgnoreCase("email_type")) {

                // email_type must be a nested object here; getJSONObject throws for any other
                // value, and that fails the parse of the whole item.
                JSONObject obj = aItem.getJSONObject(key);
                item.setLocation(optStringAt(obj, "name", "data"));

            } else if (key.equalsIgnoreCase("email_type_id")) {
                item.setColor(aItem.optInt(key));
            } else if (key.equalsIgnoreCase("email_primary")) {
                // A true value becomes priority 1 and anything else 0.
                item.setPriority(aItem.optBoolean(key) ? 1 : 0);
            } else if (key.equalsIgnoreCase("updated_at")) {
                // This pattern has a space where the DAO's stored pattern has 'T', so the two date
                // texts are not interchangeable.
                item.setDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd HH:mm:ss"));
            }
        }

        return !item.isValid() ? null : item;
    }

    @Override
    public JSONObject getJsonObject(ObservableModel aModel) {
        return toJson((EventRecord) aModel);
    }

    public JSONObject toJson(EventRecord item) {
        try {
            JSONObject json = new JSONObject();

            // Zero numbers and empty strings are left out, so a priority of 0 produces no
            // email_primary key; updated_at is never written.
            if (item.getStartTime() != 0)
                json.put("id", item.getStartTime());
            if (item.getEndTime() != 0)
                json.put("person_id", item.getEndTime());
            if (!DateUtils.isEmpty(item.getTitle8()))
                json.put("email", item.getTitle8());
            if (item.getColor() != 0)
                json.put("email_type_id", item.getColor());
            if (!DateUtils.isEmpty(item.getLocation()))
                json.put("email_type", item.getLocation());
            if (item.getPriority() != 0)
                json.put("email_primary", item.getPriority());

            return json;
        } catch (JSONException e) {
            // The JSONException leaves as an unchecked throw, so toJson declares no exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
