/*
 * Applies a new alias to the shipment's attachment when one exists, and always shows it as the
 * attachment card's title.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

class AliasChangedObserver(private val owner: IxlelioExtrasFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        owner.ixlelioViewModel.shipmentData.value?.attachment?.alias = it
        IxlelioExtrasFragment.getBinding(owner).cardAttachment.setTitle(it)
    }
}
