/*
 * Encodes the current shipment's attachment as Base64, sends it through the ixlelio use case and
 * turns the Either result into dialogs and navigation. On success with a body, a progress dialog
 * appears on the current fragment. Accepting it stores the response, sets its transaction id,
 * updates the attachment's page count and moves the coordinator on to payment selection. A
 * RouteFilter failure shows an error dialog that steps the coordinator back to extras, and any
 * other failure offers a retry. Because run suspends, it must be called from a coroutine.
 */
package es.mellania.widget.presentation.shipment.ixlelio

import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import androidx.fragment.app.DialogFragment
import app.ui.helpers.invokeWithListener
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericProgressDialog
import java.io.ByteArrayOutputStream
import java.io.File
import app.error.SearchFilter.RouteFilter
import app.ixlelio.usecase.GetIxlelioResponse
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.presentation.previousState
import app.files.IxlelioViewModel

class SendIxlelioAction(
    private val viewModel: IxlelioViewModel,
) {
    suspend fun run() {
        // Without shipment data there is nothing to send, so run returns without tracking or
        // showing anything.
        val shipmentData = viewModel.shipmentData.value ?: return
        // Attachment encoded as Base64 without line wrapping
        val base64 = File(shipmentData.attachment?.path).inputStream().use { inputStream ->
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                Base64OutputStream(byteArrayOutputStream, Base64.NO_WRAP).use { encoder ->
                    inputStream.copyTo(encoder)
                    // Closing the encoder flushes its final partial group and padding into the
                    // buffer before the buffer is read. For example, a 4-byte file is one full
                    // 3-byte group plus 1 leftover byte, and that byte is written as "==" padded
                    // output only on close, giving 8 characters.
                    encoder.close()
                    // The buffer holds only ASCII Base64 characters, so reading it as UTF-8 gives
                    // the same text.
                    byteArrayOutputStream.toString(Charsets.UTF_8.toString())
                }
            }
        }
        // The params bundle the whole shipment data, the encoded attachment and the view model's
        // transaction id.
        val result = viewModel.ixlelioUseCase.run(GetIxlelioResponse.IxlelioParams(
            shipmentData, base64, viewModel.transactionId
        ))
        when (result) {
            is Either.Right -> {
                val data = result.b
                // A Right with a null body is only logged. No dialog appears and the flow stays
                // where it is.
                if (data == null) {
                    Log.d("SendIxlelio", "empty ixlelio response")
                } else {
                    // With no current fragment, the success dialog is skipped and the response is
                    // never stored.
                    viewModel.dialogController.navigator.currentFragment()?.let {
                        // Everything in onAccept runs only once the user accepts. The response is
                        // stored, its transactionId is set to the view model's id as a string, and
                        // the attachment's pages become the payment page count, or 0 when that is
                        // absent. shipmentData is updated with postValue, so the new value may
                        // arrive after this callback returns.
                        GenericProgressDialog.newInstance(
                            genericModel = GenericDialogModel(
                                title = it.getString(R.string.attached),
                                acceptText = it.getString(R.string.to_continue),
                            ),
                            showSuccess = true,
                            onAccept = {
                                viewModel.ixlelioResponseData.value = data
                                viewModel.ixlelioResponseData.value!!.transactionId = viewModel.transactionId.toString()
                                val currentShipmentData = viewModel.shipmentData.value
                                viewModel.shipmentData.postValue(
                                    currentShipmentData?.copy(
                                        attachment = currentShipmentData.attachment?.copy(
                                            pages = data.paymentData?.pages ?: 0
                                        )
                                    )
                                )
                                if (data.paymentXml.isNullOrEmpty()) {
                                    // A response without payment XML is still accepted and
                                    // continues to payment selection. Only an error is tracked.
                                    viewModel.analytics.trackError("pasarela pago", "ixlelio")
                                }
                                invokeWithListener(
                                    "44756d34bae18fc82aa47c5373bb9c7f",
                                    viewModel.analyticsScreen
                                )
                                viewModel.ixlelioCoordinator.goToPaymentSelection()
                            }
                        ).also { dialog ->
                            val dialogTag = "GenericProgressDialog"
                            // Close and remove previous fragment
                            (it.childFragmentManager.findFragmentByTag(dialogTag) as? DialogFragment)?.dismiss()
                            // Dismissing any dialog already under the same tag first means a
                            // dialog from an earlier call does not stay behind the new one.
                            dialog.show(it.childFragmentManager, dialogTag)
                        }
                    }
                }
            }
            is Either.Left -> {
                // RouteFilter is matched before the catch-all branch, so only that failure type
                // leads back to extras.
                when (val error = result.a) {
                    is RouteFilter -> {
                        viewModel.analytics.trackError("adjuntar pdf", "ixlelio")
                        // The dialog shows the filter's value. Its callback sends the navigator to
                        // extras and moves the coordinator state one step back.
                        viewModel.dialogController.showErrorDialog(error.value) {
                            val coordinator = viewModel.ixlelioCoordinator
                            coordinator.navigator.goToExtras(true, true)
                            coordinator.state = coordinator.state.previousState()
                        }
                    }
                    else -> {
                        // Every other failure lands here and is tracked even if no fragment is
                        // current and no dialog appears. The dialog offers retry through the view
                        // model, and its onCancel does nothing.
                        viewModel.analytics.trackError("desglose pago", "ixlelio")
                        viewModel.dialogController.navigator.currentFragment()?.let {
                            GenericProgressDialog.newInstance(
                                genericModel = GenericDialogModel(
                                    title = it.getString(R.string.error),
                                    description = it.getString(R.string.please_try_later),
                                    acceptText = it.getString(R.string.retry),
                                    cancelText = it.getString(R.string.cancel)
                                ),
                                closeOnCancel = true,
                                onAccept = {
                                    viewModel.retry()
                                },
                                onCancel = {}
                            ).also { dialog ->
                                val dialogTag = "GenericProgressDialog"
                                // Close and remove previous fragment
                                (it.childFragmentManager.findFragmentByTag(dialogTag) as? DialogFragment)?.dismiss()
                                dialog.show(it.childFragmentManager, dialogTag)
                            }
                        }
                    }
                }
            }
        }
    }
}
