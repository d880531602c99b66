package app.faqs.datasource;

import app.faqs.datasource.error.FaqsApiError;

import f0.Buffer;

import java.io.IOException;

import app.logging.CrashLogger;
import y.e.a.a.a.f.a.BaseNetworkDatasource;
import y.e.a.a.a.f.c.ErrorResponse;
import y.e.a.a.a.f.d.ApiError;

import y.k.a.JsonAdapter;
import y.k.a.Moshi;
import y.k.a.l;
import y.k.a.p;
import y.k.a.x.a.KotlinJsonAdapterFactory;

public final class FaqsApiErrorHandler extends BaseNetworkDatasource {
    public final FaqsApi apiService;

    public FaqsApiErrorHandler(FaqsApi apiService, CrashLogger crashLogger) {
        super(crashLogger);
        this.apiService = apiService;
    }

    /**
     * Builds a new Moshi with the Kotlin adapter factory on every call, then reads the whole body
     * as one FaqsApiError.
     */
    @Override
    public ApiError parseErrorBody(String body) throws IOException {
        Moshi.Builder builder = new Moshi.Builder();
        builder.a.add(new KotlinJsonAdapterFactory());
        Moshi moshi = new Moshi(builder);
        JsonAdapter<FaqsApiError> adapter = moshi.a(FaqsApiError.class);
        l wrappedAdapter = new l(adapter, adapter);
        Buffer buffer = new Buffer();
        // The body is written into a buffer so the JSON reader can consume it from the start.
        buffer.c0(body);
        FaqsApiError error = (FaqsApiError) wrappedAdapter.a(new p(buffer));
        // an unparsable body becomes the message of a generic error
        return error == null ? new FaqsApiError(null, body, 1) : error;
    }

    /**
     * Both values are kept as given; a null code or message reads back as "-1" or "ERROR" through
     * the getters.
     */
    @Override
    public ApiError createError(String code, String message) {
        return new FaqsApiError(code, message);
    }

    /**
     * Every error maps to the same generic response with code "-1". The ApiError's own code and
     * message are not used.
     */
    @Override
    public ErrorResponse toErrorResponse(ApiError apiError) {
        return new ErrorResponse.Generic("-1", "Error");
    }
}
