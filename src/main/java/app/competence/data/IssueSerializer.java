/*
 * Converts registration records between JSON and the Issue model. parseItemObject walks every key,
 * matches it case-insensitively, and skips JSON nulls and unknown keys. It reads
 * medical_profession, type and registration_reason_nczi as nested objects through optStringAt with
 * the keys name and data. write emits a flat object and skips zero ids, null dates and empty
 * strings. Dates use yyyy-MM-dd in both directions, and getJsonObject is the untyped entry point
 * that the base parser calls.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.Issue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import app.util.DateUtils;

public final class IssueSerializer extends BaseJsonParser {

    /**
     * Keys are read in names() order, and each one sets only its own field. A key that differs
     * from another only in case reaches the same setter, and the later one wins. A null aItem
     * fails the Kotlin null check first.
     */
    @Override
    public Issue parseItemObject(JSONObject aItem) throws JSONException {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        Issue item = new Issue();
        JSONArray names = aItem.names();
        int i = 0;
        // An object with no keys gives null from names(), so n is 0 and an empty Issue goes
        // straight to the isPersistent check.
        int n = names == null ? 0 : names.length();
        while (i < n) {
            String name = names.optString(i);
            if (name != null && !aItem.isNull(name)) {
                if (StringsKt.equals(name, "id", true)) {
                    item.setRowId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "person_id", true)) {
                    item.setProjectId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "person_number_id", true)) {
                    item.setMilestoneId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "medical_profession_id", true)) {
                    item.setSequence(aItem.optLong(name));
                } else if (StringsKt.equals(name, "medical_profession", true)) {
                    // getJSONObject throws JSONException when the value is not an object, and that
                    // exception propagates out of the method.
                    JSONObject obj = aItem.getJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(obj, "aItem.getJSONObject(name)");
                    item.setName(optStringAt(obj, "name", "data"));
                } else if (StringsKt.equals(name, "reg_law", true)) {
                    item.setAssigneeId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "reg_date", true)) {
                    // Only a yyyy-MM-dd date is expected here, with no time part.
                    item.setStartDate(DateUtils.parse(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "reg_date_validity", true)) {
                    item.setDueDate(DateUtils.parse(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "registration_type_id", true)) {
                    item.setEstimateHours(aItem.optLong(name));
                } else if (StringsKt.equals(name, "type", true)) {
                    JSONObject obj = aItem.getJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(obj, "aItem.getJSONObject(name)");
                    item.setNotes(optStringAt(obj, "name", "data"));
                } else if (StringsKt.equals(name, "registration_reason_nczi_id", true)) {
                    item.setReporterId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "registration_reason_nczi", true)) {
                    JSONObject obj = aItem.getJSONObject(name);
                    Intrinsics.checkNotNullExpressionValue(obj, "aItem.getJSONObject(name)");
                    item.setCode(optStringAt(obj, "name", "data"));
                }
            }
            ++i;
        }

        // When isPersistent() is false the method returns null instead of a partly filled Issue.
        return !item.isPersistent() ? null : item;
    }

    /**
     * A field is written only when set: longs other than 0, non-null dates formatted as
     * yyyy-MM-dd, and strings that DateUtils.isEmpty reports as non-empty. A default Issue yields
     * {}.
     */
    public JSONObject write(Issue item) {
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            JSONObject node = new JSONObject();
            if (item.getRowId() != 0L) {
                node.put("id", item.getRowId());
            }

            if (item.getProjectId() != 0L) {
                node.put("person_id", item.getProjectId());
            }

            if (item.getMilestoneId() != 0L) {
                node.put("person_number_id", item.getMilestoneId());
            }

            if (item.getSequence() != 0L) {
                node.put("medical_profession_id", item.getSequence());
            }

            if (!DateUtils.isEmpty(item.getName())) {
                node.put("medical_profession", item.getName());
            }

            if (item.getAssigneeId() != 0L) {
                node.put("reg_law", item.getAssigneeId());
            }

            if (item.getStartDate() != null) {
                node.put("reg_date", DateUtils.format(item.getStartDate(), "yyyy-MM-dd", ""));
            }

            if (item.getDueDate() != null) {
                node.put("reg_date_validity", DateUtils.format(item.getDueDate(), "yyyy-MM-dd", ""));
            }

            if (item.getEstimateHours() != 0L) {
                node.put("registration_type_id", item.getEstimateHours());
            }

            if (!DateUtils.isEmpty(item.getNotes())) {
                node.put("registration_type", item.getNotes());
            }

            if (item.getReporterId() != 0L) {
                node.put("registration_reason_nczi_id", item.getReporterId());
            }

            if (!DateUtils.isEmpty(item.getCode())) {
                node.put("registration_reason_nczi", item.getCode());
            }

            return node;
        } catch (Throwable e) {
            // Any Throwable, including JSONException from put(), is rethrown unchanged, so the
            // method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast throws ClassCastException for an entity that is not an Issue.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel entity) {
        return this.write((Issue) entity);
    }

    // Rethrows the checked JSONException from put() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
