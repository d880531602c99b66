/*
 * Lists the delivery rates for the simple shipment held in the Koin scope. When a row is picked,
 * it turns that rate into the shipment's payment and moves to the payment preview. On creation it
 * sets the progress to 88 and launches loadTypeDeliveryListBody, with the list starting as
 * Loading. selectRate matches rows against rates by product code.
 */
package app.zalvivia.prices

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.result.Result2
import app.usecases.rates.FilterShipmentRates
import es.mellania.widget.domain.model.BreakdownSimple
import es.mellania.widget.domain.model.Payment
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.domain.model.shipment.ShipmentRate
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import kotlinx.coroutines.launch

/**
 * The delivery types and their prices for the shipment, standard and premium; the one picked
 * becomes the shipment's payment.
 */
class SimpleShptTypeDeliveryViewModel(
    zalviViaCoordinator: ZalviViaCoordinator,
    reviewMeasuresCoordinator: ReviewMeasuresCoordinator,
    shipmentCoordinator: ShipmentCoordinator,
    val dialogCoordinator: DialogCoordinator,
    navigateCoordinator: AppNavigationCoordinator,
    analyticsTracker: AnalyticsTracker,
    val filterShipmentRates: FilterShipmentRates
) : SimpleShptBaseViewModel(zalviViaCoordinator, reviewMeasuresCoordinator, shipmentCoordinator, navigateCoordinator, analyticsTracker) {

    /**
     * This is read once at construction and is null when no scope with that id exists then, for
     * instance after SimpleShptScope.end closed it.
     */
    val shipmentData: ZalviViaData? = getKoin().getScopeOrNull("SimpleShptScopeID")?.get()

    /**
     * Starts empty. While it stays empty, selectRate returns without doing anything.
     */
    var rates: List<ShipmentRate> = emptyList()

    val _typeDeliveryList = MutableLiveData<Result2<List<SimpleShptTypeDeliveryAdapterItem>>>(Result2.Loading)

    init {
        currentPercent.value = 88
        scope.launch { loadTypeDeliveryListBody() }
    }

    /** The rate of the row becomes what the shipment costs, then the payment preview follows. */
    fun selectRate(item: SimpleShptTypeDeliveryAdapterItem) {
        // A row whose id matches no productCode changes neither the payment nor the screen.
        val rate = rates.firstOrNull { it.productCode == item.id } ?: return
        // The total and the single breakdown line both take the rate's totalPrice. For example, a
        // rate of 5.90 gives a total of 5.90 and one line with the product code as text, the
        // type's enum name and 5.90.
        shipmentData?.payment = Payment(
            null, rate.totalPrice,
            listOf(BreakdownSimple(rate.productCode.toString(), rate.type.name, rate.totalPrice))
        )
        trackEvent("envio sencillo tipo entrega")
        // This still runs when shipmentData is null, so the preview opens without any payment
        // having been set.
        simpleShptCoordinator.simpleShptNavigator.goFromDeliveryToPaymentPreview()
    }
}
