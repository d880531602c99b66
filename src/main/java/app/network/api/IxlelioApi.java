package app.network.api;

import es.mellania.widget.data.network.model.ApiRequest;
import es.mellania.widget.data.network.model.ApiResponse;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Metadata(
        d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u001f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\u00042\b\b\u0001\u0010\u0003\u001a\u00020\bH'\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\f",
        d2 = {"Lm/a/a/d/h/a/b;", "", "Les/mellania/widget/data/network/model/ApiRequest$ApiIxlelio;", "data", "Lh0/d;", "Les/mellania/widget/data/network/model/ApiResponse$ApiIxlelioResponse;", "b", "(Les/mellania/widget/data/network/model/ApiRequest$ApiIxlelio;)Lh0/d;", "Les/mellania/widget/data/network/model/ApiRequest$ApiPaymentConfirm;", "Les/mellania/widget/data/network/model/ApiResponse$ApiPaymentConfirmResponse;", "a", "(Les/mellania/widget/data/network/model/ApiRequest$ApiPaymentConfirm;)Lh0/d;", "data_release"},
        mv = {1, 4, 0}
)
public interface IxlelioApi {
    @POST("/v1/shipments/ixlelio/registration")
    Call<ApiResponse.ApiIxlelioResponse> registerIxlelio(@Body ApiRequest.ApiIxlelio data);

    @POST("/v1/shipments/burofax/paymentConfirmation")
    Call<ApiResponse.ApiPaymentConfirmResponse> confirmPayment(@Body ApiRequest.ApiPaymentConfirm data);
}
