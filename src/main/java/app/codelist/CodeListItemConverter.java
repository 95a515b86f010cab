/*
 * Converts between JSON objects and EducationItem in both directions. parseItemObject reads only
 * the "Id" and "Name" keys, matched case-insensitively, and derives a lowercase ascii name from
 * the name. It returns null for an object with no keys or for an item that fails isValid.
 * toJsonObject writes back only a non-zero id and a non-empty name, and any JSONException leaves
 * the method unchecked through sneakyThrow.
 */
package app.codelist;

import app.base.BaseJsonParser;
import model.base.ObservableModel;
import app.education.EducationItem;
import app.util.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CodeListItemConverter extends BaseJsonParser {

    public CodeListItemConverter() {

    }

    @Override
    public EducationItem parseItemObject(JSONObject aItem) {

        EducationItem item = new EducationItem();

        JSONArray names = aItem.names();
        // names() gives null for an object with no keys, so an empty object yields null rather
        // than an empty item.
        if (names == null) {
            return null;
        }

        for (int i = 0, l = names.length(); i < l; i++) {
            String name = names.optString(i);
            // Keys holding JSON null are skipped, so the setters never receive a null-derived
            // default.
            if (name != null && !aItem.isNull(name)) {
                if (name.equalsIgnoreCase("Id")) {
                    item.setId(aItem.optLong(name));
                } else if (name.equalsIgnoreCase("Name")) {
                    item.setName(aItem.optString(name));
                    // The ascii name is the name passed through removeDiacritics and then
                    // lowercased, so it always follows the last "Name" key processed.
                    String path = DateUtils.removeDiacritics(item.getName());
                    item.setNameAscii(path.toLowerCase());
                }

            }
        }

        if (!item.isValid()) {
            return null;
        }

        return item;
    }

    @Override
    public JSONObject getJsonObject(ObservableModel aItem) {
        return toJsonObject((EducationItem) aItem);
    }

    public JSONObject toJsonObject(EducationItem item) {

        try {

            JSONObject data = new JSONObject();

            // A zero id counts as absent and is left out of the output.
            if (item.getId() != 0L) {
                data.put("Id", item.getId());
            }

            if (!DateUtils.isEmpty(item.getName())) {
                data.put("Name", item.getName());
            }

            return data;

        } catch (JSONException e) {
            // The declared RuntimeException return only lets this compile as a throw; the original
            // JSONException itself propagates.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
