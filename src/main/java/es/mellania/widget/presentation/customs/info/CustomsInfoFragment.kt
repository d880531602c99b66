package es.mellania.widget.presentation.customs.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.appointment.date.SafeClickListener
import app.nav.navigation.CustomsNavigator
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.navigation.GoToCustomsAction
import org.koin.android.ext.android.inject

/**
 * What customs is, why a shipment from outside the European Union goes through it, its circuits
 * and what is paid; from here the user can go to the customs procedures.
 */
class CustomsInfoFragment : Fragment() {

    private val navigator: CustomsNavigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_info).apply {
            setTitle(getString(R.string.customs_info_title))
            showProgress(false)
            setOnBackClickListener(SafeClickListener { findNavController().navigateUp() })
        }
        view.findViewById<View>(R.id.btn_customs_info_procedures).setOnClickListener(SafeClickListener { GoToCustomsAction(navigator)() })
    }
}
