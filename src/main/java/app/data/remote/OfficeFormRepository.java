/*
 * Submits a shipment's office form. The domain form is converted into an ApiOfficeForm body and
 * sent to the subscribeOfficeForm call of the injected datasource's apiService.
 * OfficeFormResponseMapper maps the answer to an OfficeFormResponse, and a failure comes back as a
 * SearchFilter on the left of the Either.
 */
package app.data.remote;

import arrow.core.Either;
import es.mellania.widget.data.usecase.OfficeFormDatasource;
import app.error.SearchFilter;
import app.data.remote2.OfficeFormDataSource;
import es.mellania.widget.data.datasource.OfficeFormResponseMapper;
import es.mellania.widget.data.network.mapper.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiRequest;
import es.mellania.widget.domain.model.OfficeFormResponse;
import es.mellania.widget.domain.model.ShipmentOfficeFormData;

public final class OfficeFormRepository implements OfficeFormDataSource {
    public final OfficeFormDatasource officeFormDatasource;

    public OfficeFormRepository(OfficeFormDatasource officeFormNetworkDatasource) {
        this.officeFormDatasource = officeFormNetworkDatasource;
    }

    @Override
    public Either<SearchFilter, OfficeFormResponse> submitOfficeForm(ShipmentOfficeFormData officeForm) {
        ApiRequest.ApiOfficeForm form = Domain2ApiMapperKt.toOfficeFormApiRequest(officeForm);
        return this.officeFormDatasource.request(this.officeFormDatasource.apiService.subscribeOfficeForm(form),
                OfficeFormResponseMapper.INSTANCE);
    }
}
