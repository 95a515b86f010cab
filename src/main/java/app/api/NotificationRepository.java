/*
 * Fetches one page of the current user's notifications from people/<userId>/notifications and
 * wraps the parsed messages in a ServiceResult. It sets fields, include, paging and sort
 * parameters, adds any filters from SearchData, authenticates with the stored session, and parses
 * the "data" array with NotificationConverter into a MessageList. A failure in any step is caught
 * and reported through the result's error flag.
 */
package app.api;

import app.base.BaseJsonParser;
import app.data.Account;
import app.data.FilterList;
import app.data.SearchData;
import app.dialogs.AppPreferences;
import app.net.HttpClient;
import app.net.QueryBuilder;
import app.net.RequestState;
import app.net.ServiceResult;
import app.messages.model.MessageList;
import app.notification.json.NotificationConverter;
import model.base.ModelList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRepository {
    /**
     * Returns at most 50 notifications per page, newest created first. A null searchData throws
     * before the try block.
     */
    public final ServiceResult fetchNotifications(int page, SearchData searchData) {
        Intrinsics.checkNotNullParameter(searchData, "searchData");
        ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
        HttpClient client = new HttpClient();

        try {
            QueryBuilder queryBuilder = new QueryBuilder();

            java.util.List<String> includes = new java.util.ArrayList<>();
            includes.add("category");
            queryBuilder.putString(
                    "fields[tbl_app_notifications]",
                    "id,subject,message,category_id,created_at"
            );
            queryBuilder.putString("include", String.join(",", includes));
            queryBuilder.putInt("page", page);
            queryBuilder.putInt("per_page", 50);
            queryBuilder.putString("sort", "-created_at");

            // SearchData is used as given, with no combined flag derived first. An empty filter
            // list adds nothing to the query.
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

            queryBuilder.toEncodedQueryString();

            // The user id from AppPreferences is placed in the path, so only the current user's
            // notifications are requested.
            RequestState state = client.get(
                    AppPreferences.INSTANCE.getBaseUrl() + "api/v2/people/" + AppPreferences.INSTANCE.getUserId() + "/notifications",
                    queryBuilder.toEncodedQueryString()
            );

            result.setStatusCode(state.getCode());

            if (state.isFlag()) {
                result.setError(true);
            } else {
                BaseJsonParser parser = new NotificationConverter();

                // The error flag and state are reset before parsing, and pagination is applied
                // last to the same result.
                result.setError(false);
                result.setState(0);

                String label = state.getLabel();
                Intrinsics.checkNotNull(label);
                ModelList mlist = parser.parseList(label, "data");
                result.setData(new MessageList(mlist));

                parser.applyPagination(result);
            }

        } catch (java.lang.Exception ignored) {
            result.setError(true);
        }

        return result;
    }
}
