/*
 * Binder client that returns each transaction's reply to the caller.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote Binder interface identified by its interface token; answers with the reply. */
public class RemoteServiceProxy extends BaseBinderProxy {
    public RemoteServiceProxy(IBinder remote, String token) {
        super(remote, token);
    }

    /** Transacts code with data (then recycled) and returns the reply, its exception read. */
    public Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // The reply is recycled here only on failure; on success the caller owns it and must
            // recycle it.
            reply.recycle();
            throw e;
        } finally {
            // data is always recycled, even on failure, so callers must not reuse it.
            data.recycle();
        }
    }
}
