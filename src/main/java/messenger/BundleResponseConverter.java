/*
 * Returns task.i() as a Bundle when task.m() is true. Otherwise it throws an IOException with
 * task.h() as the cause. Callers share one INSTANCE.
 */
package messenger;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import dispatch.a_2;
import dispatch.i_2;

public final class BundleResponseConverter implements a_2 {
    public static final BundleResponseConverter INSTANCE = new BundleResponseConverter();

    private BundleResponseConverter() {

    }

    @Override
    public final Object a(i_2 task) throws IOException {
        if (task.m()) {
            return (Bundle) task.i();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.h());
            // The extra 22 is the length of "Error making request: ", so the builder never grows.
            // Level 3 is Log.DEBUG.
            Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.h());
    }
}
