/*
 * Turns failed FAQ API responses into error objects for the shared BaseNetworkDatasource.
 * parseErrorBody reads an error body as JSON into a FaqsApiError, and createError builds one from
 * a code and a message. toErrorResponse maps any ApiError to one fixed generic response.
 */
package app.faqs.datasource;

import app.faqs.datasource.error.FaqsApiError;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import coredata.network.ApiError;
import coredata.network.BaseNetworkDatasource;
import coredata.network.ErrorResponse;

import java.io.IOException;

import app.logging.CrashLogger;

import okio.Buffer;

public final class FaqsApiErrorHandler extends BaseNetworkDatasource {
    public final FaqsApi apiService;

    public FaqsApiErrorHandler(FaqsApi apiService, CrashLogger crashLogger) {
        super(crashLogger);
        this.apiService = apiService;
    }

    @Override
    public ApiError parseErrorBody(String body) throws IOException {
        // A new Moshi instance with the Kotlin reflection factory is built on every call; lenient
        // mode also accepts JSON that strict parsing rejects, such as unquoted names.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new KotlinJsonAdapterFactory());
        Moshi moshi = builder.build();
        JsonAdapter<FaqsApiError> adapter = moshi.adapter(FaqsApiError.class);
        JsonAdapter<FaqsApiError> wrappedAdapter = adapter.lenient();
        Buffer buffer = new Buffer();
        buffer.writeUtf8(body);
        // fromJson returns null for a body of JSON null; malformed JSON makes it throw instead,
        // and that exception leaves this method.
        FaqsApiError error = wrappedAdapter.fromJson(JsonReader.of(buffer));
        // an unparsable body becomes the message of a generic error
        return error == null ? new FaqsApiError(null, body, 1) : error;
    }

    @Override
    public ApiError createError(String code, String message) {
        return new FaqsApiError(code, message);
    }

    @Override
    public ErrorResponse toErrorResponse(ApiError apiError) {
        // The argument is not read, so every error becomes code "-1" with message "Error".
        return new ErrorResponse.Generic("-1", "Error");
    }
}
