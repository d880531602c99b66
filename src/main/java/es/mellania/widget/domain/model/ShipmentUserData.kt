package es.mellania.widget.domain.model

import es.mellania.widget.domain.Profile

data class ShipmentUserData(
    val personalData: Profile.Data? = null,
    val directionData: Profile.Address? = null,
    val privacyData: Profile.Contact? = null,
)
