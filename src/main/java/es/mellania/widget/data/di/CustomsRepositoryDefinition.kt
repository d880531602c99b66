package es.mellania.widget.data.di

import app.data.remote.CustomsRepository
import app.data.remote2.CustomsDataSource
import es.mellania.widget.data.usecase.CustomsDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*****************************************************************
 * CUSTOMS Datasources
 *****************************************************************/
val CustomsRepositoryDefinition: Function2<Scope, DefinitionParameters, CustomsDataSource> = { single, parameters ->
    CustomsRepository(
        single.get<CustomsDatasource>()
    )
}
