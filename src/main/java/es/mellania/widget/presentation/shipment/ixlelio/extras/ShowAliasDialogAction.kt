package es.mellania.widget.presentation.shipment.ixlelio.extras

/**
 * Delegates showing the alias dialog to the extras view model.
 */
class ShowAliasDialogAction(private val owner: IxlelioExtrasFragment) : Function0<Unit> {
    override fun invoke() {
        owner.extrasViewModel.showAliasDialog()
    }
}
