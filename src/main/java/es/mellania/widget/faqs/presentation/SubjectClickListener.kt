package es.mellania.widget.faqs.presentation

import android.view.View
import app.faqs.adapter.FaqsAdapter
import app.faqs.adapter.FaqsItem

/**
 * Click handler for the other subject items.
 * Forwards the item's subject to the adapter's subject click callback.
 */
class SubjectClickListener(
    private val adapter: FaqsAdapter, private val item: FaqsItem.SubjectItem
) : (View) -> Unit {
    /**
     * The clicked view is ignored; only the subject captured at construction is sent.
     */
    override fun invoke(it: View) {
        adapter.onFaqsPressed.invoke(item.group)
    }
}
