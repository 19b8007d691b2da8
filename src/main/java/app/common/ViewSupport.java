/*
 * Wraps a view's root window insets in a WindowInsetsState by converting the platform WindowInsets
 * through WindowInsetsCompat. Both classes have private constructors, so getRootInsets is reached
 * only statically.
 */
package app.common;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** View helpers: a view's root window insets. */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static final class InsetsAccess {
        private InsetsAccess() {
        }

        /** The insets of the view's window, or null when it has none (e.g. not attached). */
        public static WindowInsetsState getRootInsets(View view) {
            WindowInsets insets = view.getRootWindowInsets();
            return insets == null ? null : new WindowInsetsState(WindowInsetsCompat.toWindowInsetsCompat(insets));
        }
    }
}
