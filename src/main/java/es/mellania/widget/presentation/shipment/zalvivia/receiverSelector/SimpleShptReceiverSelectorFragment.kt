package es.mellania.widget.presentation.shipment.zalvivia.receiverSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.shipment.receiverselector.SimpleShptReceiverSelectorFragmentArgs
import es.mellania.widget.R
import es.mellania.widget.domain.Feature
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Where the parcel goes: the receiver's home, or an office or CityPaq picked on the map (an office
 * comes back through the extras' deep link, a CityPaq to this screen). A CityPaq is not offered
 * for a parcel too big for it or with extras.
 */
class SimpleShptReceiverSelectorFragment : SimpleShptBaseFragment() {

    class Binding(root: View) {
        val toolbarProgress: ShipmentToolbar = root.findViewById(R.id.toolbar_receiver_selector)
        val home: View = root.findViewById(R.id.btn_receiver_selector_home)
        val office: View = root.findViewById(R.id.btn_receiver_selector_office)
        val citypaq: View = root.findViewById(R.id.btn_receiver_selector_citypaq)
        val citypaqInfo: TextView = root.findViewById(R.id.tv_receiver_selector_citypaq)
    }

    private val args: SimpleShptReceiverSelectorFragmentArgs by navArgs()

    val viewModel: SimpleShptReceiverSelectorViewModel by viewModel { parametersOf(args.edit) }

    lateinit var binding: Binding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_receiver_selector, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo entrega")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarProgress.apply {
            setTitle(getString(R.string.shpt_receiver_selector_title))
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener { viewModel.showCancelDialog() })
        }
        binding.home.setOnClickListener(SafeClickListener(ReceiverSelectorNextClickListener(this)))
        binding.office.setOnClickListener(SafeClickListener { viewModel.openOfficeSearch(viewModel.edit) })
        binding.citypaq.setOnClickListener(SafeClickListener { viewModel.openCityPaqSearch(viewModel.edit, true) })
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer(ToolbarProgressHandler(this)))
        viewModel._citypaqDisabled.observe(viewLifecycleOwner, Observer(CitypaqStatusHandler(this)))
        // A point picked on the map comes back here (a CityPaq, or any point while editing).
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Feature>(SELECTED_FEATURE).observe(viewLifecycleOwner, Observer { feature ->
                if (feature == null) return@Observer
                handle.remove<Feature>(SELECTED_FEATURE)
                viewModel.pickPoint(feature, handle.get<Boolean>("citypaqMode") == true)
                findNavController().navigate(
                    if (viewModel.edit) R.id.action_simpleShptReceiverSelectorFragment_to_simpleShptSummaryFragment
                    else R.id.action_simpleShptReceiverSelectorFragment_to_simpleShptExtrasFragment
                )
            })
        }
    }

    /** The CityPaq option's notice; the option is offered only when enabled. */
    fun showCitypaqInfo(text: Int, icon: Int, enabled: Boolean) {
        binding.citypaqInfo.setText(text)
        binding.citypaqInfo.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), icon), null, null, null)
        binding.citypaq.isEnabled = enabled
    }

    override fun handleBack() = viewModel.navigateToNavHost()

    companion object {
        /** The key under which the map search hands back the picked point. */
        const val SELECTED_FEATURE = "selectedFeature"
    }
}
