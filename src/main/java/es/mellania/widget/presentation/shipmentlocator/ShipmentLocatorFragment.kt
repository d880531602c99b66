/*
 * Shows one shipment's tracking: render() turns each ShipmentLocatorScreen state from the view
 * model into visible views. The loader is shown in onViewCreated and stays until the first handled
 * state. The favourite button either deletes an existing favourite, or hides the content and opens
 * a modal asking for an alias. When that modal closes, the content is shown again and the
 * favourite is reloaded. Each share link from the view model opens the system chooser with the
 * link as plain text.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.analytics.EventDispatcher
import app.main.core.presentation.locator.ShipmentLocatorNavigator
import app.shipment.locator.ShipmentLocatorFragmentArgs
import app.shipment.locator.ShipmentLocatorScreen
import es.mellania.widget.R
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.presentation.modals.ModalGeneral
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Localizador de un envío: su código o alias, la fase y el último evento, el favorito (guardar con
 * alias o quitar), el menú del envío, el enlace a su web y el botón de aduanas cuando el envío las
 * tiene. El código desconocido muestra el mensaje propio de la pantalla.
 */
class ShipmentLocatorFragment : Fragment() {

    /**
     * Built lazily from the bundle that ShipmentLocatorFragmentNavArgsLambda returns. The whole
     * args object is the view model's parameter.
     */
    val args by lazy { ShipmentLocatorFragmentArgs.fromBundle(ShipmentLocatorFragmentNavArgsLambda(this)()) }
    val viewModel by lazy(ShipmentLocatorFragmentViewModelLambda(this, null) { parametersOf(args) })
    /**
     * Both are injected through Koin.
     */
    val eventDispatcher by inject<EventDispatcher>()
    val navigator by inject<ShipmentLocatorNavigator>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_shipment_locator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back simply pops the navigation stack.
        view.findViewById<View>(R.id.btn_back_locator).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.btn_menu_locator).setOnClickListener(InitListenersViewClickListener(this))
        view.findViewById<View>(R.id.tv_link_locator).setOnClickListener(InitListenersLinkClickListener(this))
        // With a favourite, the button deletes it. Without one, it hides the content, which also
        // opens the modal to save it.
        view.findViewById<View>(R.id.btn_fav_locator).setOnClickListener {
            if (viewModel.favourite != null) viewModel.deleteFavourite() else setViewVisibility(View.GONE)
        }
        // The loader stays visible until render receives a state.
        setLoading(true)
        viewModel.screenState.observe(viewLifecycleOwner, Observer { render(it) })
        // Each emitted link is sent as text/plain through a chooser with no title.
        viewModel.shareLink.observe(viewLifecycleOwner, Observer { link ->
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
        })
    }

    /**
     * Must run only while the view exists, because requireView throws otherwise.
     */
    private fun render(state: ShipmentLocatorScreen) {
        val root = requireView()
        when (state) {
            is ShipmentLocatorScreen.TitleStateCreator -> {
                setLoading(false)
                // An unknown-code state shows its own title and the error text, and hides the
                // shipment group.
                root.findViewById<TextView>(R.id.tv_title_locator).text = state.screenTitle
                root.findViewById<TextView>(R.id.tv_error_locator).isVisible = true
                root.findViewById<View>(R.id.group_shipment_locator).isVisible = false
            }
            is ShipmentLocatorScreen.DataStateCreator -> {
                setLoading(false)
                // isError shows the error text next to the data rather than in place of them.
                root.findViewById<TextView>(R.id.tv_error_locator).isVisible = state.data.isError
                root.findViewById<View>(R.id.group_shipment_locator).isVisible = true
                root.findViewById<View>(R.id.btn_menu_locator).isVisible = true
                root.findViewById<TextView>(R.id.tv_title_locator).text = state.data.screenTitle
                root.findViewById<TextView>(R.id.tv_code_locator).text = viewModel.barcodeText(false)
                // The phase's ordinal indexes shipment_phases, so the array needs one string per
                // phase, in enum order, or this line throws.
                root.findViewById<TextView>(R.id.tv_phase_locator).text = resources.getStringArray(R.array.shipment_phases)[state.data.phase.ordinal]
                root.findViewById<TextView>(R.id.tv_event_title_locator).text = state.data.eventTitle
                root.findViewById<TextView>(R.id.tv_event_desc_locator).text = state.data.eventDesc
                // The button's text toggles between removing and saving, following isFavourite.
                root.findViewById<TextView>(R.id.btn_fav_locator).setText(if (state.data.isFavourite) R.string.locator_quitar_favorito else R.string.locator_guardar_favorito)
            }
            is ShipmentLocatorScreen.CircuitStateCreator -> {
                // Es el último estado que llega, el único que una vista rehecha vuelve a recibir: muestra también el envío.
                render(ShipmentLocatorScreen.DataStateCreator(viewModel.buildFavouriteState(viewModel.shippingEvent, viewModel.favourite, viewModel.favouriteKey)))
                // Con circuito verde y trámites hechos, o con cualquier otro circuito, el envío tiene aduanas.
                val circuit = state.circuit
                // Shown only when the circuit has a colour and the args allow the customs button.
                val button = root.findViewById<View>(R.id.btn_customs_locator)
                button.isVisible = circuit.color != null && args.isCustomsStateButtonVisible
                // With a known status, EnableCustomsProceduresClickListener receives it. With
                // none, EnableCustomsPendingClickListener receives a CustomStatus built from two
                // nulls.
                val status = state.customStatus.status
                if (status != null) button.setOnClickListener(EnableCustomsProceduresClickListener(this, circuit, status))
                else button.setOnClickListener(EnableCustomsPendingClickListener(this, circuit, es.mellania.widget.domain.model.customs.CustomOperation.CustomStatus(null, null)))
            }
            else -> {
                // Any other state stops the loader and shows the error text, leaving every other
                // view as it was.
                setLoading(false)
                root.findViewById<TextView>(R.id.tv_error_locator).isVisible = true
            }
        }
    }

    /**
     * Does nothing when there is no view.
     */
    fun setLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.loading_locator)?.isVisible = loading
    }

    /** Oculta el contenido mientras el modal pide el alias del favorito; al cerrarse vuelve a verse. */
    fun setViewVisibility(visibility: Int) {
        // Any value other than GONE only sets the content's visibility and returns.
        view?.findViewById<View>(R.id.group_shipment_locator)?.visibility = visibility
        if (visibility != View.GONE) return
        setLoading(false)
        // Without a favourite, one is built from the shipment code with an empty alias and the
        // modal opens to save it. With a favourite, the modal opens to rename it.
        val favourite = viewModel.favourite ?: FavouriteSharedPreferences(viewModel.shippingEvent.codEnvio, "", null)
        val modal = ModalGeneral.newInstance(
            if (viewModel.favourite == null) ModalGeneral.TYPE_SAVE else ModalGeneral.TYPE_RENAME,
            viewModel.shippingEvent.codEnvio, favourite, viewModel.sessionActive
        )
        // On close, the content is shown again and the favourite is reloaded, so the button's text
        // follows the outcome.
        modal.setDismissListener {
            view?.findViewById<View>(R.id.group_shipment_locator)?.visibility = View.VISIBLE
            viewModel.loadFavourite()
        }
        // Added to the child fragment manager under a fixed tag.
        modal.show(childFragmentManager, "MODAL_FAVORITO")
    }

    /**
     * Runs the given action immediately on the calling thread.
     */
    fun runAction(action: () -> Unit) = action()
}
