package es.mellania.widget.presentation.shipment.ixlelio.extras

/**
 * Both ends of the PDF's alias dialog: asked from the extras screen it opens the dialog, and given
 * the dialog's answer it stores the alias.
 */
class ShowAliasDialogAction(
    private val viewModel: ShipmentExtrasViewModel
) : (String) -> Unit, Function0<Unit> {

    /**
     * Delegates showing the alias dialog to the extras view model.
     */
    constructor(owner: IxlelioExtrasFragment) : this(owner.extrasViewModel)

    override fun invoke() {
        viewModel.showAliasDialog()
    }

    /**
     * Stores the alias the dialog returns, then ends loading.
     */
    override fun invoke(alias: String) {
        viewModel.alias.setValue(alias)
        viewModel.loading.setValue(false)
    }
}
