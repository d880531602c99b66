/*
 * Click listener made for one bound item. It keeps the view holder and the BelneRoView it was
 * built with, and reaches the adapter's callback through the holder only when a tap happens.
 */
package app.belnero.adapter;

import android.view.View;

import belnero.view.BelneRoView;

import es.mellania.widget.domain.model.belnero.BelneRo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a tap to the adapter's itemViewClicked with the bound BelneRo and the view that was
 * tapped.
 */
public final class BelneRoClickListener implements View.OnClickListener {
    public final BelneRoAdapter.BelneRoViewHolder this$0;
    public final BelneRoView belnero$inlined;

    public BelneRoClickListener(BelneRoAdapter.BelneRoViewHolder holder, BelneRoView belnero) {
        this.this$0 = holder;
        this.belnero$inlined = belnero;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The callback is fetched from the adapter on every tap and is never stored in this
        // listener.
        Function2 function2 = this.this$0.getAdapter().getItemViewClicked();
        BelneRo belneRo = this.belnero$inlined.belnero;
        // This throws if Android passes a null view, so the callback only ever receives a non-null
        // view.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        function2.invoke(belneRo, it);
    }
}
