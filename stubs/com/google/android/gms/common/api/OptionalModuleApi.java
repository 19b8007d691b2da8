// Stands in for Play services' OptionalModuleApi: an API whose module is installed on demand.
package com.google.android.gms.common.api;

public interface OptionalModuleApi {
}
