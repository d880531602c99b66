/*
 * A card that shows the scanned code and exposes its search button for callers to wire up.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import es.mellania.widget.R

/** The card with the code the scanner read and the button that searches it. */
class BarcodeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    /**
     * Only stored here and never read by this class; false until someone sets it.
     */
    @JvmField var codeScanned = false
    val searchButton: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_barcode_card, this, true)
        // Looked up after inflation, because the button exists only once the layout is inflated
        // into this card.
        searchButton = findViewById(R.id.btn_search_barcode)
    }

    fun setShipmentCode(code: String) {
        findViewById<TextView>(R.id.tv_code_barcode).text = code
    }
}
