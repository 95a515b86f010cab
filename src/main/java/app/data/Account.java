/*
 * Holds the OAuth token as AccountParser reads it and AppPreferences stores it. isLoggedIn only
 * checks that a token is present, while isValid also needs expiresAt to lie in the future.
 */
package app.data;

import model.base.ObservableModel;

/**
 * The OAuth session: token type, access token, its lifetime in seconds and the moment it ends.
 */
public final class Account extends ObservableModel {
    private String tokenType;
    private String accessToken;
    private long expiresIn;
    /**
     * Compared with System.currentTimeMillis, so it is a point in time in milliseconds, unlike
     * expiresIn, which counts seconds; while it is 0, isValid is false.
     */
    private long expiresAt;

    public String getTokenType() { return tokenType; }
    public void setTokenType(String tokenType) { this.tokenType = tokenType; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public long getExpiresIn() { return expiresIn; }
    public void setExpiresIn(long expiresIn) { this.expiresIn = expiresIn; }
    public long getExpiresAt() { return expiresAt; }
    public void setExpiresAt(long expiresAt) { this.expiresAt = expiresAt; }

    /** Holds an access token (an offline login holds none). */
    public boolean isLoggedIn() {
        return accessToken != null && !accessToken.isEmpty();
    }

    /** Holds an access token that has not expired yet. */
    public boolean isValid() {
        return isLoggedIn() && expiresAt > System.currentTimeMillis();
    }
}
