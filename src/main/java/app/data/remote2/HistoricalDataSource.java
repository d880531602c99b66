/*
 * Declares access to the historical list and to single items, which are addressed by a shared
 * favourite token. Failures come back as a SearchFilter on the left of the Either.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.HistoricalResponse;
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse;
import es.mellania.widget.domain.model.UpdateAliasRequest;

import arrow.core.Either;

/**
 * Historical data source.
 */
public interface HistoricalDataSource {

    Either<SearchFilter, HistoricalResponse> getHistorical();

    Either<SearchFilter, Boolean> deleteHistoricalItem(
            String sharedFavouriteToken);

    Either<SearchFilter, ItemDetailHistoricalResponse> getHistoricalItem(
            String sharedFavouriteToken);

    /**
     * The alias change is passed as one request object, and the call reports a Boolean rather than
     * Unit.
     */
    Either<SearchFilter, Boolean> updateHistoricalAlias(
            UpdateAliasRequest updateAliasRequest);
}
