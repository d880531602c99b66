package es.mellania.widget.presentation.di

import app.termsandconditions.TermsAndConditionsNavigator
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Needs no dependencies. A new TermsAndConditionsNavigator is built on each invoke call, and scope
 * and params go unused.
 */
internal object PresentationModuleDefinition12 :
    Function2<Scope, a, TermsAndConditionsNavigator> {
    override fun invoke(
        scope: Scope,
        params: a,
    ): TermsAndConditionsNavigator = TermsAndConditionsNavigator()
}
