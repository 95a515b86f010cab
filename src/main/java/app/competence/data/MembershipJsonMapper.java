/*
 * Converts between JSON objects and Visit instances in both directions. parseItemObject copies
 * each known key into a setter. toJson writes back only fields that are non-zero, non-null or
 * non-empty, and getJsonObject casts its argument and forwards to toJson. mem_date uses one
 * date-only pattern both ways. The type and reason names are read from nested "type" and "reason"
 * objects but written as flat "membership_type" and "membership_reason" strings.
 */
package app.competence.data;

import app.base.BaseJsonParser;
import app.model.Visit;
import app.util.DateUtils;
import model.base.ObservableModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MembershipJsonMapper extends BaseJsonParser {
	@Override
	public JSONObject getJsonObject(ObservableModel aItem) {
		// Any model that is not a Visit fails here with a ClassCastException.
		return toJson((Visit)aItem);
	}

	@Override
	public Visit parseItemObject(JSONObject aItem) throws JSONException {
		Visit item = new Visit();
		JSONArray names = aItem.names();
		// An object with no keys has null names, so the loop is skipped and isPersistent judges an
		// empty Visit.
		int length = names == null ? 0 : names.length();
		for (int i = 0; i < length; i++) {
			String key = names.optString(i);
			// Keys holding JSON null keep their defaults. Matching ignores case, and keys that
			// match no branch are dropped.
			if (key == null || aItem.isNull(key)) {
				continue;
			}
			if (key.equalsIgnoreCase("id")) {
				item.setId(aItem.optLong(key));
			} else if (key.equalsIgnoreCase("person_id")) {
				item.setLastSync(aItem.optLong(key));
			} else if(key.equalsIgnoreCase("mem_date")) {
				item.setDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));
			} else if (key.equalsIgnoreCase("membership_type_id")) {
				item.setParentId(aItem.optLong(key));
			} else if (key.equalsIgnoreCase("type")) {
				// Throws JSONException when "type" is not an object. The same holds for "reason"
				// below.
				JSONObject json = aItem.getJSONObject(key);
				item.setStatus(optStringAt(json, "name", "data"));
			} else if (key.equalsIgnoreCase("membership_reason_id")) {
				item.setOwnerId(aItem.optLong(key));
			} else if (key.equalsIgnoreCase("reason")) {
				JSONObject json = aItem.getJSONObject(key);
				item.setNote(optStringAt(json, "name", "data"));
			}
		}
		// Callers get null whenever isPersistent rejects the parsed Visit.
		return !item.isPersistent() ? null : item;
	}

	public JSONObject toJson(Visit aItem) {
		try {
			JSONObject res = new JSONObject();
			// A zero id leaves the key out, so zero and absent look the same in the output.
			if (aItem.getId() != 0) {
				res.put("id", aItem.getId());
			}
			if (aItem.getLastSync() != 0) {
				res.put("person_id", aItem.getLastSync());
			}
			if (aItem.getDate() != null) {
				res.put("mem_date", DateUtils.formatDate(aItem.getDate(), "yyyy-MM-dd", ""));
			}
			if (aItem.getParentId() != 0) {
				res.put("membership_type_id", aItem.getParentId());
			}
			if (!DateUtils.isEmpty(aItem.getStatus())) {
				res.put("membership_type", aItem.getStatus());
			}
			if (aItem.getOwnerId() != 0) {
				res.put("membership_reason_id", aItem.getOwnerId());
			}
			if (!DateUtils.isEmpty(aItem.getNote())) {
				res.put("membership_reason", aItem.getNote());
			}
			return res;
		} catch (Throwable e) {
			// The exception is rethrown unchanged, so toJson needs no throws clause even though
			// put declares JSONException.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Rethrows the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the compiler asks for no declared exception. The
		// RuntimeException return type lets callers write "throw sneakyThrow(e)" so that the
		// branch counts as ending, though the method never returns.
		throw (T) thrown;
	}
}
