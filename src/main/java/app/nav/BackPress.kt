package app.nav

import androidx.activity.addCallback
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment

/** The system back runs the screen's own back while its view lives. */
fun SimpleShptBaseFragment.setupBackPress() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBack() }
}
