/*
 * Flips the card buttons' visibility flag. A null value counts as false, so it becomes true.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

class ToggleSelectedAction(private val owner: IxlelioExtrasFragment) : Function0<Unit> {
    override fun invoke() {
        val buttonsVisible = owner.extrasViewModel.cardButtonsVisible
        buttonsVisible.setValue(buttonsVisible.value != true)
    }
}
