/*
 * Wraps a Status in an exception, choosing ResolvableStatusException when status.f() is true and
 * StatusException otherwise.
 */
package app.gms;

import app.gms.errors.ResolvableStatusException;
import app.gms.errors.StatusException;
import com.google.android.gms.common.api.Status;

public abstract class ConnectionResults {

    public static StatusException fromStatus(Status status) {
        if (status.f()) {
            return new ResolvableStatusException(status);
        } else {
            return new StatusException(status);
        }
    }
}
