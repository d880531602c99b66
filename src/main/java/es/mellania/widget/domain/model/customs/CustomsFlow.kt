package es.mellania.widget.domain.model.customs

/**
 * The customs flow open: whether the search was opened from the customs screen.
 */
class CustomsFlow {
    var fromCustoms: Boolean = false
}
