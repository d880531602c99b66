/*
 * Builds one ApiClient when the module is created. The base URL comes from the
 * "configuration_base_url" preference, with a built-in fallback, and the API user and key come
 * from ConfigStore; later changes to those settings do not reach this client.
 */
package app.emma.features;

import app.net.ApiClient;
import io.emma.android.controllers.EMMAController;

public class ApiClientHolder extends BaseModule{

    public final ApiClient apiClient;

    public ApiClientHolder(EMMAController controller) {
        super(controller);
        apiClient = new ApiClient(controller.context,
            ConfigStore.getInstance(controller.context).preferences.getString("configuration_base_url", "https://api.vendor.example/ws/"),
            ConfigStore.getInstance(controller.context).getApiUser(),
            ConfigStore.getInstance(controller.context).getApiKey());
    }
}
