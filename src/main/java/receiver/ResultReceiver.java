/*
 * Parcelable holder for an IResultReceiver binder. Writing it to a parcel creates a ReceiverStub
 * once and writes that stub's binder. A copy read back from a parcel wraps the binder through
 * asInterface, with no handler and local set to false. Results reaching the stub are posted to
 * handler when one is set, and otherwise go straight to onReceiveResult, which subclasses
 * override.
 */
package receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        public ResultReceiver createFromParcel(Parcel source) {
            return new ResultReceiver(source);
        }

        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    final Handler handler;

    final boolean local;

    IResultReceiver receiver;

    ResultReceiver(Parcel in) {
        local = false;
        handler = null;
        // In the same process this yields the original ReceiverStub, so calls on the copy reach
        // the original object directly.
        receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    class ReceiverStub extends IResultReceiver.Stub {

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (handler != null) {
                // Posting runs the callback on the handler's thread; without a handler it runs on
                // whatever thread delivered the result, such as a binder thread.
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }

    }

    class ResultRunnable implements Runnable {

        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }

    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Synchronized so concurrent writes create only one stub, and every parcel carries the
        // same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ReceiverStub();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }
}
