/*
 * Koin definition that constructs a FirebaseDatabaseDatasource with no arguments and no lookups
 * from the scope.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FirebaseDatabaseDatasourceDefinition: Scope.(DefinitionParameters) -> FirebaseDatabaseDatasource = {
    FirebaseDatabaseDatasource()
}
