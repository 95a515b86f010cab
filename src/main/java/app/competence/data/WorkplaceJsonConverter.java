/*
 * Converts Reading objects to and from JSON for BaseJsonParser: parseItemObject reads keys into a
 * new Reading and toJson writes one back. Both directions use the same key names and the
 * yyyy-MM-dd date pattern, so only the date part of takenAt and reportedAt survives a round trip.
 * Zero or null values are left out of the JSON and, when parsed again, leave the Reading's
 * defaults in place.
 */
package app.competence.data;

import app.base.BaseJsonParser;
import app.model.Reading;
import app.util.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WorkplaceJsonConverter extends BaseJsonParser {
    @Override
    public JSONObject getJsonObject(ObservableModel item) {
        // Casts to Reading, so any other model type ends in a ClassCastException.
        return toJson((Reading) item);
    }

    @Override
    public Reading parseItemObject(JSONObject aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        Reading result = new Reading();
        JSONArray tempNames = aItem.names();
        int index0 = 0;
        // names() is null for an object with no keys, and the zero bound then turns the loop into
        // a no-op.
        int maxIndex0 = tempNames == null ? 0 : tempNames.length();
        while (index0 < maxIndex0) {
            String name = tempNames.optString(index0);
            // Keys holding JSON null are skipped, keys match ignoring case, and keys not listed
            // below are ignored.
            if (name != null && !aItem.isNull(name)) {
                if (StringsKt.equals(name, "id", true)) {
                    // optLong yields 0 when the value is not a number, the same as an absent id.
                    result.setSerial(aItem.optLong(name));
                } else if (StringsKt.equals(name, "start_date", true)) {
                    result.setTakenAt(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "end_date", true)) {
                    result.setReportedAt(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "active_credits", true)) {
                    result.setHigh(aItem.optDouble(name));
                } else if (StringsKt.equals(name, "pasive_credits", true)) {
                    result.setLow(aItem.optDouble(name));
                } else if (StringsKt.equals(name, "total_credits", true)) {
                    result.setMean(aItem.optDouble(name));
                } else if (StringsKt.equals(name, "state", true)) {
                    result.setRank(aItem.optInt(name));
                } else if (StringsKt.equals(name, "type", true)) {
                    result.setLabel(aItem.optString(name));
                } else if (StringsKt.equals(name, "name", true)) {
                    result.setOwner(aItem.optString(name));
                } else if (StringsKt.equals(name, "place", true)) {
                    result.setSite(aItem.optString(name));
                } else if (StringsKt.equals(name, "state_label", true)) {
                    result.setGrade(aItem.optString(name));
                }
            }
            index0++;
        }
        // A parsed item that fails isValid is dropped by returning null.
        if (!result.isValid()) {
            return null;
        }
        return result;
    }

    public JSONObject toJson(Reading item) {
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            JSONObject json = new JSONObject();
            // Zero numbers and null fields are left out, so a real 0 cannot be told apart from an
            // unset value when the JSON is read.
            if (item.getSerial() != 0) {
                json.put("id", item.getSerial());
            }
            if (item.getTakenAt() != null) {
                json.put("start_date", DateUtils.formatDate(item.getTakenAt(), "yyyy-MM-dd", ""));
            }
            if (item.getReportedAt() != null) {
                json.put("end_date", DateUtils.formatDate(item.getReportedAt(), "yyyy-MM-dd", ""));
            }
            if (!(item.getLow() == 0.0d)) {
                json.put("pasive_credits", item.getLow());
            }
            if (!(item.getHigh() == 0.0d)) {
                json.put("active_credits", item.getHigh());
            }
            if (!(item.getMean() == 0.0d)) {
                json.put("total_credits", item.getMean());
            }
            if (item.getRank() != 0) {
                json.put("state", item.getRank());
            }
            if (item.getGrade() != null) {
                json.put("state_label", item.getGrade());
            }
            if (item.getSite() != null) {
                json.put("place", item.getSite());
            }
            if (item.getOwner() != null) {
                json.put("name", item.getOwner());
            }
            if (item.getLabel() != null) {
                json.put("type", item.getLabel());
            }
            return json;
        } catch (JSONException e) {
            // The checked JSONException is thrown on unchanged through rethrow, so callers get the
            // original exception without a throws clause.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves as it is; the RuntimeException
        // return type is never produced and only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
