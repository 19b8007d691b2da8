// Stands in for Play services' ModuleInstallRequest and its builder.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.api.OptionalModuleApi;
import java.util.ArrayList;
import java.util.List;

public class ModuleInstallRequest {
    final List<OptionalModuleApi> apis = new ArrayList<>();
    InstallStatusListener listener;

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private final ModuleInstallRequest request = new ModuleInstallRequest();

        public Builder addApi(OptionalModuleApi api) { request.apis.add(api); return this; }

        public Builder setListener(InstallStatusListener listener) { request.listener = listener; return this; }

        public ModuleInstallRequest build() { return request; }
    }
}
