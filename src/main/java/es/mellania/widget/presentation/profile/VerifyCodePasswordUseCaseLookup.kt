/*
 * Fetches VerifyCodePasswordUseCase on demand from the Koin container that an Android component
 * exposes, forwarding an optional qualifier and parameter definition so a caller can pick and
 * configure a binding.
 */
package es.mellania.widget.presentation.profile

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as a_2
import es.mellania.widget.domain.login.VerifyCodePasswordUseCase
import kotlin.jvm.internal.Lambda

class VerifyCodePasswordUseCaseLookup(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: a_2?,
    @JvmField val parameters: Function0<*>?,
) : Lambda<VerifyCodePasswordUseCase>(0), Function0<VerifyCodePasswordUseCase> {
    // Resolves the use case through the Koin instance bound to the callbacks
    override fun invoke(): VerifyCodePasswordUseCase {
        // The untyped parameters function is cast to Koin's parameter definition type; null for
        // both arguments gets the unqualified binding.
        return callbacks.getKoin().get(VerifyCodePasswordUseCase::class, qualifier, parameters as ParametersDefinition?)
    }
}
