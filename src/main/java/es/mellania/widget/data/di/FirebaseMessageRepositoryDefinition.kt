package es.mellania.widget.data.di

import app.data.remote.FirebaseMessageRepository
import app.data.remote2.BelneRoInitDataSource
import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*****************************************************************
 * FIREBASE
 *****************************************************************/
val FirebaseMessageRepositoryDefinition: Function2<Scope, DefinitionParameters, BelneRoInitDataSource> = { single, parameters ->
    FirebaseMessageRepository(
        single.get<FirebaseDatabaseDatasource>()
    )
}
