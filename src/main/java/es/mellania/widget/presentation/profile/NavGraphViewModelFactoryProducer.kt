/*
 * Picks the ViewModel factory for a graph-scoped ViewModel: the caller's producer first, else the
 * back stack entry's default factory.
 */
package es.mellania.widget.presentation.profile

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelProvider as n0
import androidx.navigation.NavBackStackEntry as j

class NavGraphViewModelFactoryProducer(
    @JvmField val factoryProducer: Function0<n0.Factory?>?,
    @JvmField val backStackEntry: Lazy<j>,
) : Lambda<n0.Factory>(0), Function0<n0.Factory> {
    /**
     * A null producer and a producer that returns null both fall back to the entry, which forces
     * the lazy lookup.
     */
    override fun invoke(): n0.Factory = factoryProducer?.invoke()
        ?: backStackEntry.value.defaultViewModelProviderFactory
}
