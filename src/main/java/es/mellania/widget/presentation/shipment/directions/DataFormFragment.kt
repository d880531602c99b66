/*
 * Base fragment for the particular or company profile forms, with subclasses filling in the view
 * work. setProfileData pushes each non-null section of a ProfileDataModel into the view model's
 * LiveData fields and leaves absent sections as they were. On attach, the host activity or else
 * the parent fragment becomes the listener, and it is dropped again on detach. A back press hands
 * the listener the current profile data instead of navigating back. onViewCreated runs the
 * subclass hooks in a fixed order: it sets up or restores state, then builds the views, then
 * observes the view model.
 */
package es.mellania.widget.presentation.shipment.directions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.ixlelio.configuration.IxlelioSummaryView
import app.ixlelio.configuration.DataFormViewModel
import app.ixlelio.configuration.ProfileDataModel

abstract class DataFormFragment : Fragment(), IxlelioSummaryView {
    /**
     * Null when neither host implements DataFormListener, so calls made through it are skipped.
     */
    protected var listener: DataFormListener? = null

    enum class Type {
        PARTICULAR, COMPANY,
    }

    protected abstract val viewModel: DataFormViewModel

    /**
     * A partial model updates only the sections it carries. Writing value directly means this must
     * be called on the main thread.
     */
    override fun setProfileData(data: ProfileDataModel) {
        data.particular?.let {
            viewModel.particularData.value = it
        }
        data.company?.let {
            viewModel.companyData.value = it
        }
        data.address?.let {
            viewModel.addressData.value = it
        }
        data.contact?.let {
            viewModel.contactData.value = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence, the parent fragment is the fallback, and the result is
        // null if neither implements the interface.
        listener = if (context is DataFormListener) context else (parentFragment as? DataFormListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it only handles back presses
        // while the fragment is started. While active it consumes the press, so any navigation
        // away is left to the listener.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            listener?.onDataReady(getProfileData())
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment holding on to a detached host; a later back
        // press then does nothing.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means the first creation. After recreation, the subclass restores state
        // instead, so values already in the view model are not reset.
        if (savedInstanceState == null) {
            setupInitialState()
        } else {
            restoreState()
        }
        // Runs after either branch, so views are built with their state already in place, and
        // observers are attached last.
        setupViews()
        observeViewModel()
    }

    protected abstract fun setupInitialState()
    protected abstract fun restoreState()
    protected abstract fun setupViews()
    protected abstract fun observeViewModel()
    /**
     * Subclasses override this to drop their view references after the view is destroyed.
     */
    protected open fun releaseViews() {
        // left empty
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    interface DataFormListener {
        fun onTypeSelected(type: Type)
        fun onDataReady(data: ProfileDataModel)
        fun onDataSaved(data: ProfileDataModel)
    }
}
