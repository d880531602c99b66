/*
 * Builds the customs first-time screen from the navigation arguments and the shared
 * CustomsViewModel. The shipment from the arguments starts its procedure, and the toolbar's back
 * closes the scope. The conditions checkbox writes through the view model, which stores the choice
 * and hides the required-data notice once the conditions are accepted. The start button's listener
 * is given the fragment itself, and the companion's accessor lets that outside code reach the
 * private view model.
 */
package es.mellania.widget.presentation.customs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.customs.CustomsFirstTimeClickListener
import app.customs.CustomsFragmentArgs
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.navigation.GoToCustomsInfoAction
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The start of a shipment's customs procedure: what it takes, and the conditions of the customs
 * handling, which the user accepts before going on.
 */
class CustomsFirstTimeFragment : Fragment() {

    companion object {
        @JvmStatic
        fun accessViewModel(fragment: CustomsFirstTimeFragment): CustomsViewModel = fragment.viewModel
    }

    private val viewModel: CustomsViewModel by viewModel()
    private val args: CustomsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_first_time, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null shipping event starts nothing. The view model ignores a second start, so
        // recreating the view keeps the first shipment and its data scope.
        args.shippingEvent?.let { viewModel.start(it) }
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_first_time).apply {
            setTitle(getString(R.string.customs_title))
            setProgress(0)
            setOnBackClickListener(SafeClickListener { viewModel.closeScope(true) })
        }
        view.findViewById<TextView>(R.id.tv_customs_first_time_code).text =
            getString(R.string.customs_first_time_code, args.shippingEvent?.codEnvio.orEmpty())
        val conditions = view.findViewById<CheckBox>(R.id.cb_customs_first_time_conditions)
        // Only an explicit true ticks the box. It is set before the listener is attached, so
        // restoring the state does not write the stored value again.
        conditions.isChecked = viewModel.conditionsAccepted.value == true
        conditions.setOnCheckedChangeListener { _, checked -> viewModel.acceptConditions(checked) }
        val required = view.findViewById<View>(R.id.tv_customs_first_time_required)
        // The notice shows only for true; null and false both hide it.
        viewModel.showDataRequired.observe(viewLifecycleOwner, Observer { required.isVisible = it == true })
        // The info link's navigation goes through the coordinator's navigator held by the view
        // model, not through this fragment's own controller.
        view.findViewById<View>(R.id.tv_customs_first_time_info).setOnClickListener(
            SafeClickListener { GoToCustomsInfoAction(viewModel.customsCoordinator.navigator)() }
        )
        view.findViewById<View>(R.id.btn_customs_first_time_start).setOnClickListener(CustomsFirstTimeClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("aduanas inicio")
    }
}
