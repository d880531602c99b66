package es.mellania.widget.presentation.profile

import android.content.ComponentCallbacks
import g0.a.c.j.a_2
import es.mellania.widget.domain.login.ResetPasswordUseCase
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Nothing is cached here, so every invoke resolves again. A null qualifier or null parameters go
 * straight through.
 */
class ResetPasswordUseCaseLookup(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: a_2?,
    @JvmField val parameters: Function0<*>?,
) : Lambda<ResetPasswordUseCase>(0), Function0<ResetPasswordUseCase> {
    // Resolves the use case through the Koin instance bound to the callbacks
    override fun invoke(): ResetPasswordUseCase {
        return c0.x.t.a.o.m.z0.a_2.i0(callbacks).a.c().c(ResetPasswordUseCase::class, qualifier, parameters)
    }
}
