/*
 * Binder proxy that writes a string into a parcel obtained from the base class and sends it as
 * transaction code 1.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteTagProxy extends BaseBinderProxy implements RemoteTagService {
    @Override
    public final void sendString(String text) {
        Parcel args = obtainParcel();
        args.writeString(text);
        sendTransaction(1, args);
    }

    public RemoteTagProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
