/*
 * Shows the sender's data in a two-page pager, with the person form on page 0 and the company form
 * on page 1, under a tab bar and a toolbar. The view model's rightTabSelected picks the tab, and
 * its particular and company live data feed the pages through SenderDataObserver. The pages call
 * back through DataFormListener, and onDataSaved passes a page's data to validateAndRun. The
 * binding exists only between onCreateView and onDestroyView. Page lookups return null while the
 * fragment is not added or a page has not been created.
 */
package es.mellania.widget.presentation.shipment.zalvivia.sender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.appointment.date.SafeClickListener
import app.ixlelio.configuration.IxlelioSummaryView
import app.shipment.sender.ShipmentSenderViewModel
import app.shipment.sender.SimpleShptPagerAdapter
import app.shipment.sender.SimpleShptSenderFragmentArgs
import app.shipment.sender.SimpleShptSenderListener
import app.ixlelio.configuration.ProfileDataModel
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.shipment.directions.DataFormFragment
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.core.parameter.parametersOf
import unnamed.SenderDataObserver

/**
 * The sender of the simple shipment, as a person or a company, each on its page (the data forms);
 * a page's continue keeps it and goes on to where the parcel is handed in, its save goes back to
 * the summary when editing.
 */
class SimpleShptSenderFragment : SimpleShptBaseFragment(), GenericExitEditDialog.ExitEditListener, DataFormFragment.DataFormListener {

    class Binding(root: View) {
        val progress: ShipmentToolbar = root.findViewById(R.id.toolbar_sender)
        val tab: CustomTab = root.findViewById(R.id.tab_sender)
        @JvmField val vpContainer: ViewPager2 = root.findViewById(R.id.vp_container)
        val pager: ViewPager2 get() = vpContainer
        val error: TextView = root.findViewById(R.id.tv_sender_error)
        val footer: TextView = root.findViewById(R.id.footer)
    }

    private val args: SimpleShptSenderFragmentArgs by navArgs()

    /**
     * Obtained lazily through SenderViewModelProvider, with args.edit supplied as the factory
     * parameter.
     */
    val viewModel: ShipmentSenderViewModel by lazy(SenderViewModelProvider(this, null) { parametersOf(args.edit) })

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a view tree
     * that is gone.
     */
    private var _binding: Binding? = null

    /**
     * Throws a NullPointerException when no view exists, that is before onCreateView or after
     * onDestroyView.
     */
    fun binding(): Binding = _binding!!

    fun shipmentViewModel() = viewModel

    /** The page on show. */
    fun summaryView(): IxlelioSummaryView? = page(binding().vpContainer.currentItem)

    /**
     * These four accessors return the same two pages under two pairs of names: position 0 is the
     * person, matching particular, and position 1 is the company.
     */
    fun getSummaryView(): IxlelioSummaryView? = page(0)

    fun getSecondarySummaryView(): IxlelioSummaryView? = page(1)

    fun contactSummaryView(): IxlelioSummaryView? = page(0)

    fun companySummaryView(): IxlelioSummaryView? = page(1)

    // FragmentStateAdapter tags each page "f" and its item id.
    private fun page(position: Int) = if (isAdded) childFragmentManager.findFragmentByTag("f$position") as? IxlelioSummaryView else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_sender, container, false).also { _binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        // Sends the same tracking tag on every resume, including a return from another screen.
        viewModel.trackEvent("envio sencillo remitente")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding()
        binding.progress.apply {
            setTitle(getString(R.string.shpt_sender_title))
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener(SenderClickListener2(this@SimpleShptSenderFragment)))
        }
        // Swiping is off, so the page changes only from code and never from the user dragging.
        binding.vpContainer.isUserInputEnabled = false
        // The adapter adds its pages to the child fragment manager, which is where page() looks
        // them up by tag. It follows the view's lifecycle, not the fragment's.
        binding.vpContainer.adapter = SimpleShptPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.tab.selectorListener = SimpleShptSenderListener(this)

        // Selects the matching tab first, then passes the same flag to SenderCompanyToggle.
        viewModel.rightTabSelected.observe(viewLifecycleOwner, Observer { isCompany ->
            if (isCompany) binding.tab.selectRight() else binding.tab.selectLeft()
            SenderCompanyToggle(this)(isCompany)
        })
        // Each observer's index is the position of the page its data belong to: 0 for the person
        // and 1 for the company.
        viewModel.particular.observe(viewLifecycleOwner, SenderDataObserver(0, this))
        viewModel.company.observe(viewLifecycleOwner, SenderDataObserver(1, this))
        // A null error hides the message. Any other value is read as a string resource id and
        // shown.
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            binding.error.isVisible = error != null
            binding.error.text = error?.let { getString(it) }
        })
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer(SenderProgress(this)))
    }

    /** A page shows what the view model holds for it once its view is there, and its save button when editing. */
    fun onPageReady() {
        // Calls that arrive when the fragment has no view, before onViewCreated or after
        // onDestroyView, do nothing.
        if (view == null) return
        // A page receives data only if both the value and the page exist. A page created later
        // gets its data when it next calls in here.
        viewModel.particular.value?.let { getSummaryView()?.setProfileData(it) }
        viewModel.company.value?.let { getSecondarySummaryView()?.setProfileData(it) }
        SenderContactEdit(this)(viewModel.edit)
        SenderCompanyEdit(this)(viewModel.edit)
    }

    /**
     * Choosing a form type runs the same refresh as a page becoming ready.
     */
    override fun onTypeSelected(type: DataFormFragment.Type) = onPageReady()

    /** Back on a page leaves as the toolbar's back does. */
    override fun onDataReady(data: ProfileDataModel) = handleBack()

    /** A page's continue or save: its data are checked and kept. */
    override fun onDataSaved(data: ProfileDataModel) =
        viewModel.validateAndRun(run = { viewModel.confirmSend() }, currentProfile = data)

    /**
     * The view model gets two things: the profile of the page on show, or null when that page is
     * not found, and a fallback that goes to the nav host.
     */
    override fun handleBack() = viewModel.handleBack(summaryView()?.getProfileData()) { viewModel.navigateToNavHost() }

    /**
     * Confirming the exit-edit dialog runs SenderClickListener1 on the root view. requireView
     * throws if the view is already gone.
     */
    override fun onExitEditConfirm() = SenderClickListener1(this)(requireView())

    /**
     * Cancelling the exit-edit dialog goes straight to the nav host.
     */
    override fun exitEditCancel() = viewModel.navigateToNavHost()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that binding() fails fast instead of reaching a destroyed view.
        _binding = null
    }

    companion object {
        /**
         * A static accessor for Java callers. Like binding(), it throws when no view exists.
         */
        @JvmStatic
        fun bindingOf(fragment: SimpleShptSenderFragment) = fragment.binding()
    }
}
