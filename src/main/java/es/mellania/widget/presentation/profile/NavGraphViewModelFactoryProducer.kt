package es.mellania.widget.presentation.profile

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import v.r.n0
import v.v.j

class NavGraphViewModelFactoryProducer(
    @JvmField val factoryProducer: Function0<n0.b?>?,
    @JvmField val backStackEntry: Lazy<j>,
) : Lambda<n0.b>(0), Function0<n0.b> {
    /**
     * backStackEntry is read only when factoryProducer is null or returns null.
     */
    override fun invoke(): n0.b = factoryProducer?.invoke()
        ?: backStackEntry.value.a()
}
