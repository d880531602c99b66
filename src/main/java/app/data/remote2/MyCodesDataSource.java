package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.MyCodeDetail;
import es.mellania.widget.domain.model.MyCodesResponse;
import es.mellania.widget.domain.model.UpdateAliasRequest;

import w.b.a_2;

/**
 * My Codes data source.
 */
public interface MyCodesDataSource {

    a_2<SearchFilter, MyCodesResponse> getMyCodes();

    /**
     * The detail is keyed by shippingNumber.
     */
    a_2<SearchFilter, MyCodeDetail> getMyCodeDetail(
            String shippingNumber);

    /**
     * Shares UpdateAliasRequest with the historical alias update.
     */
    a_2<SearchFilter, Boolean> updateMyCodeAlias(
            UpdateAliasRequest updateAliasRequest);
}
