package app.activity.json;

import app.base.BaseJsonParser;
import app.util.DateUtils;
import kotlin.text.StringsKt;
import model.ItemDetails;
import model.base.ObservableModel;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps ItemDetails to and from a flat JSON object. The key strings in parseItemObject and toJson
 * must stay identical for a record to round-trip.
 */
public final class EventJsonMapper extends BaseJsonParser {
    /**
     * Any model other than ItemDetails fails the cast with a ClassCastException.
     */
    @Override
    public final JSONObject getJsonObject(ObservableModel observableModel) {
        return toJson((ItemDetails) observableModel);
    }

    /**
     * Returns null instead of a partial object when the filled item fails isValid, so callers must
     * check for null.
     */
    @Override
    public final ItemDetails parseItemObject(JSONObject aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ItemDetails itemDetails = new ItemDetails();
        JSONArray names = aItem.names();
        int length = names == null ? 0 : names.length();
        for (int i = 0; i < length; i++) {
            String key = names.optString(i);
            // Keys holding JSON null are skipped, so the matching setter is never called. Keys
            // matching none of the branches below are ignored.
            if (key != null && !aItem.isNull(key)) {
                if (StringsKt.equals(key, "id", true)) {
                    // optLong parses numeric strings and gives 0 for values that are not numbers,
                    // so a malformed value is read as 0.
                    itemDetails.setModifiedAt(aItem.optLong(key));
                } else if (StringsKt.equals(key, "name", true)) {
                    // optString turns non-string values into their text; for example the number 42
                    // becomes "42".
                    itemDetails.setOwnerName(aItem.optString(key));
                } else if (StringsKt.equals(key, "number", true)) {
                    itemDetails.setOwnerId(aItem.optString(key));
                } else if (StringsKt.equals(key, "registrar_id", true)) {
                    itemDetails.setStartOffset(aItem.optLong(key));
                } else if (StringsKt.equals(key, "organizer_id", true)) {
                    itemDetails.setEndOffset(aItem.optLong(key));
                } else if (StringsKt.equals(key, "web", true)) {
                    itemDetails.setCodec(aItem.optString(key));
                } else if (StringsKt.equals(key, "supervisor_id", true)) {
                    itemDetails.setBitrate(aItem.optLong(key));
                } else if (StringsKt.equals(key, "description", true)) {
                    itemDetails.setEncoding(aItem.optString(key));
                } else if (StringsKt.equals(key, "is_ad_test", true)) {
                    // Read with optInt, so only a number or a numeric string survives here; any
                    // other value becomes 0.
                    itemDetails.setChannels(aItem.optInt(key));
                } else if (StringsKt.equals(key, "co_organization", true)) {
                    itemDetails.setHost(aItem.optString(key));
                } else if (StringsKt.equals(key, "co_firstname", true)) {
                    itemDetails.setToken(aItem.optString(key));
                } else if (StringsKt.equals(key, "co_surname", true)) {
                    itemDetails.setUsername(aItem.optString(key));
                } else if (StringsKt.equals(key, "co_title_before", true)) {
                    itemDetails.setPassword(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_street", true)) {
                    itemDetails.setRegion(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_city", true)) {
                    itemDetails.setProtocol(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_zip", true)) {
                    itemDetails.setRealm(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_country", true)) {
                    itemDetails.setCookie(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_ico", true)) {
                    itemDetails.setOrigin(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_dic", true)) {
                    itemDetails.setReferer(aItem.optString(key));
                } else if (StringsKt.equals(key, "invoice_icdph", true)) {
                    itemDetails.setAgent(aItem.optString(key));
                } else if (StringsKt.equals(key, "guarrantee_id", true)) {
                    // These literals are the wire names exactly as spelled, and toJson writes the
                    // same spelling, so editing only one side breaks the round trip.
                    itemDetails.setExpiresAt(aItem.optLong(key));
                } else if (StringsKt.equals(key, "guarrantee_firstname", true)) {
                    itemDetails.setMimeType(aItem.optString(key));
                } else if (StringsKt.equals(key, "guarrantee_surname", true)) {
                    itemDetails.setCachePath(aItem.optString(key));
                } else if (StringsKt.equals(key, "guarrantee_title_before", true)) {
                    itemDetails.setTicket(aItem.optString(key));
                } else if (StringsKt.equals(key, "guarrantee_title_after", true)) {
                    itemDetails.setSignature(aItem.optString(key));
                } else if (StringsKt.equals(key, "co_itle_after", true)) {
                    itemDetails.setNonce(aItem.optString(key));
                }
            }
        }
        if (itemDetails.isValid()) {
            return itemDetails;
        }
        return null;
    }

    /**
     * Writes only fields that are set: a zero number or a string DateUtils.isEmpty accepts yields
     * no key. For example, modifiedAt 7 and an empty ownerName give {"id":7}.
     */
    public final JSONObject toJson(ItemDetails item) {
        // The try only routes any exception from put through sneakyThrow, so it surfaces unchecked
        // and unwrapped.
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            JSONObject json = new JSONObject();
            if (item.getModifiedAt() != 0) {
                json.put("id", item.getModifiedAt());
            }
            if (!DateUtils.isEmpty(item.getOwnerName())) {
                json.put("name", item.getOwnerName());
            }
            if (!DateUtils.isEmpty(item.getOwnerId())) {
                json.put("number", item.getOwnerId());
            }
            if (item.getStartOffset() != 0) {
                json.put("registrar_id", item.getStartOffset());
            }
            if (item.getEndOffset() != 0) {
                json.put("organizer_id", item.getEndOffset());
            }
            if (!DateUtils.isEmpty(item.getCodec())) {
                json.put("web", item.getCodec());
            }
            if (item.getBitrate() != 0) {
                json.put("supervisor_id", item.getBitrate());
            }
            if (!DateUtils.isEmpty(item.getEncoding())) {
                json.put("description", item.getEncoding());
            }
            // is_ad_test is written from getChannels as an int, and a value of 0 leaves the key
            // out.
            if (item.getChannels() != 0) {
                json.put("is_ad_test", item.getChannels());
            }
            if (!DateUtils.isEmpty(item.getHost())) {
                json.put("co_organization", item.getHost());
            }
            if (!DateUtils.isEmpty(item.getToken())) {
                json.put("co_firstname", item.getToken());
            }
            if (!DateUtils.isEmpty(item.getUsername())) {
                json.put("co_surname", item.getUsername());
            }
            if (!DateUtils.isEmpty(item.getPassword())) {
                json.put("co_title_before", item.getPassword());
            }
            if (!DateUtils.isEmpty(item.getRegion())) {
                json.put("invoice_street", item.getRegion());
            }
            if (!DateUtils.isEmpty(item.getProtocol())) {
                json.put("invoice_city", item.getProtocol());
            }
            if (!DateUtils.isEmpty(item.getRealm())) {
                json.put("invoice_zip", item.getRealm());
            }
            if (!DateUtils.isEmpty(item.getCookie())) {
                json.put("invoice_country", item.getCookie());
            }
            if (!DateUtils.isEmpty(item.getOrigin())) {
                json.put("invoice_ico", item.getOrigin());
            }
            if (!DateUtils.isEmpty(item.getReferer())) {
                json.put("invoice_dic", item.getReferer());
            }
            if (!DateUtils.isEmpty(item.getAgent())) {
                json.put("invoice_icdph", item.getAgent());
            }
            if (item.getExpiresAt() != 0) {
                json.put("guarrantee_id", item.getExpiresAt());
            }
            if (!DateUtils.isEmpty(item.getMimeType())) {
                json.put("guarrantee_firstname", item.getMimeType());
            }
            if (!DateUtils.isEmpty(item.getCachePath())) {
                json.put("guarrantee_surname", item.getCachePath());
            }
            if (!DateUtils.isEmpty(item.getTicket())) {
                json.put("guarrantee_title_before", item.getTicket());
            }
            if (!DateUtils.isEmpty(item.getSignature())) {
                json.put("guarrantee_title_after", item.getSignature());
            }
            if (!DateUtils.isEmpty(item.getNonce())) {
                json.put("co_itle_after", item.getNonce());
            }
            // An item whose fields are all zero or empty yields an empty object {}.
            return json;
        } catch (Throwable throwable) {
            // sneakyThrow always throws the original throwable unchanged; the throw keyword only
            // ends this path.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
