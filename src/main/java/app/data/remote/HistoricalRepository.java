/*
 * Reads and edits the shipment history through an injected datasource. Each method builds one
 * apiService call and passes it to request with a singleton mapper, returning an Either whose left
 * side is a SearchFilter. The history list and the detail of a single item map to domain
 * responses, while delete and alias updates map to a Boolean. No state is held besides the
 * datasource.
 */
package app.data.remote;

import arrow.core.Either;
import es.mellania.widget.data.usecase.ShipmentHistoryDatasource;
import app.error.SearchFilter;
import app.data.remote2.HistoricalDataSource;
import es.mellania.widget.data.datasource.DeleteHistoricalElementPredicate;
import es.mellania.widget.data.datasource.HistoricalResponseMapper;
import es.mellania.widget.data.datasource.ItemDetailMapper;
import es.mellania.widget.data.datasource.UpdateItemAliasPredicate;
import es.mellania.widget.data.network.model.ApiHistoricalRequest;
import es.mellania.widget.domain.model.HistoricalResponse;
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse;
import es.mellania.widget.domain.model.UpdateAliasRequest;

/**
 * Implementation of [HistoricalDataSource]
 *
 * Contains a [HistoricalNetworkDatasource] object which helps us retrieve the [HistoricalResponse]
 * and manage its items.
 */
public final class HistoricalRepository implements HistoricalDataSource {
  public final ShipmentHistoryDatasource historicalDatasource;

  public HistoricalRepository(ShipmentHistoryDatasource historicalNetworkDatasource) {
    this.historicalDatasource = historicalNetworkDatasource;
  }

  @Override
  public Either<SearchFilter, HistoricalResponse> getHistorical() {
    return this.historicalDatasource.request(this.historicalDatasource.apiService.getHistorical(),
        HistoricalResponseMapper.INSTANCE);
  }

  @Override
  public Either<SearchFilter, Boolean> deleteHistoricalItem(String code) {
    // DeleteHistoricalElementPredicate turns the delete answer into the Boolean result.
    return this.historicalDatasource.request(
        this.historicalDatasource.apiService.deleteHistoricalElement(code),
        DeleteHistoricalElementPredicate.INSTANCE);
  }

  @Override
  public Either<SearchFilter, ItemDetailHistoricalResponse> getHistoricalItem(String code) {
    return this.historicalDatasource.request(this.historicalDatasource.apiService.getItemDetail(code),
        ItemDetailMapper.INSTANCE);
  }

  @Override
  public Either<SearchFilter, Boolean> updateHistoricalAlias(UpdateAliasRequest updateShipmentData) {
    // Only code and alias are copied from the request into the API body, so the code travels
    // inside the body rather than as a separate argument as in getHistoricalItem.
    ApiHistoricalRequest.ApiItemDataAlias alias = new ApiHistoricalRequest.ApiItemDataAlias(
        updateShipmentData.getCode(), updateShipmentData.getAlias());
    return this.historicalDatasource.request(this.historicalDatasource.apiService.updateItemAlias(alias),
        UpdateItemAliasPredicate.INSTANCE);
  }
}
