/*
 * Handles Retrofit's answer to a posted operation batch and feeds the outcome back to an
 * EMMAOperationQueue. Transport failures, and bodies whose status is 500 or more, go to the
 * listener's a method. Otherwise each per-request status is applied to the queue under its lock,
 * and the queue is then set to WAITING. The listener must be an EMMAOperationQueue$a, since both
 * callbacks cast it.
 */
package app.net;

import app.callback.Flag;
import app.log.Logger2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationStatusResponse;
import io.emma.android.model.internal.EMMAOperationsResponse;
import io.emma.android.model.internal.EMMATransmitObject;
import io.emma.android.net.EMMAOperationQueue;
import io.emma.android.net.EMMAOperationQueue$a;

import java.util.List;

public class OperationCallback implements Callback<EMMAOperationsResponse> {
  public final Flag listener;
  public final EMMAOperation operation;

  public OperationCallback(ApiClient client, Flag listener, EMMAOperation operation) {
    this.listener = listener;
    this.operation = operation;
  }

  @Override
  public void onFailure(Call<EMMAOperationsResponse> call, Throwable t) {
    Logger2.log("Error processing operation call");
    ((EMMAOperationQueue$a) listener).a(operation, t);
  }

  @Override
  public void onResponse(Call<EMMAOperationsResponse> call, Response<EMMAOperationsResponse> apiResponse) {
    Object body = apiResponse.body();
    // Returns early, so no per-request status is applied and the queue is not set to WAITING here.
    if (body != null && ((EMMAOperationsResponse) body).status >= 500) {
      ((EMMAOperationQueue$a) listener).a(operation, (Throwable) null);
      return;
    }
    EMMAOperationsResponse response = (EMMAOperationsResponse) body;
    EMMAOperationQueue$a queueListener = (EMMAOperationQueue$a) listener;
    EMMAOperationQueue queue = queueListener.this$0;
    // Locks the same queue object that the statuses are applied to, so the updates below happen as
    // one step for other code synchronized on it.
    synchronized (queue) {
      // A null body, which Retrofit gives for non-2xx HTTP responses, skips the loop but still
      // reaches the WAITING update.
      if (response != null) {
        List<EMMAOperationStatusResponse> operations = response.operations;
        if (operations != null) {
          for (EMMAOperationStatusResponse statusResponse : operations) {
            EMMATransmitObject request = operation.getResquestById(statusResponse.id);
            // Statuses that are neither transmitted-ok nor server errors leave the queue untouched
            // for that id.
            if (statusResponse.isTransmittedOk()) {
              queue.h(statusResponse.id);
              if (statusResponse.response != null) {
                queue.d(request, statusResponse);
              } else {
                queue.e(request);
              }
            } else if (statusResponse.isServerError()) {
              queue.e(request);
              queue.h(statusResponse.id);
            }
          }
        }
      }
    }
    queueListener.this$0.b(EMMAOperationQueue.QueueState.WAITING);
  }
}
