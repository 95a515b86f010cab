/*
 * Converts a single judge-result JSON object to and from a LogEntry, using the same key names as
 * the usr_cycle_result columns in ControlResultDao. CreditsJsonMapper uses it for each element of
 * a control_result data list. control_judge_date is read and written here as a date only
 * (yyyy-MM-dd), while ControlResultDao stores the same property with a time part.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.LogEntry;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import app.util.DateUtils;

public final class JudgeResultJsonMapper extends BaseJsonParser {
    /**
     * Keys that are unknown or hold JSON null are skipped, and matching ignores case, so the
     * result depends only on the recognised keys present. Returns null when the LogEntry fails
     * isValid.
     */
    @Override
    public LogEntry parseItemObject(JSONObject aItem) {
        LogEntry item = new LogEntry();
        JSONArray namesArray = aItem.names();
        // An object with no keys has a null names(), which is treated as zero keys.
        int lNumKeys = namesArray == null ? 0 : namesArray.length();
        for (int lIndex = 0; lIndex < lNumKeys; lIndex++) {
            String key = namesArray.optString(lIndex);
            if (!(key == null || aItem.isNull(key))) {
                if (StringsKt.equals(key, "id", true)) {
                    item.setSerial(aItem.optLong(key));
                } else if (StringsKt.equals(key, "judge_id", true)) {
                    item.setDuration(aItem.optLong(key));
                } else if (StringsKt.equals(key, "judge_id_label", true)) {
                    item.setLabel(aItem.optString(key));
                } else if (StringsKt.equals(key, "control_judge_date", true)) {
                    // Uses the date-only pattern, the same one toJsonObject writes.
                    item.setTimestamp2(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));
                } else if (StringsKt.equals(key, "control_place", true)) {
                    item.setHost(aItem.optString(key));
                } else if (StringsKt.equals(key, "control_state", true)) {
                    item.setLevel(aItem.optInt(key));
                } else if (StringsKt.equals(key, "control_state_label", true)) {
                    item.setMessage(aItem.optString(key));
                } else if (StringsKt.equals(key, "cycle_id", true)) {
                    item.setSequence(aItem.optLong(key));
                }
            }
        }
        return !item.isValid() ? null : item;
    }

    /**
     * Leaves out properties still at zero, null or empty. Example: serial 9 and level 2 with
     * nothing else set give {"id":9,"control_state":2}.
     */
    public JSONObject toJsonObject(LogEntry item) {
        try {
            JSONObject lJson = new JSONObject();
            if (item.getSerial() != 0) {
                lJson.put("id", item.getSerial());
            }
            if (item.getDuration() != 0) {
                lJson.put("judge_id", item.getDuration());
            }
            if (!DateUtils.isEmpty(item.getLabel())) {
                lJson.put("judge_id_label", item.getLabel());
            }
            if (item.getTimestamp2() != null) {
                lJson.put("control_judge_date", DateUtils.formatDate(item.getTimestamp2(), "yyyy-MM-dd", ""));
            }
            if (!DateUtils.isEmpty(item.getHost())) {
                lJson.put("control_place", item.getHost());
            }
            if (item.getLevel() != 0) {
                lJson.put("control_state", item.getLevel());
            }
            if (!DateUtils.isEmpty(item.getMessage())) {
                lJson.put("control_state_label", item.getMessage());
            }
            if (item.getSequence() != 0) {
                lJson.put("cycle_id", item.getSequence());
            }
            return lJson;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only a LogEntry may be passed; any other model fails the cast.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel observableModel) {
        return toJsonObject((LogEntry) observableModel);
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
