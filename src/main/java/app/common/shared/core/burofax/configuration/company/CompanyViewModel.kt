package app.common.shared.core.burofax.configuration.company

import app.ixlelio.configuration.DataFormViewModel

/** The data form of a company: its name, NIF and contact person, address and contact. */
class CompanyViewModel : DataFormViewModel() {
    var companyValidated = false
    var addressValidated = false
    var contactValidated = false

    fun updateValidation() {
        continueEnabled.value = companyValidated && addressValidated && contactValidated
    }
}
