/*
 * Client-side proxy base: it wraps a remote IBinder and a descriptor, builds request parcels
 * headed by the interface token, and runs blocking transactions. A caller gets a parcel from
 * createRequest or newRequest, writes arguments, then passes it to a transact method, which
 * recycles the request in every case. transactForReply and transactKeepReply hand the reply to the
 * caller, who must recycle it; transactVoid recycles the reply itself.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The token goes first so the receiving stub's enforceInterface accepts the parcel.
     */
    public final Parcel createRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel transactForReply(Parcel request, int id) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call, so the reply is filled by the time transact
            // returns.
            remote.transact(id, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // results.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } catch (RemoteException e) {
            // RemoteException leaves unchecked, so callers need no throws clause.
            throw sneakyThrow(e);
        } finally {
            request.recycle();
        }
    }

    public final void transactVoid(Parcel request, int id) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(id, request, reply, 0);
            reply.readException();
            return;
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    public final Parcel newRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Works like transactForReply, but declares RemoteException and lets it propagate as is.
     */
    public final Parcel transactKeepReply(Parcel request, int id) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(id, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original exception object is thrown;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
