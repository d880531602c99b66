/*
 * Click handler for one price row: it keeps the bound item and its adapter, and on a click passes
 * that item to the adapter's itemClick callback.
 */
package app.zalvivia.prices;

import android.view.View;

public final class PriceItemClickListener implements View.OnClickListener {
    public final SimpleShptTypeDeliveryAdapterItem item;
    public final SimpleShptPriceAdapter adapter;

    @Override
    public final void onClick(View view) {
        adapter.itemClick.invoke(item);
    }

    public PriceItemClickListener(SimpleShptTypeDeliveryAdapterItem item, SimpleShptPriceAdapter adapter, SimpleShptPriceAdapter.PriceViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }
}
