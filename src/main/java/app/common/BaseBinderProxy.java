/*
 * Client side of a remote Binder call: a subclass fills the Parcel from obtainParcel and passes
 * it, with its transaction code, to sendTransaction.
 */
package app.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of a Binder interface: sends transactions to the remote Binder. */
public class BaseBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BaseBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A Parcel holding the interface token, for the call's arguments. */
    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token comes first so the receiving side can check the descriptor before it reads any
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and throws what the remote side reported; recycles data and the reply. */
    protected final void sendTransaction(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a synchronous call that waits for the reply.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            // Both parcels are recycled even when the call fails, so the caller must not touch
            // data after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
