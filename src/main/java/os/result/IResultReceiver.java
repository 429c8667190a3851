/*
 * Stub adds nothing to androidx's Stub, so incoming sends reach the subclass's send through
 * androidx's binder code. Proxy asks androidx's asInterface for the binder: in the same process
 * that is the local object itself, and elsewhere androidx's proxy. asBinder and send are forwarded
 * to it unchanged.
 */
package os.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The binder interface of ResultReceiver, under the same descriptor as androidx's
 * android.support.v4.os.IResultReceiver, whose Stub does the binder work; Proxy hands a remote
 * binder to androidx's own proxy.
 */
public interface IResultReceiver extends android.support.v4.os.IResultReceiver {

    abstract class Stub extends android.support.v4.os.IResultReceiver.Stub implements IResultReceiver {

        public static class Proxy implements IResultReceiver {
            public final android.support.v4.os.IResultReceiver remote;

            public Proxy(IBinder binder) {
                remote = android.support.v4.os.IResultReceiver.Stub.asInterface(binder);
            }

            @Override
            public IBinder asBinder() {
                return remote.asBinder();
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                remote.send(resultCode, resultData);
            }
        }
    }
}
