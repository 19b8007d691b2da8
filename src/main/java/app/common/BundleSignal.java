/*
 * Holds a Bundle and an int type in final fields, both set by the constructor.
 */
package app.common;

import android.os.Bundle;

/** A signal carrying a Bundle, with its type. */
public final class BundleSignal {
    public final Bundle bundle;
    public final int type;

    public BundleSignal(Bundle bundle, int type) {
        this.bundle = bundle;
        this.type = type;
    }
}
