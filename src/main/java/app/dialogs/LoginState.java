/*
 * Two login states, each carrying a fixed integer code: 1 for login, 2 for logout.
 */
package app.dialogs;

public enum LoginState {
    LoginStateLogin(1),
    LoginStateLogout(2);
    
    private final int code;

    LoginState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
