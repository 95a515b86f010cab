/*
 * The view models pass -1 as the code with errors; code may also be null.
 */
package callback;

import app.net.ServiceResult;

/**
 * Receives the result of a server call or a local action, with the request code of the caller.
 */
public interface ResultCallback {
    void onResult(ServiceResult result, Integer code);
}
