/*
 * Fills the fragment's sender, receiver, shipment and breakdown views from a successful shipment
 * result, or shows the error view on failure. Blank text fields are turned into nulls or empty
 * strings before they reach the summary views. The shipment summary is built as an ordered list of
 * label/value pairs, where optional rows are added only when their value is present. The breakdown
 * section gets a new adapter on each success while the fragment has a context.
 */
package es.mellania.widget.presentation.customs.process

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.mellania.widget.R
import es.mellania.widget.domain.model.customs.CustomsShipment

import es.mellania.widget.presentation.customs.nullIfBlank
import es.mellania.widget.presentation.customs.nullToEmpty
import app.result.Resource
import app.history.ui.breakdown.adapter.BreakdownAdapter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ShipmentResultObserver(private val owner: CustomsProcessFragment) :
    (Resource<CustomsShipment>) -> Unit {
    override fun invoke(result: Resource<CustomsShipment>) {
        when (result) {
            is Resource.Success -> {
                val shipment = result.data
                with(owner.binding.senderSummary) {
                    setManualInput(false)
                    // The sender gets only a name; the other three personal-data slots are null.
                    setPersonalData(
                        shipment.senderData?.fullName?.nullIfBlank()?.trim() ?: "", null, null, null
                    )
                    val address = shipment.senderData?.address?.nullIfBlank()?.trim()
                    // The sender's country goes into the city slot of the direction, and a blank
                    // country becomes null.
                    val area = shipment.senderData?.country.nullToEmpty().nullIfBlank()?.trim()
                    setupDirection(address, city = area)
                }
                with(owner.binding.receiverSummary) {
                    setManualInput(false)
                    setPersonalData(
                        shipment.receiverData?.fullName?.nullIfBlank()?.trim() ?: "", null,
                        shipment.receiverData?.phone ?: "",
                        shipment.receiverData?.email ?: ""
                    )
                    // Unlike the sender's, a missing or blank receiver address becomes an empty
                    // string rather than null.
                    val address = shipment.receiverData?.address?.nullIfBlank()?.trim() ?: ""
                    val postCode = shipment.receiverData?.postalCode
                    val population = shipment.receiverData?.city?.nullIfBlank()?.trim()
                    setupDirection(address, postalCode = postCode, city = population)
                }
                with(owner.binding.shipmentSummary) {
                    // The code row always comes first, even with an empty value; rows appear in
                    // the order they are added below.
                    val shipmentData: MutableList<Pair<String, String>> = mutableListOf(
                        Pair(owner.getString(R.string.shipment_data_code), shipment.shipmentData?.code ?: "")
                    )
                    shipment.shipmentData?.quantity?.let {
                        shipmentData.add(Pair(owner.getString(R.string.shipment_data_quantity), it))
                    }
                    shipment.shipmentData?.totalWeight?.let {
                        // The weight gets a Kg suffix, so 12.5 shows as "12.5 Kg".
                        val totalWeight = "$it Kg"
                        shipmentData.add(Pair(owner.getString(R.string.shipment_data_total_weight), totalWeight))
                    }
                    shipment.shipmentData?.description?.let {
                        shipmentData.add(Pair(owner.getString(R.string.shipment_data_description), it))
                    }
                    // The amount row is always added. Its decimal point becomes a comma, so
                    // "10.50" shows as "10,50 €", and a missing value shows as " €".
                    shipmentData.add(
                        Pair(
                            owner.getString(R.string.shipment_data_amount),
                            (shipment.shipmentData?.value?.replace(".", ",") ?: "") + " €"
                        )
                    )
                    // The let runs even when paymentDate is null. The date is tried as yyyy-MM-dd
                    // HH:mm:ss first and then as dd/MM/yyyy HH:mm:ss. A null date becomes an empty
                    // string that both parses reject, so the result is null and no date row is
                    // added.
                    val customsProcedureDate: Long? =
                        shipment.payment?.status?.paymentDate.let { date ->
                            val dateFirstFormat =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val dateSecondFormat =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            try {
                                dateFirstFormat.parse(date.orEmpty())
                            } catch (exception: Exception) {
                                try {
                                    dateSecondFormat.parse(date.orEmpty())
                                } catch (exception: Exception) {
                                    null
                                }
                            }
                        }?.time
                    customsProcedureDate?.let {
                        // The parsed time is shown in dd/MM/yyyy, HH.mm form with a trailing h, so
                        // a time of 14:30:00 ends in "14.30h".
                        val formatter = SimpleDateFormat("dd/MM/yyyy, HH.mm", Locale.getDefault())
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it
                        val pairCustomsProcedureDate = Pair(
                            owner.getString(R.string.shipment_customs_tramit_date),
                            "${formatter.format(calendar.time)}h"
                        )
                        shipmentData.add(pairCustomsProcedureDate)
                    }
                    // The summary receives the list only after every optional row has been
                    // decided.
                    updateSummaryData(shipmentData)
                }
                with(owner.binding.breakdown) {
                    // Amount truncated to two decimals, "0" when it cannot be formatted
                    val decimalFormat = DecimalFormat("0.00")
                    // DOWN cuts instead of rounding, so 12.349 shows as "12.34". A null
                    // totalAmount cannot be formatted and lands in the catch.
                    decimalFormat.roundingMode = RoundingMode.DOWN
                    val totalAmount = try {
                        decimalFormat.format(result.data.payment?.totalAmount)
                    } catch (exception: Throwable) {
                        "0"
                    }
                    // cost_eur is used as a format string, with the amount string as its single
                    // argument.
                    tvTotal.text = owner.getString(R.string.cost_eur).format(totalAmount)
                    tvSenderCity.text = result.data.senderData?.country.nullToEmpty()
                    tvReceiverCity.text = result.data.receiverData?.country.nullToEmpty()
                    // The list is set up only while the fragment has a context; otherwise the
                    // recycler keeps whatever adapter it had.
                    if (owner.context != null) {
                        // A fresh adapter replaces the fragment's previous one on each successful
                        // result. It then receives the payment breakdown list, which may be null.
                        owner.breakdownAdapter = BreakdownAdapter()
                        recycler.layoutManager =
                            LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
                        // Nested scrolling is switched off on the breakdown recycler.
                        recycler.isNestedScrollingEnabled = false
                        recycler.adapter = owner.breakdownAdapter
                        owner.breakdownAdapter?.submitList(result.data.payment?.breakdown)
                    }
                }
            }
            is Resource.Failure -> owner.showError(true)
        }
    }
}
