/*
 * Sends shipment registration and payment confirmation requests and returns the datasource's
 * Either unchanged, with a SearchFilter on failure; the repository keeps no state apart from its
 * datasource.
 */
package app.data.remote;

import app.data.remote2.IxlelioDataSource;
import app.error.SearchFilter;
import arrow.core.Either;

import es.mellania.widget.data.datasource.PaymentConfirmMapper;
import es.mellania.widget.data.datasource.IxlelioResponseMapper;
import es.mellania.widget.data.network.mapper.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiRequest;
import es.mellania.widget.data.usecase.IxlelioDatasource;
import es.mellania.widget.domain.model.IxlelioResponse;
import es.mellania.widget.domain.model.PaymentConfirm;
import es.mellania.widget.domain.model.PaymentConfirmResponse;
import es.mellania.widget.domain.model.ShipmentData;

/**
 * Each call maps domain input with Domain2ApiMapperKt and runs it through
 * IxlelioNetworkDatasource.executeCall.
 */
public final class IxlelioRepository implements IxlelioDataSource {
   /**
    * Provides both the apiService and executeCall used by every request.
    */
   public final IxlelioDatasource datasource;

   public IxlelioRepository(IxlelioDatasource ixlelioNetworkDatasource) {
      this.datasource = ixlelioNetworkDatasource;
   }

   @Override
   public Either<SearchFilter, IxlelioResponse> requestIxlelio(ShipmentData ixlelio, String base64, String coord) {
      IxlelioDatasource networkDatasource = this.datasource;
      // The base64 and coord strings are not inspected here; they go to the request mapper
      // together with the shipment data.
      ApiRequest.ApiIxlelio ixlelioRequest = Domain2ApiMapperKt.toIxlelioApiRequest(ixlelio, base64, coord);
      return networkDatasource.executeCall(networkDatasource.apiService.registerIxlelio(ixlelioRequest), IxlelioResponseMapper.INSTANCE);
   }

   @Override
   public Either<SearchFilter, PaymentConfirmResponse> confirmPayment(PaymentConfirm confirmation) {
      IxlelioDatasource networkDatasource = this.datasource;
      ApiRequest.ApiPaymentConfirm confirm = Domain2ApiMapperKt.toApiPaymentConfirm(confirmation);
      // PaymentConfirmMapper turns the service reply into a PaymentConfirmResponse; failures come
      // back as a SearchFilter from executeCall.
      return networkDatasource.executeCall(networkDatasource.apiService.confirmPayment(confirm), PaymentConfirmMapper.INSTANCE);
   }
}
