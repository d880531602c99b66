/*
 * Declares reads of the code list and of one code's detail by shipping number, plus an alias
 * update. Errors come back as a SearchFilter on the left of the Either.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.MyCodeDetail;
import es.mellania.widget.domain.model.MyCodesResponse;
import es.mellania.widget.domain.model.UpdateAliasRequest;

import arrow.core.Either;

/**
 * My Codes data source.
 */
public interface MyCodesDataSource {

    Either<SearchFilter, MyCodesResponse> getMyCodes();

    Either<SearchFilter, MyCodeDetail> getMyCodeDetail(
            String shippingNumber);

    /**
     * Uses the same UpdateAliasRequest type as the historical alias update.
     */
    Either<SearchFilter, Boolean> updateMyCodeAlias(
            UpdateAliasRequest updateAliasRequest);
}
