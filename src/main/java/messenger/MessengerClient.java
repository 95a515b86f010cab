/*
 * Keeps one client per process that numbers each request, queues it on a Connection and returns a
 * task for it. sendRequest and sendMessage take the next id from a synchronized counter and pass
 * the request to enqueue, which offers it to the current Connection and replaces that connection
 * if the offer is refused. Package code reaches the scheduler and application context through the
 * static accessors.
 */
package messenger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import dispatch.i_2;

public final class MessengerClient {

    private static MessengerClient instance;
    private final Context appContext;
    private final ScheduledExecutorService scheduler;
    private Connection requestQueue = new Connection(this, null);
    private int messageCounter = 1;

    MessengerClient(final Context context, ScheduledExecutorService scheduled) {
        this.scheduler = scheduled;
        // Only the application context is kept, so the long-lived singleton never holds a
        // shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    static Context getAppContext(MessengerClient messenger) {
        return messenger.appContext;
    }

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            e2.e_2.a();
            // One-thread scheduler, wrapped so code that receives it cannot change its
            // configuration.
            instance = new MessengerClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new a2.a_2("MessengerIpcClient"))));
        }
        return instance;
    }

    static ScheduledExecutorService getScheduler(MessengerClient messenger) {
        return messenger.scheduler;
    }

    /**
     * Synchronized so concurrent senders never share an id. Ids run 1, 2, 3 and so on.
     */
    private final synchronized int nextMessageId() {
        int i = this.messageCounter;
        this.messageCounter = i + 1;
        return i;
    }

    private final synchronized i_2 enqueue(PendingRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 9).append("Queueing ").append(valueOf).toString());
        }
        // The current connection refused the request, so open a new one for it
        if (!this.requestQueue.offer(request)) {
            this.requestQueue = new Connection(this, null);
            this.requestQueue.offer(request);
        }
        return request.taskSource.a();
    }

    public final i_2 sendRequest(int i, Bundle bundle) {
        return enqueue(new DataRequest(nextMessageId(), 2, bundle));
    }

    public final i_2 sendMessage(int i, Bundle data) {
        return enqueue(new MessageRequest(nextMessageId(), 1, data));
    }
}
