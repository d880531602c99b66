package app.faqs.adapter

import app.faqs.model.FaqsGroup

/**
 * A row of the FAQs list: the list's title, then its topics; the first topic has a row of its
 * own kind.
 */
sealed class FaqsItem {
    data class TitleItem(@JvmField val title: String) : FaqsItem()
    data class SubjectFirstItem(@JvmField val group: FaqsGroup) : FaqsItem()
    data class SubjectItem(@JvmField val group: FaqsGroup) : FaqsItem()
}
