/*
 * Converts credits-summary JSON to and from a Measurement. parseItemObject matches keys
 * case-insensitively and stores each known value in a Measurement property. It hands the nested
 * control_result object to JudgeResultJsonMapper, whose parsed list of LogEntry items becomes the
 * measurement's detail. toJsonObject writes back the scalar fields that are non-zero or non-null
 * under the same key names. The two label strings and the nested control_result are read but not
 * written out.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.LinkList;
import app.model.Measurement;
import kotlin.text.StringsKt;
import model.base.ModelList;
import model.base.ObservableModel;
import app.util.DateUtils;

public final class CreditsJsonMapper extends BaseJsonParser {
    /**
     * Each recognised key sets a single property, so key order does not matter, and unknown keys
     * are ignored. Example: {"TARGET_CREDITS": 30, "state": 2} sets low to 30.0 and rank to 2. The
     * result is null when isValid rejects the filled Measurement.
     */
    @Override
    public Measurement parseItemObject(JSONObject aItem) throws JSONException {
        Measurement item = new Measurement();
        JSONArray namesArray = aItem.names();
        // names() is null for {}, so an empty object is handled as zero keys.
        int lNumKeys = namesArray == null ? 0 : namesArray.length();
        for (int lIndex = 0; lIndex < lNumKeys; lIndex++) {
            String lKey = namesArray.optString(lIndex);
            // isNull is true both for a missing key and for an explicit JSON null, so such a key
            // keeps its default.
            if (lKey == null || aItem.isNull(lKey)) {
                continue;
            }
            if (StringsKt.equals(lKey, "id", true)) {
                item.setStamp(aItem.optLong(lKey));
            } else if (StringsKt.equals(lKey, "start_date", true)) {
                // The four plain dates use yyyy-MM-dd; only publish_date carries a time part.
                item.setReviewedAt(DateUtils.parseDate(aItem.optString(lKey), "yyyy-MM-dd"));
            } else if (StringsKt.equals(lKey, "end_date", true)) {
                item.setStartedAt(DateUtils.parseDate(aItem.optString(lKey), "yyyy-MM-dd"));
            } else if (StringsKt.equals(lKey, "credits_start_date", true)) {
                item.setClosedAt(DateUtils.parseDate(aItem.optString(lKey), "yyyy-MM-dd"));
            } else if (StringsKt.equals(lKey, "credits_end_date", true)) {
                item.setOpenedAt(DateUtils.parseDate(aItem.optString(lKey), "yyyy-MM-dd"));
            } else if (StringsKt.equals(lKey, "person_number_id", true)) {
                item.setBatch(aItem.optLong(lKey));
            } else if (StringsKt.equals(lKey, "target_credits", true)) {
                // optDouble accepts numbers and numeric strings and gives NaN for anything else.
                item.setLow(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "transferred_credits", true)) {
                item.setHigh(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "prax_credits", true)) {
                item.setMean(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "ad_test_credits", true)) {
                item.setPeak(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "other_credits", true)) {
                item.setSpread(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "current_credits_sum", true)) {
                item.setScale(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "missing_credits", true)) {
                item.setOffset(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "unapproved_credits", true)) {
                item.setNoise(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "estimated_number_of_credits", true)) {
                item.setGain(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "ad_tests_total_credits", true)) {
                item.setWeight(aItem.optDouble(lKey));
            } else if (StringsKt.equals(lKey, "control_state", true)) {
                // optInt falls back to 0 for values it cannot read as numbers, and toJsonObject
                // treats 0 as unset.
                item.setChannel(aItem.optInt(lKey));
            } else if (StringsKt.equals(lKey, "control_state_label", true)) {
                item.setSite(aItem.optString(lKey));
            } else if (StringsKt.equals(lKey, "state", true)) {
                item.setRank(aItem.optInt(lKey));
            } else if (StringsKt.equals(lKey, "state_label", true)) {
                item.setGrade(aItem.optString(lKey));
            } else if (StringsKt.equals(lKey, "publish_date", true)) {
                item.setRecordedAt(DateUtils.parseDate(aItem.optString(lKey), "yyyy-MM-dd HH:mm:ss"));
            } else if (StringsKt.equals(lKey, "control_result", true)) {
                // The control_result value must be an object that holds the list under data. A
                // fresh JudgeResultJsonMapper parses that list, and the resulting ModelList is
                // wrapped in a LinkList.
                BaseJsonParser resultParser = new JudgeResultJsonMapper();
                JSONObject resultObject = aItem.optJSONObject(lKey);
                ModelList resultList = resultParser.parseListAt(resultObject, "data");
                item.setDetail(new LinkList(resultList));
            }
        }
        return !item.isValid() ? null : item;
    }

    /**
     * Leaves out every numeric property equal to zero and every null date. Example: low 0.0 and
     * high 12.5 produce only transferred_credits: 12.5 from those two.
     */
    public JSONObject toJsonObject(Measurement item) {
        try {
            JSONObject lJson = new JSONObject();
            if (item.getStamp() != 0) {
                lJson.put("id", item.getStamp());
            }
            if (item.getReviewedAt() != null) {
                lJson.put("start_date", DateUtils.formatDate(item.getReviewedAt(), "yyyy-MM-dd", ""));
            }
            if (item.getStartedAt() != null) {
                lJson.put("end_date", DateUtils.formatDate(item.getStartedAt(), "yyyy-MM-dd", ""));
            }
            if (item.getClosedAt() != null) {
                lJson.put("credits_start_date", DateUtils.formatDate(item.getClosedAt(), "yyyy-MM-dd", ""));
            }
            if (item.getOpenedAt() != null) {
                lJson.put("credits_end_date", DateUtils.formatDate(item.getOpenedAt(), "yyyy-MM-dd", ""));
            }
            if (item.getBatch() != 0) {
                lJson.put("person_number_id", item.getBatch());
            }
            // The == comparison also treats -0.0 as zero, so it is left out too. A NaN is not
            // equal to 0.0 and reaches put, which rejects non-finite doubles with JSONException.
            if (!(item.getLow() == 0.0d)) {
                lJson.put("target_credits", item.getLow());
            }
            if (!(item.getHigh() == 0.0d)) {
                lJson.put("transferred_credits", item.getHigh());
            }
            if (!(item.getMean() == 0.0d)) {
                lJson.put("prax_credits", item.getMean());
            }
            if (!(item.getPeak() == 0.0d)) {
                lJson.put("ad_test_credits", item.getPeak());
            }
            if (!(item.getSpread() == 0.0d)) {
                lJson.put("other_credits", item.getSpread());
            }
            if (!(item.getScale() == 0.0d)) {
                lJson.put("current_credits_sum", item.getScale());
            }
            if (!(item.getOffset() == 0.0d)) {
                lJson.put("missing_credits", item.getOffset());
            }
            if (!(item.getNoise() == 0.0d)) {
                lJson.put("unapproved_credits", item.getNoise());
            }
            if (!(item.getGain() == 0.0d)) {
                lJson.put("estimated_number_of_credits", item.getGain());
            }
            if (!(item.getWeight() == 0.0d)) {
                lJson.put("ad_tests_total_credits", item.getWeight());
            }
            // control_state and state are written only when non-zero, and their label strings are
            // not written.
            if (item.getChannel() != 0) {
                lJson.put("control_state", item.getChannel());
            }
            if (item.getRank() != 0) {
                lJson.put("state", item.getRank());
            }
            // publish_date keeps its time part, using the same pattern parseItemObject reads.
            if (item.getRecordedAt() != null) {
                lJson.put("publish_date", DateUtils.formatDate(item.getRecordedAt(), "yyyy-MM-dd HH:mm:ss", ""));
            }
            return lJson;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only a Measurement may be passed; any other model fails the cast.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel observableModel) {
        return toJsonObject((Measurement) observableModel);
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
