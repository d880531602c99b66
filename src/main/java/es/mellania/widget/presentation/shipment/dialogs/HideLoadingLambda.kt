package es.mellania.widget.presentation.shipment.dialogs

import android.util.Log
import androidx.fragment.app.Fragment
import v.o.b.c

/**
 * Hides the loader when the given fragment is a dialog of type [c].
 */
class HideLoadingLambda(
  private val fragment: Fragment
) : () -> Unit {
  override operator fun invoke() {
    Log.d("CORREOS_APP", "NAVIGATION :: hide loading")
    // If fragment is not a c, the cast gives null and nothing runs.
    val loaderDialog: c? = fragment as? c
    loaderDialog?.F()
  }
}
