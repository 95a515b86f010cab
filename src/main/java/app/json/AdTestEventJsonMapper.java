/*
 * Converts between API JSON objects and FileEntry models, storing each JSON key in a FileEntry
 * field whose name is unrelated to it. parseItemObject walks the object's keys, matches them
 * without regard to case, skips null values and ignores unknown keys. A nested parent object is
 * parsed by OrganizationJsonMapper into a MediaItem. serialize, reached through getJsonObject,
 * writes the same keys back, leaving out zero numbers, empty strings and null dates. Dates use the
 * yyyy-MM-dd pattern in both directions.
 */
package app.json;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;

import app.media.FileEntry;
import app.media.MediaItem;

import app.util.DateUtils;

import model.base.ObservableModel;

public final class AdTestEventJsonMapper extends BaseJsonParser {

    @Override
    public JSONObject getJsonObject(ObservableModel item) {
        return serialize((FileEntry) item);
    }

    @Override
    public FileEntry parseItemObject(JSONObject aItem) throws JSONException {
        BaseJsonParser parser;
        FileEntry fileEntry = new FileEntry();
        // names() is null for an empty object, which is read as having no keys.
        JSONArray names = aItem.names();
        int length = names == null ? 0 : names.length();
        for (int i = 0; i < length; i++) {
            String name = names.optString(i);
            // Keys whose value is JSON null are skipped, so the matching field keeps its initial
            // value.
            if (name != null && !aItem.isNull(name)) {
                if (StringsKt.equals(name, "id", true)) {
                    fileEntry.setId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "number", true)) {
                    fileEntry.setTitle4(aItem.optString(name));
                } else if (StringsKt.equals(name, "name", true)) {
                    fileEntry.setSource(aItem.optString(name));
                } else if (StringsKt.equals(name, "start_date", true)) {
                    fileEntry.setCreatedDate(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "end_date", true)) {
                    fileEntry.setModifiedDate(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "ad_test_type_id", true)) {
                    fileEntry.setFileSize(aItem.optLong(name));
                } else if (StringsKt.equals(name, "contact_name", true)) {
                    fileEntry.setFilePath(aItem.optString(name));
                } else if (StringsKt.equals(name, "contact_email", true)) {
                    fileEntry.setMimeType(aItem.optString(name));
                } else if (StringsKt.equals(name, "contact_phone", true)) {
                    fileEntry.setExtension(aItem.optString(name));
                } else if (StringsKt.equals(name, "place", true)) {
                    fileEntry.setChecksum(aItem.optString(name));
                } else if (StringsKt.equals(name, "publish_date", true)) {
                    fileEntry.setReleaseDate(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                } else if (StringsKt.equals(name, "state", true)) {
                    fileEntry.setTrackCount(aItem.optInt(name));
                } else if (StringsKt.equals(name, "ad_test_type", true)) {
                    JSONObject value = aItem.optJSONObject(name);
                    // ad_test_type arrives as a nested object, and only its name, looked up under
                    // data, is kept; serialize writes it back as a plain string.
                    fileEntry.setKey(optStringAt(value, "name", "data"));
                } else if (StringsKt.equals(name, "parent", true)) {
                    parser = new OrganizationJsonMapper();
                    JSONObject value = aItem.optJSONObject(name);
                    // The parent is parsed here but is not written back by serialize.
                    fileEntry.setParent((MediaItem) parser.parseItemAt(value, "data"));
                }
            }
        }
        // Entries that isPersistent rejects are dropped, so the caller gets null instead of a
        // partly filled model.
        if (!fileEntry.isPersistent()) {
            return null;
        }
        return fileEntry;
    }

    public JSONObject serialize(FileEntry item) {
        try {
            JSONObject json = new JSONObject();
            // Zero values are left out. An entry with state 0 or id 0 is written without those
            // keys, and reading that JSON back leaves those fields at their initial values.
            if (item.getId() != 0) {
                json.put("id", item.getId());
            }
            if (!DateUtils.isEmpty(item.getTitle4())) {
                json.put("number", item.getTitle4());
            }
            if (item.getCreatedDate() != null) {
                json.put("start_date", DateUtils.formatDate(item.getCreatedDate(), "yyyy-MM-dd", ""));
            }
            if (item.getModifiedDate() != null) {
                json.put("end_date", DateUtils.formatDate(item.getModifiedDate(), "yyyy-MM-dd", ""));
            }
            if (item.getFileSize() != 0) {
                json.put("ad_test_type_id", item.getFileSize());
            }
            if (!DateUtils.isEmpty(item.getSource())) {
                json.put("name", item.getSource());
            }
            if (!DateUtils.isEmpty(item.getFilePath())) {
                json.put("contact_name", item.getFilePath());
            }
            if (!DateUtils.isEmpty(item.getMimeType())) {
                json.put("contact_email", item.getMimeType());
            }
            if (!DateUtils.isEmpty(item.getExtension())) {
                json.put("contact_phone", item.getExtension());
            }
            if (!DateUtils.isEmpty(item.getChecksum())) {
                json.put("place", item.getChecksum());
            }
            if (item.getReleaseDate() != null) {
                json.put("publish_date", DateUtils.formatDate(item.getReleaseDate(), "yyyy-MM-dd", ""));
            }
            if (item.getTrackCount() != 0) {
                json.put("state", item.getTrackCount());
            }
            if (!DateUtils.isEmpty(item.getKey())) {
                json.put("ad_test_type", item.getKey());
            }
            return json;
        } catch (Throwable thrown) {
            // Any throwable from building the object, including the checked JSONException that put
            // declares, leaves through rethrowUnchecked unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed, and
        // the erased cast lets the original throwable propagate as is. The throw in serialize only
        // tells the compiler that the path ends.
        throw (T) thrown;
    }
}
