/*
 * Rebuilds the receiver's personal-data form each time the DNI requirement changes, choosing which
 * fields it shows through boolean argument flags. The new form replaces the old one in its
 * container synchronously. Its validity stream is then observed, so the view model's personal
 * validation flag and the continue state follow the new form.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import android.os.Bundle
import es.mellania.widget.presentation.observe
import es.mellania.widget.R
import es.mellania.widget.presentation.shipment.forms.FormPersonalDniData

internal class DniRequiredListener(private val fragment: SimpleShptReceiverFragment) : (Boolean) -> Unit {
    override fun invoke(dniRequired: Boolean) {

        fragment.apply {

            // True asks for the DNI field as well as name and first surname; false asks for only
            // those two.
            if (dniRequired) {

                personalData = FormPersonalDniData(false).apply {
                    arguments = Bundle().apply {
                        putBoolean(FormPersonalDniData.DataFilter.NAME.type, true)
                        putBoolean(FormPersonalDniData.DataFilter.SURNAME1.type, true)
                        putBoolean(FormPersonalDniData.DataFilter.DNI.type, true)
                    }
                }

            } else {

                personalData = FormPersonalDniData(false).apply {
                    arguments = Bundle().apply {
                        putBoolean(FormPersonalDniData.DataFilter.NAME.type, true)
                        putBoolean(FormPersonalDniData.DataFilter.SURNAME1.type, true)
                    }
                }

            }

            // Put the personal data form into its container
            childFragmentManager.beginTransaction().apply {
                replace(R.id.f_personal_data, requireNotNull(personalData), "personalDataFragment")
                // commitNow runs the replace at once, so the form is attached before its validity
                // is observed below.
                commitNow()
            }

            personalData?.let { personalData ->

                fragment.observe(personalData.validated) { valid ->
                    fragment.viewModel.apply {
                        personalValidated = valid
                        updateContinueEnabled()
                    }
                }

            }
        }
    }
}
