/*
 * Converts between chamber JSON objects and Contact models, storing each JSON key through a
 * Contact setter whose name differs from it (for example "street" goes to lastName and "monday" to
 * postcode). parseItemObject sends every top-level key through applyField into a main Contact, and
 * the keys of a nested "top_chamber" object through the same applyField into a second Contact.
 * Both entries are then added to the group of the returned Contact. toJson writes one Contact back
 * under the same key table, and getJsonObject delegates to it, so applyField and toJson must
 * change together to keep the mapping symmetric.
 */
package app.competence.data;

import java.util.AbstractCollection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.model.Contact;
import app.model.ContactList;
import app.util.DateUtils;
import app.util.StringUtils;
import model.base.ObservableModel;

public final class ChamberJsonMapper extends BaseJsonParser {
    /**
     * Copies one key of aItem into item through the matching setter. Null keys, JSON null values
     * and keys outside the table are ignored, so unknown payload fields leave item unchanged.
     * optLong and optInt yield 0 for values that cannot be converted.
     */
    private final void applyField(JSONObject aItem, String key, Contact item) {
        if (key == null || aItem.isNull(key)) return;

        if (StringUtils.equals(key, "id", true)) {
            item.setId(aItem.optLong(key));

        } else if (StringUtils.equals(key, "is_top", true)) {
            // An "is_top" on the outer object overrides the kind 0 that parseItemObject presets on
            // the main entry, because the preset happens before the key loop.
            item.setKind(aItem.optInt(key));

        } else if (StringUtils.equals(key, "name", true)) {
            item.setFirstName(aItem.optString(key));

        } else if (StringUtils.equals(key, "street", true)) {
            item.setLastName(aItem.optString(key));

        } else if (StringUtils.equals(key, "zip", true)) {
            item.setCompany(aItem.optString(key));

        } else if (StringUtils.equals(key, "city", true)) {
            item.setSalutation(aItem.optString(key));

        } else if (StringUtils.equals(key, "country", true)) {
            item.setJobTitle(aItem.optString(key));

        } else if (StringUtils.equals(key, "latitude", true)) {
            // optDouble gives NaN for non-numeric values, which toJson then does not write.
            item.setLatitude(aItem.optDouble(key));

        } else if (StringUtils.equals(key, "longitude", true)) {
            item.setLongitude(aItem.optDouble(key));

        } else if (StringUtils.equals(key, "phone", true)) {
            item.setPhone(aItem.optString(key));

        } else if (StringUtils.equals(key, "mobile", true)) {
            item.setMobile(aItem.optString(key));

        } else if (StringUtils.equals(key, "email", true)) {
            item.setEmail(aItem.optString(key));

        } else if (StringUtils.equals(key, "leader", true)) {
            item.setWebsite(aItem.optString(key));

        } else if (StringUtils.equals(key, "bank_iban", true)) {
            item.setStreet(aItem.optString(key));

        } else if (StringUtils.equals(key, "bank_account", true)) {
            item.setNotes(aItem.optString(key));

        } else if (StringUtils.equals(key, "bank_code", true)) {
            item.setCity(aItem.optString(key));

        } else if (StringUtils.equals(key, "monday", true)) {
            item.setPostcode(aItem.optString(key));

        } else if (StringUtils.equals(key, "tuesday", true)) {
            item.setCountry(aItem.optString(key));

        } else if (StringUtils.equals(key, "wednesday", true)) {
            item.setState(aItem.optString(key));

        } else if (StringUtils.equals(key, "thursday", true)) {
            item.setDistrict(aItem.optString(key));

        } else if (StringUtils.equals(key, "friday", true)) {
            item.setDisplayName(aItem.optString(key));
        }
    }

    /**
     * Casts to Contact, so passing any other ObservableModel raises ClassCastException.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel aItem) {
        return toJson((Contact) aItem);
    }

    /**
     * The returned Contact's own fields stay unset and the data lives in its group. Example:
     * {"id":5,"name":"A","top_chamber":{"id":7}} yields a main entry with id 5, firstName "A" and
     * kind 0, and a top entry with id 7 and kind 1.
     */
    @Override
    public Contact parseItemObject(JSONObject aItem) {
        Contact item = new Contact();

        // The group is created before the loop so the adds at the end have a collection to receive
        // the entries.
        item.setGroup(new ContactList());

        Contact mainChamber = new Contact();
        mainChamber.setKind(0);

        // Stays null unless the payload carries a "top_chamber" object; in that case the group
        // holds only the main entry.
        Contact topChamber = null;

        JSONArray names = aItem.names();
        // names() is null for an empty object and is treated as zero keys, which still yields a
        // group with one empty main entry.
        for (int i = 0, length = (names == null ? 0 : names.length()); i < length; i++) {
            String key = names.optString(i);

            if (!StringUtils.equals(key, "top_chamber", true)) {
                applyField(aItem, key, mainChamber);
                continue;
            }

            // the nested "top_chamber" object becomes a second entry marked as top
            try {
                // getJSONObject throws when the value is not an object, for example a string or
                // JSON null. The catch below then leaves topChamber unset and the loop continues
                // with the remaining keys.
                JSONObject jsonTop = aItem.getJSONObject(key);

                topChamber = new Contact();
                topChamber.setKind(1);

                JSONArray topNames = jsonTop.names();
                for (int j = 0, length2 = (topNames == null ? 0 : topNames.length()); j < length2; j++) {
                    String keyChild = topNames.optString(j);
                    applyField(jsonTop, keyChild, topChamber);
                }

            } catch (Exception e) {
            }
        }

        // The main entry is added before the top entry. It is added even when no top-level keys
        // matched the table.
        AbstractCollection groups = item.getGroup();
        if (groups != null) {
            groups.add(mainChamber);
        }
        if (topChamber != null) {
            AbstractCollection topGroups = item.getGroup();
            if (topGroups != null) {
                topGroups.add(topChamber);
            }
        }

        return item;
    }

    /**
     * Writes one Contact under the keys applyField reads. Zero numbers are left out, as are
     * strings for which DateUtils.isEmpty is true, so a kind-0 main entry carries no "is_top". It
     * serializes a single entry, not the group built by parseItemObject.
     */
    public JSONObject toJson(Contact aItem) {
        JSONObject json = new JSONObject();

        try {
            if (aItem.getId() != 0) {
                json.put("id", aItem.getId());
            }
            if (aItem.getKind() != 0) {
                json.put("is_top", aItem.getKind());
            }
            if (!DateUtils.isEmpty(aItem.getFirstName())) {
                json.put("name", aItem.getFirstName());
            }
            if (!DateUtils.isEmpty(aItem.getLastName())) {
                json.put("street", aItem.getLastName());
            }
            if (!DateUtils.isEmpty(aItem.getCompany())) {
                json.put("zip", aItem.getCompany());
            }
            if (!DateUtils.isEmpty(aItem.getSalutation())) {
                json.put("city", aItem.getSalutation());
            }
            if (!DateUtils.isEmpty(aItem.getJobTitle())) {
                json.put("country", aItem.getJobTitle());
            }
            if (aItem.getLatitude() != 0 && !Double.isNaN(aItem.getLatitude())) {
                json.put("latitude", aItem.getLatitude());
            }
            if (aItem.getLongitude() != 0) {
                json.put("longitude", aItem.getLongitude());
            }
            if (!DateUtils.isEmpty(aItem.getPhone())) {
                json.put("phone", aItem.getPhone());
            }
            if (!DateUtils.isEmpty(aItem.getMobile())) {
                json.put("mobile", aItem.getMobile());
            }
            if (!DateUtils.isEmpty(aItem.getEmail())) {
                json.put("email", aItem.getEmail());
            }
            if (!DateUtils.isEmpty(aItem.getWebsite())) {
                json.put("leader", aItem.getWebsite());
            }
            if (!DateUtils.isEmpty(aItem.getStreet())) {
                json.put("bank_iban", aItem.getStreet());
            }
            if (!DateUtils.isEmpty(aItem.getNotes())) {
                json.put("bank_account", aItem.getNotes());
            }
            if (!DateUtils.isEmpty(aItem.getCity())) {
                json.put("bank_code", aItem.getCity());
            }
            if (!DateUtils.isEmpty(aItem.getPostcode())) {
                json.put("monday", aItem.getPostcode());
            }
            if (!DateUtils.isEmpty(aItem.getCountry())) {
                json.put("tuesday", aItem.getCountry());
            }
            if (!DateUtils.isEmpty(aItem.getState())) {
                json.put("wednesday", aItem.getState());
            }
            if (!DateUtils.isEmpty(aItem.getDistrict())) {
                json.put("thursday", aItem.getDistrict());
            }
            if (!DateUtils.isEmpty(aItem.getDisplayName())) {
                json.put("friday", aItem.getDisplayName());
            }
        } catch (JSONException e) {
            // sneakyThrow never returns normally; the throw here only lets the method end without
            // a return value, and the JSONException itself propagates unchecked.
            throw sneakyThrow(e);
        }

        return json;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased at runtime,
        // so the original checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
