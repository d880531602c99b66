package app.data.remote;

import app.widget.core.data.datasource.MyCodesNetworkDatasource;
import app.error.SearchFilter;
import app.data.remote2.MyCodesDataSource;
import es.mellania.widget.data.datasource.MyCodesNetworkDatasource$editMyCodeAlias$1;
import es.mellania.widget.data.datasource.MyCodesNetworkDatasource$getMyCodeDetail$1;
import es.mellania.widget.data.datasource.MyCodesNetworkDatasource$getMyCodes$1;
import es.mellania.widget.data.network.model.ApiMyCodesRequest;
import es.mellania.widget.domain.model.MyCodeDetail;
import es.mellania.widget.domain.model.MyCodesResponse;
import es.mellania.widget.domain.model.UpdateAliasRequest;

/**
 * Implementation of [MyCodesDataSource]
 *
 * Houses a [MyCodesNetworkDatasource] we use to get/set my codes services.
 */
public final class MyCodesRepository implements MyCodesDataSource {
  public final MyCodesNetworkDatasource myCodesDatasource;

  public MyCodesRepository(MyCodesNetworkDatasource myCodesNetworkDatasource) {
    this.myCodesDatasource = myCodesNetworkDatasource;
  }

  @Override
  public w.b.a_2<SearchFilter, MyCodesResponse> getMyCodes() {
    // All calls here go through request, each with the INSTANCE mapper named after its endpoint.
    return this.myCodesDatasource.request(this.myCodesDatasource.apiService.getMyCodes(),
        MyCodesNetworkDatasource$getMyCodes$1.INSTANCE);
  }

  @Override
  public w.b.a_2<SearchFilter, MyCodeDetail> getMyCodeDetail(String code) {
    return this.myCodesDatasource.request(this.myCodesDatasource.apiService.getMyCodeDetail(code),
        MyCodesNetworkDatasource$getMyCodeDetail$1.INSTANCE);
  }

  @Override
  public w.b.a_2<SearchFilter, Boolean> updateMyCodeAlias(UpdateAliasRequest myCodeData) {
    // This uses the same alias shape as HistoricalRepository: only code and alias are read from
    // UpdateAliasRequest and passed in that order.
    ApiMyCodesRequest.ApiEditMyCodeAlias alias = new ApiMyCodesRequest.ApiEditMyCodeAlias(
        myCodeData.getCode(), myCodeData.getAlias());
    // The Boolean comes from the editMyCodeAlias mapper, not from any local comparison.
    return this.myCodesDatasource.request(this.myCodesDatasource.apiService.editMyCodeAlias(alias),
        MyCodesNetworkDatasource$editMyCodeAlias$1.INSTANCE);
  }
}
