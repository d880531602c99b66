package app.search.suggestions;

import c0.t.a.l;
import c0.t.b.n;

import es.mellania.widget.domain.SuggestionAddress;

import java.util.List;

import app.search.RecentsAdapter;

/**
 * Forwards taps on a recent-search row. A tap on the row goes to selectAction and a tap on its
 * delete control goes to deleteAction, each with the tapped address.
 */
public final class SuggestionActionHandler implements RecentsAdapter.ItemClickListener {
    public final List<SuggestionAddress> items;
    public final l<? super SuggestionAddress, c0.n> selectAction;
    public final l<? super SuggestionAddress, c0.n> deleteAction;

    public SuggestionActionHandler(List<SuggestionAddress> items, boolean flag, l<? super SuggestionAddress, c0.n> selectAction, l<? super SuggestionAddress, c0.n> deleteAction, boolean lastFlag) {
        this.items = items;
        this.selectAction = selectAction;
        this.deleteAction = deleteAction;
    }

    @Override // app.search.RecentsAdapter.ItemClickListener
    public void onItemClick(SuggestionAddress suggestionAddress) {
        n.e(suggestionAddress, "element");
        this.selectAction.invoke(suggestionAddress);
    }

    @Override // app.search.RecentsAdapter.ItemClickListener
    public void onDeleteClick(SuggestionAddress suggestionAddress) {
        n.e(suggestionAddress, "element");
        this.deleteAction.invoke(suggestionAddress);
    }
}
