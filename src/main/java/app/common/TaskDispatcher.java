/*
 * Runs one of several small tasks chosen by kind, taking payload as the task's input, so one
 * Callable class serves many jobs. Kinds 0 to 5 each cast payload to one fixed type. They build a
 * NamedFunction bound to a callback registry, query a cache service for a long, build request
 * info, read preference keys into a bundle signal, gather telephony and network state into a
 * NetworkSignal, and run two initializers in order. Any other kind delegates to a ValueSupplier.
 * The no-argument constructor fixes kind 0 and leaves payload null, so payload must be set before
 * call().
 */
package app.common;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Callable;

public final class TaskDispatcher implements Callable {
    /**
     * Fixed at construction; selects the branch in call().
     */
    public final int kind;

    public TaskDispatcher() {
        this.kind = 0;
    }

    public TaskDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object call() {
        switch(this.kind) {
            case 0: {
                CallbackRegistry registry = ((ScriptRuntime)this.payload).callbackRegistry;
                NamedFunction function = new NamedFunction("internal.registerCallback");
                function.registry = registry;
                return function;
            }
            case 1: {
                AdCacheTask task = ((AdCacheTask)this.payload);
                CacheServiceClient client = zzt.zzj();
                CacheRequest request = task.cacheRequest;
                long result;
                // The client lock is held for the whole exchange, so the service reference and the
                // availability check stay valid for the transaction.
                synchronized (client.lock) {
                    CacheService service = client.service;
                    // The result stays -2 when the service is absent, when the connection is
                    // unavailable, or when the remote call throws RemoteException, because result
                    // is only assigned after readLong succeeds.
                    result = -2L;
                    if (service != null && client.connection.isAvailable()) {
                        try {
                            Parcel data = service.obtainParcel();
                            ParcelCodec.writeParcelable(data, request);
                            // The request goes out in data with transaction code 3; the first long
                            // of the reply becomes the result, and the reply parcel is recycled
                            // after it is read.
                            Parcel reply = service.transactForReply(3, data);
                            long value = reply.readLong();
                            reply.recycle();
                            result = value;
                        } catch (RemoteException e) {
                            zzo.zzg("Unable to call into cache service.", e);
                        }
                    }
                }
                return Long.valueOf(result);
            }
            case 2: {
                RequestInfoSource source = ((RequestInfoSource)this.payload);
                RequestConfig config = source.requestConfig;
                zzx adRequest = source.requestParams.adRequest;
                boolean enabled = config.enabled;
                return new RequestInfo(adRequest, enabled);
            }
            case 3: {
                PreferenceBundleSource source = ((PreferenceBundleSource)this.payload);
                AdFlag flag = AdFlags.PREFERENCE_KEYS;
                // The flag's value is cast to String, so a flag holding any other type fails here
                // with ClassCastException.
                String keys = (String) zzba.zzc().get(flag);
                Bundle bundle = zzac.zzb(source.context, keys);
                return new BundleSignal(bundle, 1);
            }
            case 4: {
                Context context = ((NetworkSignalSource)this.payload).context;
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String networkOperator = telephonyManager.getNetworkOperator();
                int phoneType = telephonyManager.getPhoneType();
                zzt.zzc();
                boolean hasNetworkStatePermission = zzs.zzD(context, Manifest.permission.ACCESS_NETWORK_STATE);
                // This stays -1 when the permission is missing or no network is active; otherwise
                // it becomes the ordinal of the active network's detailed state.
                int detailedState = -1;
                boolean activeNetworkMetered;
                int networkType;
                if (hasNetworkStatePermission) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // With the permission but no active network the type is -1, which keeps it
                    // apart from the -2 used when the permission is missing; the metered flag is
                    // still read from the manager.
                    if (activeNetworkInfo != null) {
                        networkType = activeNetworkInfo.getType();
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                    } else {
                        networkType = -1;
                    }
                    activeNetworkMetered = connectivityManager.isActiveNetworkMetered();
                } else {
                    // Without the permission the network type is reported as -2
                    activeNetworkMetered = false;
                    networkType = -2;
                }
                int connectionValue = zzt.zzf().zzm(context);
                return new NetworkSignal(networkOperator, networkType, connectionValue, phoneType, activeNetworkMetered, detailedState);
            }
            case 5: {
                // The primary initializer runs before the secondary one, and this kind returns
                // null because it has no result.
                InitializationTask task = ((InitializationTask)this.payload);
                ((PrimaryInitializer)task.primaryProvider.get()).initialize();
                ((SecondaryInitializer)task.secondaryProvider.get()).initialize();
                return null;
            }
            default:
                // Any kind above 5, or any negative kind, returns whatever the ValueSupplier
                // gives.
                return ((ValueSupplier)this.payload).get();
        }
    }

    /**
     * Input of the chosen task, cast in call() to the type that kind expects; unlike kind it is
     * public and can be reassigned.
     */
    public Object payload;
}
