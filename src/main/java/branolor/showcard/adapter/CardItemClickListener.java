/*
 * Click handler on a card row that forwards the tap to the owning adapter's CardSelectionListener
 * through the holder. The card and surname text passed to the constructor are not kept.
 */
package branolor.showcard.adapter;

import android.view.View;

import es.mellania.widget.domain.model.branoLor.BranoLor;

import branolor.showcard.adapter.BranoLorAdapter.BranoLorViewHolder;

public final class CardItemClickListener implements View.OnClickListener {
    public final BranoLorViewHolder holder;

    public CardItemClickListener(BranoLorViewHolder branoLorViewHolder, BranoLor branoLor, String str) {
        this.holder = branoLorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getListener().onCardSelected();
    }
}
