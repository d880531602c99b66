package es.mellania.widget.presentation.shipment.zalvivia.senderSelector

import es.mellania.widget.presentation.profile.GenericDrop
import kotlinx.parcelize.Parcelize

/** An office to hand the parcel in at: its address, for its code. */
@Parcelize
class OfficeDrop(
    override val textItem: String,
    override val valueItem: String,
    override var isSelectedItem: Boolean = false
) : GenericDrop()
