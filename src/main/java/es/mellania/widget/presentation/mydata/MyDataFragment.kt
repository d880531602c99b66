/*
 * Shows the profile passed in the navigation arguments, or else the stored session's, lets the
 * user edit it, and sends the edit through MyDataViewModel. MyDataData and MyDocumentData hold the
 * two date fields. The name watchers feed namePair, ValidationObserver turns it into validated,
 * and validated enables the save button. Gender and province live in fields that show sets and the
 * toggle and the selector change. request combines them with the screen's texts and the profile's
 * other data, and the session result fills the screen again.
 */
package es.mellania.widget.presentation.mydata

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.appointment.date.EventObserver
import app.session.profile.MyDataDateListener
import app.session.profile.MyDataFragmentArgs
import app.session.profile.MyDocumentDateListener
import app.session.profile.NameWatcher
import app.session.profile.Session
import app.session.profile.SurnameWatcher
import app.session.profile.ValidationObserver
import es.mellania.widget.R
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.presentation.profile.Gender
import es.mellania.widget.presentation.profile.Province
import es.mellania.widget.presentation.profile.SelectorDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * The user's personal data, shown decrypted and edited in place: name and surnames, birth date,
 * gender, identity document and the province of the address (picked in the selector).
 */
class MyDataFragment : Fragment() {

    private val viewModel: MyDataViewModel by viewModel()
    private lateinit var myData: MyDataData
    private lateinit var myDocument: MyDocumentData
    /**
     * Set by show and by the gender toggle; sent as it is in the request.
     */
    private var gender: String = ""
    private var province: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_my_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = MyDataFragmentArgs.fromBundle(requireArguments())
        // The navigation argument wins and the stored login's profile is the fallback; with
        // neither, the fields stay empty and save sends nothing.
        val profile = args.profileInfo?.sessionData?.profile ?: viewModel.sessionStore.getLoginSuccess()?.sessionData?.profile
        // Both holders must exist before show, which writes the dates into their fields.
        myData = MyDataData(view.findViewById(R.id.etBirthDate_myData))
        myDocument = MyDocumentData(view.findViewById(R.id.etDocumentExpiration_myData))
        profile?.let { show(view, it) }
        field(R.id.etName_myData).addTextChangedListener(NameWatcher(myData))
        field(R.id.etSurname1_myData).addTextChangedListener(SurnameWatcher(myData))
        // Seeds namePair with the filled-in names so the save button's state is computed before
        // any typing.
        myData.namePair.value = field(R.id.etName_myData).text.toString() to field(R.id.etSurname1_myData).text.toString()
        myData.namePair.observe(viewLifecycleOwner, ValidationObserver<Pair<String, String>>(myData))
        // validated only decides whether save is enabled; the click itself doesn't check it.
        myData.validated.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.btSave_myData).isEnabled = it }
        myData.dateField.setOnClickListener { pickDate(MyDataDateListener(myData)) }
        myDocument.dateField.setOnClickListener { pickDate(MyDocumentDateListener(myDocument)) }
        view.findViewById<ToggleGroup>(R.id.toggleGender_myData).apply {
            val genders = listOf(Gender("H", "Hombre", false), Gender("M", "Mujer", false))
            setChildren(genders)
            // show has already set gender, so the matching option is selected; a value other than
            // H or M selects none.
            genders.firstOrNull { it.getValue() == gender }?.let { setSelected(it) }
            setOnCheckedChangeListener { gender = it.getValue() }
        }
        view.findViewById<TextView>(R.id.tvProvince_myData).setOnClickListener {
            SelectorDialogFragment.newInstance(Province("", province, true), null, "province").apply {
                setOnSelected { drop ->
                    province = (drop as Province).name.orEmpty()
                    view.findViewById<TextView>(R.id.tvProvince_myData).text = province
                }
            }.show(childFragmentManager, "MODAL_PROVINCIA")
        }
        view.findViewById<View>(R.id.ivBack_myData).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.btSave_myData).setOnClickListener {
            view.findViewById<View>(R.id.tvResult_myData).isVisible = false
            // Without a profile nothing is sent and the result text stays hidden.
            profile?.let { viewModel.modify(request(it)) }
        }
        viewModel.sessionLiveData.observe(viewLifecycleOwner, EventObserver<Session> { session ->
            val result = view.findViewById<TextView>(R.id.tvResult_myData)
            result.isVisible = true
            // Any session other than Active shows the error text, including the Expired that
            // handleModifyError posts.
            if (session is Session.Active) {
                // The new profile is stored before the screen is filled from it.
                viewModel.sessionStore.saveProfile(session.profile)
                // Fills every field again, along with the dates, gender and province, from the
                // profile the server returned.
                show(view, session.profile)
                result.setText(R.string.mis_datos_guardados)
            } else {
                result.setText(R.string.mis_datos_error)
            }
        })
    }

    /**
     * Needs the view, so it only works between onViewCreated and the view's destruction.
     */
    private fun field(id: Int) = requireView().findViewById<EditText>(id)

    private fun show(view: View, profile: LoginSuccess.SessionData.Profile) {
        val data = profile.userData
        view.findViewById<EditText>(R.id.etName_myData).setText(data.name)
        view.findViewById<EditText>(R.id.etSurname1_myData).setText(data.surname1)
        view.findViewById<EditText>(R.id.etSurname2_myData).setText(data.surname2)
        view.findViewById<EditText>(R.id.etDocumentNumber_myData).setText(data.idDocument.number)
        // Only the first email and the first phone are shown, with empty text when there are none.
        view.findViewById<TextView>(R.id.tvEmail_myData).text = data.emails.firstOrNull()?.email.orEmpty()
        view.findViewById<TextView>(R.id.tvPhone_myData).text = data.phoneNumbers.firstOrNull()?.phone.orEmpty()
        myData.dateField.setText(data.birthDate)
        myDocument.dateField.setText(data.idDocument.expirationDate)
        gender = data.gender
        province = profile.address.province
        // The label shows the profile's province, which is also what request sends until the
        // selector changes it.
        view.findViewById<TextView>(R.id.tvProvince_myData).text = province
    }

    private fun pickDate(listener: DatePickerDialog.OnDateSetListener) {
        val today = Calendar.getInstance()
        // The picker always opens on today's date, not on the date already in the field.
        DatePickerDialog(requireContext(), listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** The edit: the fields of the screen over the profile's own address and document type. */
    private fun request(profile: LoginSuccess.SessionData.Profile) = ModifyRequestService(
        ModifyRequestService.Address(profile.address.address, profile.address.city, profile.address.country, profile.address.number, profile.address.postalCode, province),
        profile.keyId,
        null,
        ModifyRequestService.UserData(
            myData.dateField.text.toString(),
            gender,
            ModifyRequestService.UserData.IdDocument(profile.userData.idDocument.expeditionCountry, myDocument.dateField.text.toString(), field(R.id.etDocumentNumber_myData).text.toString(), profile.userData.idDocument.type),
            profile.userData.nacionality,
            field(R.id.etName_myData).text.toString().trim(),
            field(R.id.etSurname1_myData).text.toString().trim(),
            field(R.id.etSurname2_myData).text.toString().trim()
        ),
        profile.userId,
        profile.username
    )
}
