/*
 * Retrofit definition of the single tracker call: an operation batch POSTed as a JSON body to
 * /ws/tracker.
 */
package app.net;

import retrofit2.Call;
import retrofit2.http.POST;

import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationsResponse;

public interface OperationService {
    @POST("/ws/tracker")
    Call<EMMAOperationsResponse> postOperations(@retrofit2.http.Body EMMAOperation operation);
}
