package es.mellania.widget.presentation.shipmentlocator

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.helpers.invokeWithListener

public class InitListenersViewClickListener(public val fragment: ShipmentLocatorFragment) :
        Function1<View, Unit> {
    public override operator fun invoke(it: View) {
        fragment.setLoading(true)
        invokeWithListener("022441d377c69b124eff5b222beaa919", fragment.eventDispatcher, null, 2)
        // Edit is offered only for a saved favourite. Belnero needs all three of enabled, linked
        // and available.
        val editOption = fragment.viewModel.favourite != null
        val model = fragment.viewModel
        val belneroOption = model.belneroEnabled && model.isLinked() && model.belneroAvailable
        val menuListener = InitListenersMenuActionListener(this)
        val menu = MenuBottomDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("edit_option", editOption)
        bundle.putBoolean("belnero_option", belneroOption)
        menu.arguments = bundle
        menu.listener = menuListener
        // The loader shows while the sheet is open and goes when it is done, whichever way it closes.
        menu.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) fragment.setLoading(false) })
        // Shown in the child fragment manager under the tag MENU_ENVIOS.
        menu.show(fragment.childFragmentManager, "MENU_ENVIOS")
    }
}
