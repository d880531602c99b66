/*
 * Reacts to the Enter key in the search view's text field by passing the field's current text to a
 * search callback.
 */
package app.search.suggestions;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.customviews.search.SearchView;

public final class SearchEnterKeyListener implements View.OnKeyListener {
    public final SearchView searchView;
    public final Function1<? super String, Unit> onSearch;

    public SearchEnterKeyListener(SearchView searchView, Function1<? super String, Unit> onSearch) {
        this.searchView = searchView;
        this.onSearch = onSearch;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // keyEvent must be non-null here, or this check throws.
        Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
        // Only a pressed-down Enter key (ACTION_DOWN, KEYCODE_ENTER) triggers the search
        if (keyEvent.getAction() != 0 || keyCode != 66) {
            // Other keys and key-up events return false, so the view handles them normally.
            return false;
        }
        AppCompatEditText appCompatEditText = this.searchView.binding.searchField;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.searchField");
        Editable text = appCompatEditText.getText();
        String query = text != null ? text.toString() : null;
        // A null Editable skips the callback, but the key press is still reported as handled.
        if (query != null) {
            this.onSearch.invoke(query);
        }
        // Returning true consumes the Enter press, so the field does not process it as well.
        return true;
    }
}
