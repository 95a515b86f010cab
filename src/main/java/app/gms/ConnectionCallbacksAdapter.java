/*
 * Adapts a ConnectionObserver to RemoteClient.ConnectionHandler, passing each callback's argument
 * unchanged to connected or suspended.
 */
package app.gms;

import android.os.Bundle;

import app.gms.api.ConnectionObserver;

final class ConnectionCallbacksAdapter implements RemoteClient.ConnectionHandler {
    final ConnectionObserver delegate;

    ConnectionCallbacksAdapter(ConnectionObserver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.delegate.suspended(cause);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        this.delegate.connected(connectionHint);
    }
}
