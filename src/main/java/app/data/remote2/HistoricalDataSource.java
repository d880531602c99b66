package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.HistoricalResponse;
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse;
import es.mellania.widget.domain.model.UpdateAliasRequest;

import w.b.a_2;

/**
 * Historical data source.
 */
public interface HistoricalDataSource {

    a_2<SearchFilter, HistoricalResponse> getHistorical();

    /**
     * Delete and single-item lookup are both keyed by sharedFavouriteToken.
     */
    a_2<SearchFilter, Boolean> deleteHistoricalItem(
            String sharedFavouriteToken);

    a_2<SearchFilter, ItemDetailHistoricalResponse> getHistoricalItem(
            String sharedFavouriteToken);

    /**
     * Uses the same UpdateAliasRequest type as MyCodesDataSource.updateMyCodeAlias.
     */
    a_2<SearchFilter, Boolean> updateHistoricalAlias(
            UpdateAliasRequest updateAliasRequest);
}
