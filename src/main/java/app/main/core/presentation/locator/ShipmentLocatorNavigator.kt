/*
 * Routes actions from the locator's menu. A BelneRo detail request goes straight to the app
 * navigator. A shipping code is drawn as a barcode bitmap and shown in a dialog over the active
 * screen.
 */
package app.main.core.presentation.locator

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.navigation.coordinator.AppNavigationCoordinator
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import es.mellania.widget.domain.model.belnero.BelneRo

/**
 * Rutas del menú del localizador: el detalle de BelneRo y el código de barras del envío.
 */
class ShipmentLocatorNavigator(private val appNavigator: AppNavigationCoordinator) {

    fun goToBelneroDetail(belnero: BelneRo, hideButtons: Boolean) = appNavigator.goToBelneroDetail(belnero, hideButtons)

    /** El código en barras (Code 128) sobre la pantalla activa. */
    fun goToShipmentBarcode(shippingCode: String) {
        // When there is no active fragment or primary navigation fragment, the method returns and
        // shows nothing.
        val fragment = appNavigator.appNavigator.activeFragment?.childFragmentManager?.primaryNavigationFragment ?: return
        // Asks for a 600 by 200 bit matrix.
        val matrix = MultiFormatWriter().encode(shippingCode, BarcodeFormat.CODE_128, 600, 200)
        // The bitmap takes its size from the matrix rather than from 600 by 200, because the
        // encoder can return other dimensions.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // Set bits become black pixels and clear bits white ones.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        // The title repeats the code as text, and OK has no listener, so it only closes the
        // dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(shippingCode)
            .setView(ImageView(fragment.requireContext()).apply { setImageBitmap(bitmap) })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
