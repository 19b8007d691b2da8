/*
 * Binder interface with one call, which passes a string to the remote side.
 */
package app.common;

import android.os.IInterface;

/** A remote service that takes a string. */
public interface RemoteTagService extends IInterface {
    void sendString(String text);
}
