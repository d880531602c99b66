package app.json;

import com.google.gson.Gson;

/**
 * Writes a value as JSON text.
 */
public class JsonSerializer {
    public String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
