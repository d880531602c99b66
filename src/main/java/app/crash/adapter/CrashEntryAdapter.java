/*
 * Gives Gson the full generic type ApiResponse2 through a TypeToken subclass.
 */
package app.crash.adapter;

import app.api.response.ApiResponse2;

public final class CrashEntryAdapter extends com.google.gson.reflect.TypeToken<ApiResponse2> {
}
