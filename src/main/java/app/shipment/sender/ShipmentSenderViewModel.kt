package app.shipment.sender

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.ixlelio.configuration.ProfileDataModel
import app.masterdata.data.SessionStore
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import es.mellania.widget.common.ModelExtensionKt.different
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.SenderType
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.domain.model.ZalviViaSender
import es.mellania.widget.presentation.splitPhoneNumber
import es.mellania.widget.presentation.shipment.forms.IdDocument
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import org.koin.core.context.KoinContextHandler

/**
 * The sender of the simple shipment: a person (left tab) or a company (right tab), with an
 * address and a contact. What was kept is shown again when editing from the summary; the first
 * time a signed-in user's profile fills the person's page.
 */
class ShipmentSenderViewModel(
    private val sessionStore: SessionStore,
    private val dialogCoordinator: DialogCoordinator,
    shipmentInteractor: ZalviViaCoordinator,
    measuresInteractor: ReviewMeasuresCoordinator,
    dimensionReviewComunWsApi: ShipmentCoordinator,
    navigator: AppNavigationCoordinator,
    analyticsTracker: AnalyticsTracker,
    payOnDelivery: Boolean
) : SimpleShptBaseViewModel(shipmentInteractor, measuresInteractor, dimensionReviewComunWsApi, navigator, analyticsTracker) {

    /** True while editing from the summary: the changes are saved and the summary shows again. */
    @JvmField
    val edit = payOnDelivery

    val data: ZalviViaData? = KoinContextHandler.get().getScopeOrNull(SCOPE_ID)?.get(ZalviViaData::class, null, null)

    /** The company page is shown. */
    @JvmField
    val rightTabSelected = MutableLiveData(false)

    @JvmField
    val particular = MutableLiveData<ProfileDataModel>()

    @JvmField
    val company = MutableLiveData<ProfileDataModel>()

    /** While the sender is being kept the pages can't change. */
    @JvmField
    val saving = MutableLiveData(false)

    /** Which mandatory field is missing or wrong, or null when the data are right. */
    @JvmField
    val error = MutableLiveData<Int?>()

    init {
        val sender = data?.sender
        val kept = sender?.data
        if (kept != null) {
            val model = ProfileDataModel(kept.personalData, kept.companyData, kept.directionData, kept.privacyData)
            if (sender.type == SenderType.COMPANY) {
                company.value = model
                rightTabSelected.value = true
            } else {
                particular.value = model
            }
        } else {
            fromSession()?.let { particular.value = it }
        }
        currentPercent.value = if (edit) -1 else 30
    }

    private fun fromSession(): ProfileDataModel? = runCatching {
        val profile = sessionStore.getLoginSuccess()?.sessionData?.profile ?: return null
        val user = profile.userData
        ProfileDataModel(
            Profile.Data(user.name, user.surname1, user.surname2, user.idDocument.number),
            null,
            Profile.Address(address = profile.address.address, number = profile.address.number, city = profile.address.city,
                province = profile.address.province, postalCode = profile.address.postalCode),
            Profile.Contact(
                user.emails.firstOrNull { it.principal }?.email ?: user.emails.firstOrNull()?.email,
                user.phonePrefix,
                (user.phoneNumbers.firstOrNull { it.principal }?.phone ?: user.phoneNumbers.firstOrNull()?.phone)?.let { splitPhoneNumber(it).second }
            )
        )
    }.getOrNull()

    /**
     * Runs [run] when the page's data are complete and right, after keeping them; otherwise says
     * what is wrong.
     */
    fun validateAndRun(run: () -> Unit, currentProfile: ProfileDataModel?) {
        val isCompany = rightTabSelected.value == true
        val problem = validate(currentProfile, isCompany)
        error.value = problem
        if (problem != null || currentProfile == null) return
        (if (isCompany) company else particular).value = currentProfile
        run()
    }

    /** Keeps the sender in the shipment, leaving the place where it is handed in as it was. */
    fun confirmSend() {
        val isCompany = rightTabSelected.value == true
        val model = (if (isCompany) company else particular).value ?: return
        saving.value = true
        val shipment = data
        if (shipment != null) {
            val deliveryAddress = shipment.sender?.deliveryAddress
            shipment.sender = ZalviViaSender(
                if (isCompany) SenderType.COMPANY else SenderType.PARTICULAR,
                ShipmentUserData(
                    personalData = if (isCompany) null else model.particular,
                    companyData = if (isCompany) model.company else null,
                    directionData = model.address,
                    privacyData = model.contact
                ),
                deliveryAddress
            )
        }
        saving.value = false
        trackEvent(if (isCompany) "envio sencillo remitente empresa" else "envio sencillo remitente particular")
        if (edit) simpleShptCoordinator.simpleShptNavigator.goFromSenderToSummary()
        else simpleShptCoordinator.simpleShptNavigator.goFromSenderToSenderSelector()
    }

    /** Leaving while editing asks first when the page holds something else than what was kept. */
    fun handleBack(currentProfile: ProfileDataModel?, onBack: () -> Unit) {
        val kept = data?.sender?.data
        if (edit && currentProfile != null && kept != null &&
            (different(kept.personalData, currentProfile.particular) || different(kept.companyData, currentProfile.company) ||
                different(kept.directionData, currentProfile.address) || different(kept.privacyData, currentProfile.contact))
        ) {
            dialogCoordinator.showExitEditDialog()
            return
        }
        onBack()
    }

    fun cancel() = showCancelDialog()

    companion object {
        const val SCOPE_ID = "SimpleShptScopeID"

        private val POSTAL_CODE = Regex("\\d{5}")
        /** The string of what is wrong in the sender's data, or null when they are right. */
        @JvmStatic
        fun validate(profile: ProfileDataModel?, isCompany: Boolean): Int? {
            if (profile == null) return es.mellania.widget.R.string.shpt_sender_error_missing
            val address = profile.address
            val mandatory = if (isCompany) {
                listOf(profile.company?.name, profile.company?.nif)
            } else {
                listOf(profile.particular?.name, profile.particular?.surname1)
            } + listOf(address?.address, address?.postalCode, address?.city, profile.contact?.email)
            return when {
                mandatory.any { it.isNullOrBlank() } -> es.mellania.widget.R.string.shpt_sender_error_missing
                // A person's NIF is not asked for; when one is given it must be right.
                !(isCompany && IdDocument.isValid(profile.company?.nif, true) || !isCompany &&
                    (profile.particular?.nif.isNullOrBlank() || IdDocument.isValid(profile.particular?.nif))) ->
                    es.mellania.widget.R.string.shpt_sender_error_nif
                !POSTAL_CODE.matches(address?.postalCode.orEmpty()) -> es.mellania.widget.R.string.shpt_sender_error_postal_code
                !Patterns.EMAIL_ADDRESS.matcher(profile.contact?.email.orEmpty()).matches() -> es.mellania.widget.R.string.shpt_sender_error_email
                else -> null
            }
        }
    }
}
