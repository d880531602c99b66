/*
 * Returns the ViewModelStore of a lazily found back stack entry, so ViewModels stored there share
 * that entry's lifetime.
 */
package es.mellania.widget.presentation.profile

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore as o0
import androidx.navigation.NavBackStackEntry as j

class NavGraphViewModelStoreProducer(
    @JvmField val backStackEntry: Lazy<j>,
) : Lambda<o0>(0), Function0<o0> {
    override fun invoke(): o0 = backStackEntry.value.viewModelStore
}
