package app.search.suggestions;

import c0.t.a.l;
import c0.t.b.n;

import es.mellania.widget.domain.SuggestionAddress;

import java.util.List;

import app.search.SuggestionsAdapter;

/**
 * Forwards each tapped suggestion address to selectAction unchanged, with one call per tap.
 */
public final class SuggestionSelectHandler implements SuggestionsAdapter.OnItemClickListener {
    public final List<SuggestionAddress> items;
    public final l<? super SuggestionAddress, c0.n> selectAction;
    public final l<? super SuggestionAddress, c0.n> deleteAction;

    public SuggestionSelectHandler(List<SuggestionAddress> items, l<? super SuggestionAddress, c0.n> selectAction, l<? super SuggestionAddress, c0.n> deleteAction) {
        this.items = items;
        this.selectAction = selectAction;
        this.deleteAction = deleteAction;
    }

    @Override // app.search.SuggestionsAdapter.OnItemClickListener
    public void onItemClick(SuggestionAddress suggestionAddress) {
        n.e(suggestionAddress, "element");
        this.selectAction.invoke(suggestionAddress);
    }
}
