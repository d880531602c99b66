package es.mellania.widget.presentation.profile

import android.content.ComponentCallbacks
import g0.a.c.j.a_2
import es.mellania.widget.domain.login.VerifyCodePasswordUseCase
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Every invoke repeats the lookup and keeps no result. A null qualifier or null parameters are
 * forwarded unchanged.
 */
class VerifyCodePasswordUseCaseLookup(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: a_2?,
    @JvmField val parameters: Function0<*>?,
) : Lambda<VerifyCodePasswordUseCase>(0), Function0<VerifyCodePasswordUseCase> {
    // Resolves the use case through the Koin instance bound to the callbacks
    override fun invoke(): VerifyCodePasswordUseCase {
        return c0.x.t.a.o.m.z0.a_2.i0(callbacks).a.c().c(VerifyCodePasswordUseCase::class, qualifier, parameters)
    }
}
