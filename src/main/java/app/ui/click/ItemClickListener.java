/*
 * Adapts Android's View.OnClickListener so that each click forwards a position fixed at
 * construction, together with the clicked view, to a callback.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final OnItemClickCallback onItemClickCallback;
    /**
     * Set once in the constructor, so every click on this listener reports the same position.
     */
    public final int position;

    public ItemClickListener(OnItemClickCallback onItemClickCallback, int position) {
        this.onItemClickCallback = onItemClickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.onItemClickCallback.dispatchClick(this.position, view);
    }

    public interface OnItemClickCallback {
        void dispatchClick(int position, View view);
    }
}
