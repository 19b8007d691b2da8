/*
 * A local Binder object that also serves as its own IInterface.
 */
package app.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A Binder that is its own interface for the descriptor. */
public class BinderBase extends Binder implements IInterface {
    protected BinderBase(String descriptor) {
        // Registering itself lets queryLocalInterface in the same process return this object
        // instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
