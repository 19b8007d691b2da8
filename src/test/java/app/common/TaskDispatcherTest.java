/*
 * Checks that TaskDispatcher.call picks its work from the kind number and casts the payload to
 * match. Kind 0 wraps a ScriptRuntime's callback registry in a named function. Kind 1 calls the
 * cache service and answers -2 on any failure. Kind 2 builds request info, kind 3 copies IABTCF
 * preferences into a bundle, and kind 4 reads the network state. Kind 5 runs two initializers in
 * order, and kind 6 returns a supplier's value.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Object run(Object payload, int kind) {
        return new TaskDispatcher(payload, kind).call();
    }

    @Test
    public void registerCallbackFunctionHoldsRuntimeRegistry() {
        ScriptRuntime runtime = new ScriptRuntime();
        NamedFunction f = (NamedFunction) run(runtime, 0);
        assertEquals("internal.registerCallback", f.name);
        assertSame(runtime.callbackRegistry, f.registry);
    }

    /**
     * Sets up the shared client returned by zzt.zzj(), with a service over the binder (token
     * "cache") or none, and a connection check that answers available. Because the client is
     * shared, every call overwrites both fields before running kind 1.
     */
    private static long cacheCall(Binder binder, boolean available) {
        CacheServiceClient client = zzt.zzj();
        client.service = binder == null ? null : new CacheService(binder, "cache");
        client.connection = () -> available;
        return (Long) run(new AdCacheTask(new CacheRequest()), 1);
    }

    @Test
    public void cacheCallAnswersTransactionThreeReply() {
        Binder answering = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("cache");
                reply.writeNoException();
                // The reply encodes the transaction code and the first int written after the
                // token, so 31 means transaction 3 with a 1 written.
                reply.writeLong(code * 10 + data.readInt());
                return true;
            }
        };
        assertEquals(31L, cacheCall(answering, true)); // code 3, request written
    }

    @Test
    public void cacheCallFailuresAnswerMinusTwo() {
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("down");
            }
        };
        // A missing service, an unavailable connection and a binder that throws all give -2.
        assertEquals(-2L, cacheCall(null, true));
        assertEquals(-2L, cacheCall(failing, false));
        assertEquals(-2L, cacheCall(failing, true));
        // The remote failure is logged under "Ads" together with the RemoteException.
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals("Unable to call into cache service.", log.msg);
        assertTrue(log.throwable instanceof RemoteException);
    }

    @Test
    public void requestInfoOfAdRequestAndEnabled() {
        RequestInfoSource source = new RequestInfoSource();
        source.requestConfig = new RequestConfig();
        source.requestConfig.enabled = true;
        source.requestParams = new RequestInfoSource.RequestParams();
        source.requestParams.adRequest = new zzx();
        RequestInfo info = (RequestInfo) run(source, 2);
        assertSame(source.requestParams.adRequest, info.adRequest);
        assertTrue(info.enabled);
    }

    @Test
    public void bundleSignalOfFlaggedPreferences() {
        // Only the IABTCF_ keys are copied, so "other" is left out and the bundle holds 2 entries,
        // each with its string or int type kept.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_TCString", "tc")
                .putInt("IABTCF_gdprApplies", 1).putString("other", "x").commit();
        BundleSignal signal = (BundleSignal) run(new PreferenceBundleSource(app), 3);
        assertEquals(1, signal.type);
        assertEquals(2, signal.bundle.size());
        assertEquals("tc", signal.bundle.getString("IABTCF_TCString"));
        assertEquals(1, signal.bundle.getInt("IABTCF_gdprApplies"));
    }

    @Test
    public void networkSignalFollowsPermissionAndActiveNetwork() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkSignalSource source = new NetworkSignalSource(app);
        NetworkSignal s = (NetworkSignal) run(source, 4);
        // Without ACCESS_NETWORK_STATE the signal is -2 for the type and -1 for the state.
        assertEquals(-2, s.networkType);
        assertEquals(-1, s.detailedState);

        // Once the permission is granted, the signal mirrors the active network's type and the
        // ordinal of its detailed state.
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        NetworkInfo active = cm.getActiveNetworkInfo();
        s = (NetworkSignal) run(source, 4);
        assertEquals(active.getType(), s.networkType);
        assertEquals(active.getDetailedState().ordinal(), s.detailedState);

        // With no active network, both values fall back to -1.
        shadowOf(cm).setActiveNetworkInfo(null);
        s = (NetworkSignal) run(source, 4);
        assertEquals(-1, s.networkType);
        assertEquals(-1, s.detailedState);
    }

    @Test
    public void initializersRunInOrderAndOtherKindsSupply() {
        List<String> order = new ArrayList<>();
        PrimaryInitializer p = () -> order.add("primary");
        SecondaryInitializer s = () -> order.add("secondary");
        // Each initializer comes from its own supplier; primary runs before secondary and the task
        // returns null.
        assertNull(run(new InitializationTask(() -> p, () -> s), 5));
        assertEquals(List.of("primary", "secondary"), order);
        assertEquals("v", run((ValueSupplier) () -> "v", 6));
    }
}
