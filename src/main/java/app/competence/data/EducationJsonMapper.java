/*
 * Converts between education-history JSON and FileRecord objects, using FileRecord's generic
 * fields to hold each education value. parseItemObject walks the keys of one JSON object, matches
 * each against known names ignoring case, and copies the value into the field paired with that
 * key. itemToJson goes the other way and writes only fields that are non-zero or non-empty.
 * getJsonObject is the BaseJsonParser hook for serialising: it casts to FileRecord and hands off
 * to itemToJson. A JSONException raised while building output is rethrown unchecked through
 * sneakyThrow.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.FileRecord;
import app.util.DateUtils;
import kotlin.text.StringsKt;
import model.base.ObservableModel;

public final class EducationJsonMapper extends BaseJsonParser {
    @Override
    public JSONObject getJsonObject(ObservableModel observableModel) {
        // The cast assumes the model is a FileRecord, so any other ObservableModel subtype throws
        // ClassCastException before itemToJson runs.
        return itemToJson((FileRecord) observableModel);
    }

    @Override
    public FileRecord parseItemObject(JSONObject aItem) throws JSONException {
        FileRecord fileRecord = new FileRecord();
        JSONArray accessLevel = aItem.names();
        // names() returns null for an object with no keys, which this check turns into zero
        // iterations. The record then keeps all its defaults and still goes through the
        // isPersistent test below.
        int length = accessLevel == null ? 0 : accessLevel.length();
        int i = 0;
        while (i < length) {
            String name = accessLevel.optString(i);
            // Keys whose value is JSON null are skipped, leaving that field at its FileRecord
            // default instead of overwriting it. Keys that no branch matches are ignored.
            if (name != null && !aItem.isNull(name)) {
                // Matching ignores case, so "ID" and "id" both set the row id. If an object
                // carries both, the one names() lists later wins.
                if (StringsKt.equals(name, "id", true)) {
                    fileRecord.setRowId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "person_id", true)) {
                    fileRecord.setOwnerId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "country_id", true)) {
                    fileRecord.setParentId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "country", true)) {
                    // country, faculty, school_type and department arrive as nested objects, and
                    // their text is taken through optStringAt with the keys name and data. The
                    // matching *_id keys hold the numeric value.
                    JSONObject jsonObject = aItem.getJSONObject(name);
                    fileRecord.setLabel(optStringAt(jsonObject, "name", "data"));
                } else if (StringsKt.equals(name, "education_faculty_id", true)) {
                    fileRecord.setSizeBytes(aItem.optLong(name));
                } else if (StringsKt.equals(name, "faculty", true)) {
                    JSONObject jsonObject = aItem.getJSONObject(name);
                    fileRecord.setPath(optStringAt(jsonObject, "name", "data"));
                } else if (StringsKt.equals(name, "education_school_type_id", true)) {
                    fileRecord.setOffset(aItem.optLong(name));
                } else if (StringsKt.equals(name, "school_type", true)) {
                    JSONObject jsonObject = aItem.getJSONObject(name);
                    fileRecord.setExt(optStringAt(jsonObject, "name", "data"));
                } else if (StringsKt.equals(name, "education_level_id", true)) {
                    fileRecord.setLength(aItem.optLong(name));
                } else if (StringsKt.equals(name, "education_level", true)) {
                    // education_level is read as a plain string from the top-level key, not from a
                    // nested object like the other named values.
                    fileRecord.setMime(aItem.optString(name));
                } else if (StringsKt.equals(name, "education_department_id", true)) {
                    fileRecord.setChecksum(aItem.optLong(name));
                } else if (StringsKt.equals(name, "department", true)) {
                    JSONObject jsonObject = aItem.getJSONObject(name);
                    fileRecord.setDigest(optStringAt(jsonObject, "name", "data"));
                } else if (StringsKt.equals(name, "education_year_from", true)) {
                    // Both years are read with optInt and stored in the int fields width and
                    // height.
                    fileRecord.setWidth(aItem.optInt(name));
                } else if (StringsKt.equals(name, "education_year_to", true)) {
                    fileRecord.setHeight(aItem.optInt(name));
                } else if (StringsKt.equals(name, "graduation_date", true)) {
                    // The date is expected in day-only form, for example "2015-06-30" with the
                    // pattern yyyy-MM-dd.
                    fileRecord.setModifiedAt(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                }
            }
            i++;
        }
        // Once every key has been applied, a record for which isPersistent() is false is
        // discarded. Callers must therefore handle a null result for any parsed item.
        if (!fileRecord.isPersistent()) {
            return null;
        }
        return fileRecord;
    }

    public JSONObject itemToJson(FileRecord item) {
        try {
            JSONObject object = new JSONObject();
            // A zero id or count is treated as unset and produces no key at all. A string is
            // omitted whenever DateUtils.isEmpty reports it empty.
            if (item.getRowId() != 0) {
                object.put("id", item.getRowId());
            }
            if (item.getOwnerId() != 0) {
                object.put("person_id", item.getOwnerId());
            }
            if (item.getParentId() != 0) {
                object.put("country_id", item.getParentId());
            }
            if (!DateUtils.isEmpty(item.getLabel())) {
                object.put("country", item.getLabel());
            }
            if (item.getSizeBytes() != 0) {
                object.put("education_faculty_id", item.getSizeBytes());
            }
            if (!DateUtils.isEmpty(item.getPath())) {
                object.put("education_faculty", item.getPath());
            }
            if (item.getOffset() != 0) {
                object.put("education_school_type_id", item.getOffset());
            }
            if (!DateUtils.isEmpty(item.getExt())) {
                object.put("education_school_type", item.getExt());
            }
            if (item.getLength() != 0) {
                object.put("education_level_id", item.getLength());
            }
            if (!DateUtils.isEmpty(item.getMime())) {
                object.put("education_level", item.getMime());
            }
            if (item.getChecksum() != 0) {
                object.put("education_department_id", item.getChecksum());
            }
            if (!DateUtils.isEmpty(item.getDigest())) {
                object.put("education_department", item.getDigest());
            }
            if (item.getWidth() != 0) {
                object.put("education_year_from", item.getWidth());
            }
            if (item.getHeight() != 0) {
                object.put("education_year_to", item.getHeight());
            }
            if (item.getModifiedAt() != null) {
                // The date is written with the day-only pattern yyyy-MM-dd, the same one
                // parseItemObject reads.
                object.put("graduation_date", DateUtils.formatDate(item.getModifiedAt(), "yyyy-MM-dd", ""));
            }
            return object;
        } catch (JSONException e) {
            // Writing throw before the call lets the method end without a return statement, even
            // though sneakyThrow itself never returns normally.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original checked exception
        // reaches the caller unchanged.
        throw (T) thrown;
    }
}
