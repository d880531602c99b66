/*
 * When invoked, shows a short toast with fixed new text, using the given card option's context.
 */
package es.mellania.widget.presentation.shipment

import android.widget.Toast
import es.mellania.widget.presentation.customviews.CardButtonOption

class ZalviViaNewAction(
    private val option: CardButtonOption,
) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(option.context, "Envío sencillo - NUEVO", Toast.LENGTH_SHORT).show()
    }
}
