package es.mellania.widget.domain.model.belnero

/**
 * The managed shipments last loaded, shared by the list and the detail while their flow is open.
 */
class BelneRoList {
    var paqbooks: MutableList<BelneRo>? = null
}
