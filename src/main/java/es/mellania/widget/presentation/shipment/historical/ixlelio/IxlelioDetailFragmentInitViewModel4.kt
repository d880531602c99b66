/*
 * Observes the item-detail load result and drives the detail fragment's loader and views from it.
 * Loading shows the loader dialog. Success stores the response in the fragment's view model, then
 * fills the breakdown list, alias, attachment card, sender and receiver summaries and total.
 * Failure dismisses the loader and shows either a message or the generic error. State is shared
 * only through the fragment: this writes fragment.breakdownAdapter and fragment.shipmentCode, and
 * reads viewModel.isEditable and extraInfo after setItemDetail has been called.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.ui.state.UiState as AppError
import app.history.ui.breakdown.BreakdownIdComparator
import app.history.ui.breakdown.adapter.BreakdownAdapter
import app.result.Result as Result2
import app.appointment.date.DateUtils.INSTANCE as DateTimeHelper
import app.appointment.date.SafeClickListener
import app.util.date.DateUtils
import app.core.android.base.util.view.attachmentFieldsAbsClear
import app.shared.core.presentation.extensions.view.hide
import es.mellania.widget.R
import es.mellania.widget.domain.model.Attachment
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse
import java.math.RoundingMode
import java.text.DecimalFormat
import app.ui.helpers.createSummaryBuilder
import app.ui.helpers.setupLinearLayout

class IxlelioDetailFragmentInitViewModel4(
    private val fragment: IxlelioDetailFragment,
) : Function1<Result2<ItemDetailHistoricalResponse>, Unit> {
    override fun invoke(result: Result2<ItemDetailHistoricalResponse>) {
        when (result) {
            is Result2.Loading -> {
                fragment.showLoaderDialog()
            }

            is Result2.Success -> {
                val data = result.data
                // A null payload skips every view update below, but the loader is still dismissed
                // after this block.
                if (data != null) {
                    fragment.viewModel.setItemDetail(data)
                    with(fragment.binding) {
                        // The breakdown list is only set up while the fragment is attached.
                        if (fragment.context != null) {
                            // A fresh adapter is made on each attached success; when detached, the
                            // later submitList goes through a safe call and reaches only an
                            // adapter left from an earlier call, if there is one.
                            fragment.breakdownAdapter = BreakdownAdapter()
                            setupLinearLayout(1, false, rvBreakdown, false)
                            rvBreakdown.adapter = fragment.breakdownAdapter
                        }
                        aliasView.setAlias(alias = data.alias)
                        fragment.shipmentCode = data.shipmentCode
                        with(attachment) {
                            attachmentFieldsAbsClear()
                            setupAttachmentInfo(attachment = Attachment(alias = data.alias))
                            // Edit-alias and share both follow viewModel.isEditable, and the
                            // extras flag is true only when extraInfo is non-null.
                            setEditAliasEnabled(isEnabled = fragment.viewModel.isEditable)
                            setAttachmentVisible(true)
                            setSelectable(false)
                            setInfoVisible(true)
                            setShareEnabled(isEnabled = fragment.viewModel.isEditable)
                            setHasExtras(hasExtras = fragment.viewModel.extraInfo != null)
                            reset()
                            setAndShowIxlelioCode(code = data.shipmentCode)
                            setOnEditAliasClickListener(SafeClickListener {
                                fragment.showEditAliasDialog()
                            })
                            // A missing payment or date becomes an empty string before parsing;
                            // only a non-null parsed epoch sets the date title, otherwise the
                            // existing title is left as it was.
                            data.payment?.paymentDate.orEmpty().let { date ->
                                val dateEpoch = DateTimeHelper.parseDateTime(date)
                                if (dateEpoch != null) {
                                    // Today and yesterday get a relative label, older dates the sent date.
                                    val dateTitle = if (!DateTimeHelper.isSameDayAfter(dateEpoch, 0) &&
                                        !DateTimeHelper.isSameDayAfter(dateEpoch, -1)
                                    ) {
                                        // For a date older than yesterday, the title is the
                                        // sent_date string with the date in dd/MM/yyyy form.
                                        fragment.requireContext().getString(
                                            R.string.sent_date,
                                            DateTimeHelper.format(dateEpoch, "dd/MM/yyyy")
                                        )
                                    } else {
                                        val context = fragment.requireContext()
                                        // This branch is reached for today or yesterday; the inner
                                        // else formats the bare date without the sent_date
                                        // wrapper.
                                        when {
                                            DateUtils.isSameDayOffset(dateEpoch, 0) -> context.getString(R.string.today)
                                            DateUtils.isSameDayOffset(dateEpoch, -1) -> context.getString(R.string.yesterday)
                                            else -> DateUtils.formatDate(dateEpoch, "dd/MM/yyyy")
                                        }
                                    }
                                    setDateTitle(date = dateTitle)
                                }
                            }
                        }
                        with(senderSummary) {
                            // The name joins name, surname1 and surname2 with single spaces, and
                            // missing parts become empty, so name "N" with surname1 "S" and no
                            // surname2 gives "N S " with a trailing space.
                            setContactDetails(
                                name = createSummaryBuilder(this, false)
                                    .append(data.senderData?.personalData?.name.orEmpty())
                                    .append(' ').append(data.senderData?.personalData?.surname1.orEmpty())
                                    .append(' ').append(data.senderData?.personalData?.surname2.orEmpty()).toString(),
                                prefix = data.senderData?.privacyData?.phonePrefix,
                                number = data.senderData?.privacyData?.phoneNumber,
                                email = data.senderData?.privacyData?.email
                            )
                            setAddress(
                                address = data.senderData?.directionData?.address,
                                number = data.senderData?.directionData?.number,
                                postalCode = data.senderData?.directionData?.postalCode,
                                city = data.senderData?.directionData?.city
                            )
                        }
                        with(receiverSummary) {
                            // Same assembly as the sender, except a null receiver email is passed
                            // as an empty string rather than null.
                            setContactDetails(
                                name = createSummaryBuilder(this, false)
                                    .append(data.receiverData?.personalData?.name.orEmpty())
                                    .append(' ').append(data.receiverData?.personalData?.surname1.orEmpty())
                                    .append(' ').append(data.receiverData?.personalData?.surname2.orEmpty()).toString(),
                                prefix = data.receiverData?.privacyData?.phonePrefix,
                                number = data.receiverData?.privacyData?.phoneNumber,
                                email = data.receiverData?.privacyData?.email.orEmpty()
                            )
                            setAddress(
                                address = data.receiverData?.directionData?.address,
                                number = data.receiverData?.directionData?.number,
                                postalCode = data.receiverData?.directionData?.postalCode,
                                city = data.receiverData?.directionData?.city
                            )
                        }
                        // Two decimals, truncated toward zero rather than rounded, so 12.349
                        // formats as "12.34".
                        val decimalFormat = DecimalFormat("0.00").apply {
                            roundingMode = RoundingMode.DOWN
                        }
                        // A null breakdown leaves the adapter's list unchanged; otherwise a sorted
                        // copy ordered by BreakdownIdComparator is submitted.
                        data.payment?.breakdown?.let {
                            fragment.breakdownAdapter?.submitList(it.sortedWith(BreakdownIdComparator()))
                        }
                        // The Float goes through its decimal text into BigDecimal before
                        // formatting, so 4.5f becomes "4.50€" and a missing price becomes "0.00€".
                        tvTotal.text = decimalFormat.format((data.payment?.shipmentPrice ?: 0f).toString().toBigDecimal()).plus('€')
                        progress.hide()
                    }
                }
                // Runs whether or not data was present, so a Success never leaves the loader
                // showing.
                fragment.dismissLoaderDialog()
            }

            is Result2.Failure -> {
                fragment.dismissLoaderDialog()
                // Only the Pending error shows the delete_error message, and only while a context
                // is attached; every other error falls back to showError.
                if (result.error == AppError.Pending.INSTANCE) {
                    fragment.context?.let {
                        fragment.showMessage(it.getString(R.string.delete_error) ?: return@let)
                    }
                } else fragment.showError()
            }
        }
    }
}
