/*
 * Turns the token JSON into an Account for BaseJsonParser. The mapping only goes one way, because
 * writing an Account back to JSON throws.
 */
package app.auth;

import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.data.Account;
import model.base.ObservableModel;

/**
 * Reads the OAuth token response: token_type, access_token, expires_in (seconds).
 */
public final class AccountParser extends BaseJsonParser {
    @Override
    public ObservableModel parseItemObject(JSONObject json) {
        Account account = new Account();
        account.setTokenType(json.optString("token_type", null));
        account.setAccessToken(json.optString("access_token", null));
        // Missing token fields become null and a missing expires_in becomes 0. expiresAt stays 0,
        // so Account.isValid is false until it is set.
        account.setExpiresIn(json.optLong("expires_in"));
        return account;
    }

    @Override
    public JSONObject getJsonObject(ObservableModel item) {
        throw new UnsupportedOperationException();
    }
}
