package es.mellania.widget.presentation.belnero

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.customs.loader.LoaderDialog
import app.belnero.detail.BelneroViewModel
import es.mellania.widget.R

/**
 * Base fragment class for any view associated to the Belnero microapp.
 * Contains commonly used logic.
 */
open class BelneroBaseFragment : Fragment() {

    /**
     * Shared by every fragment in the belnero_navigation graph while that graph is on the back
     * stack.
     */
    internal val belneroViewModel: BelneroViewModel by navGraphViewModels(
        R.id.belnero_navigation
    ) {
        BelneroViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle; while active, back runs exitFlow instead of the
        // default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            exitFlow()
        }
    }

    protected open fun exitFlow(
        closeScope: Boolean = false
    ) {
        if (closeScope)
            // Null when the scope is already closed, so repeated exits don't fail.
            belneroViewModel.getKoin().getScopeOrNull("BelneroID")?.close()
        // Navigation is driven by the host fragment held by the view model
        belneroViewModel.navigator.currentFragment()?.findNavController()?.navigateUp()
    }

    protected fun showLoader() {
        // Keeps at most one loader under this tag.
        dismissLoader()

        // Dialog transactions after state is saved throw, so the loader is skipped then.
        if (isStateSaved.not()) {
            val loader = LoaderDialog()
            val bundle = Bundle().apply {
                putInt(
                    "loading_type",
                    0
                )
            }
            loader.arguments = bundle
            loader.show(
                childFragmentManager,
                "LoaderDialog"
            )
        }
    }

    protected fun dismissLoader() {
        if (isStateSaved) return
        val fragment = childFragmentManager.findFragmentByTag(
            "LoaderDialog"
        )
        if (fragment != null) {
            val loaderDialog: LoaderDialog? = fragment as? LoaderDialog
            loaderDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewReset()
    }

    protected open fun onViewReset() {
    }
}
