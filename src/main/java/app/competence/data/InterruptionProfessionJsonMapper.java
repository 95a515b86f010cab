/*
 * Converts between JSON objects and AlarmRecord instances in both directions. parseItemObject
 * walks the keys the object actually holds and sends each known one to a setter. toJson writes
 * back only fields that are non-zero, non-null or non-empty. getJsonObject casts its argument and
 * forwards to toJson. Dates are read with a date-only pattern but written with date and time, and
 * the type name is read from a nested "type" object but written as a flat
 * "interruption_profession_type" string.
 */
package app.competence.data;

import app.base.BaseJsonParser;
import app.model.AlarmRecord;
import app.util.DateUtils;
import model.base.ObservableModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterruptionProfessionJsonMapper extends BaseJsonParser {

	@Override
	public JSONObject getJsonObject(ObservableModel aItem) {
		// Any model that is not an AlarmRecord fails here with a ClassCastException.
		return toJson((AlarmRecord)aItem);
	}

	@Override
	public AlarmRecord parseItemObject(JSONObject aItem) throws JSONException {
		AlarmRecord item = new AlarmRecord();
		JSONArray names = aItem.names();
		// org.json gives null names for an object with no keys, so an empty object skips the loop
		// and leaves the record at its defaults.
		int length = names == null ? 0 : names.length();
		for (int i = 0; i < length; i++) {
			String key = names.optString(i);
			// Keys holding JSON null are skipped, so those fields keep their defaults. Matching
			// below ignores case, and keys that match no branch are dropped.
			if (key == null || aItem.isNull(key)) {
				continue;
			}
			if (key.equalsIgnoreCase("id")) {
				item.setStartTime(aItem.optLong(key));
			} else if (key.equalsIgnoreCase("person_id")) {
				item.setEndTime(aItem.optLong(key));
			} else if (key.equalsIgnoreCase("interruption_profession_type_id")) {
				item.setTriggerTime(aItem.optLong(key));
			} else if (key.equalsIgnoreCase("type")) {
				// Throws JSONException when "type" holds something other than an object, and the
				// exception leaves the method through its throws clause.
				JSONObject json = aItem.getJSONObject(key);
				item.setMessage(optStringAt(json, "name", "data"));
			} else if (key.equalsIgnoreCase("date_from")) {
				item.setStartDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));
			} else if (key.equalsIgnoreCase("date_to")) {
				item.setEndDate(DateUtils.parseDate(aItem.optString(key), "yyyy-MM-dd"));
			} else if (key.equalsIgnoreCase("still_active")) {
				item.setRepeatCount(aItem.optInt(key));
			} else if (key.equalsIgnoreCase("declaration_on_oath")) {
				item.setVibrateLevel(aItem.optInt(key));
			} else if (key.equalsIgnoreCase("state")) {
				item.setSnoozeCount(aItem.optInt(key));
			}
		}
		// Callers get null, not a partly filled record, whenever isPersistent rejects the result.
		return item.isPersistent() ? item : null;
	}

	public JSONObject toJson(AlarmRecord aItem) {
		try {
			JSONObject res = new JSONObject();
			// A zero start time leaves the "id" key out, so to a reader of the JSON a zero value
			// and an absent one look the same.
			if (aItem.getStartTime() != 0) {
				res.put("id", aItem.getStartTime());
			}
			if (aItem.getEndTime() != 0) {
				res.put("person_id", aItem.getEndTime());
			}
			if (aItem.getTriggerTime() != 0) {
				res.put("interruption_profession_type_id", aItem.getTriggerTime());
			}
			if (!DateUtils.isEmpty(aItem.getMessage())) {
				res.put("interruption_profession_type", aItem.getMessage());
			}
			if (aItem.getStartDate() != null) {
				res.put("date_from", DateUtils.formatDate(aItem.getStartDate(), "yyyy-MM-dd HH:mm:ss", ""));
			}
			if (aItem.getEndDate() != null) {
				res.put("date_to", DateUtils.formatDate(aItem.getEndDate(), "yyyy-MM-dd HH:mm:ss", ""));
			}
			if (aItem.getRepeatCount() != 0) {
				res.put("still_active", aItem.getRepeatCount());
			}
			if (aItem.getVibrateLevel() != 0) {
				res.put("declaration_on_oath", aItem.getVibrateLevel());
			}
			if (aItem.getSnoozeCount() != 0) {
				res.put("state", aItem.getSnoozeCount());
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
		throw (T) thrown;
	}
}
