/*
 * Forwards a tap on a row's delete icon to the adapter's deleteClick, reaching the adapter through
 * the view holder and passing the code of the element captured at bind time.
 */
package app.history.ui;

import android.view.View;

import es.mellania.widget.domain.model.HistoricalElement;

public final class HistoryDeleteListener implements View.OnClickListener {
    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoricalElement element;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.deleteClick.invoke(this.element.getCode());
    }

    public HistoryDeleteListener(HistoryAdapter.HistoryViewHolder holder, HistoricalElement element) {
        this.holder = holder;
        this.element = element;
    }
}
