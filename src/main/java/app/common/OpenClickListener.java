/*
 * Click handler that holds the view to remove and the action to run.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;

/** The download bar's Open: removes the bar from the content view, then runs the action. */
public final class OpenClickListener implements View.OnClickListener {
    public final ViewGroup content;
    public final View bar;
    public final Action action;

    public OpenClickListener(ViewGroup content, View bar, Action action) {
        this.content = content;
        this.bar = bar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The bar is removed before the action runs, so the action already sees the content
        // without it.
        content.removeView(bar);
        action.invoke();
    }
}
