/*
 * Supplies a Koin definition that creates a default FaqsArgs, ignoring scope and parameters.
 */
package es.mellania.widget.presentation.di

import app.profile.sort.faqs.FaqsArgs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FaqsArgsDefinition: (Scope, DefinitionParameters) -> FaqsArgs = { _, _ -> FaqsArgs() }
