/*
 * Binder interface that delivers a result code and an optional Bundle under the descriptor
 * "android.support.v4.os.IResultReceiver". Stub is the receiving side. Its asInterface returns the
 * local object when the binder lives in this process and otherwise wraps the binder in Proxy. Its
 * onTransact unmarshals transaction 1 into onReceiveResult.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    void onReceiveResult(int resultCode, Bundle resultData);

    abstract class Stub extends Binder implements IResultReceiver {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly, without a transaction.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A binder from another process returns null here and falls through to Proxy.
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iInterface != null && iInterface instanceof IResultReceiver) {
                return (IResultReceiver) iInterface;
            }

            return new IResultReceiver.Stub.Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                // Answers the descriptor query, so callers can check which interface the binder
                // implements.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                case 1: {
                    // Rejects parcels written for another descriptor before any field is read.
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int resultCode = data.readInt();
                    Bundle resultData = null;

                    // The wire order is resultCode, then an int flag, then the Bundle: a flag of 0
                    // means null, and any other value means a Bundle follows.
                    if (data.readInt() != 0) {
                        resultData = Bundle.CREATOR.createFromParcel(data);
                    }

                    onReceiveResult(resultCode, resultData);
                    return true;
                }
            }

            // Unknown transaction codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResultReceiver {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
            }
        }
    }
}
