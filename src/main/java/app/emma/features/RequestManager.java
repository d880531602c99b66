/*
 * Sends form-encoded POST requests to a configurable server base URL and handles their retries and
 * error reporting. prepareAndSend builds the request details and hands them to SendRequestTask,
 * which posts on a background thread; its onPostExecute then sorts the body into a network
 * failure, a JSON reply or a numeric status. Failed requests go through queueFailedRequest into a
 * failed list, and scheduleRetry starts a Timer whose RetryTask calls retryPendingRequests, which
 * resends each request through retryFailedRequest. Once numError reaches 3, a request is reported
 * through sendErrorReport, which sends at most one report per hour. The lists, timer, counter and
 * timestamp are static, so every instance shares them.
 */
package app.emma.features;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Process;
import android.telephony.TelephonyManager;

import okhttp3.Response;
import com.google.gson.Gson;

import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMADeviceController;
import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.internal.EMMADevice;
import io.emma.android.net.EMMARequestDetails;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.internal.logging.Logger;
import app.net.PendingRequest;

import static io.emma.android.controllers.EMMAKeysController.ServerKey.APP_VERSION;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.CARRIER;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.CONNECTION;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.CUSTOMER_ID;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.DEVICE;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.DEVICE_ID;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.LANGUAGE;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.OS_BUILD;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.OS_VERSION;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.SDKBUILD;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.SDKUSERID;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.TIMESTAMP;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.UDID;
import static io.emma.android.controllers.EMMAKeysController.ServerKey.UDID_TYPE;

public class RequestManager extends BaseModule {

    /**
     * Holds the requests of the current retry pass, taken from failedRequests. It may be null
     * until getRetryRequests creates it, so read it through that getter.
     */
    public static List<PendingRequest> retryRequests;
    /**
     * Requests waiting for the next timer pass. queueFailedRequest appends here and
     * retryPendingRequests drains it. It is created lazily by getFailedRequests.
     */
    public static List<PendingRequest> failedRequests;
    /**
     * Incremented for each request that passes the opt-out check and written to preferences under
     * eMMa_idRequest. Its new value becomes the request id in EMMARequestDetails.
     */
    public static int requestCounter;
    /**
     * Non-null only while a retry schedule is active. scheduleRetry creates and cancels it from
     * the combined size of both lists.
     */
    public static Timer retryTimer;
    /**
     * Time in milliseconds of the last error report. The value 0 means it has not been loaded yet,
     * and sendErrorReport then reads the persisted value.
     */
    public static long lastErrorTime;

    public RequestManager(EMMAController emmaController) {
        super(emmaController);
    }

    /** Submits a server request to be processed in background */
    public void sendRequest(Context context, Map<String, String> parameters, int responseType,
                                  Map<String, Object> params, int idws) {
        // Any exception from building or dispatching is logged and swallowed, so callers get no
        // failure signal. The network outcome is handled later, in SendRequestTask.
        try {
            prepareAndSend(context, parameters, responseType, params, idws);
        } catch (Exception e) {
            Logger.error("Error processing call: " + e.getLocalizedMessage(), null);
        }
    }

    /**
     * Repeats a failed request if it has not reached its repetition limit, otherwise reports
     * the error.
     */
    public final void retryFailedRequest(Context context, PendingRequest request) {
        // numError counts resends. For example, a request arriving with numError 2 is resent and
        // leaves with 3; on its next failure it takes the reporting branch instead.
        if (request.details.numError < 3) {
            request.details.numError++;

            Logger.debug("Restarting request failed ("+request.details.numError+")");
            // check if deviceToken is empty

            if (!controller.f.getGoogleAdId().equals("")) {
                // The current ad id replaces the UDID value, either as a plain field or, when the
                // parameters carry a json field, inside that JSON string. If the JSON fails to
                // parse, that is logged and the request goes out with its old json.
                if (request.details.parameters.containsKey(EMMAKeysController.getInstance().getServerValue(UDID))) {
                    request.details.parameters.put(EMMAKeysController.getInstance().getServerValue(UDID), controller.f.getGoogleAdId());
                } else if (request.details.parameters.containsKey("json")) {
                    String jsonString = request.details.parameters.get("json");
                    try {
                        JSONObject json = new JSONObject(jsonString);
                        json.put(EMMAKeysController.getInstance().getServerValue(UDID), controller.f.getGoogleAdId());
                        request.details.parameters.put("json", json.toString());
                    } catch (JSONException e) {
                        Logger.exception(e);
                    }
                }
                // The same details object is reused, so numError and the patched parameters carry
                // into the new attempt. The 19 becomes the worker thread's priority.
                PendingRequest pendingRequest = new PendingRequest(request.details, request.params, 19);
                new SendRequestTask(pendingRequest).execute();
            } else {
                // When called from retryPendingRequests, this request is still in the retry list,
                // so queueFailedRequest's contains check keeps it out of the failed list.
                queueFailedRequest(context, request);
            }
        } else {
            // onPostExecute sets errorType to 2 for network failures, 1 for bad JSON replies and
            // the parsed status for rejected status replies. An unparseable status gives 0 and
            // lands in the unspecified branch.
            if (request.details.errorType != 0) {
                Logger.debug("Request failed with error:" + request.details.errorType);
                if (context == null) {
                    sendErrorReport(context, request.details.idws, request.details.errorType);
                    return;
                }

                // When a context is given, the report is sent only if there is no active or
                // connecting network; with a network up, nothing further happens to the request.
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    sendErrorReport(context, request.details.idws, request.details.errorType);
                    return;
                }

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    sendErrorReport(context, request.details.idws, request.details.errorType);
                }
            } else {
                Logger.debug("Request failed with unspecified error");
                sendErrorReport(context, request.details.idws, request.details.errorType);
            }
        }
    }

    /**
     * Attempts to resend requests marked as needing to repeat and pending resending.
     */
    public synchronized void retryPendingRequests(Context context) {
        // Get all the request we have to resend again
        synchronized (getFailedRequests()) {
            // The move happens under the failed list's own lock, the same lock synchronizedList's
            // add uses. So a request queued concurrently lands either in this batch or in the
            // emptied list for the next pass.
            getRetryRequests().addAll(getFailedRequests());
            getFailedRequests().clear();
        }

        Logger.debug("Restarting failed:" + getRetryRequests().toString());
        // Each resend runs asynchronously, so its outcome arrives in onPostExecute after this list
        // has been cleared. A failed resend therefore goes back into the failed list.
        for (PendingRequest request : getRetryRequests()) {
            retryFailedRequest(context, request);
        }
        getRetryRequests().clear();
        // Rechecks both lists so the timer is cancelled once they are empty, or kept running while
        // requests remain.
        scheduleRetry(context);
    }

    /** Schedules a retry for failed calls if none is already scheduled. */
    public synchronized void scheduleRetry(Context context) {
        int retryRequestsCount = getRetryRequests().size() + getFailedRequests().size();
        // The timer is cancelled and nulled so that a later failure starts a fresh schedule.
        if (retryRequestsCount == 0 && retryTimer != null) {
            retryTimer.cancel();
            retryTimer.purge();
            retryTimer = null;
            return;
        }

        if (retryRequestsCount > 0 && retryTimer == null) {
            retryTimer = new Timer();
            // The first run comes after 300000 ms (five minutes), then one every 60000 ms (one
            // minute) until cancelled. The context captured here is used for every run.
            retryTimer.schedule(new RetryTask(context), 300000L, 60000L);
        }
    }

    /*
     * HELPERS
     */

    public final void prepareAndSend(Context context, Map<String, String> id, int responseType, Map<String,
            Object> params, int idws) {
        // If user has opted out, don't track
        if (ConfigStore.getInstance(context).preferences.getBoolean("configuration_emma_disabled_user_tracking", false)) {
            Logger.debug("Discarded request because user opted out tracking");
            return;
        }

        // The counter advances before the send-or-queue decision, so queued requests also consume
        // an id.
        requestCounter++;
        controller.f.preferenceStore.prefs.edit().putInt("eMMa_idRequest", requestCounter).apply();
        int id_request = requestCounter;

        // The caller's map is modified in place. When a user id exists, the stored internal id, or
        // 0 if none was saved, is added as the SDK user field.
        if (controller.f.getUserId() != null) {
            id.put(EMMAKeysController.getInstance().getServerValue(SDKUSERID), String.valueOf(controller.f.preferenceStore.readInt("eMMa_Internal_ID", 0)));
        }
        EMMARequestDetails details = new EMMARequestDetails(id, responseType, idws, id_request);
        // The value 10 is applied as the worker thread's priority in doInBackground.
        PendingRequest request = new PendingRequest(details, params, 10);
        // Requests are posted only once an advertising id is known. Otherwise they wait in the
        // failed list until the retry timer resends them with the id filled in.
        if (!controller.f.getGoogleAdId().equals("")) {
            new SendRequestTask(request).execute();
        } else {
            queueFailedRequest(context, request);
        }
    }

    /** Enqueues a failed request for posterior retrial. */
    public final void queueFailedRequest(Context context, PendingRequest request) {
        // idws 8 is what sendErrorReport uses for its own reports. Those are never queued, so a
        // report that fails or cannot be sent is dropped.
        if (request.details.idws != 8) {
            // The duplicate check covers only the retry list, not requests already in the failed
            // list.
            if (!getRetryRequests().contains(request)) {
                getFailedRequests().add(request);
            }

            scheduleRetry(context);
            Logger.debug("Request failed added id: " + request.details.idws + " with count " + (getRetryRequests().size()+getFailedRequests().size()));
        }
    }

    /** Reports a failed request to the server, at most once per hour. */
    public final void sendErrorReport(Context context, int idws, int errorType) {
        // Loaded from preferences on first use after the process starts, so the hourly limit holds
        // across restarts.
        if (lastErrorTime == 0) {
            lastErrorTime = controller.f.preferenceStore.prefs.getLong("eMMa_LastTime_Key", 0L);
        }
        // Sends when no report was ever recorded or more than 3600000 ms (one hour) have passed.
        // For example, a report 59 minutes after the previous one is skipped.
        if ((lastErrorTime != 0 && (new Date().getTime() - lastErrorTime) > 1000 * 60 * 60) || lastErrorTime == 0) {
            //chequeamos que el ID no sea "enviame la información del device" porque puede ocasionar un loop
            if (idws != 8) {
                // Joins idws, error type and the current date with pipes, then appends the API key
                // and API user with no separator between them.
                String value =
                        idws + "|" +
                                errorType + "|" +
                                new Date() + "|" +
                                ConfigStore.getInstance(context).getApiKey() +
                                ConfigStore.getInstance(context).getApiUser();
                HashMap<String, String> map = new HashMap<>();
                map.put("error", value);
                Logger.debug("Sending error (ID=8)");
                RequestManager requestManager = this;
                // Uses the normal send path with status-type responses (1), so the report is also
                // subject to the opt-out and ad-id checks.
                requestManager.sendRequest(context, map, 1, null, 8);

                // The timestamp is stamped when the report is started, not when it succeeds, so
                // the hour counts from the attempt.
                lastErrorTime = new Date().getTime();
                controller.f.preferenceStore.prefs.edit().putLong("eMMa_LastTime_Key", lastErrorTime).apply();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getDeviceParameters() {
        // Builds device, software, firmware, location, carrier and connection fields, each keyed
        // by its server name from EMMAKeysController.
        EMMADevice device = controller.b.device;
        HashMap<String, Object> params = new HashMap<>();
        params.put(EMMAKeysController.getInstance().getServerValue(UDID), device.getUUID());
        params.put(EMMAKeysController.getInstance().getServerValue(UDID_TYPE), device.getUdidType());
        params.put(EMMAKeysController.getInstance().getServerValue(DEVICE_ID), device.getDeviceId());

        params.put(EMMAKeysController.getInstance().getServerValue(DEVICE), device.getModel());
        // No time zone is set on the formatter, so the timestamp uses the device's default time
        // zone.
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        params.put(EMMAKeysController.getInstance().getServerValue(TIMESTAMP), dateFormatGmt.format(date));
        String[] customerInfo = controller.f.getUserDetails();
        // Indexing [1] needs at least two entries. The customer id is sent only when that entry is
        // not the literal Undefined.
        if (!customerInfo[1].equals("Undefined")) {
            params.put(EMMAKeysController.getInstance().getServerValue(CUSTOMER_ID), customerInfo[1]);
        }
        params.put(EMMAKeysController.getInstance().getServerValue(APP_VERSION), device.getSoftwareInfo().getAppVersion());
        params.put(EMMAKeysController.getInstance().getServerValue(SDKBUILD), device.getSoftwareInfo().getSdkBuild());
        params.put(EMMAKeysController.getInstance().getServerValue(LANGUAGE), device.getSoftwareInfo().getLanguage());
        params.put(EMMAKeysController.getInstance().getServerValue(OS_VERSION), device.getFirmwareInfo().getOsVersion());
        params.put(EMMAKeysController.getInstance().getServerValue(OS_BUILD), device.getFirmwareInfo().getOsBuild());
        // On a location failure a warning is logged and the map is returned without location
        // fields.
        try {
            controller.b.addLocationParams(params);
        }catch (Exception e) {
            Logger.warning("Cannot obtain device location data", null);
        }
        TelephonyManager manager = (TelephonyManager) controller.q.getSystemService(Context
                .TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        params.put(EMMAKeysController.getInstance().getServerValue(CARRIER), carrierName);
        // Get connection type
        ConnectivityManager connManager = (ConnectivityManager) controller.q.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi wins when both are connected. A connected mobile network is sent as 3g whatever
        // its generation, and anything else as undefined.
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null  &&
                wifi.isAvailable() &&
                wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            params.put(EMMAKeysController.getInstance().getServerValue(CONNECTION), "wifi");
        } else {
            NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isAvailable() && mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                params.put(EMMAKeysController.getInstance().getServerValue(CONNECTION), "3g");
            }
            else {
                params.put(EMMAKeysController.getInstance().getServerValue(CONNECTION), "undefined");
            }
        }

        return params;
    }

    public final List<PendingRequest> getRetryRequests() {
        if (retryRequests == null) {
            // Single calls such as add and clear lock on the list itself. Compound steps need an
            // explicit synchronized block on it, as in retryPendingRequests.
            retryRequests = Collections.synchronizedList(new ArrayList<PendingRequest>());
        }
        return retryRequests;
    }

    public final List<PendingRequest> getFailedRequests() {
        if (failedRequests == null) {
            failedRequests = Collections.synchronizedList(new ArrayList<PendingRequest>());
        }
        return failedRequests;
    }

    /** Stores the user id and device info returned for member creation (ID 4). */
    public final boolean handleJsonResponse(JSONObject jsonResponse, int idws) throws JSONException {
        // Returns true for every idws other than 4, and for id 4 replies lacking status or
        // response. Returns false only when an id 4 reply carries an error value other than "0".
        boolean success = true;
        if (idws != 4) {
            return true;
        }

        BaseModule module = controller.g;
        if (jsonResponse.has("status") && jsonResponse.has("response")) {
            // getString throws JSONException if the error key is missing. The caller logs it and
            // leaves needToRepeat unchanged.
            String error = jsonResponse.getString("error");
            if (error != null && error.equals("0")) {
                JSONObject responseJson = jsonResponse.getJSONObject("response");
                if (responseJson.has("info")) {
                    // The SDK user id comes from response, not info. It is stored as
                    // eMMa_Internal_ID, which prepareAndSend adds to later requests.
                    int userId = responseJson.getInt(EMMAKeysController.getInstance().getServerValue(SDKUSERID));
                    module.controller.f.preferenceStore.prefs.edit().putInt("eMMa_Internal_ID", userId).apply();
                    try {
                        EMMADeviceController deviceController = module.controller.b;
                        JSONObject info = responseJson.getJSONObject("info");
                        // TOKEN is removed before the map is saved. Any parse or save failure is
                        // logged and does not change the returned result.
                        if (info.has("TOKEN")) {
                            info.remove("TOKEN");
                        }
                        deviceController.saveInternalData((HashMap) new Gson().fromJson(info.toString(),
                                new DeviceMapType(deviceController).getType()));
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
            } else {
                success = false;
            }
        }

        return success;
    }

    /**
     * Runs on the Timer's thread and calls retryPendingRequests on each tick. Exceptions are
     * caught so they do not end the Timer thread.
     */
    public class RetryTask extends TimerTask {

        public Context context;

        public RetryTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if(context != null) {
                try {
                    retryPendingRequests(context);
                } catch(Exception e) {
                    Logger.error(("Error sending pending request: "+e.getMessage()), null);
                }

            }
        }
    }

    /**
     * AsyncTask that posts one request's parameters as a form body in doInBackground and
     * interprets the body string in onPostExecute on the main thread.
     */
    public class SendRequestTask extends AsyncTask<Void, Void, String> {

        public PendingRequest request;

        public SendRequestTask(PendingRequest request) {
            this.request = request;
        }

        @Override
        public String doInBackground(Void... unused) {
            // attempts is used directly as the thread priority: 10 for first sends, 19 for
            // resends. On Android a larger value means a lower priority.
            Process.setThreadPriority(request.attempts);

            // The base URL can be overridden in configuration. The operation value is appended
            // directly after it, so the base needs its trailing slash.
            String url = ConfigStore.getInstance(controller.q).preferences.getString("configuration_base_url",
                    "https://api.emma.io/ws/");
            OkHttpClient client = new OkHttpClient();
            String response;

            if (request.details.parameters.containsKey("operation")) {
                url += request.details.parameters.get("operation");
            }
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            String logMsg = "APICall: " + request.details.parameters.get("operation") + " - ";
            try {

                // Every parameter is logged, but operation is left out of the body and null values
                // are skipped. If adding one field fails, that is logged and the rest are still
                // added.
                for (Map.Entry<String, String> parameterSet : request.details.parameters.entrySet()) {

                    logMsg += ("" + parameterSet.getKey() +": " + parameterSet.getValue() + "; ");
                    try {
                        if (!parameterSet.getKey().equals("operation") && parameterSet.getValue() != null)
                            formBodyBuilder.add(parameterSet.getKey(), parameterSet.getValue());

                    } catch (Exception e) {
                        Logger.debug("Error sending parameter:" +
                                "" + parameterSet.getKey() +
                                " value:" + parameterSet.getValue() +
                                " to method " + request.details.parameters.get("operation"));
                    }
                }
            } catch (Exception e) {
                Logger.debug("Error preparing parametres to call method: " + request.details.parameters.get("operation"));
            }
            Logger.debug(logMsg);
            try {
                RequestBody formBody = formBodyBuilder.build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
                // Only the body text is returned; the HTTP status code is not examined, so status
                // replies are judged from the body.
                response = client.newCall(request).execute().body().string();
            } catch (UnknownHostException e) {
                Logger.debug("UnknownHostException " + e.getMessage());
                response = "TIME_OUT UHE";
            } catch (SocketTimeoutException e) {
                Logger.debug("SocketTimeoutException " + e.getMessage());
                response = "TIME_OUT STE";
            } catch (SocketException e) {
                Logger.debug("SocketException " + e.getMessage());
                response = "TIME_OUT SE";
            } catch (SSLHandshakeException e) {
                Logger.debug("SSLHandshakeException " + e.getMessage());
                response = "TIME_OUT SSL";
            } catch (IOException e) {
                Logger.debug("IOException " + e.getMessage());
                response = "TIME_OUT IOE";
            } catch (Exception e) {
                response = "TIME_OUT EX";
                Logger.error(e.getMessage(), null);
            }

            return response;
        }

        @Override
        public void onPostExecute(String response) {
            request.details.response = response;
            // Network failures are retried, except SSL handshake failures, which are marked not to
            // repeat. Both cases set errorType 2.
            if (response.startsWith("TIME_OUT")) {
                if (request.details.response != null && request.details.response.equals("TIME_OUT SSL")) {
                    request.details.needToRepeat = false;
                } else {
                    request.details.needToRepeat = true;
                }
                request.details.errorType = 2;
                if (request.details.needToRepeat) {
                    queueFailedRequest(controller.q, request);
                }
                Logger.debug("Request failed with ID:" + request.details.idws);
            } else {
                boolean dontCatchJsonError = false;
                // responseType 0 expects JSON and 1 expects a numeric status. Any other value is
                // accepted without checks.
                switch (request.details.responseType) {
                    case 0:
                        Logger.debug("JSON response:" + request.details.response + " forID:" + request.details.idws);
                        boolean responseError = false;
                        JSONObject jsonResponse = null;
                        try {
                            jsonResponse = new JSONObject(request.details.response);
                        } catch (JSONException e) {
                            // For idws 1 or 4, a body of exactly 666 is final: no retry and no
                            // completion log.
                            if ((request.details.idws == 1 ||
                                    request.details.idws == 4) && "666".equals(request.details.response)) {
                                request.details.needToRepeat = false;
                                dontCatchJsonError = true;
                            } else {
                                responseError = true;
                            }
                        }
                        // Check if export throws error_eMMa tag in response and handle properly callback
                        if (responseError || jsonResponse == null || jsonResponse.has("error_eMMa")) {
                            if (!dontCatchJsonError) {
                                request.details.needToRepeat = true;
                                request.details.errorType = 1;
                            }
                        } else {
                            try {
                                // handleJsonResponse decides the retry. If it throws, needToRepeat
                                // keeps its earlier value.
                                if (handleJsonResponse(jsonResponse, request.details.idws)) {
                                    request.details.needToRepeat = false;
                                } else {
                                    request.details.needToRepeat = true;
                                }
                            } catch (JSONException e) {
                                Logger.exception(e);
                            }
                        }
                        break;
                    case 1:
                        int statusCode = 0;
                        Logger.debug("Status response:" + request.details.response + " forID:" + request.details.idws);
                        request.details.response = request.details.response.trim();
                        try {
                            // A non-numeric body leaves statusCode at 0. For example, 200 passes,
                            // while 404 or plain text fails.
                            statusCode = Integer.parseInt(request.details.response);
                        } catch (Exception e) {
                            Logger.debug("value error " + request.details.response);
                        }
                        if (statusCode == 0 || statusCode < 200 || statusCode >= 300) {
                            // For idws 6 and 13 a rejected status is final, and 13 also clears
                            // dm_registration. Other ids retry with errorType set to the status.
                            switch (request.details.idws) {
                                case 6:
                                    Logger.debug("WARNING: Currency Code not accepted. The Order has been tracked with EUR currency code instead.");
                                    request.details.needToRepeat = false;
                                    break;
                                case 13:
                                    controller.f.preferenceStore.prefs.edit().putString("dm_registration", "").apply();
                                    request.details.needToRepeat = false;
                                    break;
                                default:
                                    request.details.needToRepeat = true;
                                    request.details.errorType = statusCode;
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Every retry goes through queueFailedRequest, so the timer schedule and the
                // resend limit in retryFailedRequest apply.
                if (request.details.needToRepeat) {
                    queueFailedRequest(controller.q, request);
                    Logger.debug("Request finished with ID:" + request.details.idws + " and FAIL flag");
                } else if (!dontCatchJsonError) {
                    Logger.debug("Request finished with ID:" + request.details.idws);
                }
            }
        }
    }
}
