/*
 * Serves the user's saved codes from an injected datasource. Listing, detail by code and alias
 * edits each build one apiService call and run it through request with a singleton mapper, giving
 * an Either that holds a SearchFilter on failure. The alias edit yields a Boolean from
 * EditMyCodeAliasFilter rather than a domain object.
 */
package app.data.remote;

import arrow.core.Either;
import es.mellania.widget.data.usecase.PrerecordCodesDatasource;
import app.error.SearchFilter;
import app.data.remote2.MyCodesDataSource;
import es.mellania.widget.data.datasource.EditMyCodeAliasFilter;
import es.mellania.widget.data.datasource.MyCodeDetailMapper;
import es.mellania.widget.data.datasource.MyCodesMapper;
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
  public final PrerecordCodesDatasource myCodesDatasource;

  public MyCodesRepository(PrerecordCodesDatasource myCodesNetworkDatasource) {
    this.myCodesDatasource = myCodesNetworkDatasource;
  }

  @Override
  public Either<SearchFilter, MyCodesResponse> getMyCodes() {
    return this.myCodesDatasource.request(this.myCodesDatasource.apiService.getMyCodes(),
        MyCodesMapper.INSTANCE);
  }

  @Override
  public Either<SearchFilter, MyCodeDetail> getMyCodeDetail(String code) {
    return this.myCodesDatasource.request(this.myCodesDatasource.apiService.getMyCodeDetail(code),
        MyCodeDetailMapper.INSTANCE);
  }

  @Override
  public Either<SearchFilter, Boolean> updateMyCodeAlias(UpdateAliasRequest myCodeData) {
    // Same shape as the history alias update: the code and alias are copied out of
    // UpdateAliasRequest into an ApiEditMyCodeAlias body.
    ApiMyCodesRequest.ApiEditMyCodeAlias alias = new ApiMyCodesRequest.ApiEditMyCodeAlias(
        myCodeData.getCode(), myCodeData.getAlias());
    return this.myCodesDatasource.request(this.myCodesDatasource.apiService.editMyCodeAlias(alias),
        EditMyCodeAliasFilter.INSTANCE);
  }
}
