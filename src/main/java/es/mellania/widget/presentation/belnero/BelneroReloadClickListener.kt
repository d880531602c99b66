/*
 * Passes a click on to the fragment's reload, without using the clicked view.
 */
package es.mellania.widget.presentation.belnero

import android.view.View
import kotlin.jvm.internal.Lambda

class BelneroReloadClickListener(val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.reload()
    }

}
