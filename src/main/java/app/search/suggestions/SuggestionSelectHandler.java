/*
 * Forwards a tapped suggestion to the select callback given at construction; the constructor also
 * takes the item list and a delete callback.
 */
package app.search.suggestions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.SuggestionAddress;

import java.util.List;

import app.search.SuggestionsAdapter;

public final class SuggestionSelectHandler implements SuggestionsAdapter.OnItemClickListener {
    public final List<SuggestionAddress> items;
    public final Function1<? super SuggestionAddress, Unit> selectAction;
    public final Function1<? super SuggestionAddress, Unit> deleteAction;

    public SuggestionSelectHandler(List<SuggestionAddress> items, Function1<? super SuggestionAddress, Unit> selectAction, Function1<? super SuggestionAddress, Unit> deleteAction) {
        this.items = items;
        this.selectAction = selectAction;
        this.deleteAction = deleteAction;
    }

    @Override // app.search.SuggestionsAdapter.OnItemClickListener
    public void onItemClick(SuggestionAddress suggestionAddress) {
        // The element must be non-null; a null one throws before the select callback runs.
        Intrinsics.checkNotNullParameter(suggestionAddress, "element");
        this.selectAction.invoke(suggestionAddress);
    }
}
