/*
 * Fetches ResetPasswordUseCase on demand from the Koin container reached through an Android
 * component, passing along an optional qualifier and parameter definition to pick and configure
 * the binding.
 */
package es.mellania.widget.presentation.profile

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as a_2
import es.mellania.widget.domain.login.ResetPasswordUseCase
import kotlin.jvm.internal.Lambda

class ResetPasswordUseCaseLookup(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: a_2?,
    @JvmField val parameters: Function0<*>?,
) : Lambda<ResetPasswordUseCase>(0), Function0<ResetPasswordUseCase> {
    // Resolves the use case through the Koin instance bound to the callbacks
    override fun invoke(): ResetPasswordUseCase {
        // With a null qualifier and null parameters, Koin returns the unqualified definition with
        // no injected parameters.
        return callbacks.getKoin().get(ResetPasswordUseCase::class, qualifier, parameters as ParametersDefinition?)
    }
}
