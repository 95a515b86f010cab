/*
 * Converts between status JSON objects and Span models. parseItemObject copies id, name, ordering,
 * state and updated_at into Span setters and discards the Span when its isValid check fails.
 * toJson writes back every one of these except updated_at, and getJsonObject casts its argument to
 * Span and delegates to toJson.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.Span;
import app.util.DateUtils;
import app.util.StringUtils;
import model.base.ObservableModel;

public final class StatusJsonMapper extends BaseJsonParser {
    @Override
    public JSONObject getJsonObject(ObservableModel aItem) {
        return toJson((Span) aItem);
    }

    /**
     * Returns null when item.isValid() is false, so callers must handle null. Unknown keys and
     * JSON null values are skipped, and a null names() array counts as zero keys.
     */
    @Override
    public Span parseItemObject(JSONObject aItem) {
        Span item = new Span();

        JSONArray names = aItem.names();
        for (int i = 0, length = (names == null ? 0 : names.length()); i < length; i++) {
            String key = names.optString(i);

            if (key == null || aItem.isNull(key)) continue;

            if (StringUtils.equals(key, "id", true)) {
                item.setRowId(aItem.optLong(key));

            } else if (StringUtils.equals(key, "name", true)) {
                item.setKind(aItem.optString(key));

            } else if (StringUtils.equals(key, "ordering", true)) {
                item.setStartOffset(aItem.optLong(key));

            } else if (StringUtils.equals(key, "state", true)) {
                item.setEndOffset(aItem.optLong(key));

            } else if (StringUtils.equals(key, "updated_at", true)) {
                // The text is parsed with a fixed yyyy-MM-dd HH:mm:ss pattern into recordedAt.
                item.setRecordedAt(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd HH:mm:ss"));
            }
        }

        return (!item.isValid() ? null : item);
    }

    /**
     * recordedAt is never written, so the output has no "updated_at". Zero numbers and kinds for
     * which DateUtils.isEmpty is true are omitted.
     */
    public JSONObject toJson(Span aItem) {
        JSONObject json = new JSONObject();

        try {
            if (aItem.getRowId() != 0) {
                json.put("id", aItem.getRowId());
            }
            if (!DateUtils.isEmpty(aItem.getKind())) {
                json.put("name", aItem.getKind());
            }
            if (aItem.getStartOffset() != 0) {
                json.put("ordering", aItem.getStartOffset());
            }
            if (aItem.getEndOffset() != 0) {
                json.put("state", aItem.getEndOffset());
            }

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        return json;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // As in ChamberJsonMapper, the erased cast rethrows the checked exception unchanged.
        throw (T) thrown;
    }
}
