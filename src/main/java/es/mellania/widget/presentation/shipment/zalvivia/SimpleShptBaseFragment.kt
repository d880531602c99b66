/*
 * Base fragment that gives subclasses injected analytics and a loader dialog, shown and dismissed
 * by tag in the child fragment manager. It sends the system back press to handleBack and calls
 * onDestroyCleanup once the view is destroyed.
 */
package es.mellania.widget.presentation.shipment.zalvivia

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.analytics.EventDispatcher
import app.customs.loader.LoaderDialog
import org.koin.android.ext.android.inject

abstract class SimpleShptBaseFragment : Fragment() {

    protected val analytics: EventDispatcher by inject()
    open fun onDestroyCleanup() {}


    fun dismissLoader() {
        // Fragment transactions after the state is saved would throw, so both loader methods do
        // nothing then.
        if (!isStateSaved) {
            (childFragmentManager.findFragmentByTag("LoaderDialog")
                    as? LoaderDialog)?.dismiss()
        }
    }

    fun showLoader()
    {
        // Removes any earlier loader before a new one is added under the same tag.
        dismissLoader()

        if (!isStateSaved) {

            LoaderDialog().apply {
                arguments = Bundle().apply { putInt("loading_type", 0) }
            }.show(childFragmentManager, "LoaderDialog")
        }
    }


    abstract fun handleBack()

    /*
     * Ciclo de vida
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as lifecycle owner, the callback stops catching back presses once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { handleBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        onDestroyCleanup()
    }
}
