package app.ixlelio.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.mellania.widget.domain.Profile

/**
 * What a profile data form shows (a person or a company, an address and a contact) and whether
 * its parts are valid; the form can go on when all of them are.
 */
open class DataFormViewModel : ViewModel() {

    /** Set by the screen that holds the form, shown by its parts. */
    val particularData = MutableLiveData<Profile.Data>()
    val companyData = MutableLiveData<Profile.Company>()
    val addressData = MutableLiveData<Profile.Address>()
    val contactData = MutableLiveData<Profile.Contact>()

    val personalProfile: LiveData<Profile.Data> get() = particularData
    val companyProfile: LiveData<Profile.Company> get() = companyData
    val addressProfile: LiveData<Profile.Address> get() = addressData
    val contactProfile: LiveData<Profile.Contact> get() = contactData

    var validatedPersonal = false
    var validatedAddress = false
    var validatedContact = false

    /** Whether the form's data are complete and right. */
    val continueEnabled = MutableLiveData(false)

    fun updateState() {
        continueEnabled.value = validatedPersonal && validatedAddress && validatedContact
    }
}
