/*
 * Forwards a request to delete the PDF to the extras view model.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

class AskDeletePdfAction(private val owner: IxlelioExtrasFragment) : Function0<Unit> {
    override fun invoke() {
        owner.extrasViewModel.askForDeletePdf()
    }
}
