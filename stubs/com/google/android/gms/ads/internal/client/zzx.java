// Stands in for the Google Mobile Ads SDK's ad request (client.zzx).
package com.google.android.gms.ads.internal.client;

public class zzx {
}
