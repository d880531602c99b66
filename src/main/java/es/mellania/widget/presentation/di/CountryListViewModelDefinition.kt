/*
 * Supplies a Koin definition that builds a CountryListViewModel without resolving anything from
 * the scope and ignores the definition parameters.
 */
package es.mellania.widget.presentation.di

import app.profile.adapter.CountryListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CountryListViewModelDefinition : Function2<Scope, DefinitionParameters, CountryListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CountryListViewModel {
        return CountryListViewModel()
    }
}
