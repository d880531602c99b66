package app.net;

import h0.d;
import h0.f0.o;

import io.emma.android.model.internal.EMMAOperation;
import io.emma.android.model.internal.EMMAOperationsResponse;

public interface OperationService {
    /**
     * A leading slash resolves against the host root, dropping any path in the base URL.
     */
    @o("/ws/tracker")
    d<EMMAOperationsResponse> postOperations(@h0.f0.a_2 EMMAOperation operation);
}
