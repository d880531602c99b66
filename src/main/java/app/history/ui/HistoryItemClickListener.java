/*
 * Forwards a tap on a history row to the adapter's itemClick, passing the element captured when
 * the row was bound instead of looking it up by position.
 */
package app.history.ui;

import android.view.View;

import es.mellania.widget.domain.model.HistoricalElement;

public final class HistoryItemClickListener implements android.view.View.OnClickListener {
    public final HistoricalElement element;
    public final HistoryAdapter adapter;

    @Override
    public final void onClick(View it) {
        this.adapter.itemClick.invoke(this.element);
    }

    public HistoryItemClickListener(HistoricalElement element, HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder) {
        this.element = element;
        this.adapter = adapter;
    }
}
