/*
 * Puts the Christmas icon left of the status text when the flag is true; false changes nothing.
 */
package es.mellania.widget.presentation.belnero

import es.mellania.widget.R

@Suppress("ClassName")
class XmasIconHandler(private val fragment: BelneroDetailFragment) : (Boolean) -> Unit {

    override fun invoke(isXmas: Boolean) { with(fragment) {
        if (isXmas) binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tosend_xmas, 0, 0, 0)
    } }
}
