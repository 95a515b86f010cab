/*
 * Converts competence records between JSON objects and Contact2, using the same Contact2 fields
 * per column as CompetenceDao. parseItemObject walks the keys of an incoming object and fills
 * matching fields, reading the descriptive names from nested objects through optStringAt, while
 * toJson writes the non-default fields back into a flat object with plain strings. getJsonObject
 * is the BaseJsonParser entry point and delegates to toJson. Dates travel as yyyy-MM-dd here,
 * without the time part the database keeps.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.Contact2;
import app.util.DateUtils;
import model.base.ObservableModel;

public final class CompetenceJsonMapper extends BaseJsonParser {
    @Override
    public JSONObject getJsonObject(ObservableModel item) {
        // The cast throws ClassCastException when the model is not a Contact2.
        return toJson((Contact2) item);
    }

    @Override
    public Contact2 parseItemObject(JSONObject aItem) throws JSONException {
        Contact2 item = new Contact2();

        // names() is null for an object with no keys, so len becomes 0 and the item stays empty
        // before the isValid check.
        JSONArray names = aItem.names();
        int len = names == null ? 0 : names.length();
        for (int iv = 0; iv < len; iv++) {
            String key = names.optString(iv);
            // Keys whose value is JSON null are skipped, leaving the field at its default instead
            // of overwriting it.
            if (key != null && !aItem.isNull(key)) {

                // Keys match case-insensitively, so "ID" and "Person_Id" are accepted too; unknown
                // keys are ignored.
                if (key.equalsIgnoreCase("id")) {
                    item.setRowId(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("person_id")) {
                    item.setAccountId(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("medical_profession_id")) {
                    item.setParentId(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("medical_profession")) {
                    // getJSONObject throws JSONException when the value is not an object, for
                    // example a plain string, and that aborts the whole parse.
                    JSONObject jsonObject = aItem.getJSONObject(key);
                    String optStringAt = optStringAt(jsonObject, "name", "data");
                    item.setFirstName(optStringAt);

                } else if (key.equalsIgnoreCase("competence_id")) {
                    item.setCreatedBy(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("education_competence")) {
                    JSONObject jsonObject = aItem.getJSONObject(key);
                    String strOptStringAt = optStringAt(jsonObject, "name", "data");
                    item.setLastName(strOptStringAt);

                } else if (key.equalsIgnoreCase("competence_type_id")) {
                    item.setVersion(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("education_competence_type")) {
                    JSONObject jsonObject = aItem.getJSONObject(key);
                    String strOptStringAt = optStringAt(jsonObject, "name", "data");
                    item.setEmail(strOptStringAt);

                } else if (key.equalsIgnoreCase("competence_legal_basis_id")) {
                    item.setSequence(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("education_competence_legal_basis")) {
                    JSONObject jsonObject = aItem.getJSONObject(key);
                    String strOptStringAt = optStringAt(jsonObject, "name", "data");
                    item.setAddressLine(strOptStringAt);

                } else if (key.equalsIgnoreCase("competence_year")) {
                    item.setAge(aItem.optInt(key));

                } else if (key.equalsIgnoreCase("date_from")) {
                    // Only the date part is expected here, so any time of day is absent from
                    // parsed values.
                    item.setBirthDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));

                } else if (key.equalsIgnoreCase("date_to")) {
                    item.setDeletedAt(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));

                } else if (key.equalsIgnoreCase("date_inclusion")) {
                    item.setUpdatedAt(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));

                } else if (key.equalsIgnoreCase("country_id")) {
                    item.setScore(aItem.optLong(key));

                } else if (key.equalsIgnoreCase("country")) {
                    JSONObject jsonObject = aItem.getJSONObject(key);
                    String strOptStringAt = optStringAt(jsonObject, "name", "data");
                    item.setNickname(strOptStringAt);

                } else if (key.equalsIgnoreCase("notes")) {
                    item.setRegion(aItem.optString(key));

                } else if (key.equalsIgnoreCase("state")) {
                    item.setRank(aItem.optInt(key));

                } else if (key.equalsIgnoreCase("state_label")) {
                    item.setNotes(aItem.optString(key));

                }
            }
        }
        // Items failing isValid() are returned as null rather than partially filled.
        return !item.isValid() ? null : item;
    }

    /**
     * Zero numbers, empty strings and null dates are omitted, so a competence_year or state of 0
     * does not appear in the output.
     */
    public JSONObject toJson(Contact2 item) {
        try {
            JSONObject jsonObj = new JSONObject();

            if (item.getRowId() != 0) {
                jsonObj.put("id", item.getRowId());
            }

            if (item.getAccountId() != 0) {
                jsonObj.put("person_id", item.getAccountId());
            }

            if (item.getParentId() != 0) {
                jsonObj.put("medical_profession_id", item.getParentId());
            }

            if (!DateUtils.isEmpty(item.getFirstName())) {
                jsonObj.put("medical_profession", item.getFirstName());
            }

            if (item.getCreatedBy() != 0) {
                jsonObj.put("competence_id", item.getCreatedBy());
            }

            if (!DateUtils.isEmpty(item.getLastName())) {
                jsonObj.put("competence", item.getLastName());
            }

            if (item.getVersion() != 0) {
                jsonObj.put("competence_type_id", item.getVersion());
            }

            if (!DateUtils.isEmpty(item.getEmail())) {
                jsonObj.put("competence_type", item.getEmail());
            }

            if (item.getSequence() != 0) {
                jsonObj.put("competence_legal_basis_id", item.getSequence());
            }

            if (!DateUtils.isEmpty(item.getAddressLine())) {
                jsonObj.put("competence_legal_basis", item.getAddressLine());
            }

            if (item.getAge() != 0) {
                jsonObj.put("competence_year", item.getAge());
            }

            // Written as yyyy-MM-dd, matching what parseItemObject reads, so the time part of a
            // stored date is lost in transit.
            if (item.getBirthDate() != null) {
                jsonObj.put("date_from", DateUtils.formatDate(item.getBirthDate(), "yyyy-MM-dd", ""));
            }

            if (item.getDeletedAt() != null) {
                jsonObj.put("date_to", DateUtils.formatDate(item.getDeletedAt(), "yyyy-MM-dd", ""));
            }

            if (item.getUpdatedAt() != null) {
                jsonObj.put("date_inclusion", DateUtils.formatDate(item.getUpdatedAt(), "yyyy-MM-dd", ""));
            }

            if (item.getScore() != 0) {
                jsonObj.put("country_id", item.getScore());
            }

            if (!DateUtils.isEmpty(item.getNickname())) {
                jsonObj.put("country", item.getNickname());
            }

            if (!DateUtils.isEmpty(item.getRegion())) {
                jsonObj.put("notes", item.getRegion());
            }

            if (item.getRank() != 0) {
                jsonObj.put("state", item.getRank());
            }

            if (!DateUtils.isEmpty(item.getNotes())) {
                jsonObj.put("state_label", item.getNotes());
            }

            return jsonObj;
        } catch (Throwable thrown) {
            // Any failure from put is rethrown unchanged through sneakyThrow, so toJson need not
            // declare JSONException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates as it
        // is, checked or not.
        throw (T) thrown;
    }
}
