package app.data.remote;

import app.data.datasource.IxlelioNetworkDatasource;
import app.data.remote2.IxlelioDataSource;
import app.error.SearchFilter;
import app.functional.Result;

import es.mellania.widget.data.datasource.IxlelioNetworkDatasource$paymentConfirm$1;
import es.mellania.widget.data.datasource.IxlelioNetworkDatasource$subscribeIxlelio$1;
import es.mellania.widget.data.network.mapper.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiRequest;
import es.mellania.widget.domain.model.IxlelioResponse;
import es.mellania.widget.domain.model.PaymentConfirm;
import es.mellania.widget.domain.model.PaymentConfirmResponse;
import es.mellania.widget.domain.model.ShipmentData;

/**
 * Each call maps domain input with Domain2ApiMapperKt and runs it through
 * IxlelioNetworkDatasource.executeCall.
 */
public final class IxlelioRepository implements IxlelioDataSource {
   public final IxlelioNetworkDatasource datasource;

   public IxlelioRepository(IxlelioNetworkDatasource ixlelioNetworkDatasource) {
      this.datasource = ixlelioNetworkDatasource;
   }

   @Override
   public Result<SearchFilter, IxlelioResponse> requestIxlelio(ShipmentData ixlelio, String base64, String coord) {
      IxlelioNetworkDatasource networkDatasource = this.datasource;
      // base64 and coord go to the mapper unchanged; nothing is validated or encoded here.
      ApiRequest.ApiIxlelio ixlelioRequest = Domain2ApiMapperKt.toIxlelioApiRequest(ixlelio, base64, coord);
      return networkDatasource.executeCall(networkDatasource.apiService.subscribeIxlelio(ixlelioRequest), IxlelioNetworkDatasource$subscribeIxlelio$1.INSTANCE);
   }

   @Override
   public Result<SearchFilter, PaymentConfirmResponse> confirmPayment(PaymentConfirm confirmation) {
      IxlelioNetworkDatasource networkDatasource = this.datasource;
      ApiRequest.ApiPaymentConfirm confirm = Domain2ApiMapperKt.toApiPaymentConfirm(confirmation);
      return networkDatasource.executeCall(networkDatasource.apiService.paymentConfirm(confirm), IxlelioNetworkDatasource$paymentConfirm$1.INSTANCE);
   }
}
