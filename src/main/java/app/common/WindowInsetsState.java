/*
 * Wraps a WindowInsetsCompat in an Impl object. For a type mask, Impl copies the left, top, right
 * and bottom edges of the androidx Insets into a new InsetValues. The wrapper and its Impl are
 * created together and never replaced.
 */
package app.common;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** A window's insets; {@code impl.getInsets(typeMask)} gives those of the WindowInsetsCompat.Type mask. */
public final class WindowInsetsState {
    public final Impl impl;

    public WindowInsetsState(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        public Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public InsetValues getInsets(int typeMask) {
            Insets i = insets.getInsets(typeMask);
            return new InsetValues(i.left, i.top, i.right, i.bottom);
        }
    }
}
