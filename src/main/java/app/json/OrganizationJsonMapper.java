/*
 * Converts between API JSON objects describing an organization and MediaItem models, storing each
 * JSON key in a MediaItem field whose name does not match its meaning. parseItemObject scans the
 * object's keys without regard to case, skips null values and unknown keys, and returns null for
 * an item that isPersistent rejects. serialize, reached through getJsonObject, writes the same
 * keys back, leaving out zero numbers and empty strings. AdTestEventJsonMapper creates this parser
 * for the nested parent of each ad test event.
 */
package app.json;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseJsonParser;

import app.media.MediaItem;

import app.util.DateUtils;

import model.base.ObservableModel;

public final class OrganizationJsonMapper extends BaseJsonParser {

    @Override
    public JSONObject getJsonObject(ObservableModel item) {
        return serialize((MediaItem) item);
    }

    @Override
    public MediaItem parseItemObject(JSONObject aItem) {
        // A new item is created on every call, so fields whose keys are absent keep whatever
        // MediaItem starts with.
        MediaItem item = new MediaItem();
        // org.json returns null from names() for an object with no keys, which is read as having
        // no keys.
        JSONArray names = aItem.names();
        int length = names == null ? 0 : names.length();
        for (int i = 0; i < length; i++) {
            String name = names.optString(i);
            // A key holding JSON null leaves its field untouched, just like a missing key.
            if (name != null && !aItem.isNull(name)) {
                // Comparison ignores case, so "ID" or "Id" also fill the id. Otherwise the keys
                // must match exactly, including the guarrantee_ spellings.
                if (StringsKt.equals(name, "id", true)) {
                    // optLong gives 0 for a value it cannot read as a number, and serialize then
                    // leaves id out.
                    item.setId(aItem.optLong(name));
                } else if (StringsKt.equals(name, "name", true)) {
                    item.setSlug(aItem.optString(name));
                } else if (StringsKt.equals(name, "number", true)) {
                    item.setGuid(aItem.optString(name));
                } else if (StringsKt.equals(name, "registrar_id", true)) {
                    // The *_id keys for registrar, organizer, supervisor and guarrantee are held
                    // as longs in unrelated fields. For example, registrar_id 42 lands in
                    // updatedAt and is written back as registrar_id 42.
                    item.setUpdatedAt(aItem.optLong(name));
                } else if (StringsKt.equals(name, "organizer_id", true)) {
                    item.setPublishedAt(aItem.optLong(name));
                } else if (StringsKt.equals(name, "web", true)) {
                    item.setPath(aItem.optString(name));
                } else if (StringsKt.equals(name, "supervisor_id", true)) {
                    item.setSizeBytes(aItem.optLong(name));
                } else if (StringsKt.equals(name, "description", true)) {
                    item.setArtworkUrlSmall(aItem.optString(name));
                } else if (StringsKt.equals(name, "is_ad_test", true)) {
                    // optBoolean reads true only for a boolean true or the string "true" in any
                    // case; anything else becomes false, which still counts as a set value.
                    item.setFavorite(aItem.optBoolean(name));
                } else if (StringsKt.equals(name, "co_organization", true)) {
                    item.setNote(aItem.optString(name));
                } else if (StringsKt.equals(name, "co_firstname", true)) {
                    item.setCaption(aItem.optString(name));
                } else if (StringsKt.equals(name, "co_surname", true)) {
                    item.setLanguage(aItem.optString(name));
                } else if (StringsKt.equals(name, "co_title_before", true)) {
                    item.setKind(aItem.optString(name));
                } else if (StringsKt.equals(name, "co_title_after", true)) {
                    item.setCategory(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_street", true)) {
                    // The invoice_ values are read through optString, so a numeric value such as
                    // 81101 is stored as the text "81101" and written back as a string.
                    item.setGenre(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_city", true)) {
                    item.setTitle3(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_zip", true)) {
                    item.setUrl(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_country", true)) {
                    item.setImage(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_ico", true)) {
                    item.setSubtitle(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_dic", true)) {
                    item.setLabel(aItem.optString(name));
                } else if (StringsKt.equals(name, "invoice_icdph", true)) {
                    item.setTag(aItem.optString(name));
                } else if (StringsKt.equals(name, "guarrantee_id", true)) {
                    item.setDurationMillis(aItem.optLong(name));
                } else if (StringsKt.equals(name, "guarrantee_firstname", true)) {
                    item.setThumbnailUrl(aItem.optString(name));
                } else if (StringsKt.equals(name, "guarrantee_surname", true)) {
                    item.setDescription(aItem.optString(name));
                } else if (StringsKt.equals(name, "guarrantee_title_before", true)) {
                    item.setAuthor(aItem.optString(name));
                } else if (StringsKt.equals(name, "guarrantee_title_after", true)) {
                    item.setSummary(aItem.optString(name));
                }
            }
        }
        // A parsed object that isPersistent rejects yields null rather than a partial item.
        if (!item.isPersistent()) {
            return null;
        }
        return item;
    }

    public JSONObject serialize(MediaItem item) {
        try {
            JSONObject json = new JSONObject();
            // Numbers are written only when non-zero, and strings only when DateUtils.isEmpty
            // finds them non-empty, so 0 and empty values never appear as explicit keys.
            if (item.getId() != 0) {
                json.put("id", item.getId());
            }
            if (!DateUtils.isEmpty(item.getSlug())) {
                json.put("name", item.getSlug());
            }
            if (!DateUtils.isEmpty(item.getGuid())) {
                json.put("number", item.getGuid());
            }
            if (item.getUpdatedAt() != 0) {
                json.put("registrar_id", item.getUpdatedAt());
            }
            if (item.getPublishedAt() != 0) {
                json.put("organizer_id", item.getPublishedAt());
            }
            if (!DateUtils.isEmpty(item.getPath())) {
                json.put("web", item.getPath());
            }
            if (item.getSizeBytes() != 0) {
                json.put("supervisor_id", item.getSizeBytes());
            }
            if (!DateUtils.isEmpty(item.getArtworkUrlSmall())) {
                json.put("description", item.getArtworkUrlSmall());
            }
            // favorite is a nullable Boolean: null leaves out is_ad_test, while false is written,
            // unlike the numeric fields, where 0 is dropped.
            if (item.getFavorite() != null) {
                Boolean favorite = item.getFavorite();
                json.put("is_ad_test", favorite.booleanValue());
            }
            if (!DateUtils.isEmpty(item.getNote())) {
                json.put("co_organization", item.getNote());
            }
            if (!DateUtils.isEmpty(item.getCaption())) {
                json.put("co_firstname", item.getCaption());
            }
            if (!DateUtils.isEmpty(item.getLanguage())) {
                json.put("co_surname", item.getLanguage());
            }
            if (!DateUtils.isEmpty(item.getKind())) {
                json.put("co_title_before", item.getKind());
            }
            if (!DateUtils.isEmpty(item.getCategory())) {
                json.put("co_title_after", item.getCategory());
            }
            if (!DateUtils.isEmpty(item.getGenre())) {
                json.put("invoice_street", item.getGenre());
            }
            if (!DateUtils.isEmpty(item.getTitle3())) {
                json.put("invoice_city", item.getTitle3());
            }
            if (!DateUtils.isEmpty(item.getUrl())) {
                json.put("invoice_zip", item.getUrl());
            }
            if (!DateUtils.isEmpty(item.getImage())) {
                json.put("invoice_country", item.getImage());
            }
            if (!DateUtils.isEmpty(item.getSubtitle())) {
                json.put("invoice_ico", item.getSubtitle());
            }
            if (!DateUtils.isEmpty(item.getLabel())) {
                json.put("invoice_dic", item.getLabel());
            }
            if (!DateUtils.isEmpty(item.getTag())) {
                json.put("invoice_icdph", item.getTag());
            }
            if (item.getDurationMillis() != 0) {
                json.put("guarrantee_id", item.getDurationMillis());
            }
            if (!DateUtils.isEmpty(item.getThumbnailUrl())) {
                json.put("guarrantee_firstname", item.getThumbnailUrl());
            }
            if (!DateUtils.isEmpty(item.getDescription())) {
                json.put("guarrantee_surname", item.getDescription());
            }
            if (!DateUtils.isEmpty(item.getAuthor())) {
                json.put("guarrantee_title_before", item.getAuthor());
            }
            if (!DateUtils.isEmpty(item.getSummary())) {
                json.put("guarrantee_title_after", item.getSummary());
            }
            return json;
        } catch (Throwable thrown) {
            // Any throwable from building the object, including the checked JSONException that put
            // declares, escapes unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, the compiler requires no
        // throws clause, and the erased cast rethrows the original object as is.
        throw (T) thrown;
    }
}
