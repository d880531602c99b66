/*
 * Copies a profile's personal data into the personal-data form, filling both the visible inputs
 * and the form's dniData value; nothing happens when no form is present.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import es.mellania.widget.domain.Profile
import es.mellania.widget.presentation.shipment.forms.FormPersonalDniData

internal class PersonalDataProfileListener(private val fragment: SimpleShptReceiverFragment) : (Profile.Data) -> Unit {
    override fun invoke(personalData: Profile.Data) {

        fragment.personalData?.apply {

            binding.nameInput.setText(personalData.name)
            binding.surname1Input.setText(personalData.surname1)
            binding.surname2Input.setText(personalData.surname2)
            binding.dniInput.setText(personalData.nif)

            // Null profile fields become empty strings here, while setText above receives them
            // unchanged.
            dniData.value =
                FormPersonalDniData.DniData(
                    personalData.name.orEmpty(),
                    personalData.surname1.orEmpty(),
                    personalData.surname2.orEmpty(),
                    personalData.nif.orEmpty()
                )
        }
    }
}
