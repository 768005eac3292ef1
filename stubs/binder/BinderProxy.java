// Stand-in for Play services' BaseProxy (zza of the internal AIDL helpers; no registry used here
// serves it) under the name DispatchTask uses, called members only: the first commit's
// app.ipc.RemoteProxy does the work (a parcel with the interface token; a transaction that returns
// the reply after checking it for an exception).
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;

public class BinderProxy extends RemoteProxy {

    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public Parcel obtainData() {
        return createRequest();
    }

    public Parcel transact(Parcel data, int code) throws RemoteException {
        return transactKeepReply(data, code);
    }
}
