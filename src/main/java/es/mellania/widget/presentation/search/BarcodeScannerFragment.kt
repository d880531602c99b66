/*
 * Shows a scanner; each code it reads goes to the view model and fills a card, and the card's
 * button hands that code back to the previous screen. The binding is built from the layout's views
 * in onViewCreated and cleared in onDestroyView, so a read that arrives after the view is gone
 * still reaches the view model but updates no card. The code to search is read back from the
 * card's text view rather than kept in a field.
 */
package es.mellania.widget.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.ui.common.setOnClick
import app.search.ShipmentCodeUpdater
import app.ui.binding.BarcodeBinding
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.BarcodeCardView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Escáner de la etiqueta de un envío: el código leído aparece en una tarjeta, y su botón lo busca
 * en el buscador.
 */
class BarcodeScannerFragment : Fragment() {

    val viewModel: BarcodeViewModel by viewModel()
    /**
     * Holds views only while the view exists; null outside that span.
     */
    private var binding: BarcodeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_barcode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as ConstraintLayout
        val binding = BarcodeBinding(
            root, view.findViewById(R.id.barcodeCardView_barcode), view.findViewById(R.id.scanner_barcode),
            view.findViewById<ImageView>(R.id.iv_barcode), view.findViewById(R.id.separator_barcode), root, view.findViewById(R.id.toolbar_barcode)
        )
        this.binding = binding
        binding.barcodeCard.searchButton.setOnClick { searchCode() }
        // Each read result's value goes to onCodeRead; messages from the second callback are shown
        // as long toasts.
        binding.scanner.startScanning(viewLifecycleOwner, savedInstanceState, false, false, { result -> onCodeRead(result.value) }) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    /** The card rises with the code read, which joins the recent searches. */
    private fun onCodeRead(code: String) {
        viewModel.onCodeRead(code)
        // Stops here without a binding, after the view model has already received the code.
        val card: BarcodeCardView = binding?.barcodeCard ?: return
        // Posted to the card's queue instead of run now; the reticle margin is passed in pixels.
        card.post(ShipmentCodeUpdater(card, this, code, resources.getDimensionPixelSize(R.dimen.barcode_reticle_horizontal_margin)))
    }

    /** The code read goes back to the search, which looks it up. */
    private fun searchCode() {
        val code = view?.findViewById<android.widget.TextView>(R.id.tv_code_barcode)?.text?.toString().orEmpty()
        // An empty card has nothing to look up, so the tap does nothing.
        if (code.isEmpty()) return
        // The code travels back in the previous entry's saved state under "barcode"; with no
        // previous entry it is dropped, and navigateUp still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("barcode", code)
        findNavController().navigateUp()
    }

    /**
     * Returns null once the view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
