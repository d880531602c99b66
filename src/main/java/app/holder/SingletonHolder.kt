package app.holder

import app.ui.zalvivia.ShipmentHeaders

/**
 * Class to provide singleton.
 */
class SingletonHolder {
    /**
     * Each SingletonHolder builds its own ShipmentHeaders when it is created.
     */
    val instance: ShipmentHeaders = ShipmentHeaders()
}
