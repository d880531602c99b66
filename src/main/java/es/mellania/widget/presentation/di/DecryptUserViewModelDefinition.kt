/*
 * Supplies Koin with a DecryptUserViewModel whose three collaborators are each resolved by type
 * from the requesting scope; any definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import app.nav.DecryptUserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val DecryptUserViewModelDefinition: (Scope, DefinitionParameters) -> DecryptUserViewModel = {
    s, _ ->
    DecryptUserViewModel(
        getPrivateKeyUseCase = s.get(),
        personalDataEncryptor = s.get(),
        putInPersistenceUseCase = s.get()
    )
}
