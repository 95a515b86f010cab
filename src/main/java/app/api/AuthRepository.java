/*
 * Exchanges a username and password for an OAuth token by POSTing JSON to oauth/token, and returns
 * the parsed Account in a ServiceResult. The app version and API key from AppPreferences are sent
 * as client id and secret. Request and parse failures become an error result, but exceptions
 * raised while building the JSON body escape through sneakyThrow.
 */
package app.api;

import org.json.JSONObject;

import app.auth.AccountParser;
import app.base.BaseJsonParser;
import app.data.Account;
import app.dialogs.AppPreferences;
import app.net.HttpClient;
import app.net.RequestState;
import app.net.ServiceResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository {
  public static final Companion COMPANION = new Companion(null);

  public final ServiceResult login(String username, String password) {
    try {
      ServiceResult result = new ServiceResult(null, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 4095, null);
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("grant_type", "password");
      jsonObject.put("client_id", AppPreferences.INSTANCE.getVersion());
      jsonObject.put("client_secret", AppPreferences.INSTANCE.getApiKey());
      jsonObject.put("username", username);
      jsonObject.put("password", password);
      jsonObject.put("scope", "*");
      String jsonString = jsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(jsonString, "jsonObject.toString()");
      HttpClient client = new HttpClient();
      try {

        RequestState state = client.post(AppPreferences.INSTANCE.getBaseUrl() + "oauth/token", jsonString);

        result.setStatusCode(state.getCode());

        if (state.isFlag()) {
          result.setError(true);
        } else {
          BaseJsonParser parser = new AccountParser();
          String label = state.getLabel();
          Intrinsics.checkNotNull(label);
          Account session = (Account) parser.parseItem(label);

          if (session != null) {
            // Turns the relative lifetime into an absolute time in milliseconds. For example,
            // expiresIn 3600 at now = 1,000,000 gives 3,601,000.
            long calendarInMillis = System.currentTimeMillis() + ((long) (session.getExpiresIn() * 1000));
            session.setExpiresAt(calendarInMillis);
            result.setData(session);
            result.setState(0);
            // A valid account returns at once with state 0. A null or invalid account falls
            // through to state -1 and the error flag, and an invalid account stays set as data.
            if (session.isValid()) {
              return result;
            }
          }
          result.setState(-1);
          result.setError(true);
        }
      } catch (java.lang.Exception ignored) {

        result.setError(true);
      }
      return result;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions such as JSONException without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
