package es.mellania.widget.faqs.presentation

import android.view.View
import app.faqs.adapter.FaqsAdapter
import app.faqs.adapter.FaqsItem

/**
 * Click handler for the first subject item.
 * Forwards the item's subject to the adapter's subject click callback.
 */
class SubjectFirstClickListener(
    private val adapter: FaqsAdapter, private val item: FaqsItem.SubjectFirstItem
) : (View) -> Unit {
    /**
     * The clicked view is ignored; only the subject captured at construction is sent.
     */
    override fun invoke(it: View) {
        adapter.onFaqsPressed.invoke(item.group)
    }
}
