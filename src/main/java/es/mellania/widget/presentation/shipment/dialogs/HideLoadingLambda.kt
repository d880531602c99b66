package es.mellania.widget.presentation.shipment.dialogs

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment

/**
 * Hides the loader when the given fragment is a dialog.
 */
class HideLoadingLambda(
  private val fragment: Fragment
) : () -> Unit {
  override operator fun invoke() {
    Log.d("CORREOS_APP", "NAVIGATION :: hide loading")
    // If fragment is not a DialogFragment, the cast gives null and nothing runs.
    val loaderDialog: DialogFragment? = fragment as? DialogFragment
    loaderDialog?.dismiss()
  }
}
