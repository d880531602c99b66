/*
 * Runs a favourite's alias prompt without a window of its own. On first creation it opens the
 * alias dialog in its child fragment manager and takes the accepted text through the
 * GenericInputDialog.Listener callbacks, which that dialog calls on its parent fragment. It then
 * passes the edited favourite to the view model. Either view-model result, the saved list or an
 * error, closes it, and so does cancelling.
 */
package es.mellania.widget.presentation.modals

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import es.mellania.widget.R
import es.mellania.widget.domain.FavouriteSharedPreferences
import m.a.a.b.navigation.AliasDialogNavigator
import org.koin.android.ext.android.get

/**
 * Modal de favoritos: pide el alias de un envío con [AliasDialogNavigator.showAliasDialog] y lo
 * guarda (o renombra, tipo [TYPE_RENAME]) con [ModalGeneralViewModel]; se cierra al terminar, con
 * la lista guardada o con el error.
 */
class ModalGeneral : DialogFragment(), GenericInputDialog.Listener {

    val viewModel by lazy { ModalGeneralViewModelLambda(this, null, null)() }
    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sin ventana propia: el diálogo que se ve es el del alias.
        showsDialog = false
        // Any emission closes the modal; its value isn't used here.
        viewModel.favourites.observe(this, Observer { close() })
        viewModel.errorMessage.observe(this, Observer { close() })
        // Runs only on first creation, so a recreated modal doesn't open a second alias dialog
        // over the one the child fragment manager restores. TYPE_RENAME picks the rename title,
        // and any other type the save title.
        if (savedInstanceState == null) {
            val title = getString(if (requireArguments().getInt(ARG_TYPE) == TYPE_RENAME) R.string.modal_favoritos_renombrar else R.string.modal_favoritos_guardar)
            get<AliasDialogNavigator>().showAliasDialog(requireContext(), childFragmentManager, title, favourite().description.orEmpty())
        }
    }

    /**
     * With no favourite argument, a new one is built from the shipping code (empty when absent),
     * an empty description and no id.
     */
    private fun favourite() = requireArguments().getSerializable(ARG_FAVOURITE) as? FavouriteSharedPreferences
        ?: FavouriteSharedPreferences(requireArguments().getString(ARG_CODE).orEmpty(), "", null)

    override fun onInputAccepted(text: String) {
        viewModel.save(favourite().copy(description = text), requireArguments().getBoolean(ARG_SESSION))
    }

    override fun onInputCancelled() = close()

    private fun close() {
        // The isAdded check skips the dismiss when the fragment is already gone, while the dismiss
        // listener still runs.
        if (isAdded) dismissAllowingStateLoss()
        dismissListener?.invoke()
    }

    companion object {
        const val TYPE_SAVE = 7
        const val TYPE_RENAME = 8
        private const val ARG_TYPE = "type"
        private const val ARG_CODE = "shippingCode"
        private const val ARG_FAVOURITE = "favourite"
        private const val ARG_SESSION = "sessionActive"

        fun newInstance(type: Int, shippingCode: String?, favourite: FavouriteSharedPreferences?, sessionActive: Boolean?) = ModalGeneral().apply {
            arguments = bundleOf(ARG_TYPE to type, ARG_CODE to shippingCode, ARG_FAVOURITE to favourite, ARG_SESSION to (sessionActive ?: false))
        }
    }
}
