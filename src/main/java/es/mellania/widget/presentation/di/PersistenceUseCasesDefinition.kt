/*
 * Supplies a Koin definition that bundles the GetFromPersistenceUseCase and
 * PutInPersistenceUseCase, both resolved from the scope, into one PersistenceUseCases.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.dialog.persistence.PersistenceUseCases
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PersistenceUseCasesDefinition: (Scope, DefinitionParameters) -> PersistenceUseCases = { scope, _ -> PersistenceUseCases(scope.get<GetFromPersistenceUseCase>(), scope.get<PutInPersistenceUseCase>()) }
