package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote Binder interface identified by its interface token. */
public class RemoteServiceProxy {
    private final IBinder remote;
    private final String token;

    public RemoteServiceProxy(IBinder remote, String token) {
        this.remote = remote;
        this.token = token;
    }

    /** A new Parcel holding the interface token. */
    public Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        return data;
    }

    /** Transacts code with data (then recycled) and returns the reply, its exception read. */
    public Parcel zzcZ(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
