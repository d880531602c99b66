package app.network.api;

import es.mellania.widget.data.network.model.ApiDocumentResponse;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@Metadata(
        d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J)\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\u00052\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0004\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t",
        d2 = {"Lm/a/a/d/h/a/f;", "", "", "code", "type", "Lh0/d;", "Les/mellania/widget/data/network/model/ApiDocumentResponse$ApiDocument;", "a", "(Ljava/lang/String;Ljava/lang/String;)Lh0/d;", "data_release"},
        mv = {1, 4, 0}
)
public interface DocumentApi {
    @GET("v1/shipments/document")
    Call<ApiDocumentResponse.ApiDocument> getDocument(@Query("shipmentCode") String code, @Query("documentType") String type);
}
