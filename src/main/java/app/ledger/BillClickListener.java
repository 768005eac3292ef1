/*
 * Forwards a tap on a row's swipe-menu button to one of BillAdapter's callbacks and then closes
 * that menu. Kind 0 calls listenerB, and any other kind calls listenerC, each with the position
 * captured at bind time and the tapped view.
 */
package app.ledger;

import android.view.View;

public final class BillClickListener implements View.OnClickListener {
    public final int kind;
    public final BillAdapter adapter;
    public final int position;
    public final BillViewHolder holder;

    public BillClickListener(BillAdapter billAdapter, int n, BillViewHolder billViewHolder, int n2) {
        this.kind = n2;
        this.adapter = billAdapter;
        this.position = n;
        this.holder = billViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            OnItemActionListener onItemActionListener = (OnItemActionListener) this.adapter.listenerC;
            onItemActionListener.onItemAction(this.position, view);
            // The menu closes only after the callback returns, so the callback still sees the menu
            // open.
            this.holder.swipeMenu.smoothClose();
            return;
        }
        OnItemActionListener onItemActionListener = (OnItemActionListener) this.adapter.listenerB;
        onItemActionListener.onItemAction(this.position, view);
        this.holder.swipeMenu.smoothClose();
    }
}
