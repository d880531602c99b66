package app.zalvivia.prices

import app.error.SearchFilter
import app.result.Result2
import arrow.core.Either
import es.mellania.widget.domain.model.shipment.ShipmentRate
import java.math.RoundingMode
import java.text.DecimalFormat

fun SimpleShptTypeDeliveryViewModel.loadTypeDeliveryListBody() {
    if (shipmentData != null) {
        //grabar los datos en viewstate
        when (val response = filterShipmentRates.execute(shipmentData!!)) {
            is Either.Right<*> -> {
                @Suppress("UNCHECKED_CAST")
                rates = response.b as List<ShipmentRate>
                val mutable = rates.map {
                    // Only type ordinals 1 and 2 get a label; any other type is shown with an
                    // empty label.
                    val name = when (it.type.ordinal) {
                        1 -> "Paq Estandar"
                        2 -> "Paq Premium"
                        else -> ""
                    }

                    SimpleShptTypeDeliveryAdapterItem(
                            it.productCode,
                            name,
                            runCatching {
                                // Rounds up to two decimals, so 3.141 becomes "3.15"; the decimal
                                // separator follows the default locale, and a failed conversion
                                // shows "0". The price is formatted as the double it is: as a
                                // float, 4.96 would round up to "4.97".
                                DecimalFormat("0.00")
                                        .apply {
                                            roundingMode = RoundingMode.UP
                                        }
                                        .format(it.totalPrice)
                            }.getOrElse { "0" },
                            it.productDesc

                    )
                }

                _typeDeliveryList.postValue(Result2.Success(mutable))
            }
            is Either.Left<*> -> {
                _typeDeliveryList.postValue(Result2.Error(response.a as SearchFilter))
                // The rates error is tracked only when fetching fails.
                logError("tarifas", "envio sencillo")
            }
            else -> {}
        }
    } else {
        // With no shipment data nothing is fetched and the list reports an OpenFilter failure.
        _typeDeliveryList.postValue(Result2.Error(SearchFilter.OpenFilter))

    }
}
