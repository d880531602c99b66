/*
 * Callback that receives either an integer code or a parsed org.json JSONObject.
 */
package app.callback;

import org.json.JSONObject;

public interface JsonListener {
    void onCode(int code);

    void onJson(JSONObject json);
}
