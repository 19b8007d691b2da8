/*
 * A Runnable bound to a view and an integer kind. run acts only for kind 3, and only while the
 * view's parent is a ViewGroup; otherwise it does nothing.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;

/** A posted task on a view; kind 3 removes the view from its parent. */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
