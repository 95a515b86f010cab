/*
 * Converts between JSON objects and Job models in both directions. parseItemObject walks every key
 * of an incoming object, matches it case-insensitively against known names and stores each
 * non-null value in a Job field; for example, person_id goes to version, medical_profession_id to
 * createdAt and number to note. buildJson writes the same fields back under the same keys.
 * getJsonObject is the generic entry point, which casts the model and delegates to buildJson.
 */
package app.competence.data;

import app.base.BaseJsonParser;
import app.model.Job;
import app.util.DateUtils;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MedicalProfessionJsonMapper extends BaseJsonParser {

    @Override
    public JSONObject getJsonObject(ObservableModel aModel) {
        // The cast throws ClassCastException if the model passed in is not a Job.
        return buildJson((Job) aModel);
    }

    @Override
    public Job parseItemObject(JSONObject aItem) throws JSONException {
        Job item = new Job();
        JSONArray names = aItem.names();

        // An object with no keys gives null from names(), so count falls to 0 and an empty Job
        // reaches the validity check below.
        int count = names == null ? 0 : names.length();
        for (int i = 0; i < count; i++) {
            String name = names.optString(i);
            // Null key names and keys whose value is JSON null are skipped, so the setters never
            // receive a null value and those fields keep their Job defaults.
            if (name != null ? !aItem.isNull(name) : false) {
                if (StringsKt.equals(name, "id", true))
                    item.setId(aItem.optLong(name));
                else if (StringsKt.equals(name, "person_id", true))
                    item.setVersion(aItem.optLong(name));
                else if (StringsKt.equals(name, "medical_profession_id", true))
                    item.setCreatedAt(aItem.optLong(name));
                else if (StringsKt.equals(name, "medical_profession", true)) {
                    // getJSONObject throws JSONException when this key holds anything other than
                    // an object, and that exception leaves parseItemObject unhandled.
                    JSONObject parent = aItem.getJSONObject(name);
                    item.setName(optStringAt(parent, "name", "data"));
                }
                else if (StringsKt.equals(name, "number", true))
                    item.setNote(aItem.optString(name));
            }

            // Checked even when the value is null, which then stores 0
            if (StringsKt.equals(name, "is_reg", true))
                item.setPriority(aItem.optBoolean(name) ? 1 : 0);
        }
        // Callers get null rather than a half-filled Job whenever isValid rejects the parsed
        // fields.
        return !item.isValid() ? null : item;
    }

    public JSONObject buildJson(Job item) {
        try {
            JSONObject json = new JSONObject();
            // Zero-valued ids are omitted, so a Job whose id is 0 produces JSON with no id key at
            // all.
            if (item.getId() != 0)
                json.put("id", item.getId());
            if (item.getVersion() != 0)
                json.put("person_id", item.getVersion());
            if (item.getCreatedAt() != 0)
                json.put("medical_profession_id", item.getCreatedAt());
            // Here the name is written as a plain string, while parseItemObject reads this key as
            // a nested object.
            if (!DateUtils.isEmpty(item.getName()))
                json.put("medical_profession", item.getName());
            if (!DateUtils.isEmpty(item.getNote()))
                json.put("number", item.getNote());
            return json;
        } catch (Throwable thrown) {
            // Any exception, including the checked JSONException that put can throw, leaves
            // unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
        // checked exception here. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
