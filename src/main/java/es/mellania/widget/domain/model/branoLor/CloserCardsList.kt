package es.mellania.widget.domain.model.branoLor

/**
 * The user's closer cards as the card home last read them, shared by the card screens.
 */
class CloserCardsList {
    var cards: List<BranoLor> = emptyList()
        private set

    fun setCloserCards(closerCards: List<BranoLor>?) {
        cards = closerCards.orEmpty()
    }
}
