/*
 * Extends BaseUseCase with the terms list as its result type and keeps a TermsDataSource in a
 * field; it declares no methods, so all behaviour comes from BaseUseCase.
 */
package app.termsandconditions.usecase;

import app.data.remote2.TermsDataSource;
import app.usecase.BaseUseCase;

import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions;

import java.util.List;

public final class TermsAndConditionsUseCase extends BaseUseCase<List<? extends TermsAndConditions>, Object> {
    public final TermsDataSource repository;

    public TermsAndConditionsUseCase(TermsDataSource repository) {
        this.repository = repository;
    }
}
