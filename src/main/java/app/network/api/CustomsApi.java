package app.network.api;

import es.mellania.widget.data.network.model.ApiCustomsRequest;
import es.mellania.widget.data.network.model.ApiCustomsResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

@Metadata(
        d1 = "\0j\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u001f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\b0\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\t\u0010\u0007J\u001f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\n0\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u000b\u0010\u0007J\u001f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00042\b\b\u0001\u0010\r\u001a\u00020\fH'\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u001f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00120\u00042\b\b\u0001\u0010\r\u001a\u00020\u0011H'\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u001b\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u00150\u0004H'\u00a2\u0006\u0004\b\u0017\u0010\u0018J)\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u001a\u001a\u00020\u0019H'\u00a2\u0006\u0004\b\u001b\u0010\u001cJ\u001f\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u001d\u0010\u0007J\u0015\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0004H'\u00a2\u0006\u0004\b\u001e\u0010\u0018J)\u0010!\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010 \u001a\u00020\u001fH'\u00a2\u0006\u0004\b!\u0010\"J\u001f\u0010&\u001a\b\u0012\u0004\u0012\u00020%0\u00042\b\b\u0001\u0010$\u001a\u00020#H'\u00a2\u0006\u0004\b&\u0010'\u00a8\u0006(",
        d2 = {"Lm/a/a/d/h/a/e;", "", "", "code", "Lh0/d;", "Les/mellania/widget/data/network/model/ApiCustomsResponse$ApiCustomsDetail;", "h", "(Ljava/lang/String;)Lh0/d;", "Les/mellania/widget/data/network/model/ApiCustomsResponse$ApiCircuit;", "c", "Les/mellania/widget/data/network/model/ApiCustomsResponse$ApiCustomStatus;", "b", "Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsBlock;", "data", "Lc0/n;", "j", "(Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsBlock;)Lh0/d;", "Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiPaymentConfirmation;", "Les/mellania/widget/data/network/model/ApiCustomsResponse$ApiPaymentConfirmation;", "i", "(Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiPaymentConfirmation;)Lh0/d;", "", "Les/mellania/widget/data/network/model/ApiCustomsResponse$ApiProcedures;", "a", "()Lh0/d;", "Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsAlias;", "alias", "k", "(Ljava/lang/String;Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsAlias;)Lh0/d;", "d", "e", "Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsInfo;", "customsInfo", "g", "(Ljava/lang/String;Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsInfo;)Lh0/d;", "Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsPaymentInformation;", "paymentInformation", "Les/mellania/widget/data/network/model/ApiCustomsResponse$ApiCustomsPaymentInvoice;", "f", "(Les/mellania/widget/data/network/model/ApiCustomsRequest$ApiCustomsPaymentInformation;)Lh0/d;", "data_release"},
        mv = {1, 4, 0}
)
public interface CustomsApi {
    @GET("digital-services/cmobileservices/api/v1/users/formalities/customs/shipments/{code}")
    Call<ApiCustomsResponse.ApiCustomsDetail> getShipmentDetail(@Path("code") String code);

    @GET("digital-services/cmobileservices/api/v1/users/formalities/customs/history/shipments")
    Call<List<ApiCustomsResponse.ApiProcedures>> getProcedureHistory();

    @GET("digital-services/cmobileservices/api/v1/users/formalities/customs/shipments/statusceca/{code}")
    Call<ApiCustomsResponse.ApiCustomStatus> getCustomStatus(@Path("code") String code);

    @DELETE("digital-services/cmobileservices/api/v1/users/formalities/customs/history/shipments/{code}")
    Call<Unit> deleteShipment(@Path("code") String code);

    @DELETE("digital-services/cmobileservices/api/v1/users/formalities/customs/history/shipments")
    Call<Unit> deleteShipmentHistory();

    @PATCH("digital-services/cmobileservices/api/v1/users/formalities/customs/history/shipments/{code}")
    Call<Unit> updateShipmentAlias(@Path("code") String code, @Body ApiCustomsRequest.ApiCustomsAlias alias);

    @POST("digital-services/cmobileservices/api/v1/users/formalities/customs/paymentConfirmation")
    Call<ApiCustomsResponse.ApiPaymentConfirmation> confirmCustomsPayment(@Body ApiCustomsRequest.ApiPaymentConfirmation data);

    @POST("digital-services/cmobileservices/api/v1/users/formalities/customs/paymentRecipe")
    Call<ApiCustomsResponse.ApiCustomsPaymentInvoice> requestPaymentInvoice(@Body ApiCustomsRequest.ApiCustomsPaymentInformation paymentInformation);

    @PUT("support/customsformalities/api/v1/shipments/{code}")
    Call<Unit> updateShipment(@Path("code") String code, @Body ApiCustomsRequest.ApiCustomsInfo customsInfo);

    @PUT("support/customsformalities/api/v1/payments/blocks")
    Call<Unit> updatePaymentBlocks(@Body ApiCustomsRequest.ApiCustomsBlock data);

    @GET("support/customsformalities/api/v1/shipments/{code}/circuits")
    Call<ApiCustomsResponse.ApiCircuit> getCircuits(@Path("code") String code);
}
