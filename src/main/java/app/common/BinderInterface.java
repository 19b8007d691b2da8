package app.common;

import android.os.IInterface;

/** The interface a {@link BaseHolder} answers as. */
public interface BinderInterface extends IInterface {
}
