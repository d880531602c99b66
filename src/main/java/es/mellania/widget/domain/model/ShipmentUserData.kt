package es.mellania.widget.domain.model

import es.mellania.widget.domain.Profile
import java.io.Serializable

/**
 * A sender or receiver: person or company, address and contact.
 */
data class ShipmentUserData(
    var personalData: Profile.Data? = null,
    var companyData: Profile.Company? = null,
    var directionData: Profile.Address? = null,
    var privacyData: Profile.Contact? = null
) : Serializable
