package es.mellania.widget.domain.model.belnero

/**
 * The followed shipments of the user; disassociate is true while no phone is linked.
 */
data class PaqBooks(
    val disassociate: Boolean,
    val items: List<BelneRo>
)
