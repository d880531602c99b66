/*
 * Flow use case that passes an alias and code to the injected BelneRoDataSource's updateBelneRo
 * and returns that call's result; Koin resolves the data source lazily on first use.
 */
package es.mellania.widget.domain.usecases.belnero

import app.data.remote2.BelneRoDataSource
import app.error.SearchFilter
import arrow.core.Either as Result
import app.usecase.FlowUseCase
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateBelneRoAlias : FlowUseCase<Any, UpdateBelneRoAlias.AliasParams>(), KoinComponent {

    private val aliasUpdater: BelneRoDataSource by inject()

    /**
     * A null params falls to the else branch and returns a Left NameFilter without calling the
     * data source.
     */
    override fun execute(params: AliasParams?) =
        when(params){
            is AliasParams ->  aliasUpdater.updateBelneRo(params.alias, params.code)
            else -> Result.Left(SearchFilter.NameFilter("alias and code missing"))
        }

    data class AliasParams(
        val alias: String,
        val code: String
    ) {
        override fun toString(): String = "Params(alias=$alias, code=$code)"
    }

}
