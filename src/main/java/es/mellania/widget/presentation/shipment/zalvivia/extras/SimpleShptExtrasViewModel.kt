/*
 * Backs the shipment extras step, where the user switches the "eed", "pee" and "rec" extras on or
 * off and gives an IBAN and amount for "rec". The extras list lives in the shared ZalviViaData,
 * taken from a Koin scope, so this model reads and writes the same objects as the other steps. On
 * creation it fills its LiveData from the extras already in that list. checkContinue validates the
 * refund, and applyEnabledExtras writes the switches back into the list. In edit mode tryExit
 * compares the switches with the stored list before it lets the user leave.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import es.mellania.widget.R
import es.mellania.widget.common.toDoubleWithLocale
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ReceiverType
import es.mellania.widget.domain.model.ShipmentExtra
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.domain.usecases.iban.CheckIBAN
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.navigation.views.CorreosSnackbar
import arrow.core.Either
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class SimpleShptExtrasViewModel(
    simpleShptCoordinator: ZalviViaCoordinator,
    simpleShptDialogCoordinator: ReviewMeasuresCoordinator,
    shipmentCoordinator: ShipmentCoordinator,
    appCoordinator: AppNavigationCoordinator,
    adobeAnalyticsManager: AnalyticsTracker,
    val edit: Boolean,
    val appDialogCoordinator: DialogCoordinator,
    val checkIBAN: CheckIBAN,
    val officeAddress: String?,
    val cityName: String?,
    val provinceName: String?,
    val postalCode: String?
) : SimpleShptBaseViewModel(
    simpleShptCoordinator,
    simpleShptDialogCoordinator,
    shipmentCoordinator,
    appCoordinator,
    adobeAnalyticsManager
), KoinComponent {

    /**
     * Null when the scope is not open; every read and write of extras below then does nothing.
     */
    val data: ZalviViaData? = getKoin().getScopeOrNull("SimpleShptScopeID")?.get()

    val _eedEnabled = MutableLiveData<Boolean>()
    val _peeEnabled = MutableLiveData<Boolean>()
    val _accountRefundEnabled = MutableLiveData<Boolean>()
    val _continueEnabled = MutableLiveData<Boolean>()
    val _account = MutableLiveData<String>()
    val _price = MutableLiveData<String>()
    val _eedPeeDisabled = MutableLiveData<Boolean>()

    init {
        currentPercent.value = if (edit) -1 else 32
        if (edit) {
            // In edit mode a CITYPAQ receiver disables eed and pee, and a 4000 ms snackbar appears
            // on the current fragment, if there is one.
            if (data?.receiver?.type == ReceiverType.CITYPAQ) {
                _eedPeeDisabled.value = true
                simpleShptCoordinator.simpleShptNavigator.currentFragment()?.let {
                    CorreosSnackbar.make(it.requireView(), 4000).apply {
                        withText(it.getString(R.string.selecting_citypaq_eed_pee_not_available))
                        withCardColor(ContextCompat.getColor(context, R.color.color_secondary))
                        withImage(ContextCompat.getDrawable(context, R.drawable.ic_info_rounded))
                    }.show()
                }
            }
        }
        // The lookups run on the scope's dispatcher; LiveData is set only on Main.
        scope.launch {
            val eed = findExtraById("eed")
            val pee = findExtraById("pee")
            val rec = findExtraById("rec")
            withContext(Dispatchers.Main) {
                _eedEnabled.value = eed != null
                _peeEnabled.value = pee != null
                _accountRefundEnabled.value = rec != null
                _account.value = rec?.iban ?: ""
                // Two decimals with Locale.ROOT, so an import of 12.5 shows as "12.50" whatever
                // the device locale.
                _price.value = rec?.import?.let { String.format(Locale.ROOT, "%.2f", it) } ?: ""
                if (rec != null) {
                    // _account and _price are set just above, so checkContinue validates the
                    // stored refund. Without "rec" there is nothing to validate and continue is
                    // allowed at once.
                    withContext(Dispatchers.IO) { checkContinue() }
                } else {
                    _continueEnabled.value = true
                }
            }
        }
        // A non-blank office address replaces the receiver's address and makes the receiver an
        // OFFICE; any missing city, province or postal code becomes an empty string.
        if (!officeAddress.isNullOrBlank()) {
            data?.receiver?.let {
                it.data?.directionData =
                    Profile.Address(
                        address = officeAddress,
                        postalCode = postalCode.orEmpty(),
                        city = cityName.orEmpty(),
                        province = provinceName.orEmpty()
                    )
                it.type = ReceiverType.OFFICE
            }

        }
    }

    /** The refund was checked: its IBAN and amount decide whether the user may go on. */
    fun accountRefundCheckChanged() {
        // Its result reaches the UI only through _continueEnabled, set on Main.
        scope.launch { checkContinue() }
    }

    /**
     * Null when there is no data, no list or a list that is not mutable.
     */
    private fun findExtraById(id: String) = getShipmentExtras()?.find { it.id == id }

    suspend fun checkContinue() {
        // Spaces are removed before the check, so "ES12 3456" is checked as "ES123456". A Left
        // result turns continue off.
        when (val checkResult = checkIBAN.run(_account.value?.replace(" ", ""))) {
            is Either.Right -> {
                val valid = checkResult.b
                val price = _price.value
                var continueEnabled = false
                // A valid IBAN also needs a refund amount strictly between 0 and 1000
                if (valid && !price.isNullOrEmpty()) {
                    try {
                        // If parsing fails, the exception is dropped and continue stays off.
                        // Examples: "0" gives off, "999.99" gives on, "1000" gives off.
                        val amount = price.toDoubleWithLocale()
                        continueEnabled = amount > 0 && amount < 1000
                    } catch (e: Throwable) {
                    }
                }
                withContext(Dispatchers.Main) { _continueEnabled.value = continueEnabled }
            }
            is Either.Left -> withContext(Dispatchers.Main) { _continueEnabled.value = false }
        }
    }

    fun tryExit(exitBlock: () -> Unit) {
        if (edit) {
            val prevEED = data?.shipmentExtras?.find { it.id == "eed" }
            val prevPEE = data?.shipmentExtras?.find { it.id == "pee" }
            val prevREC = data?.shipmentExtras?.find { it.id == "rec" }

            // A result is true when the switch matches whether the extra was stored before, on
            // with present or off with absent.
            val eedResult = (_eedEnabled.value != true && prevEED == null) || (_eedEnabled.value == true && prevEED != null)
            val peeResult = (_peeEnabled.value != true && prevPEE == null) || (_peeEnabled.value == true && prevPEE != null)
            val recAccountResult = prevREC?.iban == _account.value
            val recImportResult = try {
                val prevImport = prevREC?.import
                val newImport = _price.value?.toDoubleWithLocale()
                // Two null imports count as equal. If only one is null they differ; otherwise the
                // two numbers are compared.
                if (prevImport == null) newImport == null else newImport != null && prevImport.toDouble() == newImport.toDouble()
            } catch (e: Throwable) {
                false
            }
            // "rec" is unchanged only if it is still off and was absent, or still on with the same
            // IBAN (compared as typed, spaces included) and the same amount.
            val recResult = (_accountRefundEnabled.value != true && prevREC == null) || (_accountRefundEnabled.value == true && prevREC != null && recAccountResult && recImportResult)

            // Any difference opens the exit dialog, and exitBlock is not run.
            if (!(eedResult && peeResult && recResult)) {
                appDialogCoordinator.showExitEditDialog()
            } else {
                exitBlock()
            }
        } else {
            exitBlock()
        }
    }

    // Only a mutable list of extras can be edited in place
    fun getShipmentExtras(): MutableList<ShipmentExtra>? = data?.shipmentExtras as? MutableList<ShipmentExtra>

    fun modifyModelExtras(checked: Boolean, id: String, account: String? = null, price: Double? = null) {
        // The list changes before the call returns, so the summary that the caller opens next shows it.
        // Removing first keeps at most one extra per id and makes unchecking a plain removal.
        getShipmentExtras()?.removeAll {
            it.id == id
        }
        // Unchecking ends after the removal. Nothing is added when the list is null or not
        // mutable.
        if (checked)
            getShipmentExtras()?.add(
                ShipmentExtra(
                    id = id, import = price, iban = account
                )
            )
    }

    fun applyEnabledExtras() {
        // A fresh mutable list lets the cast in getShipmentExtras succeed. A list that exists but
        // is not mutable stays unchanged, and all three calls below do nothing.
        if (data?.shipmentExtras == null) {
            data?.shipmentExtras = mutableListOf()
        }
        modifyModelExtras(_eedEnabled.value ?: false, "eed")
        modifyModelExtras(_peeEnabled.value ?: false, "pee")
        modifyModelExtras(
            _accountRefundEnabled.value ?: false,
            "rec",
            _account.value,
            try {
                // A price that cannot be parsed is stored as a null import, not as an error.
                _price.value?.toDoubleWithLocale()
            } catch (e: Throwable) {
                null
            }
        )
    }

}
