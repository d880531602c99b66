package es.mellania.widget.presentation.shipment.dialogs

import android.util.Log
import androidx.fragment.app.Fragment
import app.customs.loader.LoaderDialog

/**
 * Shows the loader dialog on the fragment's child fragment manager.
 */
class ShowLoadingLambda(
  private val fragment: Fragment
) : () -> Unit {
  override operator fun invoke() {
    Log.d("CORREOS_APP", "NAVIGATION :: show loading")
    // Each call creates a new loader, added through this fragment's child manager.
    LoaderDialog.newInstance(0).show(fragment.getChildFragmentManager(), "LoaderDialog")
  }
}
