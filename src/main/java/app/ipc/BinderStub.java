/*
 * Server-side base for a Binder interface. It registers itself as the local implementation of its
 * descriptor and checks the interface token on application transaction codes. It then hands each
 * transaction to onExtraTransact, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions. Binder's default
        // handler answers the ones it knows, and only unknown ones fall through, with no token
        // check.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's token differs from this
            // descriptor, so a mismatched parcel never reaches onExtraTransact.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onExtraTransact(code, data, reply);
    }

    /**
     * Returning false reports the transaction as unhandled.
     */
    public boolean onExtraTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
