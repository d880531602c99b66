/*
 * Forwards a tap on a suggestion to the select callback and a delete tap to the delete callback,
 * both given at construction.
 */
package app.search.suggestions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.SuggestionAddress;

import java.util.List;

import app.search.RecentsAdapter;

public final class SuggestionActionHandler implements RecentsAdapter.ItemClickListener {
    public final List<SuggestionAddress> items;
    public final Function1<? super SuggestionAddress, Unit> selectAction;
    public final Function1<? super SuggestionAddress, Unit> deleteAction;

    /**
     * Only the list and the two callbacks are kept; the two boolean arguments are accepted but not
     * stored.
     */
    public SuggestionActionHandler(List<SuggestionAddress> items, boolean flag, Function1<? super SuggestionAddress, Unit> selectAction, Function1<? super SuggestionAddress, Unit> deleteAction, boolean lastFlag) {
        this.items = items;
        this.selectAction = selectAction;
        this.deleteAction = deleteAction;
    }

    @Override // app.search.RecentsAdapter.ItemClickListener
    public void onItemClick(SuggestionAddress suggestionAddress) {
        // The element must be non-null; a null one throws before the callback runs.
        Intrinsics.checkNotNullParameter(suggestionAddress, "element");
        this.selectAction.invoke(suggestionAddress);
    }

    @Override // app.search.RecentsAdapter.ItemClickListener
    public void onDeleteClick(SuggestionAddress suggestionAddress) {
        Intrinsics.checkNotNullParameter(suggestionAddress, "element");
        // Each delete tap invokes the delete callback once with the tapped suggestion.
        this.deleteAction.invoke(suggestionAddress);
    }
}
