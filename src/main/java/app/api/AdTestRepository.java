/*
 * Queries the published ad-test endpoint using the stored session and wraps the parsed reply in a
 * ServiceResult. Both methods build a QueryBuilder, set an Authorization header from
 * AppPreferences, issue a GET through a new HttpClient, and parse the "data" array with
 * AdTestEventJsonMapper into a FileEntryList. A null session, network errors and parse errors are
 * caught and reported through the error flag. The search also derives a combined flag on the
 * caller's SearchData before it becomes filters.
 */
package app.api;

import app.base.BaseJsonParser;
import app.data.Account;
import app.data.FilterCondition;
import app.data.FilterList;
import app.data.SearchData;
import app.dialogs.AppPreferences;
import app.json.AdTestEventJsonMapper;
import app.media.FileEntryList;
import app.net.HttpClient;
import app.net.QueryBuilder;
import app.net.RequestState;
import app.net.ServiceResult;
import model.base.ModelList;

import kotlin.jvm.internal.Intrinsics;

public final class AdTestRepository {

    /**
     * Fetches a single published ad test by id.
     */
    public final ServiceResult fetchAdTestById(long id) {
        ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient client = new HttpClient();

        try {
            QueryBuilder queryBuilder = new QueryBuilder();

            java.util.List<String> includes = new java.util.ArrayList<>();
            includes.add("parent");
            // The include value sent is "parent,ad_test_type".
            includes.add("ad_test_type"); 

            queryBuilder.putString(
                    "include",
                    String.join(",", includes)
            );

            // Unlike the search, the id = filter is always appended, which narrows the listing to
            // the requested ad test.
            FilterList filters = new FilterList();
            filters.add(new FilterCondition("id", "=", id));
            queryBuilder.addRawPart(filters.toString());

            // A null session fails checkNotNull inside the try block, so it produces an error
            // result rather than an exception.
            Account currentSession = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(currentSession);
            String str = currentSession.getTokenType();

            Account session = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(session);
            client.setAuthorizationHeader(str + " " + session.getAccessToken());

            RequestState state = client.get(AppPreferences.INSTANCE.getBaseUrl() + "api/v2/ad-tests/published", queryBuilder.toQueryString());

            result.setStatusCode(state.getCode());

            if (state.isFlag()) {
                result.setError(true);
            } else {
                BaseJsonParser parser = new AdTestEventJsonMapper();

                String label = state.getLabel();
                Intrinsics.checkNotNull(label);
                ModelList mlist = parser.parseList(label, "data");
                // Keeps only the first entry. When that is null, the result is flagged as an error
                // and the status code becomes -101.
                result.setData(new FileEntryList(mlist).first());

                if (result.getData() == null) {
                    result.setError(true);
                    result.setStatusCode(-101);
                }

                // Applied after the not-found check, on both paths.
                parser.applyPagination(result);
            }

        } catch (java.lang.Exception ignored) {
            result.setError(true);
        }

        return result;
    }

    /**
     * Searches published ad tests with filters and pagination.
     */
    public final ServiceResult searchAdTests(int page, SearchData searchData) {
        // This check sits outside the try block, so a null searchData throws to the caller.
        Intrinsics.checkNotNullParameter(searchData, "searchData");
        ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient client = new HttpClient();

        try {
            // Combined flag is 1 only when both flags are 1
            Long patched = null;

            // Worked cases: primary 1 and secondary 1 give 1; primary 1 with secondary null gives
            // 0; primary 0 gives 0 without reading secondary.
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
            // Stored on the caller's object, so the caller sees the changed flag after the call
            // returns.
            searchData.setCombinedFlag(patched);

            QueryBuilder queryBuilder = new QueryBuilder();

            java.util.List<String> includes = new java.util.ArrayList<>();
            includes.add("parent");
            // Each ad test is limited to id, name, start date and parent, and the parent to its
            // web field. Results come 50 per page, newest start date first.
            queryBuilder.putString(
                    "fields[ad_tests]",
                    "id,name,start_date,parent"
            );
            queryBuilder.putString(
                    "fields[parent]",
                    "web"
            );
            queryBuilder.putString("sort", "-start_date");

            queryBuilder.putString("include", String.join(",", includes));
            queryBuilder.putInt("page", page);
            queryBuilder.putInt("per_page", 50);

            // No filter part is added when searchData yields no conditions.
            FilterList filters = new FilterList(searchData);
            if (filters.size() > 0) {
                queryBuilder.addRawPart(filters.toString());
            }

            Account currentSession = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(currentSession);
            String str = currentSession.getTokenType();

            Account session = AppPreferences.INSTANCE.getSession();
            Intrinsics.checkNotNull(session);
            client.setAuthorizationHeader(str + " " + session.getAccessToken());

            RequestState state = client.get(AppPreferences.INSTANCE.getBaseUrl() + "api/v2/ad-tests/published", queryBuilder.toQueryString());

            result.setStatusCode(state.getCode());

            // Unlike the activity search, the success branch does not reset the error flag or
            // state itself.
            if (state.isFlag()) {
                result.setError(true);
            } else {
                BaseJsonParser parser = new AdTestEventJsonMapper();

                String label = state.getLabel();
                Intrinsics.checkNotNull(label);
                ModelList mlist = parser.parseList(label, "data");
                // The whole list is stored as data, not just its first entry.
                result.setData(new FileEntryList(mlist));

                parser.applyPagination(result);
            }

        } catch (java.lang.Exception ignored) {
            result.setError(true);
        }

        return result;
    }
}
