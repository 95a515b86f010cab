/*
 * Wraps the profile endpoints of a v2 HTTP API. Each public method builds its own HttpClient, puts
 * the stored session's token type and access token into the Authorization header, calls one URL
 * under the base URL held by the AppPreferences singleton, and reports the outcome in a new
 * ServiceResult instead of throwing. refreshSession shares that singleton's session: it logs in
 * again when the stored session is absent or invalid. checkUserAllowed and updateNotificationToken
 * call it first, while the other methods use whatever session is already stored. Every method that
 * returns a ServiceResult catches all exceptions, including JSON parsing errors, and turns them
 * into an error result.
 */
package app.api;

import java.util.ArrayList;
import java.util.Objects;

import app.data.Account;
import app.competence.data.AddressSerializer;
import app.competence.data.EmailJsonMapper;
import app.competence.data.PersonJsonMapper;
import app.competence.data.PhoneJsonMapper;
import app.competence.data.UserRepository;
import app.competence.data.WorkplaceJsonConverter;
import app.dialogs.AppPreferences;
import app.model.EventRecord;
import app.model.Job2;
import app.model.Meeting;
import app.model.ReadingList;
import app.model.Session;
import app.model.TaskRecord;
import app.net.HttpClient;
import app.net.QueryBuilder;
import app.net.RequestState;
import app.net.ServiceResult;

import model.base.ModelList;

import org.json.JSONObject;

/**
 * Holds no fields, so instances are interchangeable; the only shared state is the session and
 * settings in AppPreferences.INSTANCE.
 */
public final class ProfileApi {
    // Logs in again with the stored credentials when there is no valid session.
    public final void refreshSession() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        if (preferences.getSession() == null || !preferences.getSession().isValid()) {
            AuthRepository authApi = new AuthRepository();
            UserRepository userRepository = new UserRepository(null);
            // When no stored record is found, no login is attempted and the stored session is left
            // exactly as it was, so callers must still check validity afterwards.
            TaskRecord account2 = UserRepository.findFirstDefault(userRepository, null, 1, null);
            if (account2 != null) {
                // The record's description and name are passed to login as its first and second
                // arguments, in that order.
                ServiceResult loginResult = authApi.login(account2.getDescription(), account2.getName());
                // Only a non-error result with state 0 counts as a successful login; any other
                // outcome leaves the old session in place.
                if (!loginResult.isError() && loginResult.getState() == 0) {
                    Account account = (Account) loginResult.getData();
                    if (account != null && account.isValid()) {
                        // The session is replaced only when the returned account is non-null and
                        // valid, so a failed refresh never overwrites a stored session with an
                        // unusable one.
                        preferences.setSession((Account) loginResult.getData());
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the current user may use the service, refreshing the session first.
     * A server refusal with error code user_not_allowed is reported as state -103, so callers can
     * tell it apart from other failures.
     */
    public final ServiceResult checkUserAllowed() {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            refreshSession();
            AppPreferences preferences = AppPreferences.INSTANCE;
            // The conditional reads as "session exists and is valid"; without it the header lines
            // below would dereference a null session.
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.get(preferences.getBaseUrl() + "api/v2/check-user-allowed", null);
                serviceResult.setStatusCode(httpState.getCode());
                // A set flag marks a failed request; the error body is then read from getMessage,
                // while successful bodies elsewhere come from getLabel.
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                    if (!(httpState.getMessage() == null || httpState.getMessage().length() == 0)) {
                        // Example: a body {"error":"user_not_allowed","message":"Denied"} gives
                        // error true, errorText "Denied" and state -103; a body that is not JSON
                        // throws here and the catch block marks the result as an error.
                        JSONObject jsonObject = new JSONObject(httpState.getMessage());
                        String errorCode = jsonObject.has("error") ? jsonObject.optString("error") : "";
                        serviceResult.setErrorText(jsonObject.has("message") ? jsonObject.optString("message") : "");
                        if (errorCode.equals("user_not_allowed")) {
                            serviceResult.setState(-103);
                        }
                    }
                } else {
                    // Success is the only path that sets state 0 explicitly; the failure paths
                    // leave the state as constructed unless the specific refusal code matched.
                    serviceResult.setError(false);
                    serviceResult.setState(0);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Removes one address by id. deleteEmail and deletePhone follow the same steps for their own
     * resource paths.
     */
    public final ServiceResult deleteAddress(long addressId) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                // The id is appended to the path, so addressId 42 gives baseUrl +
                // api/v2/addresses/42, sent as DELETE with an empty body.
                RequestState httpState = httpClient.delete(preferences.getBaseUrl() + "api/v2/addresses/" + addressId, "");
                serviceResult.setStatusCode(httpState.getCode());
                // Success sets neither state nor error here, so callers should read the error flag
                // and status code rather than the state.
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    public final ServiceResult deleteEmail(long emailId) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.delete(preferences.getBaseUrl() + "api/v2/emails/" + emailId, "");
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    public final ServiceResult deletePhone(long phoneId) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.delete(preferences.getBaseUrl() + "api/v2/phones/" + phoneId, "");
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Loads the current user's profile from api/v2/me with its related records, returning the
     * parsed object as the result data. No session check is made before sending.
     */
    public final ServiceResult fetchPerson() {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient httpClient = new HttpClient();
        try {
            QueryBuilder queryBuilder = new QueryBuilder();
            // Each entry names a relation the server is asked to embed; dotted entries reach
            // nested relations of the person.
            ArrayList includes = new ArrayList<>();
            includes.add("person");
            includes.add("person.addresses");
            includes.add("person.addresses.address_type");
            includes.add("person.addresses.city");
            includes.add("person.addresses.country");
            includes.add("person.workplaces");
            includes.add("person.numbers");
            includes.add("person.numbers.medical_profession");
            includes.add("person.emails");
            includes.add("person.emails.email_type");
            includes.add("person.phones");
            includes.add("person.phones.phone_type");
            includes.add("person.memberships");
            includes.add("person.memberships.reason");
            includes.add("person.memberships.type");
            includes.add("person.registrations");
            includes.add("person.registrations.medical_profession");
            includes.add("person.registrations.type");
            includes.add("person.cycles");
            includes.add("person.cycles.control_result");
            includes.add("person.payments");
            includes.add("person.payments.payment_type");
            includes.add("person.educations");
            includes.add("person.educations.country");
            includes.add("person.educations.faculty");
            includes.add("person.educations.school_type");
            includes.add("person.educations.level");
            includes.add("person.educations.department");
            includes.add("person.education_competences");
            includes.add("person.education_competences.medical_profession");
            includes.add("person.education_competences.education_competence");
            includes.add("person.education_competences.education_competence_type");
            includes.add("person.education_competences.education_competence_legal_basis");
            includes.add("person.education_competences.country");
            includes.add("person.interruption_professions");
            includes.add("person.interruption_professions.type");
            includes.add("person.chamber");
            includes.add("person.sections");
            // The list is joined into one comma-separated include value, beginning
            // "person,person.addresses,person.addresses.address_type,...".
            queryBuilder.putString("include", String.join(",", includes));
            AppPreferences preferences = AppPreferences.INSTANCE;
            StringBuilder sb = new StringBuilder();
            // StringBuilder.append of a null reference appends the text "null", so without a
            // session the header is built anyway and the server response decides the outcome.
            sb.append(preferences.getSession() != null ? preferences.getSession().getTokenType() : null);
            sb.append(' ');
            sb.append(preferences.getSession() != null ? preferences.getSession().getAccessToken() : null);
            httpClient.setAuthorizationHeader(sb.toString());
            RequestState httpState = httpClient.get(preferences.getBaseUrl() + "api/v2/me", queryBuilder.toQueryString());
            serviceResult.setStatusCode(httpState.getCode());
            // A success flag is not enough: an empty or null body is also treated as an error,
            // because there is nothing to parse.
            if (!httpState.isFlag() && !(httpState.getLabel() == null || httpState.getLabel().length() == 0)) {
                PersonJsonMapper personJsonMapper = new PersonJsonMapper();
                // The mapper receives the body plus the key path data, person, data, which locates
                // the person object inside the response envelope.
                Job2 job = (Job2) personJsonMapper.parseItem(httpState.getLabel(), "data", "person", "data");
                serviceResult.setData(job);
                // A parsed object whose serial is 0 counts as no person. Its data is still
                // attached, but state is -1 and error is true.
                if (job != null && job.getSerial() != 0) {
                    serviceResult.setState(0);
                    return serviceResult;
                }
                serviceResult.setState(-1);
                serviceResult.setError(true);
                return serviceResult;
            }
            serviceResult.setError(true);
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Fetches one page of education entries for a cycle, newest first. No session check is made
     * before sending.
     */
    public final ServiceResult fetchEducation(long cycleId, int page) {
        ServiceResult webException = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient httpClient = new HttpClient();
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append(preferences.getSession() != null ? preferences.getSession().getTokenType() : null);
            sb.append(' ');
            sb.append(preferences.getSession() != null ? preferences.getSession().getAccessToken() : null);
            httpClient.setAuthorizationHeader(sb.toString());
            QueryBuilder queryBuilder = new QueryBuilder();
            queryBuilder.putInt("page", page);
            // Up to 500 entries per page are requested; page is passed through unchanged, so
            // callers choose which page to load.
            queryBuilder.putInt("per_page", 500);
            // The sort value is sent verbatim; the leading minus is part of the server's sort
            // syntax for start_date.
            queryBuilder.putString("sort", "-start_date");
            RequestState httpState = httpClient.get(preferences.getBaseUrl() + "api/v2/cycles/" + cycleId + "/education", queryBuilder.toQueryString());
            webException.setStatusCode(httpState.getCode());
            if (!httpState.isFlag() && !(httpState.getLabel() == null || httpState.getLabel().length() == 0)) {
                WorkplaceJsonConverter workplaceJsonConverter = new WorkplaceJsonConverter();
                // Entries are read from the top-level data key of the body and wrapped in a
                // ReadingList set as the result data.
                ModelList educations = workplaceJsonConverter.parseList(httpState.getLabel(), "data");
                webException.setData(new ReadingList(educations));
                webException.setState(0);
                return webException;
            }
            webException.setError(true);
        } catch (Exception e) {
            webException.setError(true);
        }
        return webException;
    }

    /**
     * Creates an address on the server from the given model and reports only success or failure;
     * the response body is not parsed.
     */
    public final ServiceResult addAddress(Meeting address) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                AddressSerializer addressSerializer = new AddressSerializer();
                // Serialization happens before the request is built, so a model the serializer
                // cannot handle ends in the catch block and no request is sent.
                String jsonBody = addressSerializer.toJson(address).toString();
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.post(preferences.getBaseUrl() + "api/v2/addresses", jsonBody);
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    // Only failure is marked; on success the result keeps its constructed state
                    // and error values alongside the status code.
                    serviceResult.setError(true);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Creates an email entry on the server from the given model in the same way as addAddress,
     * using EmailJsonMapper for the body.
     */
    public final ServiceResult addEmail(EventRecord email) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                EmailJsonMapper emailJsonMapper = new EmailJsonMapper();
                String jsonBody = emailJsonMapper.toJson(email).toString();
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.post(preferences.getBaseUrl() + "api/v2/emails", jsonBody);
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Creates a phone entry on the server from the given model in the same way as addAddress,
     * using PhoneJsonMapper for the body.
     */
    public final ServiceResult addPhone(Session phone) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                PhoneJsonMapper phoneJsonMapper = new PhoneJsonMapper();
                String jsonBody = phoneJsonMapper.toJson(phone).toString();
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.post(preferences.getBaseUrl() + "api/v2/phones", jsonBody);
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Asks the server to send a certificate for a cycle. Unlike the add and delete methods, both
     * outcomes set error and state explicitly: 0 on success, -1 on a failed request.
     */
    public final ServiceResult sendCertificate(String type, long cycleId) {
        String url;
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                // The type string selects the last path segment. Example: type "AdTest" with
                // cycleId 12 gives baseUrl + api/v2/send-certificate/12/AdTest.
                if ("Activity".equals(type)) {
                    url = AppPreferences.INSTANCE.getBaseUrl() + "api/v2/send-certificate/" + cycleId + "/Activity";
                } else if ("AdTest".equals(type)) {
                    url = AppPreferences.INSTANCE.getBaseUrl() + "api/v2/send-certificate/" + cycleId + "/AdTest";
                } else {
                    url = "";
                }
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                // The request is a POST with an empty body; everything the server needs is carried
                // in the path.
                RequestState httpState = httpClient.post(url, "");
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                    serviceResult.setState(-1);
                } else {
                    serviceResult.setError(false);
                    serviceResult.setState(0);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Requests a cycle certificate by type and id and reports only success or failure; the
     * response body is not copied into the result.
     */
    public final ServiceResult downloadCertificate(long cycleId, int certificateType, long certificateId) {
        String url;
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                // Type 8 selects the cycle-negative-certificate path and type 10 the
                // cycle-positive-certificate path. Example: cycleId 5, type 10, certificateId 77
                // gives baseUrl + api/v2/cycles/5/certificate/cycle-positive-certificate/77.
                switch (certificateType) {
                    case 8:
                        url = AppPreferences.INSTANCE.getBaseUrl() + "api/v2/cycles/" + cycleId + "/certificate/cycle-negative-certificate/" + certificateId;
                        break;
                    case 9:
                    default:
                        url = "";
                        break;
                    case 10:
                        url = AppPreferences.INSTANCE.getBaseUrl() + "api/v2/cycles/" + cycleId + "/certificate/cycle-positive-certificate/" + certificateId;
                        break;
                }
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                // The certificate endpoints are called with POST and an empty body, as in
                // sendCertificate.
                RequestState httpState = httpClient.post(url, "");
                serviceResult.setStatusCode(httpState.getCode());
                if (httpState.isFlag()) {
                    serviceResult.setError(true);
                    serviceResult.setState(-1);
                } else {
                    serviceResult.setError(false);
                    serviceResult.setState(0);
                }
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception e) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }

    /**
     * Registers or unregisters the device's notification token with the server, refreshing the
     * session first. After a successful request it records the token that AppPreferences currently
     * holds as the one already sent.
     */
    public final ServiceResult updateNotificationToken(boolean enable, String notificationToken) {
        ServiceResult serviceResult = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        try {
            refreshSession();
            AppPreferences preferences = AppPreferences.INSTANCE;
            if ((preferences.getSession() == null || !preferences.getSession().isValid()) ? false : true) {
                JSONObject jsonObject = new JSONObject();
                // The enable flag is sent as the integer value 1 or 0; device_type is always sent
                // as 2 and token carries the given string.
                jsonObject.put("value", enable ? 1 : 0);
                jsonObject.put("device_type", 2);
                jsonObject.put("token", notificationToken);
                String jsonBody = jsonObject.toString();
                HttpClient httpClient = new HttpClient();
                httpClient.setAuthorizationHeader(preferences.getSession().getTokenType() + ' ' + preferences.getSession().getAccessToken());
                RequestState httpState = httpClient.post(preferences.getBaseUrl() + "api/v2/notification-token", jsonBody);
                serviceResult.setStatusCode(httpState.getCode());
                if (!httpState.isFlag()) {
                    AppPreferences appPreferences = AppPreferences.INSTANCE;
                    // The token stored as sent is the one currently held in AppPreferences, not
                    // the notificationToken argument, so the two differ if the caller passed
                    // another value.
                    String notificationToken2 = appPreferences.getNotificationToken();
                    // When no token is stored, requireNonNull throws, the catch block marks an
                    // error, and the sent token is not updated, even though the server accepted
                    // the request.
                    Objects.requireNonNull(notificationToken2);
                    appPreferences.setSendNotificationToken(notificationToken2);
                    // Success returns early with the result as constructed apart from the status
                    // code; error true is set only on the paths below.
                    return serviceResult;
                }
                serviceResult.setError(true);
            } else {
                serviceResult.setError(true);
            }
        } catch (Exception exception) {
            serviceResult.setError(true);
        }
        return serviceResult;
    }
}
