/*
 * Shows the user's codes in a list with separate empty and error states, driven by a view model
 * scoped to the code navigation graph. onCreateView binds the layout by hand and stores the
 * binding. onViewCreated then observes codesResult and detailResult, starts loadCodes and wires
 * the toolbar, the retry button and the tab selector. Both observers switch between loader, error
 * and content, and a successful detail load opens a bottom sheet. A tab change filters the stored
 * codesResponse and writes the result back into codesResult, so the first observer renders it.
 */
package es.mellania.widget.presentation.shipment.mycodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.mycodes.history.HistoricalAdapter
import app.core.ui.base.databinding.FragmentShipmentCodeBinding
import app.ui.binding.GenericErrorBinding
import app.ui.binding.LottieRootBinding
import app.appointment.date.SafeClickListener
import es.mellania.widget.presentation.observe
import app.core.ui.base.result.Result
import es.mellania.widget.presentation.setSafeClickListener as setOnSafeClickListener
import app.core.ui.base.setupNavigation
import app.core.ui.base.setupToolbar
import com.airbnb.lottie.LottieAnimationView
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.customviews.Toolbar
import es.mellania.widget.presentation.shipment.ShipmentBaseFragment
import es.mellania.widget.presentation.shipment.ShipmentViewModelFactory

class MyCodesFragment : ShipmentBaseFragment(), CustomTab.SelectorListener {

    /**
     * All destinations of the code_navigation graph share this instance, so tabType and
     * codesResponse outlive this fragment's view while the graph is on the back stack.
     */
    private val myCodesViewModel by navGraphViewModels<MyCodesViewModel>(R.id.code_navigation) { ShipmentViewModelFactory() }

    private lateinit var binding: FragmentShipmentCodeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so while it is active a back press
        // calls loadShipment in place of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            loadShipment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the layout by hand and reports the first required view that is missing
        val view = layoutInflater.inflate(R.layout.fragment_shipment_code, null, false)
        // missingId always holds the id currently being looked up, so the exception thrown after a
        // failed lookup names that view.
        var missingId = R.id.custom_tab_codes
        val customTabCodes = view.findViewById<CustomTab>(R.id.custom_tab_codes)
        if (customTabCodes != null) {
            missingId = R.id.cv_without_codes
            val withoutCodesView = view.findViewById<View>(R.id.cv_without_codes)
            if (withoutCodesView != null) {
                // The inner ids are searched inside cv_without_codes, not the root, and are
                // tracked apart from missingId so the right name is reported.
                var missingInnerId = R.id.iv_empty_codes
                val ivEmptyCodes = withoutCodesView.findViewById<LottieAnimationView>(R.id.iv_empty_codes)
                if (ivEmptyCodes != null) {
                    missingInnerId = R.id.tv_description_none
                    val tvDescriptionNone = withoutCodesView.findViewById<TextView>(R.id.tv_description_none)
                    if (tvDescriptionNone != null) {
                        missingInnerId = R.id.tv_title_none
                        val tvTitleNone = withoutCodesView.findViewById<TextView>(R.id.tv_title_none)
                        if (tvTitleNone != null) {
                            // The cast requires cv_without_codes to be a ConstraintLayout, and any
                            // other type fails here with a ClassCastException.
                            val withoutCodes = LottieRootBinding(withoutCodesView as ConstraintLayout, ivEmptyCodes, tvDescriptionNone, tvTitleNone)
                            missingId = R.id.rvCodes
                            val rvCodes = view.findViewById<RecyclerView>(R.id.rvCodes)
                            if (rvCodes != null) {
                                missingId = R.id.toolbar_shipment_code
                                val toolbar = view.findViewById<Toolbar>(R.id.toolbar_shipment_code)
                                if (toolbar != null) {
                                    missingId = R.id.v_codes_error
                                    val codesErrorView = view.findViewById<View>(R.id.v_codes_error)
                                    if (codesErrorView != null) {
                                        val codesError = GenericErrorBinding.bind(codesErrorView)
                                        missingId = R.id.view_top_tab
                                        val viewTopTab = view.findViewById<View>(R.id.view_top_tab)
                                        if (viewTopTab != null) {
                                            // This is the only successful exit, and binding is
                                            // assigned as a side effect, so onViewCreated must not
                                            // run unless every lookup above succeeded.
                                            return FragmentShipmentCodeBinding(view as ConstraintLayout, customTabCodes, withoutCodes, rvCodes, toolbar, codesError, viewTopTab).also { binding = it }.root
                                        }
                                    }
                                }
                            }
                            // This is reached when rvCodes, the toolbar, v_codes_error or
                            // view_top_tab is missing.
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        }
                    }
                }
                // This is reached when one of the three views inside cv_without_codes is missing.
                throw NullPointerException("Missing required view with ID: " + withoutCodesView.resources.getResourceName(missingInnerId))
            }
        }
        // This is reached when custom_tab_codes or cv_without_codes itself is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.selectTab(1)
        // Because this sits in onResume, the screen is tracked again each time the fragment comes
        // back to the foreground.
        myCodesViewModel.trackScreen("codigos oficina")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.hideProgress()
        setupNavigation()
        setupToolbar()

        // A tapped item only requests the detail, and the answer arrives through the detailResult
        // observer below.
        binding.rvCodes.adapter = HistoricalAdapter { myCodesViewModel.getCodeDetail(it.code) }

        observe(myCodesViewModel.codesResult) { result ->
            when (result) {
                is Result.Loading -> {
                    showLoader()
                }
                is Result.Failure -> {
                    dismissLoader()
                    showErrorState()
                }
                is Result.Success -> {
                    dismissLoader()
                    // With zero codes only the empty card shows; with, say, three codes the list
                    // shows and receives all three, and both branches hide the error view.
                    result.data.codes.let {
                        if (it.isEmpty()) {
                            binding.rvCodes.visibility = View.GONE
                            binding.cvWithoutCodes.root.visibility = View.VISIBLE
                            binding.vCodesError.root.visibility = View.GONE
                        } else {
                            binding.rvCodes.visibility = View.VISIBLE
                            binding.cvWithoutCodes.root.visibility = View.GONE
                            binding.vCodesError.root.visibility = View.GONE
                            (binding.rvCodes.adapter as? HistoricalAdapter)?.submitList(it)
                        }
                    }
                }
            }
        }

        observe(myCodesViewModel.detailResult) {
            when (it) {
                is Result.Loading -> {
                    showLoader()
                }
                is Result.Failure -> {
                    dismissLoader()
                    showErrorState()
                }
                is Result.Success -> {
                    dismissLoader()
                    // code and alias are written into the arguments Bundle before show, so the
                    // dialog can read them when it is created.
                    val dialog = DetailBottomDialogFragment().apply {
                        arguments = Bundle().apply {
                            code = it.data.code
                            alias = it.data.alias
                        }
                    }
                    dialog.show(childFragmentManager, "DETALLE_CODIGO")
                }
            }
        }

        // This runs on every view creation, including a return from the back stack, so the list is
        // reloaded each time.
        myCodesViewModel.loadCodes()

        // The toolbar back action reloads through shipmentViewModel from the base fragment, not
        // through myCodesViewModel.
        binding.toolbarShipmentCode.setOnBackClickListener(SafeClickListener {
            shipmentViewModel.loadCodes()
        })
        // Retrying from the error view repeats the same load, so the codes observer moves back
        // through Loading.
        binding.vCodesError.buttonErrorGeneric.setOnSafeClickListener { myCodesViewModel.loadCodes() }
        binding.customTabCodes.selectorListener = this
    }

    override fun onLeftSelected() {
        myCodesViewModel.tabType = TabCodesType.IN_PROGRESS
        // The filter runs on the cached codesResponse with no new load, and the result goes
        // straight into codesResult as a Success, so it shows either the list or the empty card.
        myCodesViewModel.codesResult.value = Result.Success(myCodesViewModel.filterCodes(myCodesViewModel.codesResponse, TabCodesType.IN_PROGRESS))
    }

    override fun onRightSelected() {
        myCodesViewModel.tabType = TabCodesType.EXPIRED
        // Same as the left tab but with EXPIRED, and tabType is set first so the view model holds
        // the chosen tab.
        myCodesViewModel.codesResult.value = Result.Success(myCodesViewModel.filterCodes(myCodesViewModel.codesResponse, TabCodesType.EXPIRED))
    }

    fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both content views are hidden so that only the error view with its retry button stays
     * visible.
     */
    private fun showErrorState() {
        binding.rvCodes.visibility = View.GONE
        binding.cvWithoutCodes.root.visibility = View.GONE
        binding.vCodesError.root.visibility = View.VISIBLE
    }
}
