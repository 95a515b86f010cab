/*
 * Sends authenticated GET requests to the published-activities endpoint and returns the parsed
 * replies in a ServiceResult. Each method fills a QueryBuilder, builds the Authorization header
 * from the session stored in AppPreferences, calls a new HttpClient, parses the "data" array with
 * ActivityConverter and lets the parser apply pagination to the result. Failures inside the try
 * block set the error flag instead of throwing.
 */
package app.api;

import app.activity.json.ActivityConverter;
import app.base.BaseJsonParser;
import app.data.Account;
import app.data.FilterCondition;
import app.data.FilterList;
import app.data.SearchData;
import app.dialogs.AppPreferences;
import app.net.HttpClient;
import app.net.QueryBuilder;
import app.net.RequestState;
import app.net.ServiceResult;
import model.ItemList;
import model.base.ModelList;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRepository {

    /**
     * Returns one page of up to 50 activities, newest start date first, limited to the listed
     * fields plus the included city. A null searchData throws before the try block, so the caller
     * gets an exception rather than an error result.
     */
    public final ServiceResult searchActivities(int page, SearchData searchData) {
        Intrinsics.checkNotNullParameter(searchData, "searchData");
        ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient client = new HttpClient();

        try {
            // Combined flag is 1 only when both flags are 1
            Long patched = null;

            // Traced cases: primary 1 and secondary 1 give 1; primary 1 with secondary 0 or null
            // gives 0; a null primary or any value other than 1 gives 0, so patched always ends up
            // 0 or 1.
            if (searchData.getPrimaryFlag() != null) {
                Long val0 = searchData.getPrimaryFlag();
                Intrinsics.checkNotNull(val0);
                if (val0 == 1L && searchData.getSecondaryFlag() != null) {
                    Long val1 = searchData.getSecondaryFlag();
                    Intrinsics.checkNotNull(val1);
                    patched = (val1.longValue() == 1L) ? 1L : 0L;
                } else {
                    patched = 0L;
                }
            } else {
                patched = 0L;
            }
            // Written back onto the caller's SearchData before the FilterList below is built from
            // that same object.
            searchData.setCombinedFlag(patched);

            QueryBuilder queryBuilder = new QueryBuilder();

            java.util.List<String> includes = new java.util.ArrayList<>();
            includes.add("city");
            queryBuilder.putString(
                    "fields[activities]",
                    "id,name,start_date,city,place"
            );
            queryBuilder.putString("include", String.join(",", includes));
            queryBuilder.putInt("page", page);
            queryBuilder.putInt("per_page", 50);
            queryBuilder.putString("sort", "-start_date");

            FilterList filters = new FilterList(searchData);
            // An empty filter list appends no filter part to the query.
            if (filters.size() > 0) {
                queryBuilder.addRawPart(filters.toString());
            }

            // The session is read twice, once for the token type and once for the token. A null
            // session makes checkNotNull throw, and the catch turns that into an error result. The
            // header reads "<type> <token>".
            Account currentSession = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(currentSession);
            String str = currentSession.getTokenType();

            Account session = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(session);
            client.setAuthorizationHeader(str + " " + session.getAccessToken());

            queryBuilder.toEncodedQueryString();

            RequestState state = client.get(AppPreferences.INSTANCE.getBaseUrl() + "api/v2/activities/published", queryBuilder.toEncodedQueryString());

            result.setStatusCode(state.getCode());

            if (state.isFlag()) {
                result.setError(true);
            } else {
                // On success the error flag and state are reset, the body's "data" array is parsed
                // into an ItemList, and pagination is applied to the same result last.
                BaseJsonParser parser = new ActivityConverter();

                result.setError(false);
                result.setState(0);

                String label = state.getLabel();
                Intrinsics.checkNotNull(label);
                ModelList mlist = parser.parseList(label, "data");
                result.setData(new ItemList(mlist));

                parser.applyPagination(result);
            }

        } catch (java.lang.Exception ignored) {
            // Any exception from the session check, the request or parsing ends here. Data stays
            // set if the failure came after setData.
            result.setError(true);
        }

        return result;
    }

    /**
     * Looks up one activity with an id = filter on the same endpoint, including parent, days,
     * city, level, type and attachments. Unlike the search, it sends toQueryString rather than the
     * encoded form.
     */
    public final ServiceResult fetchActivityById(long id) {
        ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient client = new HttpClient();

        try {
            QueryBuilder queryBuilder = new QueryBuilder();

            java.util.List<String> includes = new java.util.ArrayList<>();
            includes.add("parent");
            includes.add("days");
            includes.add("city");
            includes.add("activity_level");
            includes.add("activity_type");
            includes.add("attachments");
            includes.add("parent.attachments");

            queryBuilder.putString("include", String.join(",", includes));

            FilterList filters = new FilterList();
            filters.add(new FilterCondition("id", "=", id));
            queryBuilder.addRawPart(filters.toString());

            Account currentSession = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(currentSession);
            String str = currentSession.getTokenType();

            Account session = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(session);
            client.setAuthorizationHeader(str + " " + session.getAccessToken());

            RequestState state = client.get(AppPreferences.INSTANCE.getBaseUrl() + "api/v2/activities/published", queryBuilder.toQueryString());

            result.setStatusCode(state.getCode());

            if (state.isFlag()) {
                result.setError(true);
            } else {
                BaseJsonParser parser = new ActivityConverter();

                String label = state.getLabel();
                Intrinsics.checkNotNull(label);
                ModelList mlist = parser.parseList(label, "data");
                // Only the first parsed item is kept. When it is null, the check below flags an
                // error and replaces the HTTP status with -101.
                result.setData(new ItemList(mlist).first());

                if (result.getData() == null) {
                    result.setError(true);
                    result.setStatusCode(-101);
                }

                // Runs on both the found and the not-found paths.
                parser.applyPagination(result);
            }

        } catch (java.lang.Exception ignored) {
            result.setError(true);
        }

        return result;
    }
}
