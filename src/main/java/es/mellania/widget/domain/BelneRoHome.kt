/*
 * Holds a serializable record of an item's alias, code, flags, type, order and last delivery
 * state, and can compare two such records on a few fields.
 */
package es.mellania.widget.domain

import es.mellania.widget.domain.model.belnero.BelneRoType
import java.io.Serializable

data class BelneRoHome(
    val alias: String,
    val code: String,
    val expedition : String?,
    var follow: Boolean?,
    var isFavourite: Boolean?,
    val lastDeliveryState: LastDeliveryStateHome,
    var belneroWithStar: Boolean?,
    var showInHome: Boolean?,
    val type: BelneRoType?,
    val order: Int
):Serializable{
    /**
     * Matches only on code, alias and phaseCode, so records that differ only in expedition, flags,
     * type or order still count as the same here, unlike the generated equals.
     */
    fun compareWith(belneroHome: BelneRoHome): Boolean {
        return if (code == belneroHome.code &&
            alias == belneroHome.alias &&
            lastDeliveryState.phaseCode == belneroHome.lastDeliveryState.phaseCode
        ) {
            true
        } else {
            false
        }
    }

}
