package es.mellania.widget.data.di

import app.data.remote.AppVersionRepository
import app.common.result.ConfigInteractor
import app.data.remote2.StringSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/*****************************************************************
 * APP VERSION
 *****************************************************************/
val AppVersionRepositoryDefinition: Function2<Scope, DefinitionParameters, StringSource> = { single, parameters ->
    AppVersionRepository(
        single.androidContext(),
        single.get<ConfigInteractor>()
    ) as StringSource
}
