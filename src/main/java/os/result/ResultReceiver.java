/*
 * Parcelable that crosses processes as an IResultReceiver binder. On write, if no receiver is
 * held, it first creates a ResultReceiverStub under the object's lock, then sends that receiver's
 * binder. On read it takes the binder back, using the local object in the same process or a proxy
 * otherwise. Results reaching the stub's send go to onReceiveResult, which does nothing here.
 */
package os.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable that is written to a parcel as an {@link IResultReceiver} binder.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    public IResultReceiver mReceiver;

    public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver receiver;
        if (binder == null) {
            // A null binder leaves mReceiver null, so a later writeToParcel creates a local stub
            // instead.
            receiver = null;
        } else {
            // Use the local object when the binder lives in this process, otherwise a proxy
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = localInterface instanceof IResultReceiver ? (IResultReceiver) localInterface : new IResultReceiver.Stub.Proxy(binder);
        }
        mReceiver = receiver;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock stops two concurrent writes from creating two different stubs.
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new ResultReceiverStub();
            }
            out.writeStrongBinder(mReceiver.asBinder());
        }
    }

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public class ResultReceiverStub extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            // Calls the enclosing instance's onReceiveResult, since the stub is an inner class.
            onReceiveResult(resultCode, resultData);
        }
    }
}
