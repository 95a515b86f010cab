/*
 * Manages one bound service for ServiceSupervisor and passes the platform's connect and disconnect
 * callbacks to every registered caller connection. bind asks the supervisor's tracker to bind and,
 * on success, posts a timeout message with what 1 to the supervisor's handler. The connect
 * callback, the disconnect callback and unbind each cancel that message. State goes from 2 to 3 on
 * bind, to 1 once connected, and back to 2 on disconnect, unbind or a failed bind. Both callbacks
 * run under the supervisor's lock.
 */
package app.gms;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

final class BoundServiceConnection implements ServiceConnection, ManagedConnection {

    private final ConnectionConfig callbacks;
    /**
     * Maps each registered connection to its caller connection: keys answer hasConnection and
     * removeConnection, values receive the callbacks.
     */
    private final Map connections;
    // 1 = connected, 2 = disconnected, 3 = binding
    private int state;
    private IBinder binder;
    private ComponentName componentName;
    final ServiceSupervisor outer;
    private boolean bound;

    public BoundServiceConnection(ServiceSupervisor outer, ConnectionConfig callbacks) {
        this.outer = outer;
        this.callbacks = callbacks;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final void addConnection(ServiceConnection connection, ServiceConnection callerConnection, String componentName) {
        this.connections.put(connection, callerConnection);
    }

    public final void bind(String bindFlags, Executor serviceClass) {
        // State is 3 for the whole bindService call and stays 3 until a callback or a failure
        // changes it.
        this.state = 3;


        this.bound = ServiceSupervisor.getTracker(this.outer).bindService(ServiceSupervisor.getContext(this.outer), bindFlags, this.callbacks.buildIntent(ServiceSupervisor.getContext(this.outer)), this, this.callbacks.getFlags(), serviceClass);

        if (this.bound) {
            // The callbacks object is the message payload, so removeMessages(1, callbacks) cancels
            // only this connection's timeout.
            Message message = ServiceSupervisor.getHandler(this.outer).obtainMessage(1, this.callbacks);
            ServiceSupervisor.getHandler(this.outer).sendMessageDelayed(message, ServiceSupervisor.getBindTimeout(this.outer));

        } else {
            this.state = 2;

            // A failed bind still unbinds. An IllegalArgumentException is ignored, so the failure
            // just leaves state 2 and bound false.
            try {
                ServiceSupervisor.getTracker(this.outer).unbindService(ServiceSupervisor.getContext(this.outer), this);
            } catch (IllegalArgumentException ignored) {
            }

        }
    }

    public final void removeConnection(ServiceConnection conn, String componentName) {
        this.connections.remove(conn);
    }

    public final void unbind(String bindFlags) {
        // Cancels any pending timeout first. The binder, the component name and the registered
        // connections are kept.
        ServiceSupervisor.getHandler(this.outer).removeMessages(1, this.callbacks);
        ServiceSupervisor.getTracker(this.outer).unbindService(ServiceSupervisor.getContext(this.outer), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasConnection(ServiceConnection conn) {
        return this.connections.containsKey(conn);
    }

    public final boolean hasNoConnections() {
        return this.connections.isEmpty();
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Object lock = ServiceSupervisor.getLock(this.outer);
        synchronized (lock) {
            // Cancels the bind timeout before notifying anyone, so a late timeout message cannot
            // follow a successful connect.
            ServiceSupervisor.getHandler(this.outer).removeMessages(1, this.callbacks);
            this.binder = binder;
            this.componentName = componentName;

            Iterator iterator = (Iterator) this.connections.values().iterator();

            while (iterator.hasNext()) {
                ServiceConnection conn = (ServiceConnection) iterator.next();
                conn.onServiceConnected(componentName, binder);
            }

            // Becomes 1 only after every caller has been notified; the lock keeps other lock
            // holders from seeing the half-done update.
            this.state = 1;


        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {

        Object lock = ServiceSupervisor.getLock(this.outer);

        synchronized (lock) {
            ServiceSupervisor.getHandler(this.outer).removeMessages(1, this.callbacks);
            this.binder = null;
            // The component name is kept while the binder is cleared, so getBinder returns null
            // until the next connect.
            this.componentName = componentName;

            Iterator iterator = this.connections.values().iterator();

            while (iterator.hasNext()) {
                ServiceConnection conn = (ServiceConnection) iterator.next();
                conn.onServiceDisconnected(componentName);

            }

            this.state = 2;

        }

    }
}
