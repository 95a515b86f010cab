/*
 * Converts between JSON objects and person models (Job2) in both directions. parseItemObject walks
 * every key of the incoming object, sets scalar fields directly, and passes each nested related
 * collection to another mapper that reads its "data" member. Only after all keys are read does it
 * link each job in the config list to its matching measurement and rule by id. toJsonObject writes
 * the scalar identity fields and nothing else, and getJsonObject casts its argument and delegates
 * to it.
 */
package app.competence.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseJsonParser;
import model.base.ObservableModel;
import kotlin.text.StringsKt;
import app.model.AlarmList;
import app.model.Contact;
import app.model.ContactList;
import app.model.ContactList2;
import app.model.EventList;
import app.model.FileRecordList;
import app.model.InvoiceList;
import app.model.IssueList;
import app.model.ItemList;
import app.model.Job;
import app.model.JobList;
import app.model.MeasurementList;
import app.model.MeetingList;
import app.model.Job2;
import app.model.ReminderList;
import app.model.SessionList;
import app.model.VisitList;
import app.util.DateUtils;

/**
 * JSON mapper for persons.
 */
public final class PersonJsonMapper extends BaseJsonParser {

    /**
     * Returns the json object that represents the model instance.
     *
     * @param instance the model instance.
     * @return the json object.
     */
    @Override
    public JSONObject getJsonObject(ObservableModel instance) {
        // The cast throws ClassCastException when the model passed in is not a Job2.
        Job2 personModel = (Job2) instance;
        return toJsonObject(personModel);
    }

    /**
     * Parses a Person object.
     * @param aItem a json object.
     * @return the parsed person, or null if it is not valid.
     */
    @Override
    public Job2 parseItemObject(JSONObject aItem) throws JSONException {

        Job2 result = new Job2();

        // Parse ...
        String name;
        // org.json returns null from names() for an object with no keys. The loop bound below
        // turns that into zero passes, so an empty object reaches the validity check with default
        // fields.
        JSONArray names = aItem.names();

        for (int i = 0, total = (names == null ? 0 : names.length()); i < total; i++) {
            name = names.optString(i);
            // Keys whose value is JSON null are skipped, so the model keeps its default for that
            // field.
            if(name == null || aItem.isNull(name)) {
                continue;
            }

            // Keys are compared ignoring case, so "ID", "Id" and "id" all set the serial.
            if(StringsKt.equals(name, "id", true)) {
                result.setSerial(aItem.optLong(name));
            } else if(StringsKt.equals(name, "surname", true)) {
                result.setTitle6(aItem.optString(name));
            } else if(StringsKt.equals(name, "firstname", true)) {
                result.setCode(aItem.optString(name));
            } else if(StringsKt.equals(name, "title_before", true)) {
                result.setStatus(aItem.optString(name));
            } else if(StringsKt.equals(name, "title_after", true)) {
                result.setNotes(aItem.optString(name));
            } else if(StringsKt.equals(name, "birth_date", true)) {
                // Birth dates in JSON use the date-only pattern, the same one toJsonObject writes
                // back. PersonDao stores the column with a time part instead.
                result.setCreatedAt(DateUtils.parseDate(aItem.optString(name),
                        "yyyy-MM-dd"));
            } else if(StringsKt.equals(name, "is_mem", true)) {
                // A JSON boolean becomes 1 or 0 here. Per org.json's optBoolean, any value that is
                // neither a boolean nor the string "true" gives 0.
                result.setPriority(aItem.optBoolean(name) ? 1 : 0);

            // Related objects ============
            } else if(StringsKt.equals(name, "numbers", true)) {
                // Each related key holds an object whose "data" member carries the list for that
                // relation. optJSONObject yields null when the value is not an object.
                MedicalProfessionJsonMapper parser = new MedicalProfessionJsonMapper();
                result.setConfig(new JobList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            }else if(StringsKt.equals(name, "addresses", true)) {
                AddressSerializer parser = new AddressSerializer();
                result.setKind(new MeetingList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "emails", true)) {
                EmailJsonMapper parser = new EmailJsonMapper();
                result.setSummary(new EventList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "phones", true)) {
                PhoneJsonMapper parser = new PhoneJsonMapper();
                result.setFilter(new SessionList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "memberships", true)) {
                MembershipJsonMapper parser = new MembershipJsonMapper();
                result.setPolicy(new VisitList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "registrations", true)) {
                IssueSerializer parser = new IssueSerializer();
                result.setRules(new IssueList(
                                parser.parseListAt(
                                        aItem.optJSONObject(name), "data"
                                )
                        ));
            }  else if(StringsKt.equals(name, "workplaces", true)) {
                AddressJsonMapper parser = new AddressJsonMapper();
                result.setMeta(new ReminderList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "cycles", true)) {
                CreditsJsonMapper parser = new CreditsJsonMapper();
                result.setMeasurements(new MeasurementList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "payments", true)) {
                PaymentJsonMapper parser = new PaymentJsonMapper();
                result.setInvoices(new InvoiceList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")
                ));
            } else if(StringsKt.equals(name, "educations", true)) {
                EducationJsonMapper parser = new EducationJsonMapper();
                result.setLedger(new FileRecordList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")));
            }  else if(StringsKt.equals(name, "education_competences", true)) {
                CompetenceJsonMapper parser = new CompetenceJsonMapper();
                result.setPlan(new ContactList2(
                        parser.parseListAt(aItem.optJSONObject(name), "data")));
            } else if(StringsKt.equals(name, "interruption_professions", true)) {
                InterruptionProfessionJsonMapper parser = new InterruptionProfessionJsonMapper();
                result.setSchedule(new AlarmList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")));
            } else if(StringsKt.equals(name, "chamber", true)) {
                // The chamber is a single item rather than a list. Its group contacts are copied
                // into a fresh lines list, the group is cleared, and then primary and secondary
                // are set again from getFirstLine() and getSecondLine(). That last step must come
                // after lines are filled. If no chamber is parsed, lines stays empty and primary
                // is left null.
                ChamberJsonMapper parser = new ChamberJsonMapper();
                result.setPrimary((Contact) parser.parseItemAt(aItem.optJSONObject(name), "data"));
                result.setLines(new ContactList());
                if (result.getPrimary() != null) {
                    if (result.getPrimary().getGroup() != null) {
                        for (Contact aContact : result.getPrimary().getGroup()) {
                            if (result.getLines() != null) {
                                result.getLines().add(aContact);
                            }
                        }
                    }
                    // Clearing the group after copying leaves the contacts held only in lines
                    // rather than in two places.
                    result.getPrimary().setGroup(null);
                    result.setPrimary(result.getFirstLine());
                    result.setSecondary(result.getSecondLine());
                }
            } else if(StringsKt.equals(name, "sections", true)) {
                StatusJsonMapper parser = new StatusJsonMapper();
                result.setSettings(new ItemList(
                        parser.parseListAt(aItem.optJSONObject(name), "data")));
            }
        }

        // Fill relations

        // Attach the matching measurement and rule to every job.
        if(result.getConfig() != null){
            // Linking waits until after the key loop because "cycles" or "registrations" may come
            // after "numbers" in key order. Unlike the loop in PersonDao, a job gets null here
            // when the measurement or rule list is absent.
            for(Job aJob: result.getConfig()){
                // Set measurement element reference
                aJob.setAssignee(result.getMeasurements() != null ?
                        result.getMeasurements().forStamp(aJob.getId()) : null);

                // Set rule element reference
                aJob.setSite(result.getRules() != null ?
                        result.getRules().filterByMilestoneId(aJob.getId()) : null);
            }
        }

        // An object missing what isValid() requires yields null rather than a partial person.
        return !result.isValid() ? null : result;
    }

    /**
     * Returns a JSON object representing an instance of the Person class.
     *
     * @return the json object.
     */
    public JSONObject toJsonObject(Job2 item) {
        // The try exists only because JSONObject.put declares JSONException.
        try {
            JSONObject result = new JSONObject();

            // Fields
            if(item.getSerial() != 0) {
                result.put("id", item.getSerial());
            }
            if(!DateUtils.isBlank(item.getTitle6())) {
                result.put("surname", item.getTitle6());
            }
            if(!DateUtils.isBlank(item.getCode())) {
                result.put("firstname", item.getCode());
            }
            if(item.getCreatedAt() != null) {
                result.put("birth_date",
                    DateUtils.formatDate(item.getCreatedAt(), "yyyy-MM-dd", ""));
            }

            // title_before, title_after, is_mem and every related list are not written, so a
            // person parsed and then serialized loses them.
            return result;
        } catch (JSONException e) {
            // Passed on unchecked, the signature declares no JSONException.
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception without wrapping it. The RuntimeException return type lets
     * callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original exception propagates
        // unchanged.
        throw (T) thrown;
    }
}
