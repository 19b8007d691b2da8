/*
 * Click listener bound to one list position at creation; each click forwards that stored position
 * to the callback and ignores the clicked view.
 */
package app.common;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final com.dorletec.template.ItemAdapter.Callback callback;
    public final int position;

    public ItemClickListener(com.dorletec.template.ItemAdapter.Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        callback.onItemClick(position);
    }
}
