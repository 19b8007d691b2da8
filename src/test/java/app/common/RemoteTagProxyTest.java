/*
 * Checks that sendString writes the interface token and the string, makes transaction 1 on the
 * binder, and turns an exception written into the reply back into a thrown exception.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteTagProxyTest {
    @Test
    public void sendStringTransactsAndThrowsRemoteException() {
        List<String> seen = new ArrayList<>();
        // Enforcing the token proves the proxy wrote "tag.Service" first; each call is recorded as
        // "code text", and "bad" gets a written IllegalStateException.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("tag.Service");
                String text = data.readString();
                seen.add(code + " " + text);
                if (text.equals("bad")) {
                    reply.writeException(new IllegalStateException("rejected"));
                } else {
                    reply.writeNoException();
                }
                return true;
            }
        };
        RemoteTagProxy proxy = new RemoteTagProxy(binder, "tag.Service");
        proxy.sendString("hello");
        assertEquals(List.of("1 hello"), seen);
        // The reply's exception comes back with its own type and message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> proxy.sendString("bad"));
        assertEquals("rejected", e.getMessage());
    }
}
