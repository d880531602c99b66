/*
 * Click handler that lifts a card before reporting the click: on the main dispatcher it raises the
 * card's elevation by 10 dp and gives it a 100 dp bottom margin, suspends 500 ms without blocking
 * the thread, then hands the wrapped belnero and the clicked view to the adapter.
 */
package es.mellania.widget.presentation.belnero.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BelneroCardBinding
import es.mellania.widget.presentation.dp
import belnero.view.BelneRoView
import app.belnero.adapter.BelneRoAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BelneRoCardAnimation(
    private val binding: BelneroCardBinding,
    private val adapter: BelneRoAdapter,
    private val item: BelneRoView,
) : (View) -> Unit {

    override fun invoke(view: View) {
        CoroutineScope(Dispatchers.Main).launch {
            val cardView = binding.root
            cardView.elevation += 10.dp.toFloat()
            val layoutParams = cardView.layoutParams as RecyclerView.LayoutParams
            // This also sets the left, top and right margins to zero, and reassigning layoutParams
            // on the next line makes the view lay out again.
            layoutParams.setMargins(0, 0, 0, 100.dp)
            cardView.layoutParams = layoutParams
            delay(500)
            adapter.itemViewClicked(item.belnero, view)
            cardView.elevation += 0f
        }
    }
}
