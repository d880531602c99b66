/*
 * Supplies a Koin definition that builds the OfficeFormDatasource, imported here under the alias
 * OfficeFormService.
 */
package es.mellania.widget.data.di

import app.network.api.OfficeFormApi
import es.mellania.widget.data.usecase.OfficeFormDatasource as OfficeFormService
import error.reporting.ErrorReporter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both dependencies are resolved from the scope; parameters are ignored.
 */
val OfficeFormServiceDefinition: Function2<Scope, DefinitionParameters, OfficeFormService> = { single, _ ->
    OfficeFormService(
        single.get<OfficeFormApi>(),
        single.get<ErrorReporter>(),
    )
}
