package es.mellania.widget.faqs.presentation.detail

/** A question of the detail and whether its answer is folded; [last] is the topic's last one. */
class FaqDetailAdapterModel(
    val question: String?,
    val answer: String?,
    val last: Boolean,
    var closed: Boolean = true,
)
