/*
 * Converts between JSON objects and Invoice2 payment models in both directions. parseItemObject
 * walks every key of an incoming object, matches it case-insensitively and stores each non-null
 * value in an Invoice2 field. buildJson writes the fields back under the same keys, omitting
 * zeros, empty strings and a null date. The key-to-field pairing is the same one PaymentDao uses
 * for its table columns, but dates here carry only a day, in yyyy-MM-dd form.
 */
package app.competence.data;

import app.base.BaseJsonParser;
import app.model.Invoice2;
import app.util.DateUtils;
import kotlin.text.StringsKt;
import model.base.ObservableModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentJsonMapper extends BaseJsonParser {

    @Override
    public JSONObject getJsonObject(ObservableModel aModel) {
        // The cast throws ClassCastException for any model that is not an Invoice2.
        return buildJson((Invoice2) aModel);
    }

    @Override
    public Invoice2 parseItemObject(JSONObject aItem) throws JSONException {
        Invoice2 item = new Invoice2();
        JSONArray names = aItem.names();

        int count = names == null ? 0 : names.length();
        for (int i = 0; i < count; i++) {
            String name = names.optString(i);
            // Keys holding JSON null are skipped, so their fields keep Invoice2 defaults instead
            // of receiving nulls.
            if (name != null ? !aItem.isNull(name) : false) {
                if (StringsKt.equals(name, "id", true))
                    item.setSerial(aItem.optLong(name));
                else if (StringsKt.equals(name, "person_id", true))
                    item.setStartTime(aItem.optLong(name));
                else if (StringsKt.equals(name, "payment_type_id", true))
                    item.setEndTime(aItem.optLong(name));
                else if (StringsKt.equals(name, "payment_type", true)) {
                    // payment_type must be a nested object; any other value makes getJSONObject
                    // throw JSONException out of this method. buildJson writes the title back as a
                    // plain string under the same key.
                    JSONObject parent = aItem.getJSONObject(name);
                    item.setTitle5(optStringAt(parent, "name", "data"));
                } else if (StringsKt.equals(name, "pay_default", true))
                    item.setTotal(aItem.optDouble(name));
                else if (StringsKt.equals(name, "pay_change", true))
                    item.setTax(aItem.optDouble(name));
                else if (StringsKt.equals(name, "paid_sum", true))
                    item.setDiscount(aItem.optDouble(name));
                else if (StringsKt.equals(name, "due_date", true))
                    item.setIssuedOn(DateUtils.parseDate(aItem.optString(name), "yyyy-MM-dd"));
                else if (StringsKt.equals(name, "var_symbol", true))
                    item.setNotes(aItem.optString(name));
                else if (StringsKt.equals(name, "kon_symbol", true))
                    item.setCode(aItem.optString(name));
                else if (StringsKt.equals(name, "spe_symbol", true))
                    item.setLabel(aItem.optString(name));
                else if (StringsKt.equals(name, "state", true))
                    item.setCount(aItem.optInt(name));
                else if (StringsKt.equals(name, "state_label", true))
                    item.setOwner(aItem.optString(name));
            }
        }
        // An invalid item becomes null, so callers must check the result.
        return !item.isValid() ? null : item;
    }

    public JSONObject buildJson(Invoice2 item) {
        try {
            JSONObject json = new JSONObject();
            if (item.getSerial() != 0)
                json.put("id", item.getSerial());
            if (item.getStartTime() != 0)
                json.put("person_id", item.getStartTime());
            if (item.getEndTime() != 0)
                json.put("payment_type_id", item.getEndTime());
            if (!DateUtils.isEmpty(item.getTitle5()))
                json.put("payment_type", item.getTitle5());
            // Amounts equal to 0.0 are left out, so a zero payment cannot be distinguished from a
            // missing one in the output.
            if (item.getTotal() != 0)
                json.put("pay_default", item.getTotal());
            if (item.getTax() != 0)
                json.put("pay_change", item.getTax());
            if (item.getDiscount() != 0)
                json.put("paid_sum", item.getDiscount());
            if (item.getIssuedOn() != null)
                json.put("due_date", DateUtils.formatDate(item.getIssuedOn(), "yyyy-MM-dd", ""));
            if (!DateUtils.isEmpty(item.getNotes()))
                json.put("var_symbol", item.getNotes());
            if (!DateUtils.isEmpty(item.getCode()))
                json.put("kon_symbol", item.getCode());
            if (!DateUtils.isEmpty(item.getLabel()))
                json.put("spe_symbol", item.getLabel());
            if (item.getCount() != 0)
                json.put("state", item.getCount());
            if (!DateUtils.isEmpty(item.getOwner()))
                json.put("state_label", item.getOwner());
            return json;
        } catch (Throwable thrown) {
            // Checked exceptions from put propagate unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception passes the
        // compiler without being declared.
        throw (T) thrown;
    }
}
