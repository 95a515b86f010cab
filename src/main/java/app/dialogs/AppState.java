/*
 * AppPreferences stores these under their constant names, with online as the default.
 */
package app.dialogs;

/**
 * Whether the app works against the server or from the local copy.
 */
public enum AppState {
    AppStateOnline,
    AppStateOffline
}
