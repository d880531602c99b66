/*
 * Fills the detail fragment's screen from an item-detail result. Loading shows the loader dialog.
 * On success the item is stored in the historical view model, and the binding is filled in order:
 * the price list, the alias attachment, the date title, the sender and receiver, the breakdown and
 * the total. The loader dialog is dismissed after the success branch, whether or not data was
 * present. Failure also dismisses the dialog, then shows either a delete-error message or the
 * generic error.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.UiState as AppError
import app.history.ui.breakdown.adapter.BreakdownAdapter
import app.history.ui.breakdown.BreakdownIdComparator
import app.result.Result as Result2
import app.appointment.date.DateUtils.INSTANCE as DateUtils
import app.appointment.date.SafeClickListener
import app.utils.date.isDayOffset
import app.utils.date.toDateString
import app.shared.core.presentation.extensions.view.hide
import app.shared.core.presentation.extensions.view.show
import es.mellania.widget.R
import es.mellania.widget.domain.model.Attachment
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse
import java.math.RoundingMode
import java.text.DecimalFormat

internal class ItemDetailResultHandler(private val fragment: ZalviViaDetailFragment) :
    (Result2<ItemDetailHistoricalResponse>) -> Unit {
    override fun invoke(result: Result2<ItemDetailHistoricalResponse>) {
        when (result) {
            is Result2.Loading -> fragment.showLoaderDialog()
            is Result2.Success -> result.data?.let { element ->
                fragment.historicalViewModel.setItemDetail(element)
                // This block runs only for non-null data. If data is null, the trailing also still
                // dismisses the loader dialog, and the screen stays as it was.
                fragment.run {
                    binding.apply {
                        // The adapter and layout manager are built only while the fragment has a
                        // context. Otherwise breakdownAdapter keeps its earlier value, and the
                        // safe call at the submitList step handles a null adapter.
                        if (fragment.context != null) {
                            breakdownAdapter = BreakdownAdapter()
                            recyclerPrices.apply {
                                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                isNestedScrollingEnabled = false
                                adapter = breakdownAdapter
                            }
                        }

                        aliasView.setAlias(element.alias)
                        shipmentCode = element.shipmentCode
                        aliasAttachment.apply {
                            show()
                            setupAttachmentInfo(Attachment(alias = element.alias))
                            // Alias editing and the edit button both follow the view model's
                            // editEnabled. The ixlelio code row shows only when the view model
                            // holds a ixlelio code.
                            isAliasEditable = historicalViewModel.editEnabled
                            dateVisible = true
                            emailVisible = false
                            aliasVisible = true
                            isEditButtonVisible = historicalViewModel.editEnabled
                            ixlelioCodeVisible = historicalViewModel.ixlelioCode != null
                            // updateUI comes after every flag is set so it applies their final
                            // values. The shipment code and the edit listener are set afterwards.
                            updateUI()
                            setAndShowIxlelioCode(element.shipmentCode)
                            setOnEditAliasClickListener(
                                SafeClickListener(EditAliasClickListener(fragment, element))
                            )
                        }

                        // A missing payment or payment date sends an empty string to the parser.
                        // When parsing gives null, this block is skipped and the date title is
                        // left unchanged.
                        DateUtils.parseDateTime(element.payment?.paymentDate ?: "")?.let { time ->
                            if (!DateUtils.isSameDayAfter(time, 0) && !DateUtils.isSameDayAfter(time, -1)) {
                                aliasAttachment.setDateTitle(
                                    requireContext().getString(
                                        R.string.sent_date,
                                        DateUtils.format(time, "dd/MM/yyyy")
                                    )
                                )
                            } else {
                                // Today and yesterday are shown as relative labels
                                val ctx = requireContext()
                                // In this branch, a zero day offset gives the today label and an
                                // offset of -1 gives yesterday. Any other time falls back to the
                                // same "dd/MM/yyyy" pattern.
                                aliasAttachment.setDateTitle(
                                    when {
                                        time.isDayOffset(0) -> ctx.getString(R.string.today)
                                        time.isDayOffset(-1) -> ctx.getString(R.string.yesterday)
                                        else -> time.toDateString("dd/MM/yyyy")
                                    }
                                )
                            }
                        }
                        // Weight and dimensions are fixed literals here, not values read from the
                        // response.
                        aliasAttachment.weightVisible = true
                        aliasAttachment.binding.dimensionsView.setDimensions(10.0, 50.0, 50.0)
                        aliasAttachment.weight = 7.0
                        sender.apply {
                            show()
                            val builder = StringBuilder()
                            // Missing sender name parts become empty strings, and the two separating
                            // spaces are always added.
                            fillContact(
                                fullName = builder
                                    .append(element.senderData?.personalData?.name.orEmpty())
                                    .append(' ')
                                    .append(element.senderData?.personalData?.surname1.orEmpty())
                                    .append(' ')
                                    .append(element.senderData?.personalData?.surname2.orEmpty())
                                    .toString(),
                                phone = element.senderData?.privacyData?.phonePrefix,
                                number = element.senderData?.privacyData?.phoneNumber,
                                email = element.senderData?.privacyData?.email
                            )
                            fillAddress(
                                element.senderData?.directionData?.address,
                                element.senderData?.directionData?.number,
                                element.senderData?.directionData?.postalCode,
                                element.senderData?.directionData?.city
                            )
                        }
                        receiver.apply {
                            show()
                            val builder = StringBuilder()
                            // The name is built as for the sender. A name "X" with no surname1 and
                            // surname2 "Z" gives "X  Z", with two spaces. Unlike the sender, a
                            // missing receiver email is passed as an empty string rather than
                            // null.
                            fillContact(
                                fullName = builder
                                    .append(element.receiverData?.personalData?.name.orEmpty())
                                    .append(' ')
                                    .append(element.receiverData?.personalData?.surname1.orEmpty())
                                    .append(' ')
                                    .append(element.receiverData?.personalData?.surname2.orEmpty())
                                    .toString(),
                                phone = element.receiverData?.privacyData?.phonePrefix,
                                number = element.receiverData?.privacyData?.phoneNumber,
                                email = element.receiverData?.privacyData?.email.orEmpty()
                            )
                            fillAddress(
                                element.receiverData?.directionData?.address,
                                element.receiverData?.directionData?.number,
                                element.receiverData?.directionData?.postalCode,
                                element.receiverData?.directionData?.city
                            )
                        }

                        // The total is truncated to two decimals, not rounded. For example,
                        // 12.349f becomes the string "12.349" and then "12.34€". A missing payment
                        // or price formats 0f as "0.00€".
                        val df = DecimalFormat("0.00")
                        df.roundingMode = RoundingMode.DOWN

                        // Breakdown lines are sorted by BreakdownIdComparator before they are
                        // submitted. If the payment or breakdown is null, the adapter keeps
                        // whatever list it already held.
                        element.payment?.breakdown?.also {
                            breakdownAdapter?.submitList(it.sortedWith(BreakdownIdComparator()))
                        }
                        tvTotal.text = "${df.format(java.math.BigDecimal((element.payment?.shipmentPrice?.toFloat() ?: 0f).toString()))}€"

                        // This hides the loader inside the layout. The loader dialog is dismissed
                        // separately by the trailing also.
                        loader.hide()
                    }
                }
            }.also { fragment.dismissLoaderDialog() }

            is Result2.Failure -> {
                fragment.dismissLoaderDialog()
                // Only an error equal to the Pending instance shows the delete_error message, and
                // only while a context exists; without a context nothing is shown. Any other error
                // shows the generic error.
                if (result.error == AppError.Pending.INSTANCE)
                    fragment.context?.let {
                        fragment.showMessage(it.getString(R.string.delete_error))
                    }
                else
                    fragment.showGenericError()
            }
        }
    }
}
