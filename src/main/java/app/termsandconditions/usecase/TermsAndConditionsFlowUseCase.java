/*
 * Exposes the repository's stream of terms and conditions as a StateUseCase; each emission is an
 * Either holding either a SearchFilter or the terms list.
 */
package app.termsandconditions.usecase;

import app.data.remote2.TermsDataSource;
import app.error.SearchFilter;
import app.usecase.StateUseCase;

import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions;

import java.util.List;

import arrow.core.Either;

import kotlinx.coroutines.flow.Flow;

public final class TermsAndConditionsFlowUseCase extends StateUseCase<List<? extends TermsAndConditions>, Object> {
    public final TermsDataSource repository;

    public TermsAndConditionsFlowUseCase(TermsDataSource repository) {
        this.repository = repository;
    }

    @Override
    public Flow<Either<SearchFilter, List<TermsAndConditions>>> buildFlow(Object params) {
        return repository.observeTerms();
    }
}
