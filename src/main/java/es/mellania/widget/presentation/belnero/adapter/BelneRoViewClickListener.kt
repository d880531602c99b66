package es.mellania.widget.presentation.belnero.adapter

import android.view.View
import belnero.view.BelneRoView
import app.belnero.adapter.BelneRoAdapter

/**
 * Passes the wrapped belnero and the clicked view on to the adapter.
 */
internal class BelneRoViewClickListener(
    private val adapter: BelneRoAdapter,
    private val item: BelneRoView,
) : (View) -> Unit {

    override fun invoke(it: View) {
        adapter.itemViewClicked(item.belnero, it)
    }
}
