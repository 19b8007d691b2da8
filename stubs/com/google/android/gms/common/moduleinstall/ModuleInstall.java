// Stands in for Play services' ModuleInstall entry point.
package com.google.android.gms.common.moduleinstall;

import android.content.Context;

public class ModuleInstall {
    public static ModuleInstallClient getClient(Context context) { return new ModuleInstallClient(context); }
}
